/*
 * Supplies fixed pieces of Spanish UI text for Jetpack Compose through thirty shared instances,
 * each tied to a variant number and passed where a three-argument composable lambda is expected.
 * When Compose calls invoke with a receiver scope, the composer and a change bitmask, invoke sends
 * button content to renderButton and lazy-list item content to renderItem. Both methods switch on
 * the same variant again to pick the text. Every branch first checks the receiver for null, then
 * may skip when the bitmask and composer allow it, and otherwise emits one or two Text calls.
 * sectionHeader is the shared helper for three of the list headings, and the final variant is the
 * only state, so one instance serves every place its text appears.
 */
package app.radar;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One class covers many small UI lambdas. The integer `variant` picks which label or list header
 * is drawn, and invoke routes each variant to renderButton or renderItem.
 */
public final class ScanScreenContent extends Lambda implements Function3 {
    /**
     * Each constant is a shared instance fixed to one variant number from 0 to 29, numbered in
     * declaration order; the name does not pick the text, only the number does, and the text for
     * each number is in renderButton or renderItem.
     */
    public static final ScanScreenContent backTextButton = new ScanScreenContent(0);
    public static final ScanScreenContent cameraPermissionButton = new ScanScreenContent(1);
    /**
     * Variant 2 is a list item, not a button: invoke sends it to renderItem, which draws a
     * two-line heading about what a phone cannot do.
     */
    public static final ScanScreenContent limitsHeaderItem = new ScanScreenContent(2);
    public static final ScanScreenContent magnetometerBackButton = new ScanScreenContent(3);
    public static final ScanScreenContent findLensesButton = new ScanScreenContent(4);
    public static final ScanScreenContent recalibrateButton = new ScanScreenContent(5);
    public static final ScanScreenContent clearMaxButton = new ScanScreenContent(6);
    public static final ScanScreenContent exportTextButton = new ScanScreenContent(7);
    public static final ScanScreenContent changePasswordButton = new ScanScreenContent(8);
    public static final ScanScreenContent removeTextButton = new ScanScreenContent(9);
    public static final ScanScreenContent importButton = new ScanScreenContent(10);
    public static final ScanScreenContent exportButton = new ScanScreenContent(11);
    public static final ScanScreenContent deleteTextButton = new ScanScreenContent(12);
    public static final ScanScreenContent reportButton = new ScanScreenContent(13);
    public static final ScanScreenContent shareButton = new ScanScreenContent(14);
    public static final ScanScreenContent exportCsvButton = new ScanScreenContent(15);
    /**
     * Variant 16 draws "Vaciar" at 12 sp, one of four button labels at that size, with 13, 14 and
     * 15.
     */
    public static final ScanScreenContent emptyButton = new ScanScreenContent(16);
    public static final ScanScreenContent permissionAndScanButton = new ScanScreenContent(17);
    public static final ScanScreenContent cancelTextButton = new ScanScreenContent(18);
    public static final ScanScreenContent openSettingsHintButton = new ScanScreenContent(19);
    /**
     * Variants 20, 21 and 22 are list section headings drawn by sectionHeader in the warn, accent
     * and muted theme colours; 22 has no case of its own in renderItem and gets its default
     * branch.
     */
    public static final ScanScreenContent trackingItemText = new ScanScreenContent(20);
    public static final ScanScreenContent trackerSignatureItemText = new ScanScreenContent(21);
    public static final ScanScreenContent trackerSignalItemText = new ScanScreenContent(22);
    public static final ScanScreenContent trustButton = new ScanScreenContent(23);
    public static final ScanScreenContent searchButton = new ScanScreenContent(24);
    public static final ScanScreenContent deviceSignalBackButton = new ScanScreenContent(25);
    public static final ScanScreenContent restartTextButton = new ScanScreenContent(26);
    public static final ScanScreenContent locateWalkingButton = new ScanScreenContent(27);
    /**
     * Variant 28 draws "Guardar como firma" with a leading symbol, while variant 29 below has no
     * case anywhere and draws plain "Guardar" through the defaults.
     */
    public static final ScanScreenContent saveSignatureButton = new ScanScreenContent(28);
    public static final ScanScreenContent saveTextButton = new ScanScreenContent(29);
    /**
     * Set once in the constructor and read by the switches in invoke, renderButton and renderItem;
     * it is the only per-instance state, so two instances with the same number behave identically.
     */
    public final int variant;

    /**
     * Any int is accepted with no range check: a value with no case, such as 30 or -1, goes
     * through the default branch of invoke and then of renderButton and draws "Guardar" as a
     * button label.
     */
    public ScanScreenContent(int variant) {
        // The 3 passed up equals the number of arguments invoke receives: receiver, composer and
        // changed.
        super(3);
        this.variant = variant;
    }

    /**
     * Draws the label for a button variant into the composer and returns nothing. Each case checks
     * the receiver, runs the skip test on changed, then makes one Text call in which only the
     * label, plus the font size for 13 to 16 and 19, comes from the call. Every case ends in
     * return, so none falls through into the next.
     */
    public final void renderButton(RowScope rowScope, Composer composer, int changed) {
        // The default label sits among cases 2 and 20 to 22, but matching still goes by value:
        // variant 3 reaches case 3, and only numbers with no case of their own, such as 29, take
        // default.
        switch (this.variant) {
            case 0:
                // Kotlin's null check throws if rowScope is null; it runs before the skip test, so
                // a null receiver fails even on a pass that would be skipped. The string is only
                // the parameter name used in that error.
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // 81 is binary 1010001, so this tests bits 0, 4 and 6 together. For example,
                // changed = 16 or 18 gives 16 and takes the early exit when composerImpl.getSkipping() is
                // true, while changed = 0 or 17 always draws the label.
                if ((changed & 81) == 16) {
                    // The cast to ComposerImpl is reached only on the skip path, when the masked
                    // bits equal 16; passes that draw never touch it.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        // skipToGroupEnd leaves in place what the previous composition emitted for
                        // this lambda, so the label stays on screen without a new Text call.
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // 131070 is 2^17 − 2: bits 1 to 16 are set and only bit 0, the label, is clear, so
                // the nulls and zeros passed after the label are replaced by Text's own defaults.
                // The 6 fills the label's flag slot, as in every call here with a fixed string.
                TextKt.Text("\u2039 Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Every case repeats this test with the same 81 and 16; changing it in one case
                // alone makes only that label skip on different passes from the rest.
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Dar permiso de cámara", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            // Variants 2 and 20–22 are list items, not buttons. If they reach this method they
            // draw "Guardar", so only invoke's routing to renderItem keeps them out of here.
            case 2:
            case 20:
            case 21:
            case 22:
            default:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            // Cases 0, 3 and 25 draw the same back label; only the variant number tells them
            // apart.
            case 3:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("\u2039 Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("\ud83d\udd26 Buscar lentes con cámara y linterna", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Recalibrar aquí", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 6:
                // Cases 6, 16 and 28 name OutlinedButton in the check; the name changes only the
                // error text, not what is drawn.
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Borrar máximo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Exportar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Cambiar la clave", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Quitar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Importar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            // Case 11 draws the same "Exportar" as case 7; they differ only in the parameter name
            // passed to the null check.
            case 11:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Exportar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Borrar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // This call also passes a fourth argument, TextUnitKt.getSp(12). The mask drops bit 3
                // (131070 − 8 = 131062), and the flags gain 3 in the slot at shift 10 (6 + 3072 =
                // 3078). Any call that adds or removes that argument must change both numbers
                // together.
                TextKt.Text("\ud83d\udcc4 Informe", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Cases 14 to 16 repeat case 13's 3078 and 131062 exactly, each passing the same
                // fourth argument at 12 sp.
                TextKt.Text("Compartir", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Exportar CSV", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Vaciar", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Dar permiso y escanear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Same flag pattern as the other calls with a fourth argument; only the value
                // passed to TextUnitKt.getSp differs (13 rather than 12).
                TextKt.Text("¿No aparece el permiso? Abrir ajustes de la app", null, 0L, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            // After 19 the numbering resumes at 23; 20 to 22 are matched by the label group placed
            // above default.
            case 23:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Es mío (confiar)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Buscarlo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("\u2039 Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("Reiniciar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // This label, like those of cases 4, 13 and 28, begins with an emoji written as
                // UTF-16 escapes; it is passed to Text like any other string.
                TextKt.Text("\ud83d\uddfa\ufe0f Localizar caminando", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextKt.Text("\ud83d\udd16 Guardar como firma", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
        }
    }

    /**
     * Draws the content of a lazy-list item and returns nothing. Only 2, 20 and 21 have cases;
     * every other number, 22 included, takes default and draws the muted "Señales" heading. Theme
     * colours are read from ThemePalette.currentTheme() on each pass that is not skipped, and a
     * skipped pass keeps what the earlier one drew.
     */
    public final void renderItem(LazyItemScope lazyItemScope, Composer composer, int changed) {
        switch (this.variant) {
            case 2:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Same test on bits 0, 4 and 6 as in renderButton: changed = 16 skips drawing when
                // composerImpl.getSkipping() is true.
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // padding puts 16 above and 2 below, with nothing at the sides. Mask 131024 is
                // 131071 − 47 and 47 = 1 + 2 + 4 + 8 + 32, so bits 0, 1, 2, 3 and 5 are clear:
                // text, modifier, colour, size and weight come from this call. Flags 199734 = 6 +
                // 48 + 3072 + 196608, the label slot plus 3 at shifts 4, 10 and 16 for modifier,
                // size and weight; the colour slot at shift 7 stays 0.
                TextKt.Text("❌ Lo que un móvil NO puede hacer", PaddingKt.padding(Modifier.Companion, 0.0f, 16, 0.0f, 2), ThemePalette.currentTheme().accent, TextUnitKt.getSp(15), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024);
                // Emitted after the heading in the same item. Mask 131058 is 131071 − 13 with 13 =
                // 1 + 4 + 8, so only text, colour and size come from the call and the null
                // modifier is replaced by the default; the flags equal the 12 sp buttons' 3078,
                // with no slot set for the colour.
                TextKt.Text("Honestidad: esto se pide a estas apps, pero un móvil normal no lo hace de verdad.", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // sectionHeader turns this 6 into flags 6 & 14 | 3072 = 3078, the same value the
                // 12 sp buttons pass directly.
                sectionHeader(6, ThemePalette.currentTheme().warn, composer, "⚠ Te acompañan (posible seguimiento)");
                return;
            case 21:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Same heading style as case 20; only the colour, accent rather than warn, and the
                // text differ.
                sectionHeader(6, ThemePalette.currentTheme().accent, composer, "🔍 Se comportan como rastreador (sin firma conocida) — indicio");
                return;
            // Reached by variant 22 from invoke, and by any other variant if renderItem is called
            // directly.
            default:
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                sectionHeader(6, ThemePalette.currentTheme().muted, composer, "Señales tipo rastreador vistas ahora (puntuales)");
                return;
        }
    }

    /**
     * Routes by variant: 2 and 20–22 go to renderItem, and everything else, including unmatched
     * values, goes to renderButton. The receiver is cast to the type that method expects, so a
     * receiver of the wrong type throws ClassCastException. `changed` must be a Number. The call
     * always returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        // The composer is cast here for all branches, while the receiver and changed are cast
        // inside each branch, so a receiver of the wrong type fails only after the variant has
        // chosen the target method.
        Composer composer = (Composer) composerArg;
        // Of the 29 explicit cases, 25 make the same renderButton call as default; only 2 and 20
        // to 22 change the result. A list-item variant missing here reaches renderButton, where
        // its LazyItemScope receiver is cast to RowScope and the call throws unless the receiver
        // is both.
        switch (this.variant) {
            case 0:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 1:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 2:
                renderItem((LazyItemScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 3:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 4:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 5:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 6:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 7:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 8:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 9:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 10:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 11:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 12:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 13:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 14:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 15:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 16:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 17:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 18:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 19:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            // Variants 20 and 21 have their own cases in renderItem; 22 relies on that method's
            // default branch.
            case 20:
                renderItem((LazyItemScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 21:
                renderItem((LazyItemScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 22:
                renderItem((LazyItemScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 23:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 24:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 25:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 26:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 27:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            case 28:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
            // Variant 29 and any number outside 0 to 29 end here and draw "Guardar"; a receiver
            // that is not a RowScope fails the cast.
            default:
                renderButton((RowScope) receiver, composer, ((Number) changed).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }

    /** A list section's heading in the given colour, semi-bold at 15 sp. */
    static void sectionHeader(int changed, long color, Composer composer, String text) {
        // Mask 131026 is 131071 − 45 with 45 = 1 + 4 + 8 + 32, so text, colour, size and weight
        // are used and the modifier is defaulted. For flags, changed & 14 keeps only bits 1 to 3,
        // the text slot, and | 3072 sets 3 at shift 10 for size; changed = 6 gives 3078, and 15
        // gives 14 | 3072 = 3086. The weight slot at shift 16 stays 0, unlike case 2's bold
        // heading.
        TextKt.Text(text, null, color, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed & 14 | 3072, 0, 131026);
    }
}
