/*
 * Compose content lambda for the scan button label. It shows "Detener" while $scanning is true and
 * "Escanear" otherwise; the value is fixed when the lambda is built.
 */
package app.radar;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ScanButtonLabel extends Lambda implements Function3 {
    public final boolean $scanning;

    public ScanButtonLabel(boolean scanning) {
        super(3);
        this.$scanning = scanning;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Emits nothing new when the 81 mask reads 16 and composer.getSkipping() is true.
        if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // Only the string is supplied; every other Text argument is a placeholder. The
            // trailing 131070 sets bits 1–16 of the defaults mask, so each of those parameters
            // takes its default.
            TextKt.Text(
                    this.$scanning ? "Detener" : "Escanear",
                    null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
