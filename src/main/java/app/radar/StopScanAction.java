package app.radar;

import java.util.List;

public final class StopScanAction extends i2.h_2 implements h2.a {
    public final int variant;
    public final h2.a onDone;
    public final k0.g0_2 running;

    public StopScanAction(h2.a function0, k0.g0_2 mutableState, int i) {
        super(0);
        this.variant = i;
        this.onDone = function0;
        this.running = mutableState;
    }

    public final void perform() {
        k0.g0_2 mutableState = this.running;
        h2.a function0 = this.onDone;
        switch (this.variant) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                ScanReport.trackerResults.clear();
                function0.b();
                return;
            case 1:
                List list = ScanReport.CHECKS;

                if (ScanReport.scanning) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    function0.b();
                }

                return;
            default:
                function0.b();
                mutableState.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final Object b() {
        X1.m_2 unit = X1.m_2.a;
        switch (this.variant) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
