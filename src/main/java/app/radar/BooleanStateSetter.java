/*
 * Coroutine body without any suspension point, run by passing a scope and continuation to invoke,
 * which routes through create so each run gets its own instance sharing the same state holder.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that writes its fixed value into state once when run. create makes a fresh copy
 * for each continuation.
 */
public final class BooleanStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean value;
    public final MutableState state;

    public BooleanStateSetter(boolean value, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new BooleanStateSetter(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BooleanStateSetter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the state is touched, so the write happens
        // only on a normal start.
        ResultKt.throwOnFailure(result);
        Boolean boxed = Boolean.valueOf(this.value);
        // Readers of state observe the new value after this write.
        this.state.setValue(boxed);
        return Unit.INSTANCE;
    }
}
