package app.radar;

public final class SampleBuffer {
    public final double[] real;
    public final int size;
    public final double[] imag;

    /**
     * real and imag both get size entries, all starting at 0.0.
     */
    public SampleBuffer(int size) {
        this.size = size;
        this.real = new double[size];
        this.imag = new double[size];
    }
}
