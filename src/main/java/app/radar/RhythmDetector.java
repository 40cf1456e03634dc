/*
 * Estimates the period of a repeating pattern in a stream of values, with one call per sample and
 * its time in milliseconds. Each call updates a rolling sample window and marks a peak on the
 * rising edge above a reference. It also keeps the recent peak times. It returns the average gap
 * between peaks when the gaps are regular enough, and null otherwise.
 */
package app.radar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;

public final class RhythmDetector {
    /**
     * Whether the previous sample was high, so each rise counts as only one peak.
     */
    public boolean above;
    public Long estimate;
    /**
     * Holds up to the 60 most recent samples.
     */
    public final ArrayDeque samples = new ArrayDeque();
    /**
     * Times of up to 12 recent peaks, none older than 20 s before the latest call.
     */
    public final ArrayDeque peaks = new ArrayDeque();

    public final Long estimatePeriod(float v, long timeMs) {
        boolean high;
        float reference = v;
        ArrayDeque history = this.samples;
        if (history.getSize() >= 10) {
            // The reference is the sample at the middle position of the window, in arrival order,
            // taken before v is added. With fewer than 10 samples the reference is v itself, so
            // the rise is 0 and no peak can start.
            reference = ((Number) CollectionsKt.toList(history).get(history.getSize() / 2)).floatValue();
        }
        history.addLast(v);
        if (history.getSize() > 60) {
            history.removeFirst();
        }
        // A peak starts when a sample rises at least 12 above the reference value.
        float rise = v - reference;
        if (rise >= 12.0f) {
            high = true;
        } else {
            high = false;
        }
        ArrayDeque peakTimes = this.peaks;
        if (high && !this.above) {
            peakTimes.addLast(timeMs);
            if (peakTimes.getSize() > 12) {
                peakTimes.removeFirst();
            }
        }
        this.above = high;
        // Pruning runs on every call, so peaks age out even while no new one arrives; timeMs is
        // expected never to go backwards.
        while (!peakTimes.isEmpty() && timeMs - ((Number) peakTimes.first()).longValue() > 20000) {
            peakTimes.removeFirst();
        }
        this.estimate = null;
        // Five peaks give four intervals.
        if (peakTimes.getSize() >= 5) {
            Iterator iterator = peakTimes.iterator();
            List intervals;
            if (!iterator.hasNext()) {
                intervals = CollectionsKt.emptyList();
            } else {
                ArrayList diffs = new ArrayList();
                Object last = iterator.next();
                while (iterator.hasNext()) {
                    Object current = iterator.next();
                    diffs.add(Double.valueOf(((Number) current).longValue() - ((Number) last).longValue()));
                    last = current;
                }
                intervals = diffs;
            }
            double avg = CollectionsKt.averageOfDouble(intervals);
            Iterator intervalIterator = intervals.iterator();
            double sq = 0.0d;
            while (intervalIterator.hasNext()) {
                double diff = ((Number) intervalIterator.next()).doubleValue() - avg;
                sq += diff * diff;
            }
            double std = Math.sqrt(sq / intervals.size());
            // Accepts averages from 150 to 3000 ms whose spread is under a quarter of the average.
            // Example: peaks at 0, 1000, 2000, 3000 and 4100 give gaps of 1000, 1000, 1000 and
            // 1100. The average is 1025 and the deviation about 43.3, a ratio of 0.04, so 1025 is
            // returned.
            if (150.0d <= avg && avg <= 3000.0d && std / avg < 0.25d) {
                this.estimate = Math.round(avg);
            }
        }
        return this.estimate;
    }
}
