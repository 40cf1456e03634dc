/*
 * A coroutine body that requests the camera permission through the launcher, but only while
 * camLaunched holds false. It reads the flag and does not change it. invoke builds a fresh copy
 * with create and runs its body straight away.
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

public final class CameraPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LauncherWrapper $launcher;
    /**
     * This must hold a Boolean. A null value makes the unboxing below throw.
     */
    public final MutableState $camLaunched;

    public CameraPermissionCoroutine(LauncherWrapper launcher, MutableState camLaunched, Continuation continuation) {
        super(2, continuation);
        this.$launcher = launcher;
        this.$camLaunched = camLaunched;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The copy shares the same launcher and state with the receiver.
        return new CameraPermissionCoroutine(this.$launcher, this.$camLaunched, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CameraPermissionCoroutine cameraPermissionCoroutine = (CameraPermissionCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, so invoke always yields Unit.
        cameraPermissionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // When the flag is already true, nothing is launched.
        if (!((Boolean) this.$camLaunched.getValue()).booleanValue()) {
            this.$launcher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
