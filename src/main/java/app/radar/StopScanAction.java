package app.radar;

import java.util.List;

public final class StopScanAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 onDone;
    public final androidx.compose.runtime.MutableState running;

    public StopScanAction(kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, int i) {
        super(0);
        this.variant = i;
        this.onDone = function0;
        this.running = mutableState;
    }

    public final void perform() {
        androidx.compose.runtime.MutableState mutableState = this.running;
        kotlin.jvm.functions.Function0 function0 = this.onDone;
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
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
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
