/*
 * Finds small bright specular points in a camera luma frame and follows them across frames,
 * reporting only those that persist. Each call copies the frame into a reused array, picks a
 * brightness threshold from a sampled histogram, keeps bright pixels that stand out from rings of
 * neighbours, groups them into cells and clusters, maps the six strongest into normalized,
 * rotation-corrected coordinates and matches them against tracked. The arrays, cached ring offsets
 * and track list persist between calls, so each result depends on earlier frames.
 */
package app.radar;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class GlintDetector {

    /**
     * Live tracks in insertion order, oldest first; capped at 30 entries after every call.
     */
    public final ArrayList<GlintTrack> tracked = new ArrayList<>();
    public final int[] histogram = new int[256];
    /**
     * Grows to fit the largest frame seen and is never shrunk, so later calls usually allocate
     * nothing.
     */
    public byte[] pixels = new byte[0];
    /**
     * Size key the ring offsets were built for; -1 forces a build on the first call.
     */
    public int cachedSizeKey = -1;
    public int[][] dxOffsets = new int[0][];
    public int[][] dyOffsets = new int[0][];
    /**
     * Innermost ring radius in pixels, max(6, longer side / 80): 1280x720 gives 16.
     */
    public int sampleRadius;

    // Luma value at (x, y), or 0 outside the copied buffer
    public static final int pixelAt(int rowStride, int limit, GlintDetector detector, int x, int y) {
        int index = y * rowStride + x;
        return index >= 0 && index < limit ? detector.pixels[index] & 0xff : 0;
    }

    public final ArrayList detectGlints(ByteBuffer source, int rowStride, int width, int height,
                                        int rotation, boolean mirrorX, Long timestampMs, int rawStep) {
        ArrayList tracked = this.tracked;
        int sampleCount = 0;
        // Sampling stride clamped to 1..4; it thins the histogram and both scan directions.
        int step = RangesKt.coerceIn(rawStep, 1, 4);
        // The duplicate has its own position, so rewinding and reading it leaves the caller's
        // buffer position untouched.
        ByteBuffer buffer = source.duplicate();
        ((Buffer) buffer).rewind();
        // Copies at most stride * height bytes, fewer if the buffer is shorter; pixels past limit
        // read as 0.
        int limit = Math.min(buffer.remaining(), rowStride * height);
        if (this.pixels.length < limit) {
            this.pixels = new byte[limit];
        }
        byte[] pixels = this.pixels;
        buffer.get(pixels, 0, limit);
        int[] histogram = this.histogram;
        Arrays.fill(histogram, 0, histogram.length, 0);
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                histogram[pixelAt(rowStride, limit, this, x, y)]++;
                sampleCount++;
            }
        }
        // Brightness level of roughly the brightest 0.2% of the samples
        int brighter = 0;
        int level = 255;
        while (true) {
            if (level <= 0) {
                break;
            }
            brighter += histogram[level];
            // Stops at the first level where more than sampleCount / 500 samples lie at or above
            // it: 640x480 at step 2 gives 76800 samples, so more than 153.
            if (brighter > (sampleCount / 500)) {
                break;
            } else {
                level--;
            }
        }
        // Even in a dark frame the threshold stays at 220 or higher, so only near-white pixels are
        // considered.
        int threshold = Math.max(level, 220);
        int[] scales = {1, 2, 4};
        int sizeKey = (width * 100000) + height;
        if (this.cachedSizeKey != sizeKey) {
            this.sampleRadius = Math.max(6, Math.max(width, height) / 80);
            int[][] ringsX = new int[3][];
            for (int ring = 0; ring < 3; ring++) {
                int scale = scales[ring];
                int[] ringX = new int[8];
                for (int k = 0; k < 8; k++) {
                    // Eight directions 45 degrees apart; casting truncates toward zero, so
                    // axis-aligned points land exactly on the row or column.
                    ringX[k] = (int) (Math.cos((k * 3.141592653589793d) / 4) * this.sampleRadius * scale);
                }
                ringsX[ring] = ringX;
            }
            this.dxOffsets = ringsX;
            int[][] ringsY = new int[3][];
            for (int ring = 0; ring < 3; ring++) {
                int scale = scales[ring];
                int[] ringY = new int[8];
                for (int k = 0; k < 8; k++) {
                    ringY[k] = (int) (Math.sin((k * 3.141592653589793d) / 4) * this.sampleRadius * scale);
                }
                ringsY[ring] = ringY;
            }
            this.dyOffsets = ringsY;
            this.cachedSizeKey = sizeKey;
        }
        int radius = this.sampleRadius;
        int[][] dxOffsets = this.dxOffsets;
        int[][] dyOffsets = this.dyOffsets;
        // The margin equals the outermost ring radius, keeping every ring sample inside the
        // frame's width and height; at radius 16 the outer 64 pixels are never tested.
        int margin = radius * scales[2];
        int cellsPerRow = (width / 12) + 1;
        // Bright pixels that stand out from a ring of neighbours, accumulated per 12x12 cell
        HashMap map = new HashMap();
        int y = margin;
        while (y < height - margin) {
            for (int x = margin; x < width - margin; x += step) {
                int value = pixelAt(rowStride, limit, this, x, y);
                if (value >= threshold) {
                    for (int ring = 0; ring < 3; ring++) {
                        int brightNeighbours = 0;
                        int neighbourSum = 0;
                        for (int k = 0; k < 8; k++) {
                            int offsetX = dxOffsets[ring][k];
                            int offsetY = dyOffsets[ring][k];
                            int neighbour = pixelAt(rowStride, limit, this, offsetX + x, y + offsetY);
                            neighbourSum += neighbour;
                            if (neighbour >= threshold) {
                                brightNeighbours++;
                            }
                        }
                        // A pixel qualifies when it is at least 70 levels above the mean of some
                        // ring and at most two of that ring's eight samples are also bright; the
                        // break records it once, at the smallest ring that passes.
                        if (value - (neighbourSum / 8) >= 70 && brightNeighbours <= 2) {
                            // Cells are 12x12 pixels numbered row by row; cellsPerRow has one
                            // spare slot, so x / 12 never spills into the next row.
                            Integer cell = Integer.valueOf((x / 12) + ((y / 12) * cellsPerRow));
                            Object entry = map.get(cell);
                            if (entry == null) {
                                entry = new float[4];
                                map.put(cell, entry);
                            }
                            float[] acc = (float[]) entry;
                            acc[0] = acc[0] + x;
                            acc[1] = acc[1] + y;
                            acc[2] = acc[2] + 1.0f;
                            float brightness = value;
                            if (brightness > acc[3]) {
                                acc[3] = brightness;
                            }
                            break;
                        }
                    }
                }
            }
            y += step;
        }
        Collection values = map.values();
        ArrayList averaged = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (float[] acc : (Iterable<float[]>) values) {
            float hits = acc[2];
            averaged.add(new float[]{acc[0] / hits, acc[1] / hits, hits, acc[3]});
        }
        // Merge nearby cells into clusters weighted by their hit counts
        List remaining = CollectionsKt.toMutableList((Collection) averaged);
        ArrayList clusters = new ArrayList();
        while (!remaining.isEmpty()) {
            // Greedy grouping: the seed absorbs any remaining cell within 38.4 pixels of its
            // moving centroid, rescanning until a pass merges nothing; results can vary with the
            // map's iteration order.
            float[] cluster = (float[]) remaining.remove(0);
            boolean merged;
            do {
                Iterator iterator = remaining.iterator();
                merged = false;
                while (iterator.hasNext()) {
                    float[] other = (float[]) iterator.next();
                    if ((float) Math.hypot(other[0] - cluster[0], other[1] - cluster[1]) < 12 * 3.2f) {
                        float weight = cluster[2];
                        float otherWeight = other[2];
                        float total = weight + otherWeight;
                        float weightedX = cluster[0] * weight;
                        // Hit-weighted mean: a centroid at x=100 with 3 hits merged with x=130
                        // with 1 hit moves to 107.5.
                        cluster[0] = (other[0] * otherWeight + weightedX) / total;
                        float weightedY = cluster[1] * weight;
                        cluster[1] = (other[1] * otherWeight + weightedY) / total;
                        cluster[2] = total;
                        float otherBrightness = other[3];
                        if (otherBrightness > cluster[3]) {
                            cluster[3] = otherBrightness;
                        }
                        iterator.remove();
                        merged = true;
                    }
                }
            } while (merged);
            // Clusters of more than 250 hits are dropped, which leaves out broad bright areas and
            // keeps point-like ones.
            if (cluster[2] <= 250.0f) {
                clusters.add(cluster);
            }
        }
        // The six brightest clusters, the one with more hits first among equals.
        Iterable strongest = CollectionsKt.take(CollectionsKt.sortedWith(clusters, (a, b) -> {
            float[] first = (float[]) a;
            float[] second = (float[]) b;
            int byBrightness = Float.compare(second[3], first[3]);
            return byBrightness != 0 ? byBrightness : Float.compare(second[2], first[2]);
        }), 6);
        ArrayList candidates = new ArrayList(CollectionsKt.collectionSizeOrDefault(strongest, 10));
        for (float[] glint : (Iterable<float[]>) strongest) {
            Pair point;
            // Maps pixel coordinates to 0..1 in display orientation; rotations other than 90, 180
            // and 270 are treated as 0.
            if (rotation == 90) {
                point = new Pair(Float.valueOf((height - 1 - glint[1]) / height), Float.valueOf(glint[0] / width));
            } else if (rotation == 180) {
                point = new Pair(Float.valueOf((width - 1 - glint[0]) / width), Float.valueOf((height - 1 - glint[1]) / height));
            } else if (rotation != 270) {
                point = new Pair(Float.valueOf(glint[0] / width), Float.valueOf(glint[1] / height));
            } else {
                point = new Pair(Float.valueOf(glint[1] / height), Float.valueOf((width - 1 - glint[0]) / width));
            }
            float normX = ((Number) point.getFirst()).floatValue();
            float normY = ((Number) point.getSecond()).floatValue();
            if (mirrorX) {
                normX = 1.0f - normX;
            }
            candidates.add(new Triple(Float.valueOf(normX), Float.valueOf(normY), Integer.valueOf((int) glint[3])));
        }
        // Match each candidate to the nearest unmatched tracked glint
        boolean[] matched = new boolean[tracked.size()];
        ArrayList added = new ArrayList();
        for (Triple candidate : (ArrayList<Triple>) candidates) {
            float candidateX = ((Number) candidate.getFirst()).floatValue();
            float candidateY = ((Number) candidate.getSecond()).floatValue();
            int strength = ((Number) candidate.getThird()).intValue();
            int size = tracked.size();
            int bestIndex = -1;
            // A track must lie strictly closer than 0.04 of the normalized frame; the closest
            // unmatched one wins, candidates taking turns in strength order.
            float bestDistance = 0.04f;
            for (int i = 0; i < size; i++) {
                if (!matched[i]) {
                    float distance = (float) Math.hypot(((GlintTrack) tracked.get(i)).x - candidateX, ((GlintTrack) tracked.get(i)).y - candidateY);
                    if (distance < bestDistance) {
                        bestIndex = i;
                        bestDistance = distance;
                    }
                }
            }
            if (bestIndex >= 0) {
                GlintTrack reading = (GlintTrack) tracked.get(bestIndex);
                matched[bestIndex] = true;
                float oldX = reading.x;
                // Moves halfway toward the new sighting: a track at 0.40 seen at 0.44 moves to
                // 0.42.
                reading.x = (candidateX - oldX) * 0.5f + oldX;
                float oldY = reading.y;
                reading.y = (candidateY - oldY) * 0.5f + oldY;
                reading.strength = strength;
                reading.count++;
                // misses counts consecutive unmatched frames and is reset on a match. timestamp
                // keeps the first-sighting time.
                reading.misses = 0;
            } else {
                GlintTrack reading = new GlintTrack();
                reading.x = candidateX;
                reading.y = candidateY;
                reading.strength = strength;
                reading.count = 1;
                reading.misses = 0;
                // timestampMs is unboxed here and in the stable check, so it must not be null once
                // a track exists or is created.
                reading.timestamp = timestampMs.longValue();
                added.add(reading);
            }
        }
        int trackedCount = tracked.size();
        for (int i = 0; i < trackedCount; i++) {
            if (!matched[i]) {
                ((GlintTrack) tracked.get(i)).misses++;
            }
        }
        // Tracks missed in more than 6 frames in a row are dropped.
        CollectionsKt.removeAll((List<GlintTrack>) tracked, reading -> reading.misses > 6);
        tracked.addAll(added);
        // Trims from the front, where the oldest tracks sit: 28 survivors plus 5 new ones drop the
        // first 3.
        if (tracked.size() > 30) {
            tracked.subList(0, tracked.size() - 30).clear();
        }
        // Report only glints seen steadily for a while
        ArrayList stable = new ArrayList();
        for (Object entry : tracked) {
            GlintTrack reading = (GlintTrack) entry;
            // Needs at least 4 sightings, no more than 2 recent misses and 500 ms since the first
            // sighting; an unmatched track can still be reported for its first two misses.
            if (reading.count >= 4 && reading.misses <= 2 && timestampMs.longValue() - reading.timestamp >= 500L) {
                stable.add(entry);
            }
        }
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(stable, 10));
        for (GlintTrack reading : (ArrayList<GlintTrack>) stable) {
            result.add(new GlintPoint(reading.x, reading.y, reading.strength, reading.count));
        }
        return result;
    }
}
