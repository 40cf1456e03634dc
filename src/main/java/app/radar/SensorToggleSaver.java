/*
 * Callback that takes a Boolean, shows it through a Compose state holder and stores it in shared
 * preferences under a key chosen by variant. One class serves three toggles: variant 0 is
 * mag_sound, 1 is mag_vib, and any other value motion_sound.
 */
package app.radar;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SensorToggleSaver extends Lambda implements Function1 {
    public final int variant;
    public final SharedPreferences preferences;
    public final MutableState state;

    public SensorToggleSaver(SharedPreferences preferences, MutableState state, int variant) {
        super(1);
        this.variant = variant;
        this.preferences = preferences;
        this.state = state;
    }

    public final void saveFlag(boolean flag) {
        switch (this.variant) {
            case 0:
                // The state is set before the preference write, and apply saves asynchronously, so
                // the UI updates without waiting for disk.
                this.state.setValue(Boolean.valueOf(flag));
                this.preferences.edit().putBoolean("mag_sound", flag).apply();
                break;
            case 1:
                this.state.setValue(Boolean.valueOf(flag));
                this.preferences.edit().putBoolean("mag_vib", flag).apply();
                break;
            default:
                this.state.setValue(Boolean.valueOf(flag));
                this.preferences.edit().putBoolean("motion_sound", flag).apply();
                break;
        }
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing makes a null argument throw; all three branches end up in saveFlag.
        boolean flag = ((Boolean) value).booleanValue();
        switch (this.variant) {
            case 0:
                saveFlag(flag);
                return Unit.INSTANCE;
            case 1:
                saveFlag(flag);
                return Unit.INSTANCE;
            default:
                saveFlag(flag);
                return Unit.INSTANCE;
        }
    }
}
