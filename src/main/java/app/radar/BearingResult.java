/*
 * Immutable result holding a bearing, a Confidence level and a sector count. equals, hashCode and
 * toString are all built from these three fields, so two results match only when every field
 * matches.
 */
package app.radar;

public final class BearingResult {
    public final float bearing;
    public final Confidence confidence;
    public final int sectors;

    public BearingResult(float bearing, Confidence confidence, int sectors) {
        this.bearing = bearing;
        this.confidence = confidence;
        this.sectors = sectors;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BearingResult)) {
            return false;
        }
        BearingResult other = (BearingResult) o;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(bearing, other.bearing) != 0) {
            return false;
        }
        if (confidence != other.confidence) {
            return false;
        }
        return sectors == other.sectors;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the usual multiply-by-31 chain, so the order of the fields
        // changes the hash.
        int result = Float.hashCode(bearing) * 31;
        result = (confidence.hashCode() + result) * 31;
        return Integer.hashCode(sectors) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Result(bearing=").append(bearing).append(", confidence=").append(confidence)
                .append(", sectors=").append(sectors).append(")").toString();
    }
}
