/*
 * Zero-argument callback that pushes a captured int into a Compose state and persists it in
 * SharedPreferences, with kind choosing the key; invoke just runs save.
 */
package app.radar;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferenceSaver extends Lambda implements Function0 {
   /**
    * Fixed at construction, so one instance always writes the same key and value.
    */
   public final int kind;
   public final int value;
   public final SharedPreferences preferences;
   public final MutableIntState state;

   public PreferenceSaver(int value, SharedPreferences preferences, MutableIntState state, int kind) {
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
      MutableIntState stateHolder = this.state;
      switch (selected) {
         case 0:
            // The state is set before the write. apply() stores the edit in memory at once and
            // writes to disk in the background.
            stateHolder.setIntValue(newValue);
            prefs.edit().putInt("mag_mode", newValue).apply();
            break;
         case 1:
            stateHolder.setIntValue(newValue);
            prefs.edit().putInt("mag_sens", newValue).apply();
            break;
         // Any kind other than 0 and 1, such as 2 or -1, writes to "motion_sens".
         default:
            stateHolder.setIntValue(newValue);
            prefs.edit().putInt("motion_sens", newValue).apply();
      }
   }

   /**
    * Returns Unit.INSTANCE for every kind.
    */
   @Override
   public final Object invoke() {
      Unit result = Unit.INSTANCE;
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
