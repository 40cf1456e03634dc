package app.radar;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopScanAction extends Lambda implements Function0 {
    public final int variant;
    public final Function0 onDone;
    public final MutableState running;

    public StopScanAction(Function0 function0, MutableState mutableState, int i) {
        super(0);
        this.variant = i;
        this.onDone = function0;
        this.running = mutableState;
    }

    public final void perform() {
        MutableState mutableState = this.running;
        Function0 function0 = this.onDone;
        switch (this.variant) {
            case 0:
                // Ends the sweep, or SweepStarter would open it again.
                ScanReport.scanning = false;
                mutableState.setValue(Boolean.FALSE);
                ScanReport.trackerResults.clear();
                function0.invoke();
                return;
            case 1:
                List list = ScanReport.CHECKS;

                if (ScanReport.scanning) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    function0.invoke();
                }

                return;
            default:
                function0.invoke();
                mutableState.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final Object invoke() {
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
