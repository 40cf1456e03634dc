/*
 * Turns barometer readings into a floor count relative to the first reading. start registers the
 * shared INSTANCE with the pressure sensor. Each onSensorChanged converts pressure to altitude,
 * smooths it, updates a jitter estimate and keeps two minutes of smoothed samples. When that
 * window's spread and the distance from reference both reach a noise-scaled threshold, reference
 * moves to the current altitude and spikes grows. currentFloor then compares reference with
 * baseline. All state is public and static, and stop leaves it in place, so a restart continues
 * the same count.
 */
package app.radar;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.content.Context;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class AltitudeTracker implements SensorEventListener {
    public static float baseline = Float.NaN;
    public static float altitude = Float.NaN;
    public static float reference = Float.NaN;
    public static long lastTimestamp;
    public static float jitter;
    public static float previousAltitude = Float.NaN;
    public static final AltitudeTracker INSTANCE = new AltitudeTracker();
    public static SensorManager sensorManager;
    public static final ArrayDeque samples = new ArrayDeque();
    public static volatile int spikes = 0;
    public static boolean started = false;

    /** Registers the barometer once; without one, no floors are counted. */
    public static synchronized void start(Context context) {
        // Guarded by the class lock so the listener is registered once; if no pressure sensor is
        // found, started stays false and a later call tries again.
        if (started) {
            return;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor barometer = manager != null ? manager.getDefaultSensor(Sensor.TYPE_PRESSURE) : null;
        if (barometer == null) {
            return;
        }
        sensorManager = manager;
        manager.registerListener(INSTANCE, barometer, SensorManager.SENSOR_DELAY_NORMAL);
        started = true;
    }

    /**
     * Keeps baseline, reference and the sample window, so the next start resumes the same count.
     */
    public static synchronized void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(INSTANCE);
        }
        sensorManager = null;
        started = false;
    }

    /** Floors above (or below) the first reading: each counted step moves reference by one floor of about 3 m. */
    public static int currentFloor() {
        // Example: reference 9.5 m above baseline gives 3.17, rounded to 3; 4.6 m below gives
        // -1.53, rounded to -2.
        return Float.isNaN(reference) || Float.isNaN(baseline) ? 0 : Math.round((reference - baseline) / 3.0f);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "e");
        // Standard sea-level pressure is assumed; the code only ever uses differences between
        // these altitudes.
        float rawAltitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, sensorEvent.values[0]);
        long now = System.currentTimeMillis();
        if (Float.isNaN(altitude)) {
            altitude = rawAltitude;
            lastTimestamp = now;
        } else {
            // Smoothing with a 2 s time constant: a 500 ms gap gives alpha of about 0.22 and a
            // 2000 ms gap about 0.63. The 1 ms floor keeps alpha positive when the clock repeats
            // or steps back.
            long elapsed = Math.max(now - lastTimestamp, 1L);
            lastTimestamp = now;
            float alpha = 1.0f - ((float) Math.exp((-((float) elapsed)) / 2000.0f));
            float previous = altitude;
            altitude = (rawAltitude - previous) * alpha + previous;
        }
        if (Float.isNaN(baseline)) {
            float current = altitude;
            baseline = current;
            reference = current;
        }
        float smoothed = altitude;
        if (Float.isNaN(reference)) {
            reference = smoothed;
        }
        if (!Float.isNaN(previousAltitude)) {
            float previousJitter = jitter;
            // Running mean, with weight 0.02, of the step between consecutive smoothed values; it
            // scales the threshold below.
            jitter = (Math.abs(smoothed - previousAltitude) - jitter) * 0.02f + previousJitter;
        }
        previousAltitude = smoothed;
        samples.add(new Pair(Long.valueOf(now), Float.valueOf(smoothed)));
        // The sample just added is never older than two minutes, so trimming always leaves a
        // non-empty window.
        while (true) {
            // keep only the last two minutes of samples
            if (samples.isEmpty() || now - ((Number) ((Pair) samples.first()).getFirst()).longValue() <= 120000) {
                Iterator minIterator = samples.iterator();
                if (minIterator.hasNext()) {
                    float lowest = ((Number) ((Pair) minIterator.next()).getSecond()).floatValue();
                    while (minIterator.hasNext()) {
                        lowest = Math.min(lowest, ((Number) ((Pair) minIterator.next()).getSecond()).floatValue());
                    }
                    Iterator maxIterator = samples.iterator();
                    if (maxIterator.hasNext()) {
                        float highest = ((Number) ((Pair) maxIterator.next()).getSecond()).floatValue();
                        while (maxIterator.hasNext()) {
                            highest = Math.max(highest, ((Number) ((Pair) maxIterator.next()).getSecond()).floatValue());
                        }
                        // Never below 2.8 m; jitter above about 0.47 m raises it, e.g. jitter 0.6
                        // gives 3.6 m.
                        float threshold = Math.max(2.8f, jitter * 6.0f);
                        if (highest - lowest >= threshold && Math.abs(smoothed - reference) >= threshold) {
                            spikes++;
                            reference = smoothed;
                            // Restarting the window from the current sample keeps the same climb
                            // from being counted again from older samples.
                            samples.clear();
                            samples.add(new Pair(Long.valueOf(now), Float.valueOf(smoothed)));
                            return;
                        }
                        return;
                    }
                    throw new NoSuchElementException();
                }
                throw new NoSuchElementException();
            }
            samples.removeFirst();
        }
    }
}
