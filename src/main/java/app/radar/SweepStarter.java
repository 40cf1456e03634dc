package app.radar;

/**
 * Coroutine step that re-reads the four states each time it runs and changes nothing unless all
 * conditions hold.
 */
public final class SweepStarter extends c2.i_2 implements h2.e_2 {
    public final k0.g0_2 locationFlag;
    public final k0.g0_2 permissionsFlag;
    public final k0.g0_2 sweepEnabled;
    public final k0.g0_2 sweepMode;

    public SweepStarter(k0.g0_2 mutableState, k0.g0_2 mutableState2, k0.g0_2 mutableState3, k0.g0_2 mutableState4, a2.e_2 continuation) {
        super(2, continuation);
        this.sweepMode = mutableState;
        this.permissionsFlag = mutableState2;
        this.locationFlag = mutableState3;
        this.sweepEnabled = mutableState4;
    }

    @Override
    public final a2.e_2 f(Object obj, a2.e_2 continuation) {
        return new SweepStarter(this.sweepMode, this.permissionsFlag, this.locationFlag, this.sweepEnabled, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((SweepStarter) f((r2.B_2) obj, (a2.e_2) obj2)).o(X1.m_2.a);
    }

    @Override
    public final Object o(Object obj) {
        P1.d_2.g0(obj);
        // Switches to "sweep" only while `ScanReport.scanning` is true, no mode is set (null), and
        // both flags are false. `sweepEnabled` is set to false before the mode is set.
        if (ScanReport.scanning && (String) this.sweepMode.getValue() == null && !((Boolean) this.permissionsFlag.getValue()).booleanValue() && !((Boolean) this.locationFlag.getValue()).booleanValue()) {
            this.sweepEnabled.setValue(Boolean.FALSE);
            this.sweepMode.setValue("sweep");
        }
        return X1.m_2.a;
    }
}
