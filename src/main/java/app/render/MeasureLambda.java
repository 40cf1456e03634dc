package app.render;

import app.callback.NullaryCallback;
import app.lambda.FunctionObject;
import app.modifier.ModifierNode;
import app.result.Done;

/**
 * Kind 0 follows the same chain as MeasureRetryLambda but forwards scale to each step. Every other
 * kind passes the next matching node, possibly null, to hitTestNearby. The filter must be an
 * ImageDecoder.
 */
public final class MeasureLambda extends FunctionObject implements NullaryCallback {
    public final int kind;

    public final Coordinator node;
    public final ModifierNode constraints;
    public final HitFilter measurer;

    public final long time;

    public final HitResults scope;
    public final boolean isLookahead;
    public final boolean forceMeasure;

    public final float scale;

    public MeasureLambda(Coordinator coordinator, ModifierNode modifierNode, HitFilter filter, long j, HitResults results, boolean z, boolean z2, float f, int i) {
        super(0);
        this.kind = i;
        this.node = coordinator;
        this.constraints = modifierNode;
        this.measurer = filter;
        this.time = j;
        this.scope = results;
        this.isLookahead = z;
        this.forceMeasure = z2;
        this.scale = f;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                HitFilter filter = this.measurer;
                Coordinator coordinator = this.node;
                long j = this.time;
                HitResults results = this.scope;
                // A mode-0 filter searches mask 16, and any other mode searches mask 8.
                int i = ((ImageDecoder) filter).mode == 0 ? 16 : 8;
                ModifierNode next = NodeLookup.nextMatching(this.constraints, i);
                boolean z = this.isLookahead;
                boolean z2 = this.forceMeasure;
                if (next == null) {
                    coordinator.hitTestSelf(filter, j, results, z, z2);
                } else {
                    coordinator.getClass();
                    // The continuation is always kind 0, so later steps keep walking the chain
                    // rather than switching to hitTestNearby.
                    results.tryChild(next, this.scale, z2, new MeasureLambda(coordinator, next, filter, j, results, z, z2, this.scale, 0));
                }
                break;
            default:
                HitFilter filter2 = this.measurer;
                Coordinator coordinator2 = this.node;
                int i2 = ((ImageDecoder) filter2).mode == 0 ? 16 : 8;
                ModifierNode next2 = NodeLookup.nextMatching(this.constraints, i2);
                coordinator2.hitTestNearby(next2, this.measurer, this.time, this.scope, this.isLookahead, this.forceMeasure, this.scale);
                break;
        }
    }

    @Override
    public final Object invoke() {
        Done unit = Done.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
