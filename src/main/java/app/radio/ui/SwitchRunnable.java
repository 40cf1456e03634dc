/*
 * Wraps one action as a Kotlin zero-argument function so UI code can run it later. The constructor
 * stores three untyped arguments and a selector, invoke forwards every call to dispatch, and
 * dispatch casts the arguments to the types its branch needs. The branches stop a tone, toggle a
 * flag, open an external link, clear a message before passing on text, or reset a step tracker. A
 * wrong argument type surfaces as ClassCastException only when the action runs.
 */
package app.radio.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import android.content.Context;
import android.content.Intent;
import android.media.ToneGenerator;
import android.net.Uri;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.radar.RadarScreen;
import app.radar.StepHeadingTracker;

/**
 * Runs one of several zero-argument actions picked by selector. What arg1..arg3 hold depends on
 * the selector. Every selector runs dispatch and returns Unit; any selector above 7 takes the
 * default branch.
 */
public final class SwitchRunnable extends Lambda implements Function0 {
   public final int selector;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;

   public SwitchRunnable(Object arg1, Object arg2, Object arg3, int selector) {
      // Arity 0 matches Function0; the selector chosen here stays fixed for the instance's life.
      super(0);
      this.selector = selector;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   /**
    * Holds the actions for selectors 4 to 7 and the default action. Each branch casts arg1..arg3
    * to its own types.
    */
   public final void dispatch() {
      int selector = this.selector;
      Object second = this.arg2;
      Object third = this.arg3;
      Object first = this.arg1;
      // Any selector other than 4 to 7, such as 0 or 9, reaches the default branch.
      switch(selector) {
      case 4: {
         ((MutableState)third).setValue("idle");
         ToneGenerator generator = (ToneGenerator)first;
         // With a null generator, only the state change and the callback run.
         if (generator != null) {
            generator.stopTone();
         }

         ((Function0)second).invoke();
         return;
      }
      case 5: {
         MutableState enabled = (MutableState)first;
         // Negates what RadarScreen.isSet reports; only a switch to true also sets second false
         // and third true.
         enabled.setValue(!RadarScreen.isSet(enabled));
         if ((Boolean)enabled.getValue()) {
            ((MutableState)second).setValue(Boolean.FALSE);
            ((MutableState)third).setValue(Boolean.TRUE);
         }

         return;
      }
      case 6: {
         Context context = (Context)second;
         Object outcome;
         // Failures such as ActivityNotFoundException are caught and wrapped as a failed Result
         // instead of propagating.
         try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("iqsrc://-a 127.0.0.1 -p 1234 -n 1")));
            outcome = Unit.INSTANCE;
         } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
         }

         MutableState message = (MutableState)third;
         // only a failed result carries an exception
         Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure)outcome).exception : null;
         // On success the message state is left as it was.
         if (failure != null) {
            message.setValue("Falta la app «RTL-SDR driver» (de Daniel Ferrer, gratis en Google Play): instálala y vuelve a pulsar.");
         }

         return;
      }
      // The message is cleared before the callback, so the callback can set a new one.
      case 7:
         ((MutableState)third).setValue(null);
         ((Function1)first).invoke((String)second);
         return;
      default:
         ((SnapshotStateList)first).clear();
         StepHeadingTracker tracker = (StepHeadingTracker)second;
         // Position and step count return to zero along with the cleared list.
         tracker.posX.setFloatValue(0.0F);
         tracker.posY.setFloatValue(0.0F);
         tracker.stepCount.setIntValue(0);
         ((MutableState)third).setValue(null);
         return;
      }
   }

   @Override
   public final Object invoke() {
      // Every branch runs the same call and returns Unit.
      switch(this.selector) {
      case 4:
         dispatch();
         return Unit.INSTANCE;
      case 5:
         dispatch();
         return Unit.INSTANCE;
      case 6:
         dispatch();
         return Unit.INSTANCE;
      case 7:
         dispatch();
         return Unit.INSTANCE;
      default:
         dispatch();
         return Unit.INSTANCE;
      }
   }
}
