/*
 * Coroutine body that loads the saved places for a stored Context and returns them as its result.
 */
package app.radar;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ContextSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextSuspendTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    public ContextSuspendTask(Context context) {
        this(context, null);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance bound to the same context and the new continuation.
        return new ContextSuspendTask(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs straight through with Unit as input; there is no suspension point, so the list is
        // returned directly.
        return ((ContextSuspendTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The task result is the saved places of the stored context.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any loading starts.
        ResultKt.throwOnFailure(result);
        return places();
    }

    /** The saved places (places.json). */
    public final List<Place> places() {
        return ApLookup.loadPlaces(this.context);
    }
}
