package app.radar;

public final class SampleBuffer {
    public final double[] samples;
    public final int size;
    public final double[] weights;

    /**
     * samples and weights both get size entries, all starting at 0.0.
     */
    public SampleBuffer(int size) {
        this.size = size;
        this.samples = new double[size];
        this.weights = new double[size];
    }
}
