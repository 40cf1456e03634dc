/*
 * Copies the latest reading of each of five sensor types into static fields on SensorRecorder, so
 * those fields always hold the newest value seen. Accelerometer, magnetometer and gyroscope arrays
 * are cloned whole, while light and pressure keep only their first value. Other sensor types and
 * accuracy changes are ignored.
 */
package app.radar;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class SensorSnapshotListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "e");
        int type = sensorEvent.sensor.getType();
        if (type != Sensor.TYPE_ACCELEROMETER) {
            if (type != Sensor.TYPE_MAGNETIC_FIELD) {
                if (type != Sensor.TYPE_GYROSCOPE) {
                    if (type != Sensor.TYPE_LIGHT) {
                        if (type == Sensor.TYPE_PRESSURE) {
                            SensorRecorder recorder = SensorRecorder.INSTANCE;
                            // Pressure is a single-value reading, so only values[0] is stored.
                            SensorRecorder.pressure = sensorEvent.values[0];
                            return;
                        }
                        return;
                    }
                    SensorRecorder recorder = SensorRecorder.INSTANCE;
                    SensorRecorder.light = sensorEvent.values[0];
                    return;
                }
                SensorRecorder recorder = SensorRecorder.INSTANCE;
                // Cloned so the stored array does not share storage with the event's values array.
                SensorRecorder.gyroscope = sensorEvent.values.clone();
                return;
            }
            SensorRecorder recorder = SensorRecorder.INSTANCE;
            SensorRecorder.magneticField = sensorEvent.values.clone();
            return;
        }
        SensorRecorder recorder = SensorRecorder.INSTANCE;
        SensorRecorder.gravity = sensorEvent.values.clone();
    }
}
