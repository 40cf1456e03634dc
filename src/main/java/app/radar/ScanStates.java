package app.radar;

public abstract class ScanStates {
    /**
     * Initial value is `Boolean.TRUE`.
     */
    public static final k0.n0_2 enabledState = r2.C_2.K(Boolean.TRUE, k0.i1_2.a);
}
