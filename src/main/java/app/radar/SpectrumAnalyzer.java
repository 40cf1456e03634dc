package app.radar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;

/**
 * Analizador de espectro **básico**: por cada banda sonora, el pico de
 * potencia (dB); y, entre dos frecuencias, el pico con su **frecuencia
 * afinada** y cuánto sobresale del suelo.
 */
public abstract class SpectrumAnalyzer {
    /**
     * Fixed-size list in ascending order. Neighbouring bands share their edge frequency, so the
     * boundary bin is counted in both bands.
     */
    public static final List bands = Arrays.asList(new Triple[]{new Triple("Sub-grave", 20, 60), new Triple("Grave", 60, 250), new Triple("Medio", 250, 2000), new Triple("Agudo", 2000, 6000), new Triple("Brillo", 6000, 14000), new Triple("Ultrasonido", 14000, 24000)});

    /** Por cada banda sonora, su pico de potencia (dB); -200 si la banda no tiene bins. */
    public static ArrayList peakPerBand(float[] magnitudes, int sampleRate, int fftSize) {
        List bands = SpectrumAnalyzer.bands;
        ArrayList result = new ArrayList(bands.size());
        Iterator it = bands.iterator();
        while (true) {
            float peak;
            if (!it.hasNext()) {
                return result;
            }
            Triple band = (Triple) it.next();
            String name = (String) band.getFirst();
            int loHz = ((Number) band.getSecond()).intValue();
            int hiHz = ((Number) band.getThird()).intValue();
            // Hz to bin is hz * fftSize / sampleRate, done in long so it does not overflow int,
            // then truncated. For example, 2000 Hz at 48000 Hz with fftSize 4096 gives bin 170.
            // Bin 0 is never read.
            int lo = Math.max(1, (int) (((long) loHz) * fftSize / sampleRate));
            // Clamped to the last index. A band that starts beyond the array gets lo > hi and
            // keeps -200.
            int hi = Math.min(magnitudes.length - 1, (int) (((long) hiHz) * fftSize / sampleRate));
            float maxDb = -200.0f;
            if (lo <= hi) {
                int idx = lo;
                while (true) {
                    float value = magnitudes[idx];
                    if (value > maxDb) {
                        maxDb = value;
                    }
                    if (idx == hi) {
                        break;
                    }
                    idx++;
                }
                peak = maxDb;
            } else {
                peak = maxDb;
            }
            result.add(new Band(name, loHz, hiHz, peak));
        }
    }

    /** Pico entre **loHz y hiHz**: potencia Y frecuencia **afinada** por
     *  interpolación parabólica (sub-bin). Devuelve también la anomalía
     *  vs el suelo (mediana de los bins cercanos). Null si el rango no
     *  abarca al menos dos bins. */
    public static AudioPeak peakNear(float[] magnitudes, int sampleRate, int fftSize, int loHz, int hiHz) {
        int lo = Math.max(1, (int) (((long) loHz) * fftSize / sampleRate));
        int hi = Math.min(magnitudes.length - 1, (int) (((long) hiHz) * fftSize / sampleRate));
        // The range must cover at least two bins; otherwise the result is null.
        if (hi > lo) {
            int peak = lo;
            int idx = lo;
            while (true) {
                // Strict comparison keeps the lowest bin on ties.
                if (magnitudes[idx] > magnitudes[peak]) {
                    peak = idx;
                }
                if (idx == hi) {
                    break;
                }
                idx++;
            }
            double fineBin = peak;
            // peak is always at least 1, so in practice this only guards the right neighbour when
            // hi is the last index.
            if (peak > 0 && peak < magnitudes.length - 1) {
                double left = magnitudes[peak - 1];
                double center = magnitudes[peak];
                double right = magnitudes[peak + 1];
                // Parabola through three points. A zero denominator (an evenly spaced triple)
                // leaves the whole-bin value.
                double denom = (left - (2 * center)) + right;
                if (denom != 0.0d) {
                    // Desplazamiento del vértice, acotado a ±0,5 bin
                    double offset = (left - right) * 0.5d / denom;
                    fineBin += Math.max(-0.5d, Math.min(0.5d, offset));
                }
            }
            // Truncates. Bin 100.25 at 48000 Hz with fftSize 4096 is 1174.8 Hz, reported as 1174.
            int freqHz = (int) (fineBin * sampleRate / fftSize);

            float db = magnitudes[peak];
            ArrayList neighbors = new ArrayList();
            // The floor uses up to 64 bins on each side. It skips the peak and the 3 bins either
            // side, so the peak's own skirt does not raise it.
            int from = Math.max(0, peak - 64);
            int to = Math.min(magnitudes.length - 1, peak + 64);
            if (from <= to) {
                int idx2 = from;
                while (true) {
                    if (Math.abs(idx2 - peak) > 3) {
                        neighbors.add(Float.valueOf(magnitudes[idx2]));
                    }
                    if (idx2 == to) {
                        break;
                    }
                    idx2++;
                }
            }
            if (neighbors.size() > 1) {
                Collections.sort(neighbors);
            }
            // The median is the element at size/2, the upper one for even counts. With no
            // neighbours the floor counts as -200, so the anomaly is db + 200.
            return new AudioPeak(db, db - (neighbors.isEmpty() ? -200.0f : ((Number) neighbors.get(neighbors.size() / 2)).floatValue()), freqHz);
        }
        return null;
    }
}
