/*
 * Finds the strongest bin inside a frequency window in each spectrum frame. A bin counts as a peak
 * when it is at least 18 above the median of its neighbourhood and above -95. The tracker keeps
 * following that peak across frames and tolerates two missed frames. Once a peak has lasted 3000
 * ms, detectPeak returns a Tone at the refined frequency; before that, the frequency and duration
 * sit in pendingEvent. State carries over between calls, so frames must reach one instance in time
 * order.
 */
package app.radar;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

/** Extracción del tono dominante (con histéresis). */
public final class PeakTracker {
    public final int binCount;
    public final int maxIndex;
    public final int minIndex;
    public final int sampleRate;
    /**
     * -1 means no peak is being tracked.
     */
    public int lastPeakIndex;
    public int missCount;
    /**
     * Start time of the current peak run; drift within two bins does not reset it.
     */
    public long peakTimeMillis;
    public float peakLevel;
    public Tone lastDetection;
    public Pair pendingEvent;

    public PeakTracker(int sampleRate, int binCount, int minHz, int maxHz) {
        this.sampleRate = sampleRate;
        this.binCount = binCount;
        // Hz maps to a bin as Hz·binCount/sampleRate, so 1000 Hz with 4096 bins at 48000 gives
        // bin 85. The search stays at bin 2 or above and below binCount/2 − 2.
        this.minIndex = Math.max(2, (int) ((double) minHz * binCount / sampleRate));
        this.maxIndex = Math.min(binCount / 2 - 2, (int) ((double) maxHz * binCount / sampleRate));
        this.lastPeakIndex = -1;
    }

    public final Tone detectPeak(float[] spectrum, long nowMillis) {
        int bestIndex;
        // Returns early, leaving state untouched, when the window is empty (for example maxHz
        // below minHz).
        if (this.maxIndex <= this.minIndex) {
            return null;
        }
        int i = this.minIndex;
        bestIndex = i;
        int end = this.maxIndex;
        // Scans bins minIndex to maxIndex − 1. On a tie the lower bin is kept, because only a
        // strictly larger value replaces the best.
        if (i < end) {
            while (true) {
                if (spectrum[i] > spectrum[bestIndex]) bestIndex = i;
                if (i + 1 >= end) break;
                i++;
            }
        }
        float best = spectrum[bestIndex];
        ArrayList<Float> background = new ArrayList<Float>();
        // Uses a window of ±64 bins clipped to the array, skipping bins within 3 of the peak. For
        // a peak at bin 85 it reads 21..149 minus 82..88, which gives 122 values.
        int lowLo = Math.max(0, bestIndex - 64);
        int lowHi = Math.min(spectrum.length - 1, bestIndex + 64);
        if (lowLo <= lowHi) {
            int k = lowLo;
            while (true) {
                if (Math.abs(k - bestIndex) > 3) {
                    background.add(spectrum[k]);
                }
                if (k == lowHi) break;
                k++;
            }
        }
        if (background.size() > 1) {
            Collections.sort(background);
        }
        // Mediana del entorno como suelo de ruido
        float noiseFloor = background.isEmpty() ? -200f : background.get(background.size() / 2);
        boolean isPeak = best - noiseFloor >= 18f && spectrum[bestIndex] > -95f;

        // A peak within 2 bins of the last one continues the run, so its duration keeps growing.
        if (isPeak && this.lastPeakIndex >= 0 && Math.abs(bestIndex - this.lastPeakIndex) <= 2) {
            this.missCount = 0;
            this.lastPeakIndex = bestIndex;
            this.peakLevel = spectrum[bestIndex];
        } else if (isPeak) {
            this.lastPeakIndex = bestIndex;
            this.peakTimeMillis = nowMillis;
            this.missCount = 0;
            this.peakLevel = spectrum[bestIndex];
        } else if (this.lastPeakIndex >= 0) {
            this.missCount++;
            if (this.missCount > 2) {
                this.lastPeakIndex = -1;
            }
        }

        // Interpolación parabólica del pico
        double refined = this.lastPeakIndex;
        if (this.lastPeakIndex >= 0 && this.lastPeakIndex > 0 && this.lastPeakIndex < spectrum.length - 1) {
            double prevValue = spectrum[this.lastPeakIndex - 1];
            double centerValue = spectrum[this.lastPeakIndex];
            double nextValue = spectrum[this.lastPeakIndex + 1];
            double denominator = prevValue - 2.0 * centerValue + nextValue;
            if (denominator != 0.0) {
                // Vertex offset 0.5(a−c)/(a−2b+c). Example: neighbours -40 and -30 around a centre
                // of -20 give -5/-30 ≈ +0.17, a shift toward the higher neighbour. The offset is
                // clamped to ±0.5.
                double offset = 0.5 * (prevValue - nextValue) / denominator;
                refined = this.lastPeakIndex + RangesKt.coerceIn(offset, -0.5, 0.5);
            }
        }
        // Example: bin 85.17 at 48000 Hz with 4096 bins gives 85.17·48000/4096 ≈ 998 Hz,
        // truncated.
        int peakFrequencyHz = (int) (refined * this.sampleRate / this.binCount);
        long durationMillis = nowMillis - this.peakTimeMillis;
        Tone candidateTone = (this.lastPeakIndex >= 0 && durationMillis >= 3000)
                ? new Tone(peakFrequencyHz, this.peakLevel, durationMillis)
                : null;
        this.lastDetection = candidateTone;
        // pendingEvent holds (Hz, ms) only while a peak is tracked but younger than 3000 ms. It is
        // cleared once a Tone is returned or no peak is tracked.
        if (this.lastPeakIndex >= 0 && this.lastDetection == null) {
            this.pendingEvent = new Pair(Integer.valueOf(peakFrequencyHz), Long.valueOf(durationMillis));
        } else {
            this.pendingEvent = null;
        }
        return this.lastDetection;
    }
}
