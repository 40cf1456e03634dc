/*
 * Composable text labels that show a list's size after a fixed prefix, all at 12 sp: index 0 gives
 * "BT", 1 gives "Wi-Fi" and any other index gives "Rastr.". One class serves all three labels,
 * chosen by the index given at construction. invoke forwards the composer and the change bits to
 * renderLabel.
 */
package app.radar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class CountLabel extends Lambda implements Function2 {
    /**
     * Only the list's size is shown, as it stands at each composition.
     */
    public final List items;
    /**
     * Selects the prefix. Any value other than 0 or 1 falls through to the "Rastr." label.
     */
    public final int index;

    public CountLabel(int index, List items) {
        super(2);
        this.index = index;
        this.items = items;
    }

    public final void renderLabel(Composer composer, int changed) {
        switch (this.index) {
            case 0:
                // When the change bits report no changed inputs and the composer is skipping, the
                // composer jumps to the end of the group and the text already shown stays.
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                List btItems = this.items;
                // The text is the prefix plus the count; for example, a list of 3 items shows "BT
                // 3".
                TextKt.Text("BT " + btItems.size(), null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
            case 1:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                List wifiItems = this.items;
                TextKt.Text("Wi-Fi " + wifiItems.size(), null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
            default:
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                List trackerItems = this.items;
                TextKt.Text("Rastr. " + trackerItems.size(), null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                renderLabel((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                renderLabel((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                renderLabel((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
