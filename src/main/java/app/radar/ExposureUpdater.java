/*
 * Coroutine body that applies torch and exposure settings to the camera held in cameraState, and
 * does nothing when no camera is present. The torch is switched only on cameras with a flash unit.
 * Exposure compensation, where supported, is set to the lowest index of the range or to zero. Each
 * camera call is wrapped separately, so a torch failure still lets the exposure step run, and
 * caught failures are discarded.
 */
package app.radar;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ExposureState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExposureUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final MutableState cameraState;
    public final boolean torchOn;
    public final boolean lowestExposure;

    public ExposureUpdater(MutableState cameraState, boolean torchOn, boolean lowestExposure, Continuation continuation) {
        // Arity 2: the coroutine scope plus the continuation.
        super(2, continuation);
        this.cameraState = cameraState;
        this.torchOn = torchOn;
        this.lowestExposure = lowestExposure;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ExposureUpdater exposureUpdater = new ExposureUpdater(this.cameraState, this.torchOn, this.lowestExposure, continuation);
        // Each launch gets a fresh instance carrying the captured values and the scope it was
        // created with.
        exposureUpdater.scope = scope;
        return exposureUpdater;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExposureUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        Camera camera = (Camera) this.cameraState.getValue();
        Unit unit = Unit.INSTANCE;
        if (camera == null) {
            return unit;
        }
        try {
            if (camera.getCameraInfo().hasFlashUnit()) {
                camera.getCameraControl().enableTorch(this.torchOn);
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        ExposureState exposureState = camera.getCameraInfo().getExposureState();
        if (exposureState.isExposureCompensationSupported()) {
            try {
                CameraControl control = camera.getCameraControl();
                Integer compensation = new Integer(0);
                if (this.lowestExposure) {
                    // For a supported range of -12 to 12 this yields -12; otherwise the index
                    // stays 0, meaning no compensation.
                    compensation = (Integer) exposureState.getExposureCompensationRange().getLower();
                }
                // The returned future is not awaited, so the coroutine can finish before the
                // camera has applied the index.
                control.setExposureCompensationIndex(compensation.intValue());
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
        return unit;
    }
}
