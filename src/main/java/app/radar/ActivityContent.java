/*
 * Stores the arguments for a MainActivity list composable and replays them on demand. The
 * constructor records the activity, the item list, the callback, the changed bits and a selector
 * index. invoke unboxes the two arguments it receives and hands them to content, and content picks
 * the list composable from the index. All fields are final, so every call redraws with the same
 * list and callback objects that were captured, and showing a different list takes a new instance.
 * The class extends Lambda with arity two, matching the composer and flags pair it is called with.
 */
package app.radar;

import com.lanlenix.optiradar.MainActivity;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Re-invokes a MainActivity composable with the arguments captured at construction. Indexes 0 and
 * 1 call BluetoothList, and 2 or any other index calls WifiList.
 */
public final class ActivityContent extends Lambda implements Function2 {
    /**
     * Selects the branch in content. Any value outside 0 to 2, including a negative one, falls
     * through to the WifiList branch.
     */
    public final int index;
    public final MainActivity activity;
    public final Function1 callback;
    public final int changed;
    public final List items;

    public ActivityContent(int changed, int index, MainActivity main, List list, Function1 lambdaOnOption) {
        super(2);
        this.index = index;
        this.activity = main;
        this.items = list;
        this.callback = lambdaOnOption;
        this.changed = changed;
    }

    public final void content(Composer composer, int flags) {
        switch (this.index) {
            case 0: {
                // The changed flags captured at construction are ORed with 1 and passed through
                // updateChangedFlags. The flags argument given to this method is ignored.
                int versionedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.activity.BluetoothList(this.items, this.callback, composer, versionedChanged);
                return;
            }
            case 1: {
                int versionedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.activity.BluetoothList(this.items, this.callback, composer, versionedChanged);
                return;
            }
            case 2: {
                // Uses the same flag handling as the Bluetooth branches but hands the items and
                // callback to WifiList.
                int versionedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.activity.WifiList(this.items, this.callback, composer, versionedChanged);
                return;
            }
            default: {
                int versionedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.activity.WifiList(this.items, this.callback, composer, versionedChanged);
                return;
            }
        }
    }

    /**
     * The casts throw ClassCastException if composer is not a Composer or changed is not a Number.
     * Every branch makes the identical call and returns Unit, so the switch does not change the
     * outcome.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 2:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                content((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
