/*
 * Dead-reckons a 2D walking position from phone sensors and exposes it, the heading and the step
 * count as Compose snapshot state. Step detector events and accelerometer peaks both count as
 * steps, and each step moves posX and posY by stepLength along the heading. At first the rotation
 * vector steers the heading alone. After a game rotation reading, the next rotation vector reading
 * fixes an offset. From then on, the game rotation azimuth plus that offset drives the heading,
 * and the rotation vector only refines the offset. hasHeading, anchored and headingOffset carry
 * this hand-off between callbacks.
 */
package app.radar;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotFloatStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.jvm.internal.Intrinsics;

public final class StepHeadingTracker implements SensorEventListener {
    /**
     * Latest game rotation azimuth, in degrees from 0 to below 360. The rotation vector branch
     * measures its offset against it.
     */
    public float lastHeading;
    /**
     * Becomes true at the first game rotation reading. Until then, rotation vector readings ease
     * the heading directly.
     */
    public boolean hasHeading;
    /**
     * Once set, it is never cleared in this class, so the offset is fixed only once and afterwards
     * only refined.
     */
    public boolean anchored;
    /**
     * Degrees added to the game rotation azimuth, always wrapped into 0 to below 360.
     */
    public float headingOffset;
    /**
     * Starts false, so the offset is not refined before the first accuracy callback for the
     * rotation vector.
     */
    public boolean accurate;
    /**
     * Latch that is set at an accelerometer peak and cleared when the magnitude falls back, so one
     * peak counts as one step.
     */
    public boolean inStep;
    /**
     * Wall-clock milliseconds of the last accelerometer step. Starting at 0 means the 330 ms gap
     * never blocks the first peak.
     */
    public long lastStepTime;
    public final boolean enabled;
    /**
     * Null when the sensor service is missing, and every sensor field is then null as well.
     */
    public final SensorManager sensorManager;
    public final Sensor stepDetector;
    public final Sensor accelerometer;
    public final Sensor rotationVector;
    public final Sensor gameRotationVector;
    /**
     * registerStep uses sin for x and cos for y, so posX grows towards heading 90 and posY towards
     * heading 0.
     */
    public final MutableFloatState posX;
    public final MutableFloatState posY;
    public final MutableFloatState heading;
    public final MutableIntState stepCount;
    public final float stepLength;
    /**
     * Scratch buffers reused on every event. The game rotation pair is kept apart from the
     * rotation vector pair.
     */
    public final float[] rotationMatrix;
    public final float[] orientationAngles;
    public final float[] gameRotationMatrix;
    public final float[] gameOrientationAngles;
    /**
     * Starts at standard gravity, so the peak threshold is usable before the average settles.
     */
    public float avgMagnitude;

    public StepHeadingTracker(Context ctx, boolean enabled) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.enabled = enabled;
        Object objSystemService = ctx.getSystemService("sensor");
        this.sensorManager = objSystemService instanceof SensorManager ? (SensorManager) objSystemService : null;
        // Sensor types: 18 step detector, 1 accelerometer, 11 rotation vector, 15 game rotation vector
        this.stepDetector = sensorManager != null ? sensorManager.getDefaultSensor(18) : null;
        this.accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(1) : null;
        this.rotationVector = sensorManager != null ? sensorManager.getDefaultSensor(11) : null;
        this.gameRotationVector = sensorManager != null ? sensorManager.getDefaultSensor(15) : null;
        this.posX = SnapshotFloatStateKt.mutableFloatStateOf(0.0f);
        this.posY = SnapshotFloatStateKt.mutableFloatStateOf(0.0f);
        this.heading = SnapshotFloatStateKt.mutableFloatStateOf(0.0f);
        this.stepCount = SnapshotIntStateKt.mutableIntStateOf(0);
        this.stepLength = 0.7f;
        this.rotationMatrix = new float[9];
        this.orientationAngles = new float[3];
        this.gameRotationMatrix = new float[9];
        this.gameOrientationAngles = new float[3];
        this.avgMagnitude = 9.81f;
    }

    /** Moves the position one step along the current heading and counts the step. */
    public final void registerStep() {
        // With heading 90 and stepLength 0.7, posX gains sin 90° × 0.7 = 0.7 and posY gains about
        // 0.
        double dRadians = Math.toRadians(this.heading.getFloatValue());
        MutableFloatState posX = this.posX;
        float x = posX.getFloatValue();
        double length = this.stepLength;
        posX.setFloatValue(x + (float) (Math.sin(dRadians) * length));
        MutableFloatState posY = this.posY;
        posY.setFloatValue(posY.getFloatValue() + (float) (Math.cos(dRadians) * length));
        MutableIntState stepCount = this.stepCount;
        stepCount.setIntValue(stepCount.getIntValue() + 1);
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Only rotation vector accuracy matters. 3 is SensorManager.SENSOR_STATUS_ACCURACY_HIGH,
        // and any other value clears accurate.
        if (sensor != null && sensor.getType() == 11) {
            this.accurate = accuracy == 3;
        }
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Events from sensor types other than 1, 11, 15 and 18 change nothing.
        int type = e.sensor.getType();
        if (type != 1) {
            MutableFloatState headingState = this.heading;
            if (type != 11) {
                if (type != 15) {
                    if (type == 18) {
                        registerStep();
                    }
                } else {
                    SensorManager.getRotationMatrixFromVector(this.gameRotationMatrix, e.values);
                    float[] gameAngles = this.gameOrientationAngles;
                    SensorManager.getOrientation(this.gameRotationMatrix, gameAngles);
                    // getOrientation gives radians from −π to π, and adding 360 to negatives maps
                    // −90° to 270°.
                    float azimuth = (float) Math.toDegrees(gameAngles[0]);
                    if (azimuth < 0.0f) {
                        azimuth += 360.0f;
                    }
                    this.lastHeading = azimuth;
                    this.hasHeading = true;
                    // Once anchored, the game rotation azimuth plus the offset drives the smoothed heading
                    if (this.anchored) {
                        float hOffset = azimuth + this.headingOffset;
                        float wrapped = hOffset % 360.0f;
                        // Takes the shortest signed turn. With target 10 and heading 350, (10 −
                        // 350 + 540) % 360 = 200, and 200 − 180 = 20. Moving 30% of that gives
                        // 356, not a swing of 102 degrees backwards.
                        float hDelta = (((wrapped + 360.0f) % 360.0f) - headingState.getFloatValue() + 540.0f) % 360.0f;
                        float hHTarget = hDelta - 180.0f;
                        float hHNew = headingState.getFloatValue() + (hHTarget * 0.3f);
                        // Adding 360 before % keeps a result like −3 inside 0 to 360, because
                        // Java's % keeps the sign of the dividend.
                        headingState.setFloatValue((hHNew + 360.0f) % 360.0f);
                    }
                }
            } else {
                SensorManager.getRotationMatrixFromVector(this.rotationMatrix, e.values);
                float[] angles = this.orientationAngles;
                SensorManager.getOrientation(this.rotationMatrix, angles);
                float rotationAzimuth = (float) Math.toDegrees(angles[0]);
                if (rotationAzimuth < 0.0f) {
                    rotationAzimuth += 360.0f;
                }
                // Once a game heading exists, rotation vector readings only set or refine
                // headingOffset. They are ignored when anchored but not accurate.
                if (this.hasHeading) {
                    if (!this.anchored) {
                        // Offset is the rotation azimuth minus the last game azimuth, wrapped: 30
                        // − 350 = −320 becomes 40. The heading jumps straight to the rotation
                        // azimuth instead of easing.
                        this.headingOffset = ((rotationAzimuth - this.lastHeading) % 360.0f + 360.0f) % 360.0f;
                        this.anchored = true;
                        headingState.setFloatValue(rotationAzimuth);
                    } else if (this.accurate) {
                        // Slowly pull the offset towards the rotation vector while its accuracy is high
                        float newOffset = ((rotationAzimuth - this.lastHeading) % 360.0f + 360.0f) % 360.0f;
                        // Uses the same wrap as the heading but moves only 5% per reading, so
                        // offset 10 with a new value of 30 becomes 11.
                        float oDelta = ((newOffset - this.headingOffset + 540.0f) % 360.0f) - 180.0f;
                        float previousOffset = this.headingOffset;
                        float oNew = previousOffset + (0.05f * oDelta);
                        this.headingOffset = ((oNew % 360.0f) + 360.0f) % 360.0f;
                    }
                } else {
                    // Before any game rotation reading, the heading eases 30% per reading towards
                    // the rotation azimuth, using the same wrap.
                    float wrappedDelta = ((rotationAzimuth - headingState.getFloatValue()) + 540.0f) % 360.0f;
                    float hTarget = wrappedDelta - 180.0f;
                    float hNew = headingState.getFloatValue() + (hTarget * 0.3f);
                    headingState.setFloatValue((hNew + 360.0f) % 360.0f);
                }
            }
        } else {
            float[] values = e.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            // Accelerometer readings include gravity, so the magnitude is about 9.81 at rest.
            float magnitude = (float) Math.sqrt((z * z) + ((y * y) + (x * x)));
            // Running average of the acceleration magnitude; a step is a peak well above it
            float avgMagnitude = this.avgMagnitude;
            // Weight 0.02 means a reading of 12 against an average of 9.81 moves it only to about
            // 9.85, so single peaks barely shift it.
            this.avgMagnitude = (magnitude - avgMagnitude) * 0.02f + avgMagnitude;
            long now = System.currentTimeMillis();
            // The average already includes this sample. With an average of 9.85, a step needs a
            // magnitude above 11.45 and more than 330 ms since the last accelerometer step.
            if (!this.inStep && magnitude > this.avgMagnitude + 1.6f && now - this.lastStepTime > 330) {
                this.inStep = true;
                this.lastStepTime = now;
                registerStep();
            } else if (this.inStep && magnitude < this.avgMagnitude + 0.3f) {
                this.inStep = false;
            }
        }
    }
}
