/*
 * Estimates a 2-D position in a coroutine body and returns an Estimate or null. It first tries
 * trilateration from range samples that carry a measured distance and its deviation. When that
 * yields nothing, it fits RSSI samples with a log-distance path-loss model at three exponents and
 * keeps the fit with the lowest RMS error. Both paths run the same exhaustive grid search with a
 * 0.25 step, derive an uncertainty radius from the cells near the optimum, and widen the final
 * radius by 3% of the spread passed in.
 */
package app.radar;

import app.scan.util.SampleUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PositionSolver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Range samples with a position, measured meters and a deviation; only these feed the
     * trilateration path.
     */
    public final List $ranges;
    /**
     * RSSI samples for the fallback path; they are read only when trilateration gives no estimate.
     */
    public final List $samples;
    /**
     * Added to the final radius at 3%: a spread of 20 adds 0.6.
     */
    public final float $spread;

    public PositionSolver(List ranges, List samples, float spread, Continuation continuation) {
        super(2, continuation);
        this.$ranges = ranges;
        this.$samples = samples;
        this.$spread = spread;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PositionSolver(this.$ranges, this.$samples, this.$spread, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the computation directly: nothing in invokeSuspend suspends, so the estimate comes
        // back in this one call.
        return ((PositionSolver) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure; otherwise the incoming value is not used.
        ResultKt.throwOnFailure(result);
        Iterable ranges = this.$ranges;
        Intrinsics.checkNotNullParameter(ranges, "ranges");
        ArrayList valid = new ArrayList<>();
        for (Object item : ranges) {
            RangeSample rangeSample = (RangeSample) item;
            // A negative distance or deviation drops a sample; NaN fails both comparisons and is
            // dropped as well.
            if (rangeSample.meters >= 0.0 && rangeSample.std >= 0.0) {
                valid.add(item);
            }
        }
        Estimate trilaterated;
        // With fewer than three usable ranges this path gives null and the RSSI fallback runs.
        if (valid.size() >= 3) {
            Iterator minXScan = valid.iterator();
            if (!minXScan.hasNext()) {
                throw new NoSuchElementException();
            }
            // Bounding box of the range anchors; the empty checks cannot fire, because at least
            // three samples remain here.
            float minX = ((RangeSample) minXScan.next()).x;
            while (minXScan.hasNext()) {
                minX = Math.min(minX, ((RangeSample) minXScan.next()).x);
            }
            Iterator maxXScan = valid.iterator();
            if (!maxXScan.hasNext()) {
                throw new NoSuchElementException();
            }
            float maxX = ((RangeSample) maxXScan.next()).x;
            while (maxXScan.hasNext()) {
                maxX = Math.max(maxX, ((RangeSample) maxXScan.next()).x);
            }
            Iterator minYScan = valid.iterator();
            if (!minYScan.hasNext()) {
                throw new NoSuchElementException();
            }
            float minY = ((RangeSample) minYScan.next()).y;
            while (minYScan.hasNext()) {
                minY = Math.min(minY, ((RangeSample) minYScan.next()).y);
            }
            Iterator maxYScan = valid.iterator();
            if (!maxYScan.hasNext()) {
                throw new NoSuchElementException();
            }
            float maxY = ((RangeSample) maxYScan.next()).y;
            while (maxYScan.hasNext()) {
                maxY = Math.max(maxY, ((RangeSample) maxYScan.next()).y);
            }
            float hypot = (float) Math.hypot(maxX - minX, maxY - minY);
            // Anchors that span less than 1.5 units across the box diagonal give null; for
            // example, anchors at (0,0), (1,0) and (0,1) span 1.41 and are rejected.
            if (!(hypot < 1.5F)) {
                Iterator metersScan = valid.iterator();
                if (!metersScan.hasNext()) {
                    throw new NoSuchElementException();
                }
                double maxMeters = ((RangeSample) metersScan.next()).meters;
                while (metersScan.hasNext()) {
                    maxMeters = Math.max(maxMeters, ((RangeSample) metersScan.next()).meters);
                }
                // The margin around the box is the largest range plus 1, capped at 40: a largest
                // range of 5 gives 6, and one of 60 gives 40.
                float margin = RangesKt.coerceAtMost((float) (maxMeters + 1.0), 40.0F);
                // Grid search for the point whose distances best match the measured ranges
                ArrayList grid = new ArrayList<>();
                float startX = minX - margin;
                float x = startX;
                float bestX = 0.0F;
                float bestY = 0.0F;
                double best = Double.MAX_VALUE;
                float endX;
                while (true) {
                    endX = maxX + margin;
                    if (!(x <= endX)) {
                        break;
                    }
                    // A cell's cost is the sum of squared residuals between its distance to each
                    // anchor and the measured range, divided by that range's deviation floored at
                    // 0.5. A deviation of 0.2 with distance 5 and range 3 gives (5-3)/0.5 = 4 and
                    // adds 16. Every cell is kept for the spread pass below.
                    for (float y = minY - margin; y <= maxY + margin; y += 0.25F) {
                        double cost = 0.0;
                        for (RangeSample rangeSample : (ArrayList<RangeSample>) valid) {
                            double distance = Math.hypot(rangeSample.x - x, rangeSample.y - y);
                            double std = Math.max(0.5, rangeSample.std);
                            double residual = (distance - rangeSample.meters) / std;
                            cost += residual * residual;
                        }
                        grid.add(new float[]{x, y, (float) cost});
                        // Strict less-than keeps the first cell reached, lowest x and then lowest
                        // y, when costs tie.
                        if (cost < best) {
                            best = cost;
                            bestX = x;
                            bestY = y;
                        }
                    }
                    x += 0.25F;
                }
                // Spread of the near-optimal cells gives the uncertainty radius
                double threshold = 2.3 + best;
                int count = 0;
                double sumX = 0.0;
                double sumY = 0.0;
                for (float[] cell : (ArrayList<float[]>) grid) {
                    // A cell counts as near-optimal when its cost, stored as a float, is within
                    // 2.3 of the best.
                    if (cell[2] <= threshold) {
                        sumX += cell[0];
                        sumY += cell[1];
                        count++;
                    }
                }
                double n = count;
                double meanX = sumX / n;
                double meanY = sumY / n;
                double variance = 0.0;
                for (float[] cell : (ArrayList<float[]>) grid) {
                    if (cell[2] <= threshold) {
                        double dx = cell[0] - meanX;
                        double dy = cell[1] - meanY;
                        variance += dy * dy + dx * dx;
                    }
                }
                // The radius is 1.5 times the RMS distance of those cells from their mean, floored
                // at 0.5: cells with an RMS spread of 2 give a radius of 3.
                float radius = (float) Math.max(0.5, Math.sqrt(variance / n) * 1.5);
                // Flags a best cell within one step of any grid border, where the true minimum may
                // lie outside the searched area.
                boolean onEdge = bestX <= startX + 0.25F || bestX >= endX - 0.25F || bestY <= minY - margin + 0.25F
                        || bestY >= maxY + margin - 0.25F;
                // rms is the root of the mean cost per range; the exponent slot is 0 here, which
                // sets trilateration results apart from path-loss fits that carry 2, 2.5 or 3.
                trilaterated = new Estimate(bestX, bestY, radius, valid.size(), hypot, (float) Math.sqrt(best / valid.size()),
                        onEdge, 0.0);
            } else {
                trilaterated = null;
            }
        } else {
            trilaterated = null;
        }
        float spread = this.$spread;
        Estimate estimate;
        if (trilaterated != null) {
            // A trilateration result, when there is one, is used and the RSSI fit is never
            // computed.
            estimate = Estimate.withRadius(trilaterated, spread * 0.03F + trilaterated.radius);
        } else {
            List samples = this.$samples;
            Intrinsics.checkNotNullParameter(samples, "samples");
            // Three fixed path-loss exponents, each with its own full grid search.
            Iterable exponents = ArraysKt.asIterable(new double[]{2.0, 2.5, 3.0});
            ArrayList candidates = new ArrayList<>();
            // Try each path-loss exponent and keep the fit with the lowest error
            for (Number number : (Iterable<Number>) exponents) {
                double exponent = number.doubleValue();
                // collectSamples runs once per exponent on the same input list.
                ArrayList usable = SampleUtils.collectSamples(samples);
                Estimate candidate;
                // At least four usable samples and a diagonal extent of 1.5 units are required;
                // otherwise this exponent adds no candidate.
                if (usable.size() >= 4) {
                    Iterator minXScan = usable.iterator();
                    if (!minXScan.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    float minX = ((Sample) minXScan.next()).x;
                    while (minXScan.hasNext()) {
                        minX = Math.min(minX, ((Sample) minXScan.next()).x);
                    }
                    Iterator maxXScan = usable.iterator();
                    if (!maxXScan.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    float maxX = ((Sample) maxXScan.next()).x;
                    while (maxXScan.hasNext()) {
                        maxX = Math.max(maxX, ((Sample) maxXScan.next()).x);
                    }
                    Iterator minYScan = usable.iterator();
                    if (!minYScan.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    float minY = ((Sample) minYScan.next()).y;
                    while (minYScan.hasNext()) {
                        minY = Math.min(minY, ((Sample) minYScan.next()).y);
                    }
                    Iterator maxYScan = usable.iterator();
                    if (!maxYScan.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    float maxY = ((Sample) maxYScan.next()).y;
                    while (maxYScan.hasNext()) {
                        maxY = Math.max(maxY, ((Sample) maxYScan.next()).y);
                    }
                    float hypot = (float) Math.hypot(maxX - minX, maxY - minY);
                    if (!(hypot < 1.5F)) {
                        ArrayList grid = new ArrayList<>();
                        float x;
                        // The margin is a fixed 6 units on every side, not derived from the data:
                        // samples spanning x from 0 to 10 give columns from -6 to 16, 89 in all.
                        float startX = x = minX - 6.0F;
                        float bestX = 0.0F;
                        float bestY = 0.0F;
                        double best = Double.MAX_VALUE;
                        float endX;
                        while (true) {
                            endX = maxX + 6.0F;
                            if (!(x <= endX)) {
                                break;
                            }
                            for (float y = minY - 6.0F; y <= maxY + 6.0F; y += 0.25F) {
                                double[] pathLoss = new double[usable.size()];
                                int usableCount = usable.size();
                                double sum = 0.0;
                                for (int i = 0; i < usableCount; i++) {
                                    // Path loss to each sample is 10 times the exponent times
                                    // log10 of the distance, with the distance floored at 0.5 so
                                    // that a sample on the cell itself gives a finite value; at a
                                    // distance of 10 with exponent 2 it is 20.
                                    pathLoss[i] = Math.log10(Math.max(0.5,
                                            Math.hypot(((Sample) usable.get(i)).x - x, ((Sample) usable.get(i)).y - y)))
                                            * (10 * exponent);
                                    sum = ((Sample) usable.get(i)).rssi + pathLoss[i] + sum;
                                }
                                // The mean of rssi plus path loss is the reference power that
                                // minimizes this cell's squared error: a sample at -60 and
                                // distance 10 with exponent 2 suggests -40.
                                double txPower = sum / usable.size();
                                double cost = 0.0;
                                for (int i = 0; i < usableCount; i++) {
                                    double residual = ((Sample) usable.get(i)).rssi - (txPower - pathLoss[i]);
                                    cost += residual * residual;
                                }
                                // Penalize an implausible reference power
                                if (txPower > -20.0 || txPower < -90.0) {
                                    // For example, a fitted reference power of -15 fails the range
                                    // check and makes the cell's cost four times larger.
                                    cost *= 4.0;
                                }
                                grid.add(new float[]{x, y, (float) cost});
                                if (cost < best) {
                                    best = cost;
                                    bestX = x;
                                    bestY = y;
                                }
                            }
                            x += 0.25F;
                        }
                        // The near-optimal cut scales with the data, at 1.3 times the best cost
                        // plus one per sample: 5 samples and a best of 10 allow cells up to 18.
                        double threshold = usable.size() * 1.0 + 1.3 * best;
                        int count = 0;
                        double sumX = 0.0;
                        double sumY = 0.0;
                        for (float[] cell : (ArrayList<float[]>) grid) {
                            if (cell[2] <= threshold) {
                                sumX += cell[0];
                                sumY += cell[1];
                                count++;
                            }
                        }
                        double n = count;
                        double meanX = sumX / n;
                        double meanY = sumY / n;
                        double variance = 0.0;
                        for (float[] cell : (ArrayList<float[]>) grid) {
                            if (cell[2] <= threshold) {
                                double dx = cell[0] - meanX;
                                double dy = cell[1] - meanY;
                                variance += dy * dy + dx * dx;
                            }
                        }
                        float radius = (float) Math.max(0.5, Math.sqrt(variance / n) * 1.5);
                        boolean onEdge = bestX <= startX + 0.25F || bestX >= endX - 0.25F || bestY <= minY - 6.0F + 0.25F
                                || bestY >= maxY + 6.0F - 0.25F;
                        // rms is the square root of the best cost per sample, in RSSI units, and
                        // the candidates are ranked by it.
                        candidate = new Estimate(bestX, bestY, radius, usable.size(), hypot,
                                (float) Math.sqrt(best / usable.size()), onEdge, exponent);
                    } else {
                        candidate = null;
                    }
                } else {
                    candidate = null;
                }
                if (candidate != null) {
                    candidates.add(candidate);
                }
            }
            // Picks the candidate with the lowest rms; on a tie the earlier exponent stays, since
            // only a strictly larger current rms causes a switch, and no candidates at all give
            // null.
            Iterator it = candidates.iterator();
            Object bestCandidate;
            if (!it.hasNext()) {
                bestCandidate = null;
            } else {
                bestCandidate = it.next();
                if (it.hasNext()) {
                    float bestRms = ((Estimate) bestCandidate).rms;
                    do {
                        Object next = it.next();
                        float rms = ((Estimate) next).rms;
                        if (Float.compare(bestRms, rms) > 0) {
                            bestCandidate = next;
                            bestRms = rms;
                        }
                    } while (it.hasNext());
                }
            }
            Estimate chosen = (Estimate) bestCandidate;
            // The chosen fit is widened by 3% of spread, as the trilateration result is; when no
            // exponent produced a fit, the solver returns null.
            estimate = chosen != null ? Estimate.withRadius(chosen, 0.03F * spread + chosen.radius) : null;
        }
        return estimate;
    }
}
