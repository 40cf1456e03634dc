/*
 * Emits one Text chosen by variant, each built around the integer value. Variant 0 is a distance
 * filter label, variant 1 a warning before deleting saved points, and any other variant a warning
 * before exporting. The export warning's wording also depends on the coordinate rounding setting.
 * invoke unboxes Compose's arguments and calls content.
 */
package app.radar;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* Composable texts chosen by variant: distance filter label, delete confirmation and export warning */
public final class ClearConfirmText extends Lambda implements Function2 {
    public final int variant;

    public final int value;

    /**
     * Takes value before variant, the reverse of the field order, so callers must pass the count
     * or distance first.
     */
    public ClearConfirmText(int value, int variant) {
        super(2);
        this.variant = variant;
        this.value = value;
    }

    public final void content(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // This lambda has no receiver, so it uses a different mask from the button labels.
                // It skips only when the masked bits equal 2 and the composer allows skipping.
                if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // A value of 0 means no distance limit and shows "Todas". For example, 50
                    // shows "50 m".
                    String distanceText = this.value == 0 ? "Todas" : this.value + " m";
                    TextKt.Text(distanceText, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text("Se borrarán los " + this.value + " puntos guardados (ubicación exacta y redes de vecinos). No se puede deshacer.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            default:
                if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Read each time this branch composes, so the wording follows the setting's
                    // value at that moment.
                    boolean roundCoords = ((Boolean) Settings.exportRoundCoords.getValue()).booleanValue();
                    // For example, value 12 with rounding on states 12 captures with rounded
                    // location. With rounding off it warns of the exact location.
                    TextKt.Text("El archivo incluirá " + this.value + " tomas con " + (roundCoords ? "ubicación redondeada (~110 m)" : "tu ubicación EXACTA") + " y las redes y aparatos de alrededor. Compártelo solo con quien deba verlo.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
