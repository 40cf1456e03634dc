/*
 * Holds a grid point given by two float coordinates, with an RSSI value and a count, as an
 * immutable value type.
 */
package app.radar;

public final class GridCell {
    public final float nx;
    public final float ny;
    public final int rssi;
    public final int count;

    public GridCell(float nx, float ny, int rssi, int count) {
        this.nx = nx;
        this.ny = ny;
        this.rssi = rssi;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridCell)) {
            return false;
        }
        GridCell cell = (GridCell) obj;
        // Float.compare is used instead of ==, so NaN coordinates equal each other and 0.0 differs
        // from -0.0. This matches Float.hashCode below and keeps equal cells at equal hashes.
        if (Float.compare(this.nx, cell.nx) != 0 || Float.compare(this.ny, cell.ny) != 0 || this.rssi != cell.rssi || this.count != cell.count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines nx, ny, rssi and count in that order with a multiplier of 31.
        return Integer.hashCode(this.count) + ((Float.hashCode(this.nx) * 31 + Float.hashCode(this.ny)) * 31 + Integer.hashCode(this.rssi)) * 31;
    }

    @Override
    public final String toString() {
        float nx = this.nx;
        float ny = this.ny;
        int rssi = this.rssi;
        int count = this.count;
        StringBuilder sb = new StringBuilder();
        sb.append("Cell(nx=");
        sb.append(nx);
        sb.append(", ny=");
        sb.append(ny);
        sb.append(", rssi=");
        sb.append(rssi);
        sb.append(", count=");
        sb.append(count);
        sb.append(")");
        return sb.toString();
    }
}
