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

/**
 * Tracks the azimuth in degrees within [0, 360). It uses the rotation vector sensor (type 11) or
 * the accelerometer plus magnetometer (types 1 and 2).
 */
public final class OrientationSensor implements SensorEventListener {
    public final Sensor accelerometerSensor;
    public final MutableState accuracyGood;
    public final MutableState accuracyReliable;
    public final SensorManager sensorManager;
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientation = new float[3];
    public final FloatState azimuth = SnapshotFloatStateKt.mutableFloatStateOf(0.0f);
    public boolean enabled = true;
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
        SensorManager sensorManager = systemService instanceof SensorManager ? (SensorManager) systemService : null;
        this.sensorManager = sensorManager;
        this.rotationSensor = sensorManager != null ? sensorManager.getDefaultSensor(11) : null;
        this.accelerometerSensor = sensorManager != null ? sensorManager.getDefaultSensor(1) : null;
        this.magnetometerSensor = sensorManager != null ? sensorManager.getDefaultSensor(2) : null;
    }

    // Moves the azimuth towards the target along the shortest arc by the given factor.
    public final void smoothAzimuth(float f, float f2) {
        MutableFloatState mutableFloatState = (MutableFloatState) this.azimuth;
        // Example: current 350, target 10 and factor 0.15 give a step of 20 * 0.15 = 3, so the
        // result is 353 rather than a swing back through 180. The +540 and +360 keep the operands
        // of % positive, because Java's % takes the sign of the dividend.
        mutableFloatState.setFloatValue((((((((f - mutableFloatState.getFloatValue()) + 540.0f) % 360.0f) - 180.0f) * f2) + mutableFloatState.getFloatValue()) + 360.0f) % 360.0f);
    }

    public final void computeOrientation() {
        float[] fArr = this.gravity;
        float[] fArr2 = this.geomagnetic;
        // Both sensors must have reported at least once. Until then the azimuth keeps its last
        // value.
        if (this.gotAccelerometer && this.gotMagnetometer) {
            float[] fArr3 = this.rotationMatrix;
            // When no rotation matrix can be built, the azimuth is left unchanged.
            if (SensorManager.getRotationMatrix(fArr3, null, fArr, fArr2)) {
                float[] fArr4 = this.orientation;
                SensorManager.getOrientation(fArr3, fArr4);
                float degrees = (float) Math.toDegrees(fArr4[0]);
                if (degrees < 0.0f) {
                    degrees += 360.0f;
                }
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
    public final void onAccuracyChanged(Sensor sensor, int i) {
        boolean z;
        Integer valueOf;
        if (sensor != null) {
            valueOf = Integer.valueOf(sensor.getType());
        } else {
            valueOf = null;
        }
        // Only rotation vector and magnetometer accuracy is tracked. Null or other sensors are
        // ignored.
        if ((valueOf == null || valueOf.intValue() != 11) && (valueOf == null || valueOf.intValue() != 2)) {
            return;
        }
        // False for accuracy 0 or 1, SensorManager's unreliable and low levels. True for medium or
        // high.
        if (i != 0 && i != 1) {
            z = true;
        } else {
            z = false;
        }
        this.accuracyReliable.setValue(Boolean.valueOf(z));
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "e");
        int type = sensorEvent.sensor.getType();
        if (type != 1) {
            if (type != 2) {
                if (type == 11) {
                    float[] fArr = sensorEvent.values;
                    float[] fArr2 = this.rotationMatrix;
                    SensorManager.getRotationMatrixFromVector(fArr2, fArr);
                    float[] fArr3 = this.orientation;
                    SensorManager.getOrientation(fArr2, fArr3);
                    float degrees = (float) Math.toDegrees(fArr3[0]);
                    if (degrees < 0.0f) {
                        degrees += 360.0f;
                    }
                    // The rotation vector path smooths faster (0.25) than the fused path (0.15).
                    smoothAzimuth(degrees, 0.25f);
                    return;
                }
                return;
            }
            float[] fArr4 = sensorEvent.values;
            float[] fArr5 = this.geomagnetic;
            // Only the first three values are copied into the reused buffer, so earlier readings
            // are overwritten.
            System.arraycopy(fArr4, 0, fArr5, 0, 3);
            this.gotMagnetometer = true;
            computeOrientation();
            return;
        }
        float[] fArr6 = sensorEvent.values;
        float[] fArr7 = this.gravity;
        System.arraycopy(fArr6, 0, fArr7, 0, 3);
        this.gotAccelerometer = true;
        computeOrientation();
    }
}
