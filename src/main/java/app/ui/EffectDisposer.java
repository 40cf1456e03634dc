package app.ui;

import android.hardware.SensorManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectResult;
import app.radar.OrientationSensor;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;

/**
 * Undoes what the matching registerLauncher or register step set up. The kind picks which target type
 * gets released.
 */
public final class EffectDisposer implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public EffectDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        Unit result = null;
        switch (this.kind) {
            case 0:
                ActivityResultLauncher launcher = ((LauncherHolder) this.target).launcher;
                if (launcher != null) {
                    launcher.unregister();
                    result = Unit.INSTANCE;
                }
                // Disposing before a launcher was registered is treated as an error, not a no-op.
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                }
                return;
            case 1:
                // Iteration runs over a snapshot, so cancel() may remove entries from the list
                // without breaking the loop.
                ((BackCallback) this.target).remove();
                return;
            case 9:
                ((ExecutorService) this.target).shutdown();
                return;
            default:
                OrientationSensor orientationSensor = (OrientationSensor) this.target;
                SensorManager sensorManager = orientationSensor.sensorManager;
                // With no sensor manager there is no listener to unregister.
                if (sensorManager != null) {
                    sensorManager.unregisterListener(orientationSensor);
                    return;
                }
                return;
        }
    }
}
