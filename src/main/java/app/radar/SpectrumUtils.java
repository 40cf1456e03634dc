package app.radar;

import app.util.FftKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns raw 8-bit IQ samples into a dB spectrum and picks the strongest peaks from it.
 */
public final class SpectrumUtils {
    /**
     * Known band centres in Hz paired with their Spanish display labels, kept in the order listed.
     */
    public static final List bands;

    static {
        Pair[] entries = new Pair[4];
        entries[0] = new Pair(Long.valueOf(433920000L), "433,92 MHz · mandos de garaje y coche, sensores, timbres");
        entries[1] = new Pair(Long.valueOf(868300000L), "868 MHz · alarmas y sensores (Europa)");
        entries[2] = new Pair(Long.valueOf(915000000L), "915 MHz · sensores y LoRa (América)");
        entries[3] = new Pair(Long.valueOf(406025000L), "406 MHz · balizas de emergencia (solo se ve la energía, no se decodifican)");
        bands = CollectionsKt.listOf(entries);
    }

    /**
     * fArr is a centre-shifted dB spectrum, j the centre frequency and j2 the span, both in Hz.
     * The result holds at most 5 Peak entries. An empty array throws at the median read.
     */
    public static List findPeaks(float[] fArr, long j, long j2) {
        int length = fArr.length;
        int mid = length / 2;
        float[] sorted = Arrays.copyOf(fArr, fArr.length);
        Intrinsics.checkNotNullExpressionValue(sorted, "copyOf(...)");
        // Partial quickselect: afterwards sorted[mid] holds the median, used as noise floor
        int hi = sorted.length - 1;
        int lo = 0;
        while (lo < hi) {
            float pivot = sorted[lo + hi >>> 1];
            int right = hi;
            int left = lo;
            while (left <= right) {
                for (; sorted[left] < pivot; left++) {}
                float rightValue;
                while (true) {
                    rightValue = sorted[right];
                    if (!(rightValue > pivot)) {
                        break;
                    }
                    right--;
                }
                if (left <= right) {
                    float leftValue = sorted[left];
                    sorted[left] = rightValue;
                    sorted[right] = leftValue;
                    left++;
                    right--;
                }
            }
            if (mid <= right) {
                hi = right;
                continue;
            }
            if (mid < left) {
                break;
            }
            lo = left;
        }
        float f = sorted[mid];
        ArrayList arrayList = new ArrayList<>();
        // Skips two bins at each edge, because the test reads two neighbours on each side. Also
        // skips the bins within 2 of mid, where computeSpectrum places the zero-frequency bin.
        int end = length - 2;
        for (int i2 = 2; i2 < end; i2++) {
            if (Math.abs(i2 - mid) > 2) {
                float power = fArr[i2];
                float height = power - f;
                // A bin counts as a peak only if it is at least 15 dB above the median and no
                // lower than two neighbours on each side.
                if (height >= 15.0F) {
                    float prev = fArr[i2 - 1];
                    if (power >= prev) {
                        float next = fArr[i2 + 1];
                        if (power >= next && power >= fArr[i2 - 2] && power >= fArr[i2 + 2]) {
                            // Parabolic interpolation of the peak position between bins
                            double d;
                            if (i2 > 0 && i2 < fArr.length - 1) {
                                double d1 = prev;
                                double d2 = next;
                                double d3 = d1 - (double) 2 * power + d2;
                                if (d3 != 0.0) {
                                    // The offset is clamped to ±0.5 bin. Example: prev −40, power
                                    // −30, next −34 gives d3 −14 and an offset of −3 / −14 ≈
                                    // +0.21, so the peak is placed toward next.
                                    d = RangesKt.coerceIn((d1 - d2) * 0.5 / d3, -0.5, 0.5) + i2;
                                } else {
                                    d = i2;
                                }
                            } else {
                                d = i2;
                            }
                            double size = length;
                            // Hz = centre + (d − n/2)·span/n. Example: n 1024, span 2,048,000 and
                            // d 612 give 100 bins × 2000 Hz = 200,000 Hz above centre.
                            arrayList.add(new Peak(power, height, j + (long) ((d - size / 2.0) * j2 / size)));
                        }
                    }
                }
            }
        }
        return CollectionsKt.take(CollectionsKt.sortedWith(arrayList, (a, b) -> Float.compare(((Peak) b).db, ((Peak) a).db)), 5);
    }

    public static float[] computeSpectrum(byte[] bArr, int i, SampleBuffer sampleBuffer) {
        Intrinsics.checkNotNullParameter(bArr, "iq");
        double[] dArr2;
        double[] dArr;
        if (sampleBuffer != null && sampleBuffer.size == i) {
            dArr2 = sampleBuffer.samples;
            Arrays.fill(dArr2, 0.0);
            dArr = sampleBuffer.weights;
            Arrays.fill(dArr, 0.0);
        } else {
            dArr2 = new double[i];
            dArr = new double[i];
        }
        int i4 = 0;
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = i2 * 2;
            int next = i3 + 1;
            if (next >= bArr.length) {
                break;
            }
            // Hann window
            double cos = 0.5 - Math.cos(i2 * 6.283185307179586 / (i - 1)) * 0.5;
            // Maps each byte to the range [−1, 1]: 0 becomes −1 and 255 becomes +1, centred on
            // 127.5.
            dArr2[i2] = ((bArr[i3] & 0xff) - 127.5) / 127.5 * cos;
            dArr[i2] = ((bArr[next] & 0xff) - 127.5) / 127.5 * cos;
        }
        FftKt.fftInPlace(dArr2, dArr);
        float[] fArr = new float[i];
        for (; i4 < i; i4++) {
            // Rotates the bins so output index i/2 reads FFT bin 0. Example with i = 8: output 0
            // reads bin 4 and output 4 reads bin 0.
            int i5 = (i / 2 + i4) % i;
            double re = dArr2[i5];
            double im = dArr[i5];
            // The magnitude is scaled by i/4 before taking dB. Adding 1e-9 keeps log10 away from
            // zero, so the floor is −180 dB.
            fArr[i4] = (float) (Math.log10(Math.sqrt(im * im + re * re) / (i / 4.0) + 1e-09) * 20);
        }
        return fArr;
    }
}
