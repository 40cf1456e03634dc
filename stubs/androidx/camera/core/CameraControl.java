// Stand-in for CameraX's CameraControl: keeps the torch state and exposure compensation index the
// app sets, so a run can read what the camera was told; the torch is reported on the camera info's
// torch state, on the main thread.
package androidx.camera.core;

import android.os.Looper;
import androidx.lifecycle.MutableLiveData;

public final class CameraControl {
    private final MutableLiveData<Integer> torchState;
    private boolean torchOn;
    private int exposureIndex;

    CameraControl(MutableLiveData<Integer> torchState) {
        this.torchState = torchState;
    }

    public void enableTorch(boolean torch) {
        this.torchOn = torch;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            torchState.setValue(torch ? 1 : 0);
        } else {
            torchState.postValue(torch ? 1 : 0);
        }
    }

    public void setExposureCompensationIndex(int value) {
        this.exposureIndex = value;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public int getExposureCompensationIndex() {
        return exposureIndex;
    }
}
