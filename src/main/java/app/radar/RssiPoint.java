/*
 * Holds an immutable point with two float coordinates and an int RSSI, which are compared, hashed
 * and printed field by field.
 */
package app.radar;

/** Punto (nx, ny) con su RSSI. */
public final class RssiPoint {
    public final float nx;
    public final float ny;
    public final int rssi;

    public RssiPoint(float nx, float ny, int rssi) {
        this.nx = nx;
        this.ny = ny;
        this.rssi = rssi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RssiPoint)) {
            return false;
        }
        RssiPoint rssiPoint = (RssiPoint) obj;
        // Float.compare rather than == makes NaN equal to itself and tells 0.0f apart from -0.0f,
        // which matches Float.hashCode, so equal points always hash alike.
        if (Float.compare(this.nx, rssiPoint.nx) != 0) {
            return false;
        }
        if (Float.compare(this.ny, rssiPoint.ny) != 0) {
            return false;
        }
        return this.rssi == rssiPoint.rssi;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rssi) + (Float.hashCode(this.nx) * 31 + Float.hashCode(this.ny)) * 31;
    }

    @Override
    public final String toString() {
        // The text starts with a short P( prefix rather than the class name.
        StringBuilder sb = new StringBuilder("P(nx=");
        sb.append(this.nx);
        sb.append(", ny=");
        sb.append(this.ny);
        sb.append(", rssi=");
        sb.append(this.rssi);
        sb.append(")");
        return sb.toString();
    }
}
