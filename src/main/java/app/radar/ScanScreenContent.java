package app.radar;

/**
 * One class covers many small UI lambdas. The integer `variant` picks which label or list header
 * is drawn, and j routes each variant to renderButton or renderItem.
 */
public final class ScanScreenContent extends i2.h_2 implements h2.f_2 {
    /**
     * Shared singletons. Several variants draw the same thing: 0, 3 and 25 all draw "‹ Volver",
     * and 7 and 11 both draw "Exportar", though under different receiver labels. The variant
     * number, not the field name, decides the output.
     */
    public static final ScanScreenContent backTextButton = new ScanScreenContent(0);
    public static final ScanScreenContent cameraPermissionButton = new ScanScreenContent(1);
    public static final ScanScreenContent limitsHeaderItem = new ScanScreenContent(2);
    public static final ScanScreenContent backTextButtonThird = new ScanScreenContent(3);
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
    public static final ScanScreenContent emptyButton = new ScanScreenContent(16);
    public static final ScanScreenContent permissionAndScanButton = new ScanScreenContent(17);
    public static final ScanScreenContent cancelTextButton = new ScanScreenContent(18);
    public static final ScanScreenContent openSettingsHintButton = new ScanScreenContent(19);
    public static final ScanScreenContent trackingItemText = new ScanScreenContent(20);
    public static final ScanScreenContent trackerSignatureItemText = new ScanScreenContent(21);
    public static final ScanScreenContent trackerSignalItemText = new ScanScreenContent(22);
    public static final ScanScreenContent trustButton = new ScanScreenContent(23);
    public static final ScanScreenContent searchButton = new ScanScreenContent(24);
    public static final ScanScreenContent backTextButtonFourth = new ScanScreenContent(25);
    public static final ScanScreenContent restartTextButton = new ScanScreenContent(26);
    public static final ScanScreenContent locateWalkingButton = new ScanScreenContent(27);
    public static final ScanScreenContent saveSignatureButton = new ScanScreenContent(28);
    /**
     * Variant 29 has no case of its own in either switch. It reaches renderButton's default branch
     * and draws "Guardar".
     */
    public static final ScanScreenContent saveTextButton = new ScanScreenContent(29);
    /**
     * Fixed at construction. Every switch in this class branches on it, so a value with no
     * matching case takes that switch's default branch.
     */
    public final int variant;

    public ScanScreenContent(int variant) {
        // The 3 passed up equals the number of arguments j receives: receiver, composer and
        // changed.
        super(3);
        this.variant = variant;
    }

    /**
     * Draws the label for the button variants. The receiver is checked under the button kind it
     * belongs to ("$this$Button", "$this$TextButton" or "$this$OutlinedButton"), and the label
     * text is fixed per variant.
     */
    public final void renderButton(Y.Q_2 rowScope, k0.m_2 composer, int changed) {
        // The default label sits before case 3 in source order, but Java still matches 3 through
        // 28 to their own cases. Only values with no case, such as 29, land on default.
        switch (this.variant) {
            case 0:
                D1.n_2.M(rowScope, "$this$TextButton");
                // 81 is binary 1010001, so this tests bits 0, 4 and 6 together. For example,
                // changed = 16 or 18 gives 16 and takes the early exit when composerImpl.G() is
                // true, while changed = 0 or 17 always draws the label.
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                // This call passes only the text. In every call in this file, a clear bit k in the
                // last mask goes with a supplied argument k+1. 131070 is 0x1FFFE, so only bit 0,
                // for the text, is clear. The 6 puts 3 in the 3-bit slot at shift 1, which belongs
                // to the text.
                i0.r1_2.b("\u2039 Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 1:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Dar permiso de cámara", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            // Variants 2 and 20–22 are list items, not buttons. If they reach this method they
            // draw "Guardar", so only j's routing to renderItem keeps them out of here.
            case 2:
            case 20:
            case 21:
            case 22:
            default:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 3:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("\u2039 Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 4:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("\ud83d\udd26 Buscar lentes con cámara y linterna", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 5:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Recalibrar aquí", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 6:
                D1.n_2.M(rowScope, "$this$OutlinedButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Borrar máximo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 7:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Exportar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 8:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Cambiar la clave", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 9:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Quitar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 10:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Importar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 11:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Exportar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 12:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Borrar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 13:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                // This call also passes a fourth argument, D1.n_2.o0(12). The mask drops bit 3
                // (131070 − 8 = 131062), and the flags gain 3 in the slot at shift 10 (6 + 3072 =
                // 3078). Any call that adds or removes that argument must change both numbers
                // together.
                i0.r1_2.b("\ud83d\udcc4 Informe", null, 0L, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 14:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Compartir", null, 0L, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 15:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Exportar CSV", null, 0L, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 16:
                D1.n_2.M(rowScope, "$this$OutlinedButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Vaciar", null, 0L, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 17:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Dar permiso y escanear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 18:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 19:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                // Same flag pattern as the other calls with a fourth argument; only the value
                // passed to D1.n_2.o0 differs (13 rather than 12).
                i0.r1_2.b("¿No aparece el permiso? Abrir ajustes de la app", null, 0L, D1.n_2.o0(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                return;
            case 23:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Es mío (confiar)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 24:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Buscarlo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 25:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("\u2039 Volver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 26:
                D1.n_2.M(rowScope, "$this$TextButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("Reiniciar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 27:
                D1.n_2.M(rowScope, "$this$Button");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("\ud83d\uddfa\ufe0f Localizar caminando", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
            case 28:
                D1.n_2.M(rowScope, "$this$OutlinedButton");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                i0.r1_2.b("\ud83d\udd16 Guardar como firma", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return;
        }
    }

    /**
     * Draws the section headers for the list-item variants 2, 20, 21 and 22. Header colours are
     * read from ThemePalette.currentTheme() on every call, so a theme switch shows up on the next
     * draw.
     */
    public final void renderItem(Z.b_2 lazyItemScope, k0.m_2 composer, int changed) {
        switch (this.variant) {
            case 2:
                D1.n_2.M(lazyItemScope, "$this$item");
                // Same test on bits 0, 4 and 6 as in renderButton: changed = 16 skips drawing when
                // composerImpl.G() is true.
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                // This call supplies arguments 1, 2, 3, 4 and 6. The mask clears bits 1, 2, 3 and
                // 5: 131070 − (2+4+8+32) = 131024. The flags 199734 = 6 + 48 + 3072 + 196608 fill
                // the slots for arguments 1, 2, 4 and 6. The colour, argument 3, gets no slot,
                // since it is read from the theme at run time.
                i0.r1_2.b("❌ Lo que un móvil NO puede hacer", androidx.compose.foundation.layout.a.q(w0.l_2.b, 0.0f, 16, 0.0f, 2, 5), ThemePalette.currentTheme().accent, D1.n_2.o0(15), null, a1.l_2.S, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024);
                // This call supplies the colour and the fourth argument, so bits 2 and 3 are
                // cleared: 131070 − 12 = 131058. The flags 3078 again mark only the text and the
                // fourth argument.
                i0.r1_2.b("Honestidad: esto se pide a estas apps, pero un móvil normal no lo hace de verdad.", null, ThemePalette.currentTheme().muted, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                return;
            case 20:
                D1.n_2.M(lazyItemScope, "$this$item");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                D1.n_2.s(6, ThemePalette.currentTheme().warning, composer, "⚠ Te acompañan (posible seguimiento)");
                return;
            case 21:
                D1.n_2.M(lazyItemScope, "$this$item");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                D1.n_2.s(6, ThemePalette.currentTheme().accent, composer, "🔍 Se comportan como rastreador (sin firma conocida) — indicio");
                return;
            // This branch serves variant 22 and also any unmatched value, which would all draw the
            // "Señales tipo rastreador" header.
            default:
                D1.n_2.M(lazyItemScope, "$this$item");
                if ((changed & 81) == 16) {
                    k0.q_2 composerImpl = (k0.q_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                        return;
                    }
                }
                D1.n_2.s(6, ThemePalette.currentTheme().muted, composer, "Señales tipo rastreador vistas ahora (puntuales)");
                return;
        }
    }

    /**
     * Routes by variant: 2 and 20–22 go to renderItem, and everything else, including unmatched
     * values, goes to renderButton. The receiver is cast to the type that method expects, so a
     * receiver of the wrong type throws ClassCastException. `changed` must be a Number. The call
     * always returns X1.m_2.a.
     */
    @Override
    public final Object j(Object receiver, Object composerArg, Object changed) {
        k0.m_2 composer = (k0.m_2) composerArg;
        switch (this.variant) {
            case 0:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 1:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 2:
                renderItem((Z.b_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 3:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 4:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 5:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 6:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 7:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 8:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 9:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 10:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 11:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 12:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 13:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 14:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 15:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 16:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 17:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 18:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 19:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 20:
                renderItem((Z.b_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 21:
                renderItem((Z.b_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 22:
                renderItem((Z.b_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 23:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 24:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 25:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 26:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 27:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            case 28:
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
            default:
                // Variant 29 and any value above 28 arrive here and are handled as buttons.
                renderButton((Y.Q_2) receiver, composer, ((Number) changed).intValue());
                return X1.m_2.a;
        }
    }
}
