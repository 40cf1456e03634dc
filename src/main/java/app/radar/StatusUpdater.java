package app.radar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind picks the status written for the zone's id: 0 is NADA, 1 is SOSPECHOSO, any other value is
 * NO_APLICA. A later put for the same id replaces the earlier one.
 */
public final class StatusUpdater extends Lambda implements Function0 {
    public final int kind;
    public final ResolutionStep zone;

    public StatusUpdater(ResolutionStep zone, int kind) {
        super(0);
        this.kind = kind;
        this.zone = zone;
    }

    public final void run() {
        int i = this.kind;
        ResolutionStep step = this.zone;
        switch (i) {
            case 0:
                ScanReport.trackerResults.put(step.id, ReviewStatus.NADA);
                return;
            case 1:
                ScanReport.trackerResults.put(step.id, ReviewStatus.SOSPECHOSO);
                return;
            default:
                ScanReport.trackerResults.put(step.id, ReviewStatus.NO_APLICA);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
