/*
 * Latitude and longitude pair held as boxed Doubles, so either coordinate may be null. Equality
 * and hashing treat a null coordinate as an ordinary value.
 */
package app.radar;

import java.util.Objects;

public final class GeoPoint {
    public final Double latitude;
    public final Double longitude;

    public GeoPoint(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoPoint)) {
            return false;
        }
        GeoPoint other = (GeoPoint) o;
        // Objects.equals falls through to Double.equals, so NaN matches NaN and 0.0 differs from
        // -0.0.
        if (!Objects.equals(latitude, other.latitude)) {
            return false;
        }
        if (!Objects.equals(longitude, other.longitude)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null coordinate hashes as 0, which stays consistent with equals, where two nulls
        // compare equal.
        int latHash = (latitude == null ? 0 : latitude.hashCode()) * 31;
        return latHash + (longitude != null ? longitude.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "" + latitude + ", opLon=" + longitude + ")";
    }
}
