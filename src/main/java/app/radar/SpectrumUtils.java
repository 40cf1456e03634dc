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
     * spectrum is centre-shifted in dB, centerHz the centre frequency and spanHz the span, both in Hz.
     * The result holds at most 5 Peak entries. An empty array throws at the median read.
     */
    public static List findPeaks(float[] spectrum, long centerHz, long spanHz) {
        int length = spectrum.length;
        int mid = length / 2;
        float[] sorted = Arrays.copyOf(spectrum, spectrum.length);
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
        float noiseFloor = sorted[mid];
        ArrayList peaks = new ArrayList<>();
        // Skips two bins at each edge, because the test reads two neighbours on each side. Also
        // skips the bins within 2 of mid, where computeSpectrum places the zero-frequency bin.
        int end = length - 2;
        for (int bin = 2; bin < end; bin++) {
            if (Math.abs(bin - mid) > 2) {
                float power = spectrum[bin];
                float height = power - noiseFloor;
                // A bin counts as a peak only if it is at least 15 dB above the median and no
                // lower than two neighbours on each side.
                if (height >= 15.0F) {
                    float prev = spectrum[bin - 1];
                    if (power >= prev) {
                        float next = spectrum[bin + 1];
                        if (power >= next && power >= spectrum[bin - 2] && power >= spectrum[bin + 2]) {
                            // Parabolic interpolation of the peak position between bins
                            double peakBin;
                            if (bin > 0 && bin < spectrum.length - 1) {
                                double left = prev;
                                double right = next;
                                double denom = left - (double) 2 * power + right;
                                if (denom != 0.0) {
                                    // The offset is clamped to ±0.5 bin. Example: prev −40, power
                                    // −30, next −34 gives denom −14 and an offset of −3 / −14 ≈
                                    // +0.21, so the peak is placed toward next.
                                    peakBin = RangesKt.coerceIn((left - right) * 0.5 / denom, -0.5, 0.5) + bin;
                                } else {
                                    peakBin = bin;
                                }
                            } else {
                                peakBin = bin;
                            }
                            double binCount = length;
                            // Hz = centre + (peakBin − n/2)·span/n. Example: n 1024, span 2,048,000 and
                            // peakBin 612 give 100 bins × 2000 Hz = 200,000 Hz above centre.
                            peaks.add(new Peak(power, height, centerHz + (long) ((peakBin - binCount / 2.0) * spanHz / binCount)));
                        }
                    }
                }
            }
        }
        return CollectionsKt.take(CollectionsKt.sortedWith(peaks, (a, b) -> Float.compare(((Peak) b).db, ((Peak) a).db)), 5);
    }

    public static float[] computeSpectrum(byte[] iq, int size, SampleBuffer buffer) {
        Intrinsics.checkNotNullParameter(iq, "iq");
        double[] real;
        double[] imag;
        if (buffer != null && buffer.size == size) {
            real = buffer.real;
            Arrays.fill(real, 0.0);
            imag = buffer.imag;
            Arrays.fill(imag, 0.0);
        } else {
            real = new double[size];
            imag = new double[size];
        }
        int out = 0;
        for (int sample = 0; sample < size; sample++) {
            int iIndex = sample * 2;
            int qIndex = iIndex + 1;
            if (qIndex >= iq.length) {
                break;
            }
            // Hann window
            double window = 0.5 - Math.cos(sample * 6.283185307179586 / (size - 1)) * 0.5;
            // Maps each byte to the range [−1, 1]: 0 becomes −1 and 255 becomes +1, centred on
            // 127.5.
            real[sample] = ((iq[iIndex] & 0xff) - 127.5) / 127.5 * window;
            imag[sample] = ((iq[qIndex] & 0xff) - 127.5) / 127.5 * window;
        }
        FftKt.fftInPlace(real, imag);
        float[] spectrum = new float[size];
        for (; out < size; out++) {
            // Rotates the bins so output index size/2 reads FFT bin 0. Example with size = 8: output 0
            // reads bin 4 and output 4 reads bin 0.
            int bin = (size / 2 + out) % size;
            double re = real[bin];
            double im = imag[bin];
            // The magnitude is scaled by size/4 before taking dB. Adding 1e-9 keeps log10 away from
            // zero, so the floor is −180 dB.
            spectrum[out] = (float) (Math.log10(Math.sqrt(im * im + re * re) / (size / 4.0) + 1e-09) * 20);
        }
        return spectrum;
    }
}
