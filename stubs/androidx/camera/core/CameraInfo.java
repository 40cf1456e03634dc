// Stand-in for CameraX's CameraInfo: whether the camera has a flash unit and its exposure state.
package androidx.camera.core;

public final class CameraInfo {
    private final boolean hasFlashUnit;
    private final ExposureState exposureState;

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
}
