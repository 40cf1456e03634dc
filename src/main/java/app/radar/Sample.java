/*
 * Immutable point x, y carrying one rssi value, compared by value.
 */
package app.radar;

public final class Sample {
    public final float x;
    public final float y;
    public final int rssi;

    public Sample(float x, float y, int rssi) {
        this.x = x;
        this.y = y;
        this.rssi = rssi;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sample)) {
            return false;
        }
        Sample content = (Sample) other;
        // Float.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which matches
        // Float.hashCode.
        if (Float.compare(this.x, content.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, content.y) != 0) {
            return false;
        }
        return this.rssi == content.rssi;
    }

    @Override
    public final int hashCode() {
        // Gives the same result as the chain (x * 31 + y) * 31 + rssi over the three field hashes.
        return Integer.hashCode(this.rssi) + (Float.hashCode(this.x) * 31 + Float.hashCode(this.y)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Sample(x=").append(this.x).append(", y=").append(this.y).append(", rssi=").append(this.rssi).append(")").toString();
    }
}
