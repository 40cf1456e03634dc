/*
 * Coroutine body that either asks for the activity-recognition permission or turns a feature on,
 * in a single pass without suspending. invoke builds a fresh instance through create, which
 * carries over the launcher and both state holders, then runs invokeSuspend with Unit; the
 * decision reads permissionGranted at that moment.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import app.ui.LauncherWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityPermissionRequester extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LauncherWrapper launcher;
    public final MutableState permissionGranted;
    public final MutableState enabled;

    public ActivityPermissionRequester(LauncherWrapper launcher, MutableState permissionGranted, MutableState enabled, Continuation continuation) {
        super(2, continuation);
        this.launcher = launcher;
        this.permissionGranted = permissionGranted;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        MutableState permissionGranted = this.permissionGranted;
        MutableState enabled = this.enabled;
        return new ActivityPermissionRequester(this.launcher, permissionGranted, enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityPermissionRequester) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows here if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        // While the permission is missing, only the request is launched and enabled is left
        // untouched; enabled becomes true here only if the grant was already recorded.
        if (!((Boolean) this.permissionGranted.getValue()).booleanValue()) {
            this.launcher.launch("android.permission.ACTIVITY_RECOGNITION");
        } else {
            this.enabled.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
