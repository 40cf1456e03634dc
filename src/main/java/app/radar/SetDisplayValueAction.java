package app.radar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

/**
 * Sets the shared display state to "24" for index 0 and to "5" for any other index. BarChartDrawer
 * compares this value against "5".
 */
public final class SetDisplayValueAction extends Lambda implements Function0 {
    public final int index;
    public final MutableState state;

    public SetDisplayValueAction(MutableState mutableState, int i) {
        super(0);
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Object obj2 = Unit.INSTANCE;
        MutableState mutableState = this.state;
        int i = this.index;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        obj = "24";
                        break;
                    default:
                        obj = "5";
                        break;
                }
                // Both outer branches store the same choice. The stored value is a String.
                mutableState.setValue(obj);
                return obj2;
            default:
                switch (i) {
                    case 0:
                        obj = "24";
                        break;
                    default:
                        obj = "5";
                        break;
                }
                mutableState.setValue(obj);
                return obj2;
        }
    }
}
