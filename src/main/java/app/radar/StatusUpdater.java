package app.radar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind picks the status written for the step's id: 0 is NADA, 1 is SOSPECHOSO, any other value is
 * NO_APLICA. A later put for the same id replaces the earlier one.
 */
public final class StatusUpdater extends Lambda implements Function0 {
    public final int kind;
    public final ResolutionStep step;

    public StatusUpdater(ResolutionStep step, int kind) {
        super(0);
        this.kind = kind;
        this.step = step;
    }

    public final void run() {
        int kind = this.kind;
        ResolutionStep step = this.step;
        switch (kind) {
            case 0:
                ScanReport.stepStatuses.put(step.id, ReviewStatus.NADA);
                return;
            case 1:
                ScanReport.stepStatuses.put(step.id, ReviewStatus.SOSPECHOSO);
                return;
            default:
                ScanReport.stepStatuses.put(step.id, ReviewStatus.NO_APLICA);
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
