package app.radar;

/**
 * Button label fixed at construction: "Detener" while scanning, "Escanear" otherwise.
 */
public final class ScanButtonLabel extends i2.h_2 implements h2.f_2 {
    public final boolean $scanning;

    public ScanButtonLabel(boolean z) {
        super(3);
        this.$scanning = z;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        k0.m_2 composer = (k0.m_2) obj2;
        int changed = ((Number) obj3).intValue();
        // Emits nothing new when the 81 mask reads 16 and composer.G() is true.
        if ((changed & 81) == 16 && ((k0.q_2) composer).G()) {
            ((k0.q_2) composer).U();
        } else {
            i0.r1_2.b(
                    this.$scanning ? "Detener" : "Escanear",
                    null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
        }
        return X1.m_2.a;
    }
}
