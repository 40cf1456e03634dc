package app.radar;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.compose.runtime.MutableFloatState;

import com.lanlenix.optiradar.ScanService;

/* Sensor listener: publishes the first sensor value to a state, or flags the scan service when the proximity reading is close */
public final class SensorListener implements SensorEventListener {
    public final int mode;

    public final Object target;

    /**
     * target must be a MutableFloatState for mode 0 and a ScanService for any other mode. Otherwise every
     * event throws ClassCastException.
     */
    public SensorListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(sensorEvent, "e");
                ((MutableFloatState) this.target).setFloatValue(sensorEvent.values[0]);
                return;
            default:
                Intrinsics.checkNotNullParameter(sensorEvent, "e");
                ScanService scanService = (ScanService) this.target;
                float distance = sensorEvent.values[0];
                boolean near = false;
                // Near means below 3, or below the sensor's maximum range when that is smaller. A
                // range of 1 triggers under 1; a range of 5 triggers under 3.
                if (distance < Math.min(3.0f, sensorEvent.sensor.getMaximumRange())) {
                    near = true;
                }
                // The flag is written on every event, so a far reading clears it.
                scanService.proximityNear = near;
                return;
        }
    }
}
