/*
 * Wraps one MutableState in a no-argument callback whose effect is fixed by index. Index 0 reads
 * the state and returns it as a Float. Indexes 1 through 28, and any other value, write a constant
 * into the state and return Unit. The constants are null, Boolean.FALSE, Boolean.TRUE, or one of
 * the strings heat, recsess and rec, so one class can clear a value, set or reset a flag, or
 * switch a mode string. The caller must pick an index whose constant fits the type its state
 * holds, because the write itself does no type check.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {
    /**
     * Decides both what invoke does and, through apply, which constant is written. 0 is the only
     * index that reads instead of writing.
     */
    public final int index;
    public final MutableState state;

    public ResetStateAction(MutableState state, int index) {
        super(0);
        this.index = index;
        this.state = state;
    }

    /**
     * Writes a constant chosen purely by index and never reads the previous value, so calling it
     * twice leaves the same result as calling it once. Index 0 reaches the default branch here and
     * stores Boolean.TRUE, even though invoke never calls apply for 0.
     */
    public final void apply() {
        switch (this.index) {
            case 1: {
                int stable = MainActivity.$stable;
                // Null is written by cases 1, 5 to 8, 10 to 16, 19 and 28, so code reading these
                // states has to accept an absent value.
                this.state.setValue(null);
                return;
            }
            case 2: {
                int stable = MainActivity.$stable;
                // Boolean.FALSE is written by cases 2 to 4, 9, 23 and 24. The shared constant is
                // stored, not a new Boolean.
                this.state.setValue(Boolean.FALSE);
                return;
            }
            case 3: {
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.FALSE);
                return;
            }
            case 4: {
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.FALSE);
                return;
            }
            case 5: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 6: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 7: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 8: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 9: {
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.FALSE);
                return;
            }
            case 10: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 11: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 12: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 13: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 14: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 15: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 16: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 17: {
                int stable = MainActivity.$stable;
                // Cases 17, 18, 20 and 21 are the only ones that store a String, and 20 and 21
                // store the same value.
                this.state.setValue("heat");
                return;
            }
            case 18: {
                int stable = MainActivity.$stable;
                this.state.setValue("recsess");
                return;
            }
            case 19: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            case 20: {
                int stable = MainActivity.$stable;
                this.state.setValue("rec");
                return;
            }
            case 21: {
                int stable = MainActivity.$stable;
                this.state.setValue("rec");
                return;
            }
            case 22: {
                int stable = MainActivity.$stable;
                // Boolean.TRUE is written by cases 22 and 25 to 27, and by every index without its
                // own case, including negative ones.
                this.state.setValue(Boolean.TRUE);
                return;
            }
            case 23: {
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.FALSE);
                return;
            }
            case 24: {
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.FALSE);
                return;
            }
            case 25: {
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.TRUE);
                return;
            }
            case 26: {
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.TRUE);
                return;
            }
            case 27: {
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.TRUE);
                return;
            }
            case 28: {
                int stable = MainActivity.$stable;
                this.state.setValue(null);
                return;
            }
            default: {
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.TRUE);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Only index 0 returns something other than Unit. The cast throws
                // ClassCastException if the state holds a non-Number and NullPointerException if
                // it holds null. For example, a state holding Integer 3 yields 3.0f.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 1:
                // Every other index delegates to apply and returns Unit, so the result only
                // signals that the write happened.
                apply();
                return unit;
            case 2:
                apply();
                return unit;
            case 3:
                apply();
                return unit;
            case 4:
                apply();
                return unit;
            case 5:
                apply();
                return unit;
            case 6:
                apply();
                return unit;
            case 7:
                apply();
                return unit;
            case 8:
                apply();
                return unit;
            case 9:
                apply();
                return unit;
            case 10:
                apply();
                return unit;
            case 11:
                apply();
                return unit;
            case 12:
                apply();
                return unit;
            case 13:
                apply();
                return unit;
            case 14:
                apply();
                return unit;
            case 15:
                apply();
                return unit;
            case 16:
                apply();
                return unit;
            case 17:
                apply();
                return unit;
            case 18:
                apply();
                return unit;
            case 19:
                apply();
                return unit;
            case 20:
                apply();
                return unit;
            case 21:
                apply();
                return unit;
            case 22:
                apply();
                return unit;
            case 23:
                apply();
                return unit;
            case 24:
                apply();
                return unit;
            case 25:
                apply();
                return unit;
            case 26:
                apply();
                return unit;
            case 27:
                apply();
                return unit;
            case 28:
                apply();
                return unit;
            default:
                apply();
                return unit;
        }
    }
}
