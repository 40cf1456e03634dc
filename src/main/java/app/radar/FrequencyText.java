package app.radar;

import java.util.Arrays;

/* Composable text showing a frequency in MHz */
public final class FrequencyText extends i2.h_2 implements h2.e_2 {
    public final long frequencyHz;

    public FrequencyText(long frequencyHz) {
        super(2);
        this.frequencyHz = frequencyHz;
    }

    @Override
    public final Object k(Object composerArg, Object changed) {
        k0.m_2 composer = (k0.m_2) composerArg;
        if ((((Number) changed).intValue() & 11) != 2 || !((k0.q_2) composer).G()) {
            // No Locale is passed, so the default locale picks the decimal mark. 2412000000 Hz
            // gives "2412.00 MHz" or "2412,00 MHz".
            String formatted = String.format("%.2f MHz", Arrays.copyOf(new Object[]{Double.valueOf(this.frequencyHz / 1000000.0d)}, 1));
            i0.r1_2.b(formatted, null, 0L, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        } else {
            ((k0.q_2) composer).U();
        }
        return X1.m_2.a;
    }
}
