package app.scan.util;

import app.radar.Sample;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SampleUtils {
    private SampleUtils() {
    }

    /**
     * The samples the position fit uses: readings taken at the same walked position (the walker
     * stands still between steps) become one sample with their mean RSSI, in the order the
     * positions were first reached.
     */
    public static ArrayList<Sample> collectSamples(List samples) {
        Map<Long, int[]> byPlace = new LinkedHashMap<>();
        Map<Long, Sample> firstAt = new LinkedHashMap<>();
        for (Object item : samples) {
            Sample sample = (Sample) item;
            long place = ((long) Float.floatToIntBits(sample.x) << 32) | (Float.floatToIntBits(sample.y) & 0xffffffffL);
            int[] sum = byPlace.computeIfAbsent(place, key -> new int[2]);
            sum[0] += sample.rssi;
            sum[1]++;
            firstAt.putIfAbsent(place, sample);
        }
        ArrayList<Sample> out = new ArrayList<>(byPlace.size());
        for (Map.Entry<Long, int[]> entry : byPlace.entrySet()) {
            Sample first = firstAt.get(entry.getKey());
            int[] sum = entry.getValue();
            out.add(new Sample(first.x, first.y, Math.round((float) sum[0] / sum[1])));
        }
        return out;
    }
}
