package app.radar;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that re-reads the four states each time it runs and changes nothing unless all
 * conditions hold.
 */
public final class SweepStarter extends c2.i_2 implements Function2 {
    public final MutableState locationFlag;
    public final MutableState permissionsFlag;
    public final MutableState sweepEnabled;
    public final MutableState sweepMode;

    public SweepStarter(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, a2.e_2 continuation) {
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
    public final Object invoke(Object obj, Object obj2) {
        return ((SweepStarter) f((r2.B_2) obj, (a2.e_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj) {
        P1.d_2.g0(obj);
        // Switches to "sweep" only while `ScanReport.scanning` is true, no mode is set (null), and
        // both flags are false. `sweepEnabled` is set to false before the mode is set.
        if (ScanReport.scanning && (String) this.sweepMode.getValue() == null && !((Boolean) this.permissionsFlag.getValue()).booleanValue() && !((Boolean) this.locationFlag.getValue()).booleanValue()) {
            this.sweepEnabled.setValue(Boolean.FALSE);
            this.sweepMode.setValue("sweep");
        }
        return kotlin.Unit.INSTANCE;
    }
}
