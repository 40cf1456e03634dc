/*
 * Estimates a bearing from readings kept in eight 45-degree sectors. estimate takes the median of
 * each sector that holds at least two readings and picks the sector with the highest median. It
 * rates the result by how far that peak stands above the middle median of the sectors that are not
 * next to it.
 */
package app.radar;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BearingTracker {
    /**
     * Index i covers bearing i * 45 degrees, so index 2 is 90 and index 7 is 315.
     */
    public final ArrayDeque[] sectors = new ArrayDeque[8];

    public BearingTracker() {
        for (int i = 0; i < 8; i++) {
            sectors[i] = new ArrayDeque();
        }
    }

    public final int countActive() {
        int count = 0;
        for (ArrayDeque sector : sectors) {
            // Two readings is the same minimum that estimate needs before it gives a sector a
            // median.
            if (sector.size() >= 2) {
                count++;
            }
        }
        return count;
    }

    public final BearingResult estimate() {
        ArrayDeque[] sectors = this.sectors;
        ArrayList result = new ArrayList(sectors.length);
        for (ArrayDeque sector : sectors) {
            Float sectorMedian = null;
            if (sector.size() >= 2) {
                List sortedValues = CollectionsKt.sorted(sector);
                int size = sortedValues.size() / 2;
                // Odd counts take the middle value and even counts the mean of the two middle
                // ones, e.g. -70, -64, -60, -58 gives -62; each value is read as an int.
                sectorMedian = sortedValues.size() % 2 == 1 ? Float.valueOf(((Number) sortedValues.get(size)).intValue()) : Float.valueOf((((Number) sortedValues.get(size - 1)).intValue() + ((Number) sortedValues.get(size)).intValue()) / 2.0F);
            }
            result.add(sectorMedian);
        }
        Iterable<Float> iterable = result;
        int filledCount;
        if (result.isEmpty()) {
            filledCount = 0;
        } else {
            Iterator countIterator = iterable.iterator();
            int count = 0;
            while (countIterator.hasNext()) {
                if (((Float) countIterator.next()) != null && (count = count + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            filledCount = count;
        }
        // Fewer than five sectors with a median gives no estimate at all.
        if (filledCount < 5) {
            return null;
        }
        Iterator peakIterator = iterable.iterator();
        int index = 0;
        float peak = -1.0E9f;
        int peakIndex = -1;
        while (peakIterator.hasNext()) {
            Object item = peakIterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Float median = (Float) item;
            // The strict comparison keeps the lowest index on ties.
            if (median != null && median.floatValue() > peak) {
                peak = median.floatValue();
                peakIndex = index;
            }
            index = nextIndex;
        }
        // medians outside the peak sector and its two neighbours
        ArrayList others = new ArrayList();
        int position = 0;
        for (Object item : iterable) {
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Float median = (Float) item;
            // Neighbours wrap around: for peak 0 the excluded sectors are 7 and 1.
            if (median != null && position != peakIndex && position != (peakIndex + 1) % 8 && position != (peakIndex + 7) % 8) {
                others.add(median);
            }
            position = nextPosition;
        }
        ArrayList nonNullOthers = new ArrayList();
        for (Object item : others) {
            if (item != null) {
                nonNullOthers.add(item);
            }
        }
        // For an even count this takes the upper of the two middle values; with no sectors left
        // the margin is 0.
        float margin = nonNullOthers.isEmpty() ? 0.0f : peak - ((Number) CollectionsKt.sorted(nonNullOthers).get(nonNullOthers.size() / 2)).floatValue();
        // Example: a peak median of -55 at index 3 against an other-sector median of -61 gives
        // bearing 135 and margin 6, so CLEAR; a margin under 4 is WEAK.
        return new BearingResult(peakIndex * 45.0f, margin >= 4.0f ? Confidence.CLEAR : Confidence.WEAK, filledCount);
    }
}
