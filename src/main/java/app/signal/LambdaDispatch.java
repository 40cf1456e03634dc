package app.signal;

import app.scan.ScanUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays one of several captured calls; switchId picks the case, and captured must have the type
 * that case casts to or a ClassCastException follows.
 */
public final class LambdaDispatch extends Lambda implements Function2 {
    public final int switchId;
    public final Object captured;
    public final int param;

    public LambdaDispatch(int param, int switchId, Object captured) {
        super(2);
        this.switchId = switchId;
        this.captured = captured;
        this.param = param;
    }

    public final void render(Composer composer, int changed) {
        switch (switchId) {
            case 2:
                ScanUtils.ExpandableSection((Function3) captured, composer, RecomposeScopeImplKt.updateChangedFlags(param | 1));
                return;
            // Every switchId other than 2 lands here, so captured must then be a String.
            default: {
                String title = (String) captured;
                ScanUtils.SectionTitle(RecomposeScopeImplKt.updateChangedFlags(param | 1), composer, title);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // b must be a Number; its int value is passed on as the changed mask.
        render((Composer) a, ((Number) b).intValue());
        return Unit.INSTANCE;
    }
}
