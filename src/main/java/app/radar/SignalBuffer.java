package app.radar;

import kotlin.jvm.internal.Ref;

/**
 * Fixed capacity of 256 samples; the arrays never grow.
 */
public final class SignalBuffer {
    public final long[] timestamps;
    public final float[] values;
    public int index;
    public float sampleRateHz;
    public int size;

    public SignalBuffer() {
        this.timestamps = new long[256];
        this.values = new float[256];
    }

    // Hann-windowed single-frequency DFT magnitude over the buffered samples.
    public static final float windowedMagnitude(SignalBuffer buffer, int[] order, long startNs, Ref.DoubleRef mean, double targetHz) {
        // order[n] maps position n to a buffer slot and needs at least size entries. targetHz
        // is in cycles per second (arg = 2π·targetHz·t). Scaling by 2 / Σw gives amplitude: a
        // unit wave at that frequency yields about 1.
        int count = buffer.size;
        double real = 0.0;
        double imag = 0.0;
        double windowSum = 0.0;
        for (int n = 0; n < count; n++) {
            int k = order[n];
            double tSec = (buffer.timestamps[k] - startNs) / 1.0E9d;
            double hann = 0.5d - (Math.cos(n * 6.283185307179586d / (buffer.size - 1)) * 0.5d);
            double x = (buffer.values[k] - mean.element) * hann;
            double arg = 6.283185307179586d * targetHz * tSec;
            double cosArg = Math.cos(arg);
            double sinArg = Math.sin(arg);
            real += cosArg * x;
            imag -= sinArg * x;
            windowSum += hann;
        }
        return (float) ((Math.sqrt((imag * imag) + (real * real)) * 2) / windowSum);
    }

    public final float getSampleRateHz() {
        return this.sampleRateHz;
    }
}
