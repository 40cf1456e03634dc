package app.radio.ui;

import app.attach.DetachListener;
import app.collection.ObjectVector;
import app.geometry.PackedSize;
import app.gesture.ScrollNode;
import app.layout.Coordinates;
import app.math.Packing;
import app.platform.HostView;
import app.pool.PoolListener;
import app.radar.RadarScreen;
import app.radar.StepHeadingTracker;
import app.radio.layout.KeyProvider;
import app.render.JNode;
import app.render.LayoutPhase;
import app.render.LayoutStateBox;
import app.render.LookaheadNode;
import app.render.Owner;
import app.scroll.Requester;
import app.shape.OffsetUtil;
import app.shape.Rect;
import app.signal.MutableState;
import app.signal.StateHolder;
import app.store.ImageModel;
import app.util.Checks;

import android.content.Context;
import android.content.Intent;
import android.media.ToneGenerator;
import android.net.Uri;
import android.view.View;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

/**
 * Runs one of several zero-argument actions picked by selector. What arg1..arg3 hold depends on
 * the selector. Selectors 0 and 1 return a value, and every other selector runs dispatch and
 * returns Unit. Any selector above 7 takes the default branch.
 */
public final class SwitchRunnable extends Lambda implements Function0 {
   public final int selector;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;

   public SwitchRunnable(Object arg1, Object arg2, Object arg3, int selector) {
      super(0);
      this.selector = selector;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   /**
    * Holds the actions for selectors 2 to 7 and the default action. Each branch casts arg1..arg3
    * to its own types.
    */
   public final void dispatch() {
      int selector = this.selector;
      int childIndex = 0;
      Object second = this.arg2;
      Object third = this.arg3;
      Object first = this.arg1;
      switch(selector) {
      case 2: {
         JNode delegate = (JNode)first;
         LayoutStateBox layoutState = delegate.layoutState;
         layoutState.nextPlaceOrder = 0;
         // remember each child's previous place order before placing again
         ObjectVector children = layoutState.node.t();
         int childCount = children.size;
         if (childCount > 0) {
            Object[] content = children.content;
            int index = 0;
            do {
               JNode child = ((androidx.compose.ui.node.a)content[index]).k0_3.passDelegate;
               Checks.checkNotNull(child);
               child.previousPlaceOrder = child.placeOrder;
               // Integer.MAX_VALUE means "not placed in this pass". The check after placeChildren
               // depends on this value.
               child.placeOrder = Integer.MAX_VALUE;
               if (child.usage == 2) {
                  child.usage = 3;
               }
            } while(++index < childCount);
         }

         delegate.onPhase(LayoutPhase.PLACING);
         LookaheadNode lookahead = delegate.getCoordinator().lookahead;
         if (lookahead != null) {
            // The parent's placingForAlignment flag is copied to child lookaheads only for the
            // duration of placeChildren. It is cleared again afterwards.
            boolean placing = lookahead.placingForAlignment;
            List nodes = ((LayoutStateBox)third).node.m();
            int size = nodes.size();
            for(int k = 0; k < size; ++k) {
               LookaheadNode childLookahead = ((androidx.compose.ui.node.a)nodes.get(k)).j0.inner.getLookahead();
               if (childLookahead != null) {
                  childLookahead.placingForAlignment = placing;
               }
            }
         }

         ((Owner)second).getMeasureResult().placeChildren();
         // The lookahead is read again after placement instead of reusing the earlier value.
         if (delegate.getCoordinator().lookahead != null) {
            List nodes = ((LayoutStateBox)third).node.m();
            int size = nodes.size();
            for(int k = 0; k < size; ++k) {
               LookaheadNode childLookahead = ((androidx.compose.ui.node.a)nodes.get(k)).j0.inner.getLookahead();
               if (childLookahead != null) {
                  childLookahead.placingForAlignment = false;
               }
            }
         }

         // children that were placed before but not in this pass are marked unplaced
         ObjectVector placed = delegate.layoutState.node.t();
         int placedCount = placed.size;
         if (placedCount > 0) {
            Object[] content = placed.content;
            do {
               JNode child = ((androidx.compose.ui.node.a)content[childIndex]).k0_3.passDelegate;
               Checks.checkNotNull(child);
               int previous = child.previousPlaceOrder;
               int current = child.placeOrder;
               // A child left at MAX_VALUE counts as unplaced only if it was placed last time. A
               // child that was already at MAX_VALUE before does not get onUnplaced again.
               if (previous != current && current == Integer.MAX_VALUE) {
                  child.onUnplaced();
               }
            } while(++childIndex < placedCount);
         }

         // The phase returns to IDLE only after unplaced children have been reported.
         delegate.onPhase(LayoutPhase.IDLE);
         return;
      }
      case 3: {
         View view = (HostView)first;
         // Undoes both registrations: the attach listener on the view and the pool listener in its
         // holder.
         view.removeOnAttachStateChangeListener((DetachListener)second);
         PoolListener listener = (PoolListener)third;
         // A null listener throws here, before anything is removed from the holder.
         Checks.checkNotNullParameter(listener, "listener");
         Checks.getListenerHolder(view).listeners.remove(listener);
         return;
      }
      case 4: {
         ((MutableState)third).setValue("idle");
         ToneGenerator generator = (ToneGenerator)first;
         if (generator != null) {
            generator.stopTone();
         }

         ((Function0)second).invoke();
         return;
      }
      case 5: {
         MutableState enabled = (MutableState)first;
         // Flips the flag. Only a switch to true sets second to false and third to true. A switch
         // to false leaves both untouched.
         enabled.setValue(!RadarScreen.readBoolean(enabled));
         if ((Boolean)enabled.getValue()) {
            ((MutableState)second).setValue(Boolean.FALSE);
            ((MutableState)third).setValue(Boolean.TRUE);
         }

         return;
      }
      case 6: {
         Context context = (Context)second;
         Object outcome;
         try {
            // Any Throwable from startActivity is turned into a failure result and not rethrown.
            // This covers the case where no activity handles the URI.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("iqsrc://-a 127.0.0.1 -p 1234 -n 1")));
            outcome = Unit.INSTANCE;
         } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
         }

         MutableState message = (MutableState)third;
         // only a failed result carries an exception
         Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure)outcome).exception : null;
         // The message is set only on failure. On success the message state keeps its old value.
         if (failure != null) {
            message.setValue("Falta la app «RTL-SDR driver» (de Daniel Ferrer, gratis en Google Play): instálala y vuelve a pulsar.");
         }

         return;
      }
      case 7:
         ((MutableState)third).setValue((Object)null);
         ((Function1)first).invoke((String)second);
         return;
      default:
         ((ImageModel)first).clear();
         StepHeadingTracker tracker = (StepHeadingTracker)second;
         tracker.heading.setFloatValue(0.0F);
         tracker.distance.setFloatValue(0.0F);
         tracker.stepCount.setIntValue(0);
         ((MutableState)third).setValue((Object)null);
         return;
      }
   }

   @Override
   public final Object invoke() {
      switch(this.selector) {
      case 0: {
         // A new ItemProvider is built on every call from the current content and the current
         // nearest range.
         IntervalContent content = (IntervalContent)((StateHolder)this.arg1).getValue();
         ListState state = (ListState)this.arg2;
         KeyProvider keys = new KeyProvider((IntRange)state.scrollPosition.nearestRange.getValue(), content);
         return new ItemProvider(state, content, (ItemScope)this.arg3, keys);
      }
      case 1: {
         Requester requester = (Requester)this.arg1;
         Rect rect = Requester.resolveRect(requester, (Coordinates)this.arg2, (Function0)this.arg3);
         Rect translated;
         if (rect != null) {
            ScrollNode node = (ScrollNode)requester.node;
            // A zero packed size means the parent has not been placed yet. The request fails
            // rather than using an offset taken from an empty node.
            if (PackedSize.isEqual(node.size, 0L)) {
               throw new IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.");
            }

            long offset = node.localOffsetOf(node.size, rect);
            // The rect is shifted by the negated offset. For example, an offset of (10, 20) moves
            // it by (-10, -20).
            translated = rect.translate(Packing.offset(-OffsetUtil.getX(offset), -OffsetUtil.getY(offset)));
         } else {
            translated = null;
         }

         return translated;
      }
      case 2:
         dispatch();
         return Unit.INSTANCE;
      case 3:
         dispatch();
         return Unit.INSTANCE;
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
