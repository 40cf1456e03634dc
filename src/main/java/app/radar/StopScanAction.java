/*
 * Zero-argument callback whose behaviour depends on variant, and every variant returns Unit.
 * Variant 0 ends the sweep, clears the step statuses and then calls onDone. Variant 1 sets running
 * back to true if a sweep is still flagged active, and otherwise calls onDone. Any other variant
 * calls onDone and then sets running to false.
 */
package app.radar;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopScanAction extends Lambda implements Function0 {
    public final int variant;
    public final Function0 onDone;
    public final MutableState running;

    public StopScanAction(Function0 onDone, MutableState running, int variant) {
        super(0);
        this.variant = variant;
        this.onDone = onDone;
        this.running = running;
    }

    public final void perform() {
        MutableState running = this.running;
        Function0 onDone = this.onDone;
        switch (this.variant) {
            case 0:
                // Ends the sweep, or SweepStarter would open it again.
                ScanReport.scanning = false;
                running.setValue(Boolean.FALSE);
                // Clearing stepStatuses drops every recorded result, so afterwards each step reads
                // as pending.
                ScanReport.stepStatuses.clear();
                onDone.invoke();
                return;
            case 1:
                List list = ScanReport.CHECKS;

                if (ScanReport.scanning) {
                    running.setValue(Boolean.TRUE);
                } else {
                    onDone.invoke();
                }

                return;
            default:
                // Here onDone runs before running is cleared, the reverse of the order in variant
                // 0.
                onDone.invoke();
                running.setValue(Boolean.FALSE);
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
