/*
 * Renders the label inside a Material 3 button row for eleven fixed variants, picking a Spanish
 * text by the instance's variant number. The static instances are shared, and each holds only its
 * variant. Compose calls invoke with a row scope, the composer and change flags. invoke unboxes
 * them and passes them to content. content either emits a Text or tells the composer to keep what
 * it emitted last time.
 */
package app.radar;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Composable button label texts, one per variant */
public final class ButtonLabel extends Lambda implements Function3 {
    /**
     * The eleven shared instances carry variants 0 through 10 in declaration order. They hold no
     * state besides the variant, so a single instance per label can be handed to any number of
     * buttons.
     */
    public static final ButtonLabel deleteLabel = new ButtonLabel(0);
    public static final ButtonLabel backLabel = new ButtonLabel(1);
    public static final ButtonLabel viewSessionsLabel = new ButtonLabel(2);
    public static final ButtonLabel restartLabel = new ButtonLabel(3);
    public static final ButtonLabel mobileNetworkSettingsLabel = new ButtonLabel(4);
    public static final ButtonLabel microphonePermissionLabel = new ButtonLabel(5);
    public static final ButtonLabel confirmActivateLabel = new ButtonLabel(6);
    public static final ButtonLabel cancelActivateLabel = new ButtonLabel(7);
    public static final ButtonLabel exportLabel = new ButtonLabel(8);
    public static final ButtonLabel cancelExportLabel = new ButtonLabel(9);
    public static final ButtonLabel cancelLabel = new ButtonLabel(10);

    /**
     * Fixed at construction and read on every call of content. Any value outside 0–9, including
     * 10, reaches the default branch.
     */
    public final int variant;

    public ButtonLabel(int variant) {
        // Arity 3 matches Function3: the row scope receiver, the composer and the change flags.
        super(3);
        this.variant = variant;
    }

    /**
     * Variants 7, 9 and any value of 10 or more all show "Cancelar". Variant 0 is the only one
     * coloured with the theme's danger colour.
     */
    public final void content(RowScope rowScope, Composer composer, int changed) {
        // Branches 7, 9 and the default emit the same text independently. Editing one of them
        // leaves the others unchanged.
        switch (this.variant) {
            case 0:
                // Throws NullPointerException before anything is emitted if the row scope is null.
                // The string is only the name reported in that exception.
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                // Skips only when the masked change bits equal 16 and the composer reports it may
                // skip. For example, changed = 16 with skipping enabled goes to skipToGroupEnd,
                // while changed = 0 always emits the text.
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    // The only branch that passes a colour. It is read from the current theme each
                    // time this runs, which is why its final mask argument differs from the other
                    // branches.
                    TextKt.Text("Borrar", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    // The receiver name checked differs between branches (OutlinedButton,
                    // TextButton, Button). It only affects the exception text, not what is drawn.
                    TextKt.Text("‹ Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 2:
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text("📂 Ver sesiones (y borrar una)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 3:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text("Reiniciar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 4:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text("Abrir ajustes de red móvil", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 5:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text("Dar permiso de micrófono", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 6:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text("Entiendo, activar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 7:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    // Same text as variant 9 and the default branch.
                    TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 8:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text("Exportar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 9:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            // Covers variant 10 (cancelLabel) and any unlisted value.
            default:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
        }
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // changed must be a boxed Number, and the other two arguments must have the stated types.
        // Otherwise this throws ClassCastException before drawing.
        content((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
