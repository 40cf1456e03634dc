package app.radar;

/* Composable texts chosen by variant: distance filter label, delete confirmation and export warning */
public final class ClearConfirmText extends i2.h_2 implements h2.e_2 {
    public final int variant;

    public final int value;

    /**
     * Arguments come as (value, variant), the reverse of the field order. For variant 0 value is a
     * distance in metres; for the other variants it is a count.
     */
    public ClearConfirmText(int value, int variant) {
        super(2);
        this.variant = variant;
        this.value = value;
    }

    public final void content(k0.m_2 composer, int changed) {
        // Variant 0 is the distance label and 1 the delete confirmation. Every other variant,
        // including negatives, gives the export warning.
        switch (this.variant) {
            case 0:
                // 11 is 0b1011. The text is emitted unless changed masked by it is exactly 2 and
                // G() returns true. In that case U() is called instead.
                if ((changed & 11) != 2 || !((k0.q_2) composer).G()) {
                    // A value of 0 reads as "Todas". Any other value is shown as is, so 50 gives
                    // "50 m".
                    String timeText = this.value == 0 ? "Todas" : this.value + " m";
                    i0.r1_2.b(timeText, null, 0L, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                } else {
                    ((k0.q_2) composer).U();
                    break;
                }
            case 1:
                if ((changed & 11) != 2 || !((k0.q_2) composer).G()) {
                    i0.r1_2.b(androidx.lifecycle.f0_2.h("Se borrarán los ", this.value, " puntos guardados (ubicación exacta y redes de vecinos). No se puede deshacer."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((k0.q_2) composer).U();
                    break;
                }
            default:
                if ((changed & 11) != 2 || !((k0.q_2) composer).G()) {
                    // The setting is read each time this branch runs, so the wording follows the
                    // current rounding choice.
                    boolean roundCoords = ((Boolean) Settings.exportRoundCoords.getValue()).booleanValue();
                    i0.r1_2.b("El archivo incluirá " + this.value + " tomas con " + (roundCoords ? "ubicación redondeada (~110 m)" : "tu ubicación EXACTA") + " y las redes y aparatos de alrededor. Compártelo solo con quien deba verlo.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((k0.q_2) composer).U();
                    break;
                }
        }
    }

    @Override
    public final Object k(Object composer, Object changed) {
        content((k0.m_2) composer, ((Number) changed).intValue());
        return X1.m_2.a;
    }
}
