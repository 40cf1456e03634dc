/*
 * Draws a fixed 12 sp band label as a two-argument composable body that takes the composer and the
 * change bits: "5 GHz" for kind 0 and "2,4 GHz" for any other kind. The two shared instances cover
 * both labels, and invoke unboxes its arguments and runs content.
 */
package app.radar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class BandLabel extends Lambda implements Function2 {
    /**
     * Kind 1 falls to the default branch, which draws the 2,4 GHz text.
     */
    public static final BandLabel band2_4Ghz = new BandLabel(1);
    public static final BandLabel band5Ghz = new BandLabel(0);
    public final int kind;

    public BandLabel(int kind) {
        super(2);
        this.kind = kind;
    }

    public final void content(Composer composer, int changed) {
        switch (kind) {
            case 0:
                // When the masked change bits equal 2, no input is marked as changed; if the
                // composer is also skipping, the group is skipped and the earlier output stays.
                if ((changed & 11) == 2) {
                    ComposerImpl composer$Impl = (ComposerImpl) composer;
                    if (composer$Impl.getSkipping()) {
                        composer$Impl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("5 GHz", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            default:
                // Same skip rule as the 5 GHz branch.
                if ((changed & 11) == 2) {
                    ComposerImpl composer$Impl = (ComposerImpl) composer;
                    if (composer$Impl.getSkipping()) {
                        composer$Impl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("2,4 GHz", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            default:
                this.content((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 0:
                this.content((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
