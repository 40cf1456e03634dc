package app.radar;

import app.scan.ScanUtils;

public final class ScreenComposable extends i2.h_2 implements h2.e_2 {
    public final int index;
    public final int changedBits;

    public ScreenComposable(int index, int changedBits) {
        super(2);
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from the bits captured at construction with bit 0 always set, for example
        // 6 becomes 7. The changed argument plays no part.
        int changedFlags = k0.r_2.p(this.changedBits | 1);
        ScanUtils.SignalBars(this.index, composer, changedFlags);
        return X1.m_2.a;
    }
}
