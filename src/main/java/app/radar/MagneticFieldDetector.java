package app.radar;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotFloatStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.Arrays;

/**
 * Turns magnetometer events into a field magnitude, a deviation from a calibrated baseline (delta)
 * and a peak, all published as observable state. When a game rotation vector sensor exists, delta
 * is measured on the field rotated into world axes. Otherwise it is measured on the scalar
 * magnitude only.
 */
public final class MagneticFieldDetector implements SensorEventListener {

    /**
     * Size of the raw-magnitude ring buffer. Once it is full, each new sample overwrites the
     * oldest.
     */
    private static final int   WINDOW           = 256;
    private static final float HP_ALPHA         = 0.3f;
    private static final float BIAS_ALPHA       = 0.0005f;
    /**
     * Calibration lasts at least this long after reset() and also needs MIN_SAMPLES readings
     * before the baseline is frozen.
     */
    private static final long  CALIBRATE_MS     = 1200;
    private static final int   MIN_SAMPLES      = 5;
    /**
     * The motion threshold is the larger of this and stdDev × MOTION_HEADROOM. For example, stdDev
     * 0.5 gives max(4, 2.5) = 4, and stdDev 2 gives 10.
     */
    private static final float MIN_DELTA        = 4f;
    private static final float MOTION_HEADROOM  = 5f;
    /**
     * The baseline only follows the reading while delta is below this fraction of the threshold,
     * e.g. below 2 when the threshold is 4.
     */
    private static final float SETTLE_RATIO     = 0.5f;

    /**
     * Published state is throttled to one update per 50 ms. The peak is still checked on every
     * sample.
     */
    private static final long  UI_MIN_INTERVAL_MS = 50;

    public final SensorManager sensorManager;
    public final Sensor magnetometer;
    public final Sensor gameRotation;
    /**
     * Zero when there is no magnetometer, which turns saturation detection off.
     */
    public final float maxRange;

    public final MutableFloatState magnitudeState = SnapshotFloatStateKt.mutableFloatStateOf(0f);

    public final MutableFloatState deltaState = SnapshotFloatStateKt.mutableFloatStateOf(0f);

    public final MutableFloatState peakState = SnapshotFloatStateKt.mutableFloatStateOf(0f);

    public final MutableState<Boolean> calibrated = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState<Boolean> lowAccuracy = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> saturated = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public final MutableFloatState stdDevState = SnapshotFloatStateKt.mutableFloatStateOf(0f);

    public final SignalBuffer window = new SignalBuffer();

    /**
     * Identity until the first rotation vector event overwrites it and sets hasRotation.
     */
    public final float[] rotationMatrix = {1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};
    public boolean hasRotation;

    public final float[] smoothedField = new float[3];
    public boolean hasSmoothed;

    public final float[] worldField = new float[3];

    public final float[] baseline = new float[3];
    public final float[] sumField = new float[3];
    public float sumMagnitude;
    public int sampleCount;
    /**
     * Wall-clock ms. It stays 0 until reset() is called, so before that, calibration ends as soon
     * as MIN_SAMPLES readings are in.
     */
    public long calibrateUntil;
    public float mean;

    public float jitter;
    public float sumSquares;
    public float deviation;
    /**
     * NaN means there is no previous magnitude, so the first sample after reset() leaves jitter
     * unchanged.
     */
    public float lastMagnitude = Float.NaN;

    public long lastReportTime;

    public MagneticFieldDetector(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Object svc = ctx.getSystemService(Context.SENSOR_SERVICE);
        // The manager and both sensors stay null when the service or sensor is absent;
        // hasMagnetometer() reports this.
        this.sensorManager = (svc instanceof SensorManager) ? (SensorManager) svc : null;
        this.magnetometer = sensorManager != null
                ? sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) : null;
        this.gameRotation = sensorManager != null
                ? sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR) : null;
        this.maxRange = magnetometer != null ? magnetometer.getMaximumRange() : 0f;
    }

    public boolean hasMagnetometer() {
        return magnetometer != null;
    }

    public boolean isLowAccuracy() {
        return lowAccuracy.getValue();
    }

    public boolean isSaturated() {
        return saturated.getValue();
    }

    public float getLevel() {
        return magnitudeState.getFloatValue();
    }

    /**
     * Restarts calibration for CALIBRATE_MS from now. The smoothed field, rotation matrix, ring
     * buffer and stdDevState are kept. Baseline and mean are overwritten when calibration
     * completes.
     */
    public void reset() {
        calibrated.setValue(false);
        calibrateUntil = System.currentTimeMillis() + CALIBRATE_MS;
        Arrays.fill(sumField, 0f);
        sumMagnitude = 0f;
        sampleCount = 0;
        sumSquares = 0f;
        peakState.setFloatValue(0f);
        deltaState.setFloatValue(0f);
        lastMagnitude = Float.NaN;
        jitter = 0f;
        deviation = 0f;
    }

    @Override
    public void onSensorChanged(SensorEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        switch (e.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD: {
                long ts = e.timestamp;
                float ax = e.values[0], ay = e.values[1], az = e.values[2];
                float rawMag = (float) Math.sqrt(ax * ax + ay * ay + az * az);
                // ring buffer of raw magnitudes
                synchronized (window) {
                    // All four buffer fields are updated under the window lock, so anyone holding
                    // the same lock sees them consistent. size stops at WINDOW.
                    int next = window.index;
                    window.timestamps[next] = ts;
                    window.values[next] = rawMag;
                    window.index = (next + 1) % WINDOW;
                    int count = window.size;
                    if (count < WINDOW) {
                        window.size = count + 1;
                    }
                }

                float rX = e.values[0], rY = e.values[1], rZ = e.values[2];

                // The first sample seeds the smoothed vector so smoothing does not start from
                // zero.
                if (!hasSmoothed) {
                    smoothedField[0] = rX;
                    smoothedField[1] = rY;
                    smoothedField[2] = rZ;
                    hasSmoothed = true;
                } else {
                    smoothedField[0] = (rX - smoothedField[0]) * HP_ALPHA + smoothedField[0];
                    smoothedField[1] = (rY - smoothedField[1]) * HP_ALPHA + smoothedField[1];
                    smoothedField[2] = (rZ - smoothedField[2]) * HP_ALPHA + smoothedField[2];
                }

                float mag = (float) Math.sqrt(smoothedField[0] * smoothedField[0]
                        + smoothedField[1] * smoothedField[1]
                        + smoothedField[2] * smoothedField[2]);

                // With a rotation sensor present, samples are buffered and smoothed but otherwise
                // dropped until the first rotation event. This keeps deltas from being computed
                // against the identity matrix.
                boolean useRotation = gameRotation != null;
                if (useRotation && !hasRotation) {
                    break;
                }

                if (useRotation) {
                    for (int i = 0; i < 3; i++) {
                        // Row-major 3×3 matrix times the device-frame vector gives world-axis
                        // components, which stay put when the phone only turns.
                        worldField[i] = rotationMatrix[3 * i] * smoothedField[0]
                                + rotationMatrix[3 * i + 1] * smoothedField[1]
                                + rotationMatrix[3 * i + 2] * smoothedField[2];
                    }
                }

                if (!Float.isNaN(lastMagnitude)) {
                    jitter = (Math.abs(mag - lastMagnitude) - jitter) * 0.05f + jitter;
                }
                lastMagnitude = mag;

                long now = System.currentTimeMillis();
                boolean building = !calibrated.getValue();

                float delta;
                if (building) {
                    // calibration phase: average the readings into a baseline
                    if (useRotation) {
                        for (int i = 0; i < 3; i++) sumField[i] += worldField[i];
                    }
                    sumMagnitude += mag;
                    sumSquares += mag * mag;
                    sampleCount++;
                    // Both conditions are required. At 50 Hz about 60 readings are averaged over
                    // 1200 ms, while a slow sensor still waits for 5.
                    if (now >= calibrateUntil && sampleCount >= MIN_SAMPLES) {
                        for (int i = 0; i < 3; i++) baseline[i] = sumField[i] / sampleCount;
                        mean = sumMagnitude / sampleCount;
                        calibrated.setValue(true);
                        // Population variance from the running sums: readings 3 and 5 give 34/2 −
                        // 16 = 1, so stdDev is 1. Rounding can push it just below zero, hence the
                        // floor before the square root.
                        float variance = sumSquares / sampleCount - mean * mean;
                        stdDevState.setFloatValue((float) Math.sqrt(RangesKt.coerceAtLeast(variance, 0f)));
                    }
                    // No deviation is reported while calibrating.
                    delta = 0f;
                } else {
                    if (useRotation) {
                        float dx = worldField[0] - baseline[0];
                        float dy = worldField[1] - baseline[1];
                        float dz = worldField[2] - baseline[2];
                        delta = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
                    } else {
                        // Without rotation, only a change in strength counts. A field that turns
                        // but keeps its magnitude gives delta 0.
                        delta = Math.abs(mag - mean);
                    }
                    deviation = (delta - deviation) * 0.02f + deviation;

                    // The baseline follows the reading only when three gates pass: delta is small,
                    // jitter is low, and delta lies within the usual deviation plus at least 1.
                    float motionThreshold = Math.max(MIN_DELTA, stdDevState.getFloatValue() * MOTION_HEADROOM);
                    float settleRadius = deviation + Math.max(1f, stdDevState.getFloatValue());
                    // With stdDev 0.1 the reading is steady while jitter ≤ 0.5; with stdDev 1,
                    // while jitter ≤ 2.
                    boolean steady = jitter <= Math.max(0.5f, stdDevState.getFloatValue() * 2f);
                    // slowly follow the baseline while the reading is quiet
                    if (delta < motionThreshold * SETTLE_RATIO && steady && delta <= settleRadius) {
                        if (useRotation) {
                            for (int i = 0; i < 3; i++) {
                                baseline[i] = (worldField[i] - baseline[i]) * BIAS_ALPHA + baseline[i];
                            }
                        }
                        mean = (mag - mean) * BIAS_ALPHA + mean;
                    }
                }

                // Holds the largest delta since reset(), including samples the UI throttle skips.
                if (delta > peakState.getFloatValue()) peakState.setFloatValue(delta);

                if (now - lastReportTime >= UI_MIN_INTERVAL_MS) {
                    lastReportTime = now;
                    magnitudeState.setFloatValue(mag);
                    deltaState.setFloatValue(delta);
                    // Saturated when any raw axis exceeds 95% of the sensor's range, e.g. above
                    // 4655 for a range of 4900.
                    boolean atLimit = maxRange > 0f
                            && (Math.abs(e.values[0]) > maxRange * 0.95f
                            || Math.abs(e.values[1]) > maxRange * 0.95f
                            || Math.abs(e.values[2]) > maxRange * 0.95f);
                    saturated.setValue(atLimit);
                }
                break;
            }
            case Sensor.TYPE_GAME_ROTATION_VECTOR:
                // Fills the existing 9-element array in place.
                SensorManager.getRotationMatrixFromVector(rotationMatrix, e.values);
                hasRotation = true;
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor != null && sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // The flag clears again once magnetometer accuracy reports medium or high.
            lowAccuracy.setValue(accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE
                    || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        }
    }
}
