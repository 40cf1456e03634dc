/*
 * Turns three-axis sensor readings into a motion alarm while the shared armed state reads "armed".
 * It first calibrates a resting baseline from the opening samples. After that it compares each new
 * reading with the baseline by distance (jerk) and by angle (tilt), and counts consecutive
 * readings past either threshold in the shared MotionState. Once the count reaches the required
 * hits it latches a message, writes it to alarmText and moves armedState to "alarm", so later
 * readings return early.
 */
package app.radar;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.compose.runtime.MutableState;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ShakeDetector implements SensorEventListener {
    public final MotionState motionState;
    public final MutableState armedState;
    public final MutableState calibrated;
    public final MutableState alarmText;

    public ShakeDetector(MotionState motionState, MutableState armedState, MutableState calibrated, MutableState alarmText) {
        this.motionState = motionState;
        this.armedState = armedState;
        this.calibrated = calibrated;
        this.alarmText = alarmText;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        // Any other state, including "alarm", ignores the reading, so calibration pauses too.
        if (!Intrinsics.areEqual(this.armedState.getValue(), "armed")) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        boolean alarmRaised = false;
        if (this.motionState.baseline == null) {
            // The average of the first 20 samples becomes the resting baseline.
            float[] sums = this.motionState.sums;
            sums[0] += x;
            sums = this.motionState.sums;
            sums[1] += y;
            sums = this.motionState.sums;
            sums[2] += z;
            this.motionState.sampleCount++;
            // This branch runs only while baseline is null, so sampleCount reaches exactly 20 and
            // the baseline is the mean of those readings.
            if (this.motionState.sampleCount >= 20) {
                this.motionState.baseline = new float[]{this.motionState.sums[0] / this.motionState.sampleCount, this.motionState.sums[1] / this.motionState.sampleCount, this.motionState.sums[2] / this.motionState.sampleCount};
            }
        } else {
            // Worked example: baseline (0, 0, 9.8) and reading (0, 1.7, 9.65) give a jerk of about
            // 1.71 and a tilt of about 10°.
            float jerk = (float) Math.sqrt((x - this.motionState.baseline[0]) * (x - this.motionState.baseline[0]) + (y - this.motionState.baseline[1]) * (y - this.motionState.baseline[1]) + (z - this.motionState.baseline[2]) * (z - this.motionState.baseline[2]));
            float tilt = 0.0F;
            float baseMag = (float) Math.sqrt(this.motionState.baseline[0] * this.motionState.baseline[0] + this.motionState.baseline[1] * this.motionState.baseline[1] + this.motionState.baseline[2] * this.motionState.baseline[2]);
            float currMag = (float) Math.sqrt(x * x + y * y + z * z);
            // Angle between the baseline and the current acceleration vector.
            if (!(baseMag < 0.001F) && !(currMag < 0.001F)) {
                float dot = x * this.motionState.baseline[0] + y * this.motionState.baseline[1] + z * this.motionState.baseline[2];
                float arg = RangesKt.coerceIn(dot / (baseMag * currMag), -1.0F, 1.0F);
                tilt = (float) Math.toDegrees((float) Math.acos(arg));
            }
            // Hits must be consecutive: one reading under both thresholds resets the count to
            // zero.
            if (jerk > this.motionState.shockThreshold || tilt > this.motionState.tiltThresholdDeg) {
                ++this.motionState.hitCount;
            } else {
                this.motionState.hitCount = 0;
            }

            if (this.motionState.hitCount >= this.motionState.requiredHits && !this.motionState.triggered) {
                this.motionState.triggered = true;
                // Tilt wins when both thresholds are exceeded; at sensitivity 1 the example above
                // passes only the 1.2 shock threshold, so after three such readings in a row the
                // message is the shock text with about 1.7 m/s².
                if (tilt > this.motionState.tiltThresholdDeg) {
                    this.motionState.alertMessage = String.format("lo han inclinado o levantado (%.0f°)", Arrays.copyOf(new Object[]{tilt}, 1));
                } else {
                    this.motionState.alertMessage = String.format("sacudida (%.1f m/s²)", Arrays.copyOf(new Object[]{jerk}, 1));
                }
            }

            alarmRaised = this.motionState.triggered;
        }

        // Calibrated flips to true on the reading that completes the baseline and is not written
        // again after that.
        if (!(Boolean)this.calibrated.getValue() && this.motionState.baseline != null)
            this.calibrated.setValue(true);

        if (alarmRaised) {
            this.alarmText.setValue(this.motionState.alertMessage);
            this.armedState.setValue("alarm");
        }
    }
}
