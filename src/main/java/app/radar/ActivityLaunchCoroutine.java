/*
 * A coroutine body that calls MainActivity.authenticateThen with the stored activity and callback
 * once it runs. It has no suspension point, so the whole body runs inside one invokeSuspend call.
 */
package app.radar;

import com.lanlenix.optiradar.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs MainActivity.authenticateThen with the captured callback from inside a coroutine.
 */
public final class ActivityLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity and callback are copied into every instance that create makes.
     */
    public final MainActivity activity;
    public final Function0 callback;

    public ActivityLaunchCoroutine(MainActivity mainActivity, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // This makes a new instance bound to the given continuation. invoke runs that copy and not
        // the receiver.
        return new ActivityLaunchCoroutine(this.activity, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ActivityLaunchCoroutine activityLaunchCoroutine = (ActivityLaunchCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is always returned.
        activityLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failure, it is rethrown before the activity is touched.
        ResultKt.throwOnFailure(obj);
        MainActivity.authenticateThen(this.activity, this.callback);
        return Unit.INSTANCE;
    }
}
