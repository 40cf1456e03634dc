package app.radar;

public final class RangeSample {
    public final float x;
    public final float y;
    public final double meters;
    public final double std;

    public RangeSample(float x, float y, double meters, double std) {
        this.x = x;
        this.y = y;
        this.meters = meters;
        this.std = std;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangeSample)) {
            return false;
        }
        RangeSample sample = (RangeSample) other;
        if (Float.compare(this.x, sample.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, sample.y) != 0) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, in step with
        // Double.hashCode.
        if (Double.compare(this.meters, sample.meters) != 0) {
            return false;
        }
        return Double.compare(this.std, sample.std) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.x) * 31;
        // Folds x, y, meters, then std, multiplying by 31 between steps.
        return Double.hashCode(this.std) + ((Double.hashCode(this.meters) + (result + Float.hashCode(this.y)) * 31) * 31);
    }

    @Override
    public final String toString() {
        // Prints the type as "Range", not "RangeSample".
        return "Range(x=" + this.x + ", y=" + this.y + ", meters=" + this.meters + ", std=" + this.std + ")";
    }
}
