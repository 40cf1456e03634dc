// Stand-in for CameraX's Camera: a bound camera with its info and control. The camera a run
// builds says whether it has a flash unit and which exposure compensation it supports; its
// control keeps the torch and exposure index the app sets, for the run to read.
package androidx.camera.core;

import android.util.Range;

public final class Camera {
    private final CameraInfo info;
    private final CameraControl control;

    public Camera(boolean hasFlashUnit, Range<Integer> exposureRange) {
        this.info = new CameraInfo(hasFlashUnit, new ExposureState(exposureRange));
        this.control = new CameraControl(info.torchState);
    }

    public CameraInfo getCameraInfo() {
        return info;
    }

    public CameraControl getCameraControl() {
        return control;
    }
}
