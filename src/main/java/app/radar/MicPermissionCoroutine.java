/*
 * Coroutine body that launches the RECORD_AUDIO permission request through the captured
 * ActivityResultLauncher when micEnabled is false. invoke goes through create and then
 * invokeSuspend, so each run gets a fresh instance with the same launcher and state. The grant
 * result comes back through the launcher's own callback, not through this coroutine.
 */
package app.radar;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Requests the microphone permission when it has not been granted yet.
public final class MicPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityResultLauncher launcher;
    public final MutableState<Boolean> micEnabled;

    public MicPermissionCoroutine(final ActivityResultLauncher launcher, final MutableState<Boolean> micEnabled, Continuation completion) {
        super(2, completion);
        this.launcher = launcher;
        this.micEnabled = micEnabled;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        // Each start gets its own continuation, while sharing the captured launcher and state.
        return new MicPermissionCoroutine(this.launcher, this.micEnabled, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MicPermissionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // If the resume value is a failure, it is rethrown before any work runs.
        ResultKt.throwOnFailure(result);
        // The state is read when the coroutine runs, not when it was built.
        if (!this.micEnabled.getValue().booleanValue()) {
            this.launcher.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
