package app.radar;

import android.hardware.SensorManager;

import app.ui.EffectDisposer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * DisposableEffect body of the finder's compass (kind 1): while scanning is on, the orientation
 * sensor listens to the rotation vector, or to the accelerometer and magnetometer when there is
 * none. The returned EffectDisposer unregisters it.
 */
public final class SensorEffect extends Lambda implements Function1 {
    public final int kind;
    public final OrientationSensor sensor;
    public final boolean active;

    public SensorEffect(int kind, OrientationSensor sensor, boolean active) {
        super(1);
        this.kind = kind;
        this.sensor = sensor;
        this.active = active;
    }

    @Override
    public final Object invoke(Object scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        OrientationSensor sensor = this.sensor;
        SensorManager manager = sensor.sensorManager;
        if (this.active && manager != null) {
            if (sensor.rotationSensor != null) {
                manager.registerListener(sensor, sensor.rotationSensor, SensorManager.SENSOR_DELAY_GAME);
            } else if (sensor.accelerometerSensor != null && sensor.magnetometerSensor != null) {
                manager.registerListener(sensor, sensor.accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
                manager.registerListener(sensor, sensor.magnetometerSensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        return new EffectDisposer(10, sensor);
    }
}
