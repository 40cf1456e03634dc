// Stand-in for CameraX's ExposureState: the compensation range a run gives the camera; a null
// range means compensation is not supported.
package androidx.camera.core;

import android.util.Range;

public final class ExposureState {
    private final Range<Integer> range;

    ExposureState(Range<Integer> range) {
        this.range = range;
    }

    public boolean isExposureCompensationSupported() {
        return range != null;
    }

    public Range<Integer> getExposureCompensationRange() {
        return range != null ? range : new Range<>(0, 0);
    }
}
