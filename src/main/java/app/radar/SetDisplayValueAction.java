/*
 * Zero-argument callback that writes a fixed string into a Compose state: "24" when built with
 * index 0, and "5" for any other index. The string "5" is the mode value that BarChartDrawer
 * checks for its warn colouring.
 */
package app.radar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class SetDisplayValueAction extends Lambda implements Function0 {
    public final int index;
    public final MutableState state;

    public SetDisplayValueAction(MutableState state, int index) {
        super(0);
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object value;
        Object unit = Unit.INSTANCE;
        MutableState state = this.state;
        int index = this.index;
        // Both outer branches run the same inner switch, so only index 0 versus anything else
        // matters.
        switch (index) {
            case 0:
                switch (index) {
                    case 0:
                        value = "24";
                        break;
                    default:
                        value = "5";
                        break;
                }
                // The state is set on every call, even when it already holds the same string.
                state.setValue(value);
                return unit;
            default:
                switch (index) {
                    case 0:
                        value = "24";
                        break;
                    default:
                        value = "5";
                        break;
                }
                state.setValue(value);
                return unit;
        }
    }
}
