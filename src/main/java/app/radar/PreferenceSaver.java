package app.radar;

import android.content.SharedPreferences;

import app.core.UnitValue;
import app.functions.Action0;
import app.lambda.BaseLambda;
import app.runtime.IntState;
import app.runtime.IntStateImpl;

/**
 * Deferred action that stores one int setting. Kind 0 uses "mag_mode", kind 1 uses "mag_sens", and
 * any other kind uses "motion_sens".
 */
public final class PreferenceSaver extends BaseLambda implements Action0 {
   public final int kind;
   public final int value;
   public final SharedPreferences preferences;
   public final IntState state;

   public PreferenceSaver(int value, SharedPreferences preferences, IntState state, int kind) {
      super(0);
      this.kind = kind;
      this.value = value;
      this.preferences = preferences;
      this.state = state;
   }

   // Updates the state and stores the value under the key chosen by kind.
   public final void save() {
      int selected = this.kind;
      SharedPreferences prefs = this.preferences;
      int newValue = this.value;
      IntState stateHolder = this.state;
      switch (selected) {
         case 0:
            ((IntStateImpl)stateHolder).setValue(newValue);
            prefs.edit().putInt("mag_mode", newValue).apply();
            break;
         case 1:
            ((IntStateImpl)stateHolder).setValue(newValue);
            prefs.edit().putInt("mag_sens", newValue).apply();
            break;
         default:
            ((IntStateImpl)stateHolder).setValue(newValue);
            prefs.edit().putInt("motion_sens", newValue).apply();
      }
   }

   @Override
   public final Object invoke() {
      UnitValue result = UnitValue.INSTANCE;
      // Every kind takes the same path: save, then return the unit value.
      switch (this.kind) {
         case 0:
            this.save();
            return result;
         case 1:
            this.save();
            return result;
         default:
            this.save();
            return result;
      }
   }
}
