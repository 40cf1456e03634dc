// Stand-in for CameraX's CameraInfo: whether the camera has a flash unit, its exposure state and
// its torch state (1 on, 0 off), which follows what the app tells the camera's control.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {
    private final boolean hasFlashUnit;
    private final ExposureState exposureState;
    final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);

    CameraInfo(boolean hasFlashUnit, ExposureState exposureState) {
        this.hasFlashUnit = hasFlashUnit;
        this.exposureState = exposureState;
    }

    public boolean hasFlashUnit() {
        return hasFlashUnit;
    }

    public ExposureState getExposureState() {
        return exposureState;
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }
}
