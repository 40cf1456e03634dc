/*
 * Immutable result holding coordinates x and y, a radius, a cell count, extent, rms, an edge flag
 * and an exponent. Equality and hashing cover all eight fields, and withRadius derives a copy that
 * differs only in radius.
 */
package app.radar;

public final class Estimate {
    public final float x;
    public final float y;
    public final float radius;
    public final int cells;
    public final float extent;
    public final float rms;
    public final boolean edge;
    public final double exponent;

    public Estimate(float x, float y, float radius, int cells, float extent, float rms, boolean edge, double exponent) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.cells = cells;
        this.extent = extent;
        this.rms = rms;
        this.edge = edge;
        this.exponent = exponent;
    }

    /**
     * Every field except radius is carried over unchanged, so the copy equals est only if
     * newRadius compares equal to the old radius.
     */
    public static Estimate withRadius(Estimate est, float newRadius) {
        return new Estimate(
                est.x,
                est.y,
                newRadius,
                est.cells,
                est.extent,
                est.rms,
                est.edge,
                est.exponent
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Estimate)) {
            return false;
        }
        Estimate that = (Estimate) other;
        // Float.compare and Double.compare treat NaN as equal to NaN and 0.0 as different from
        // -0.0, unlike ==.
        if (Float.compare(this.x, that.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, that.y) != 0) {
            return false;
        }
        if (Float.compare(this.radius, that.radius) != 0) {
            return false;
        }
        if (this.cells != that.cells) {
            return false;
        }
        if (Float.compare(this.extent, that.extent) != 0) {
            return false;
        }
        if (Float.compare(this.rms, that.rms) != 0) {
            return false;
        }
        if (this.edge != that.edge) {
            return false;
        }
        return Double.compare(this.exponent, that.exponent) == 0;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order; the float and double hashes come from bit
        // patterns, which matches the compare-based equals.
        int result = Float.hashCode(this.x) * 31;
        result = (result + Float.hashCode(this.y)) * 31;
        result = (result + Float.hashCode(this.radius)) * 31;
        result = (result + Integer.hashCode(this.cells)) * 31;
        result = (result + Float.hashCode(this.extent)) * 31;
        result = (result + Float.hashCode(this.rms)) * 31;
        result = (result + Boolean.hashCode(this.edge)) * 31;
        return Double.hashCode(this.exponent) + result;
    }

    @Override
    public final String toString() {
        // The exponent field is printed under the label "n".
        return "Estimate(x=" + this.x + ", y=" + this.y + ", radius=" + this.radius + ", cells=" + this.cells + ", extent=" + this.extent + ", rms=" + this.rms + ", edge=" + this.edge + ", n=" + this.exponent + ")";
    }
}
