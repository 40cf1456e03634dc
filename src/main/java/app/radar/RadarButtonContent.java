/*
 * Draws the labels of the radar screens' buttons, using thirty shared instances of one
 * three-argument function, with variant picking the label. invoke casts its arguments to a row
 * scope, a composer and an int of change flags, and passes them to content, which switches on
 * variant. Every case checks the scope for null and may skip through the composer. All but case 21
 * then draw one Text with a fixed string, and some add an 18 sp or 12 sp size, the theme's danger
 * colour, or semantics taken from UiCallbacks. An instance holds no state but variant.
 */
package app.radar;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Contenido de texto de los botones del radar; {@code variant} elige qué botón se dibuja.
 */
public final class RadarButtonContent extends Lambda implements Function3 {
    /**
     * Variant numbers 0 to 28 match the case labels in content one to one. Variant 29 has no case
     * of its own and lands in default, as does any other number outside 0 to 28.
     */
    public static final RadarButtonContent CancelTextButton = new RadarButtonContent(0);
    public static final RadarButtonContent UnlockButton = new RadarButtonContent(1);
    public static final RadarButtonContent ToolsIconButton = new RadarButtonContent(2);
    public static final RadarButtonContent SettingsIconButton = new RadarButtonContent(3);
    public static final RadarButtonContent SignalIconButton = new RadarButtonContent(4);
    public static final RadarButtonContent BackTextButton = new RadarButtonContent(5);
    public static final RadarButtonContent ArmButton = new RadarButtonContent(6);
    public static final RadarButtonContent SaveTextButton = new RadarButtonContent(7);
    public static final RadarButtonContent CancelSaveTextButton = new RadarButtonContent(8);
    public static final RadarButtonContent SavePlaceButton = new RadarButtonContent(9);
    public static final RadarButtonContent DeleteTextButton = new RadarButtonContent(10);
    public static final RadarButtonContent BackOutlinedButton = new RadarButtonContent(11);
    /**
     * Several variants draw identical output: Cancelar for 0, 8, 13 and 23, ‹ Volver for 5 and 11,
     * Borrar for 10 and 14, and Sí, borrar for 12 and 22. Each is still a separate instance, so
     * changing one case leaves the others unchanged.
     */
    public static final RadarButtonContent ConfirmDeleteTextButton = new RadarButtonContent(12);
    public static final RadarButtonContent CancelDeleteTextButton = new RadarButtonContent(13);
    public static final RadarButtonContent DeleteOutlinedButton = new RadarButtonContent(14);
    public static final RadarButtonContent UsbStepButton = new RadarButtonContent(15);
    public static final RadarButtonContent ConnectStepButton = new RadarButtonContent(16);
    public static final RadarButtonContent StartSweepButton = new RadarButtonContent(17);
    public static final RadarButtonContent OpenReportButton = new RadarButtonContent(18);
    public static final RadarButtonContent ShareReportButton = new RadarButtonContent(19);
    public static final RadarButtonContent FinishButton = new RadarButtonContent(20);
    /**
     * Draws nothing at all; see case 21 in content.
     */
    public static final RadarButtonContent EmptyActionButton = new RadarButtonContent(21);
    public static final RadarButtonContent ConfirmDeleteOutlinedButton = new RadarButtonContent(22);
    public static final RadarButtonContent CancelOutlinedButton = new RadarButtonContent(23);
    public static final RadarButtonContent MicrophonePermissionButton = new RadarButtonContent(24);
    public static final RadarButtonContent JsonExportButton = new RadarButtonContent(25);
    public static final RadarButtonContent CsvExportButton = new RadarButtonContent(26);
    public static final RadarButtonContent GeoJsonExportButton = new RadarButtonContent(27);
    public static final RadarButtonContent KmlExportButton = new RadarButtonContent(28);
    /**
     * Uses variant 29, which content handles in its default branch.
     */
    public static final RadarButtonContent HeatMapButton = new RadarButtonContent(29);
    /**
     * Set once at construction and read on every call to content; it alone decides which label is
     * drawn.
     */
    public final int variant;

    public RadarButtonContent(int variant) {
        // The 3 matches the three arguments that invoke receives.
        super(3);
        // Any int is accepted here; a number without its own case draws the heat-map label.
        this.variant = variant;
    }

    /**
     * Draws this variant's label. scope is only checked for null and is not otherwise used.
     * composer is cast to ComposerImpl only when changed & 81 equals 16, because the cast sits on
     * the right of the && and runs only when the left side is true.
     */
    public final void content(RowScope scope, Composer composer, int changed) {
        // Each case ends in its own return, so control never falls through from one label to the
        // next.
        switch (this.variant) {
            case 0:
                // The string passed here only names the parameter in the exception message when
                // scope is null. It varies by case (TextButton, Button, OutlinedButton, null) and
                // has no other effect.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // 81 masks bits 0, 4 and 6 of changed, and the result is 16 only when bit 4 is set
                // and bits 0 and 6 are clear. Only then, and only if getSkipping() also returns true,
                // is skipToGroupEnd() called and the text left undrawn.
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // Reached when the mask rules out skipping, for example changed = 17 (17 & 81 =
                // 17) or changed = 80 (80 & 81 = 80). It is also reached when changed = 16 but
                // getSkipping() returns false.
                TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Desbloquear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // Only the emoji is shown, at 18 sp. clearAndSetSemantics drops the text's own
                // semantics and puts UiCallbacks.toolsIconSemantics in their place, so
                // accessibility services get that description instead of the emoji.
                TextKt.Text("🧰", SemanticsModifierKt.clearAndSetSemantics(Modifier.Companion, UiCallbacks.toolsIconSemantics), 0L, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131060);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // Same as case 2, but the semantics come from UiCallbacks.settingsIconSemantics.
                TextKt.Text("⚙️", SemanticsModifierKt.clearAndSetSemantics(Modifier.Companion, UiCallbacks.settingsIconSemantics), 0L, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131060);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // Same as case 2, but with UiCallbacks.radarIconSemantics.
                TextKt.Text("📡", SemanticsModifierKt.clearAndSetSemantics(Modifier.Companion, UiCallbacks.radarIconSemantics), 0L, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131060);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("‹ Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // The ten seconds appear only in the label text; content does no timing of its
                // own.
                TextKt.Text("Armar (10 s para colocarlo)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("📌 Guardar este lugar ahora", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // currentTheme() is read on every draw, so the danger colour follows whichever
                // theme is current at that moment. It fills the colour argument that the plain
                // labels leave at 0L.
                TextKt.Text("Borrar", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("‹ Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // Same danger-coloured drawing as case 10, with a different string.
                TextKt.Text("Sí, borrar", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Borrar", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // The step numbers in cases 15 and 16 are part of the fixed strings and are not
                // computed.
                TextKt.Text("1. Abrir driver USB", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("2. Conectar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Empezar barrido", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // The only label drawn at 12 sp; otherwise the same check-then-draw as the plain
                // cases.
                TextKt.Text("Abrir", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("📄 Compartir informe", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Terminar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 21:
                // Unlike the other cases, this one returns after the guard whether or not
                // skipToGroupEnd() runs.
                Intrinsics.checkNotNullParameter(scope, "$this$null");
                // With changed = 0 the mask gives 0, so the composer is never cast and the method
                // returns having drawn nothing.
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return;
            case 22:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Sí, borrar", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("Dar permiso de micrófono (ruido)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // Cases 25 to 28 differ only in the format name they draw.
                TextKt.Text("JSON", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("CSV", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("GeoJSON", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("KML (Google Earth, con altitud)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            // Reached for variant 29 and for any number outside 0 to 28, negative ones included.
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                TextKt.Text("🗺️ Mapa de calor", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
        }
    }

    /**
     * Entry point when an instance is used as a three-argument function. It returns Unit.INSTANCE
     * because content returns nothing.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // changed must be a Number, or the cast throws before anything is drawn. The other two
        // arguments are cast to the scope and composer types.
        content((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        // Unit is returned only after content finishes; an exception thrown by content or by the
        // casts reaches the caller instead.
        return unit;
    }
}
