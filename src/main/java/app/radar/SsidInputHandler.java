package app.radar;

import app.scan.ScanUtils;
import com.lanlenix.optiradar.MainActivity;

/**
 * One handler type serves two callers; kind picks which of the three states each input id writes
 * to.
 */
public final class SsidInputHandler extends i2.h_2 implements h2.c_2 {
    public final int kind;
    public final k0.g0_2 $actPrivUnknown;
    public final k0.g0_2 $actViewUnknown;
    public final k0.g0_2 $actPrivUnknownSsid;

    public SsidInputHandler(k0.g0_2 actPrivUnknown, k0.g0_2 actViewUnknown, k0.g0_2 actPrivUnknownSsid, int kind) {
        super(1);
        this.kind = kind;
        this.$actPrivUnknown = actPrivUnknown;
        this.$actViewUnknown = actViewUnknown;
        this.$actPrivUnknownSsid = actPrivUnknownSsid;
    }

    public final void handle(String str) {
        k0.g0_2 mutableState = this.$actPrivUnknown;
        k0.g0_2 mutableState2 = this.$actViewUnknown;
        k0.g0_2 mutableState3 = this.$actPrivUnknownSsid;
        switch (this.kind) {
            // Kind 0: "magnet" and "lens" clear the first state and raise a flag in the second or
            // third state; any other id is stored in the first.
            case 0:
                ScanUtils.checkParameterNotNull(str, "id");
                if (ScanUtils.areEqual(str, "magnet")) {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    mutableState.setValue(null);
                    mutableState2.setValue(Boolean.TRUE);
                } else if (ScanUtils.areEqual(str, "lens")) {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    mutableState.setValue(null);
                    mutableState3.setValue(Boolean.TRUE);
                } else {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    mutableState.setValue(str);
                }
                return;
            // Every other kind shifts roles: "magnet" and "lens" set the first or second state to
            // true, and other ids go to the third.
            default:
                ScanUtils.checkParameterNotNull(str, "id");
                if (ScanUtils.areEqual(str, "magnet")) {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    mutableState.setValue(Boolean.TRUE);
                } else if (ScanUtils.areEqual(str, "lens")) {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    mutableState2.setValue(Boolean.TRUE);
                } else {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    mutableState3.setValue(str);
                }
                return;
        }
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to String, so any other type throws ClassCastException
                // before handle runs.
                handle((String) obj);
                return X1.m_2.a;
            default:
                handle((String) obj);
                return X1.m_2.a;
        }
    }
}
