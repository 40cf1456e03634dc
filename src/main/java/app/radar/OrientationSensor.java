/*
 * Tracks the device's compass heading in degrees within [0, 360), held in a Compose float state.
 * Sensor events feed it by one of two paths. A rotation-vector reading is converted straight to a
 * heading. Accelerometer and magnetometer readings are buffered and fused only once both have
 * arrived. Every new heading passes through smoothAzimuth, which eases the stored value towards it
 * along the shorter way round. The rotation vector and the magnetometer also report accuracy,
 * which is kept as a reliable flag.
 */
package app.radar;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotFloatStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrientationSensor implements SensorEventListener {
    public final Sensor accelerometerSensor;
    public final MutableState accuracyGood;
    public final MutableState accuracyReliable;
    public final SensorManager sensorManager;
    /**
     * Latest accelerometer reading, copied in so it is still available when a magnetometer reading
     * arrives for fusion.
     */
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    /**
     * Scratch buffers reused on every update; orientation[0] receives the azimuth in radians.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] orientation = new float[3];
    /**
     * Heading in degrees within [0, 360), written only through smoothAzimuth.
     */
    public final FloatState azimuth = SnapshotFloatStateKt.mutableFloatStateOf(0.0f);
    public boolean enabled = true;
    /**
     * Both flags must be set before computeOrientation fuses. They stay set afterwards, so each
     * later reading from either sensor triggers a fresh fusion with the other sensor's latest
     * value.
     */
    public boolean gotAccelerometer;
    public boolean gotMagnetometer;
    public final Sensor magnetometerSensor;
    public final Sensor rotationSensor;

    public OrientationSensor(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Boolean bool = Boolean.FALSE;
        SnapshotMutationPolicy equalityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        this.accuracyGood = SnapshotStateKt.mutableStateOf(bool, equalityPolicy);
        this.accuracyReliable = SnapshotStateKt.mutableStateOf(bool, equalityPolicy);
        Object systemService = context.getSystemService("sensor");
        // If the service is missing or of another type, all three sensors stay null and hasCompass
        // returns false.
        SensorManager sensorManager = systemService instanceof SensorManager ? (SensorManager) systemService : null;
        this.sensorManager = sensorManager;
        // getDefaultSensor returns null when the device lacks that sensor.
        this.rotationSensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;
        this.accelerometerSensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        this.magnetometerSensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) : null;
    }

    // Moves the azimuth towards the target along the shortest arc by the given factor.
    public final void smoothAzimuth(float target, float factor) {
        MutableFloatState current = (MutableFloatState) this.azimuth;
        // Adding 540 before the modulo keeps the difference non-negative for inputs in [0, 360),
        // and subtracting 180 turns it into the signed shortest difference. Example: with current
        // 350, target 10 and factor 0.25, (10 - 350 + 540) % 360 - 180 = 20, and 20 times 0.25 is
        // 5. The new value is (355 + 360) % 360 = 355.
        current.setFloatValue((((((((target - current.getFloatValue()) + 540.0f) % 360.0f) - 180.0f) * factor) + current.getFloatValue()) + 360.0f) % 360.0f);
    }

    public final void computeOrientation() {
        float[] gravity = this.gravity;
        float[] geomagnetic = this.geomagnetic;
        if (this.gotAccelerometer && this.gotMagnetometer) {
            float[] rotationMatrix = this.rotationMatrix;
            // getRotationMatrix returns false when the readings cannot give a matrix, and the
            // heading is then left unchanged.
            if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
                float[] orientation = this.orientation;
                SensorManager.getOrientation(rotationMatrix, orientation);
                // The azimuth arrives in radians in [-pi, pi]. After conversion, negative values
                // are shifted by 360 so the target lies in [0, 360).
                float degrees = (float) Math.toDegrees(orientation[0]);
                if (degrees < 0.0f) {
                    degrees += 360.0f;
                }
                // Fused readings move the heading by 15% of the gap per update, less than the 25%
                // used for the rotation vector.
                smoothAzimuth(degrees, 0.15f);
            }
        }
    }

    /** A compass needs the rotation vector, or both the accelerometer and the magnetometer. */
    public final boolean hasCompass() {
        return this.rotationSensor != null || (this.accelerometerSensor != null && this.magnetometerSensor != null);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        boolean reliable;
        Integer type;
        if (sensor != null) {
            type = Integer.valueOf(sensor.getType());
        } else {
            type = null;
        }
        // Only the rotation vector and the magnetometer count. The accelerometer, other sensors
        // and a null sensor leave the flag as it is.
        if ((type == null || type.intValue() != Sensor.TYPE_ROTATION_VECTOR) && (type == null || type.intValue() != Sensor.TYPE_MAGNETIC_FIELD)) {
            return;
        }
        // False for accuracy 0 or 1, SensorManager's unreliable and low levels. True for medium or
        // high.
        if (accuracy != SensorManager.SENSOR_STATUS_UNRELIABLE && accuracy != SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
            reliable = true;
        } else {
            reliable = false;
        }
        // Both sensors write the same flag, so the latest report from either one wins.
        this.accuracyReliable.setValue(Boolean.valueOf(reliable));
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        int type = event.sensor.getType();
        if (type != Sensor.TYPE_ACCELEROMETER) {
            if (type != Sensor.TYPE_MAGNETIC_FIELD) {
                if (type == Sensor.TYPE_ROTATION_VECTOR) {
                    float[] rotationVector = event.values;
                    float[] rotationMatrix = this.rotationMatrix;
                    // The rotation-vector path bypasses the two-sensor buffers and their flags.
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
                    float[] orientation = this.orientation;
                    SensorManager.getOrientation(rotationMatrix, orientation);
                    float degrees = (float) Math.toDegrees(orientation[0]);
                    if (degrees < 0.0f) {
                        degrees += 360.0f;
                    }
                    smoothAzimuth(degrees, 0.25f);
                    return;
                }
                return;
            }
            float[] values = event.values;
            float[] geomagnetic = this.geomagnetic;
            // Only the first three components are copied, into the buffer kept for fusion.
            System.arraycopy(values, 0, geomagnetic, 0, 3);
            this.gotMagnetometer = true;
            computeOrientation();
            return;
        }
        float[] values = event.values;
        float[] gravity = this.gravity;
        System.arraycopy(values, 0, gravity, 0, 3);
        this.gotAccelerometer = true;
        computeOrientation();
    }
}
