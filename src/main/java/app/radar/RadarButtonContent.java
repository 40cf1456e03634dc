package app.radar;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;


/**
 * Contenido de texto de los botones del radar; {@code variant} elige qué botón se dibuja.
 */
public final class RadarButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Each constant's number is the case that content switches on, so it must not change. Several
     * constants share a label but stay separate instances: Cancelar for 0, 8, 13 and 23, Volver
     * for 5 and 11, Borrar for 10 and 14, and Sí, borrar for 12 and 22.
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
     * Variant 21 only checks its receiver and draws no text.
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
     * Variant 29 has no case of its own. It reaches the default branch, as does any number outside
     * 0 to 28.
     */
    public static final RadarButtonContent HeatMapButton = new RadarButtonContent(29);
    public final int variant;

    /**
     * Any int is accepted. A value without its own case renders the heat map label.
     */
    public RadarButtonContent(int variant) {
        // The 3 matches the three arguments that j receives.
        super(3);
        this.variant = variant;
    }

    /**
     * Draws the label chosen by variant. Each case checks the receiver scope under a name matching
     * its button kind, then applies the same guard before drawing.
     */
    public final void content(androidx.compose.foundation.layout.RowScope scope, androidx.compose.runtime.Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // 81 masks bits 0, 4 and 6 of changed, and the result is 16 only when bit 4 is set
                // and bits 0 and 6 are clear. Only then, and only if G() also returns true, is U()
                // called and the text left undrawn.
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // In every call here, bit k of the last int is clear exactly where argument k is
                // passed. 131070 clears only bit 0, for the text. 131066 also clears bit 2, for
                // the error colour. 131062 clears bit 3, for a size. 131060 clears bits 1 and 3,
                // for modifier and size.
                androidx.compose.material3.TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Desbloquear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // ClearAndSetSemanticsElement replaces the emoji's own text semantics with the
                // ones given from UiCallbacks, so accessibility services do not read the glyph
                // out. Each call that passes a size uses 3078, which is 6 plus 3072, where the
                // others use 6.
                androidx.compose.material3.TextKt.Text("🧰", new ClearAndSetSemanticsElement(UiCallbacks.clearSemanticsA), 0L, androidx.compose.ui.unit.TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131060);
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("⚙️", new ClearAndSetSemanticsElement(UiCallbacks.clearSemanticsB), 0L, androidx.compose.ui.unit.TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131060);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("📡", new ClearAndSetSemanticsElement(UiCallbacks.clearSemanticsC), 0L, androidx.compose.ui.unit.TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131060);
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // Variant 11 repeats this label; editing one case leaves the other unchanged.
                androidx.compose.material3.TextKt.Text("‹ Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // The duration is only part of the label; nothing in this class times it.
                androidx.compose.material3.TextKt.Text("Armar (10 s para colocarlo)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("📌 Guardar este lugar ahora", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // The colour is read from the current theme each time the label is drawn, so a
                // theme change shows on the next draw.
                androidx.compose.material3.TextKt.Text("Borrar", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("‹ Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Sí, borrar", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return;
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 14:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Borrar", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return;
            case 15:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("1. Abrir driver USB", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 16:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("2. Conectar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 17:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Empezar barrido", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 18:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                // This label uses size 12, smaller than the 18 given to the icon buttons.
                androidx.compose.material3.TextKt.Text("Abrir", null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 19:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("📄 Compartir informe", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 20:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Terminar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 21:
                // Unlike the other cases, this one returns after the guard whether or not U()
                // runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$null");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }
                return;
            case 22:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Sí, borrar", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return;
            case 23:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 24:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("Dar permiso de micrófono (ruido)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 25:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("JSON", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 26:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("CSV", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 27:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("GeoJSON", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 28:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("KML (Google Earth, con altitud)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            // Reached by HeatMapButton and by any variant without a case.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
                androidx.compose.material3.TextKt.Text("🗺️ Mapa de calor", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The same unit value is returned for every variant.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // obj3 must be a Number, or the cast throws before anything is drawn. The other two
        // arguments are cast to the scope and composer types.
        content((androidx.compose.foundation.layout.RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return unit;
    }
}
