package app.radar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;

/**
 * Estimates a repetition period in ms from rising edges of a signal. State carries across calls,
 * so samples must arrive in time order.
 */
public final class RhythmDetector {
    public boolean above;
    public Long estimate;
    public final ArrayDeque samples = new ArrayDeque();
    public final ArrayDeque peaks = new ArrayDeque();

    public final Long estimatePeriod(float v, long timeMs) {
        boolean z;
        float f = v;
        ArrayDeque lineBuffer = this.samples;
        // With fewer than 10 stored samples the reference is v itself, so no peak can start. After
        // that it is the stored sample at the middle position, not a sorted median.
        if (lineBuffer.getSize() >= 10) {
            f = ((Number) CollectionsKt.toList(lineBuffer).get(lineBuffer.getSize() / 2)).floatValue();
        }
        lineBuffer.addLast(v);
        if (lineBuffer.getSize() > 60) {
            lineBuffer.removeFirst();
        }
        // A peak starts when a sample rises at least 12 above the reference value.
        float f2 = v - f;
        if (f2 >= 12.0f) {
            z = true;
        } else {
            z = false;
        }
        ArrayDeque lineBuffer2 = this.peaks;
        if (z && !this.above) {
            lineBuffer2.addLast(timeMs);
            if (lineBuffer2.getSize() > 12) {
                lineBuffer2.removeFirst();
            }
        }
        this.above = z;
        while (!lineBuffer2.isEmpty() && timeMs - ((Number) lineBuffer2.first()).longValue() > 20000) {
            lineBuffer2.removeFirst();
        }
        this.estimate = null;
        // Five peaks give four intervals. Example: peaks at 0, 1000, 2000, 3000 and 4000 ms give a
        // mean of 1000 and a deviation of 0, so the estimate is 1000.
        if (lineBuffer2.getSize() >= 5) {
            Iterator iterator = lineBuffer2.iterator();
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
            Iterator iterator2 = intervals.iterator();
            double sq = 0.0d;
            while (iterator2.hasNext()) {
                double d2 = ((Number) iterator2.next()).doubleValue() - avg;
                sq += d2 * d2;
            }
            double std = Math.sqrt(sq / intervals.size());
            // Accepts mean intervals from 150 to 3000 ms whose deviation is under a quarter of the
            // mean. Otherwise the result is null.
            if (150.0d <= avg && avg <= 3000.0d && std / avg < 0.25d) {
                this.estimate = Math.round(avg);
            }
        }
        return this.estimate;
    }
}
