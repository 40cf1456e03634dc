/*
 * Zero-argument callback that updates an integer Compose state. Indices 0 to 3 set it to that same
 * number, and any other index adds one to its current value. The state is declared as MutableState
 * but must be a MutableIntState at run time, since every branch casts it.
 */
package app.radar;

import com.lanlenix.optiradar.MainActivity;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetIndexAction extends Lambda implements Function0 {
    public final MutableState target;
    /**
     * Values 0 to 3 select a fixed value; any other value makes the action a counter.
     */
    public final int index;

    public SetIndexAction(MutableState target, int index) {
        super(0);
        this.index = index;
        this.target = target;
    }

    public final void applyIndex() {
        switch (this.index) {
            case 0:
                int i = MainActivity.$stable;
                ((MutableIntState) this.target).setIntValue(0);
                return;
            case 1:
                int i2 = MainActivity.$stable;
                ((MutableIntState) this.target).setIntValue(1);
                return;
            case 2:
                int i3 = MainActivity.$stable;
                ((MutableIntState) this.target).setIntValue(2);
                return;
            case 3:
                int i4 = MainActivity.$stable;
                ((MutableIntState) this.target).setIntValue(3);
                return;
            default:
                // Example: with index 7 and a current value of 4, the state becomes 5, and
                // repeated calls keep counting up.
                MutableIntState counter = (MutableIntState) this.target;
                counter.setIntValue(counter.getIntValue() + 1);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                applyIndex();
                return unit;
            case 1:
                applyIndex();
                return unit;
            case 2:
                applyIndex();
                return unit;
            case 3:
                applyIndex();
                return unit;
            default:
                applyIndex();
                return unit;
        }
    }
}
