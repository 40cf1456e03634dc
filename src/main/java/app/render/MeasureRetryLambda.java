package app.render;

import app.callback.NullaryCallback;
import app.lambda.FunctionObject;
import app.modifier.ModifierNode;
import app.result.Done;

/**
 * One deferred step of a hit-test chain. It finds the next modifier node with mask 16 for a mode-0
 * filter and 8 otherwise. With no such node, the coordinator tests itself. The filter must be an
 * ImageDecoder.
 */
public final class MeasureRetryLambda extends FunctionObject implements NullaryCallback {
    public final HitFilter measurer;
    public final Coordinator node;
    public final HitResults scope;
    public final ModifierNode constraints;

    public final long time;

    public final boolean isLookahead;
    public final boolean forceMeasure;

    public MeasureRetryLambda(Coordinator coordinator, ModifierNode modifierNode, HitFilter filter, long j, HitResults results, boolean z, boolean z2) {
        super(0);
        this.node = coordinator;
        this.constraints = modifierNode;
        this.measurer = filter;
        this.time = j;
        this.scope = results;
        this.isLookahead = z;
        this.forceMeasure = z2;
    }

    @Override
    public final Object invoke() {
        HitResults results = this.scope;
        Coordinator coordinator = this.node;
        long j = this.time;
        HitFilter filter = this.measurer;
        int i = ((ImageDecoder) filter).mode == 0 ? 16 : 8;
        ModifierNode next = NodeLookup.nextMatching(this.constraints, i);
        boolean z = this.isLookahead;
        boolean z2 = this.forceMeasure;
        if (next == null) {
            coordinator.hitTestSelf(filter, j, results, z, z2);
        } else {
            coordinator.getClass();
            // Continues the chain from the matched node with a fixed -1.0f, where MeasureLambda
            // passes its scale.
            results.tryChild(next, -1.0f, z2, new MeasureRetryLambda(coordinator, next, filter, j, results, z, z2));
        }
        return Done.INSTANCE;
    }
}
