/*
 * Immutable value of hz, db and aboveFloor with field-by-field equality, a matching hash and a
 * readable toString.
 */
package app.radar;

public final class Peak {

    public final long hz;

    public final float db;

    public final float aboveFloor;

    /**
     * Arguments come in the order db, aboveFloor, hz, which differs from the field order.
     */
    public Peak(float db, float aboveFloor, long hz) {
        this.hz = hz;
        this.db = db;
        this.aboveFloor = aboveFloor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Peak)) {
            return false;
        }
        Peak peak = (Peak) obj;
        if (this.hz != peak.hz) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, unlike ==.
        return Float.compare(this.db, peak.db) == 0 && Float.compare(this.aboveFloor, peak.aboveFloor) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.aboveFloor) + app.scan.util.HashUtils.combineFloat(this.db, Long.hashCode(this.hz) * 31, 31);
    }

    public final String toString() {
        return "Peak(hz=" + this.hz + ", db=" + this.db + ", aboveFloor=" + this.aboveFloor + ")";
    }
}
