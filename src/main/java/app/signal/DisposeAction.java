/*
 * Implements a Compose disposal result whose dispose() runs one teardown chosen by the integer
 * kind. Kinds 5 and 8 unregister a listener held in extra from the SensorManager in target. Kind 7
 * removes a lifecycle observer. Kind 6 and every unlisted kind unregister a detector or tracker
 * from its own sensorManager and then turn off keep-screen-on for the View in extra. The caller
 * must pair each kind with matching object types, because every branch casts target and extra
 * without checking.
 */
package app.signal;

import app.radar.MagneticFieldDetector;
import app.radar.ShakeDetector;
import app.radar.SensorListener;
import app.radar.StepHeadingTracker;
import androidx.compose.runtime.DisposableEffectResult;

import android.hardware.SensorManager;
import android.view.View;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DisposeAction implements DisposableEffectResult {
    /**
     * Values 5, 6, 7 and 8 have their own branches; any other value runs the default branch, which
     * expects a StepHeadingTracker.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The parameter order (target, kind, extra) differs from the field order, so check call sites
     * against this signature.
     */
    public DisposeAction(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 5: {
                SensorManager sensorManager = (SensorManager) target;
                SensorListener listener = (SensorListener) extra;
                // A null manager leaves nothing to unregister, and the branch returns without
                // error.
                if (sensorManager != null) {
                    sensorManager.unregisterListener(listener);
                }
                return;
            }
            case 6: {
                MagneticFieldDetector detector = (MagneticFieldDetector) target;
                SensorManager sensorManager = detector.sensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(detector);
                }
                // Only the sensor manager is null-checked; a null View here throws.
                View view = (View) extra;
                view.setKeepScreenOn(false);
                return;
            }
            case 7: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) target;
                LifecycleEventObserver observer = (LifecycleEventObserver) extra;
                lifecycleOwner.getLifecycle().removeObserver(observer);
                return;
            }
            case 8: {
                SensorManager sensorManager = (SensorManager) target;
                ShakeDetector detector = (ShakeDetector) extra;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(detector);
                }
                return;
            }
            // Mirrors case 6, but the target is a StepHeadingTracker.
            default: {
                StepHeadingTracker tracker = (StepHeadingTracker) target;
                SensorManager sensorManager = tracker.sensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(tracker);
                }
                View view = (View) extra;
                view.setKeepScreenOn(false);
                return;
            }
        }
    }
}
