package app.radar;

/**
 * Value holder of position, rssi and count.
 */
public final class GridCell {
    public final float nx;
    public final float ny;
    public final int rssi;
    public final int count;

    public GridCell(float f, float f2, int i, int i2) {
        this.nx = f;
        this.ny = f2;
        this.rssi = i;
        this.count = i2;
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
        // Float.compare makes NaN equal to NaN and treats 0.0 as different from -0.0. This matches
        // Float.hashCode in hashCode.
        if (Float.compare(this.nx, cell.nx) != 0 || Float.compare(this.ny, cell.ny) != 0 || this.rssi != cell.rssi || this.count != cell.count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count) + ((Float.hashCode(this.nx) * 31 + Float.hashCode(this.ny)) * 31 + Integer.hashCode(this.rssi)) * 31;
    }

    @Override
    public final String toString() {
        float f = this.nx;
        float f2 = this.ny;
        int i = this.rssi;
        int i2 = this.count;
        StringBuilder sb = new StringBuilder();
        sb.append("Cell(nx=");
        sb.append(f);
        sb.append(", ny=");
        sb.append(f2);
        sb.append(", rssi=");
        sb.append(i);
        sb.append(", count=");
        sb.append(i2);
        sb.append(")");
        return sb.toString();
    }
}
