// Stand-in for CameraX's CameraControl: keeps the torch state and exposure compensation index the
// app sets, so a run can read what the camera was told.
package androidx.camera.core;

public final class CameraControl {
    private boolean torchOn;
    private int exposureIndex;

    public void enableTorch(boolean torch) {
        this.torchOn = torch;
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
