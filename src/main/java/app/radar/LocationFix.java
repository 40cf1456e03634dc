/*
 * Holds one position sample in final fields, where every reading except the primitive status is
 * boxed and may be null to mean absent. Equality, hashing and the text form all handle those
 * nulls, so two fixes with the same readings match even when some readings are missing.
 */
package app.radar;

import java.util.Objects;

/** Copia **inmutable** de una posición: estado, coordenadas, altitudes,
 *  velocidades y rumbo. */
public final class LocationFix {
    public final int status;
    public final Double latitude;
    public final Double longitude;
    public final Double altGeo;
    public final Double height;
    public final Double speed;
    public final Double vSpeed;
    public final Integer dir;

    public LocationFix(int status, Double latitude, Double longitude, Double altGeo, Double height, Double speed, Double vSpeed, Integer dir) {
        this.status    = status;
        this.latitude  = latitude;
        this.longitude = longitude;
        this.altGeo    = altGeo;
        this.height    = height;
        this.speed     = speed;
        this.vSpeed    = vSpeed;
        this.dir       = dir;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationFix)) {
            return false;
        }
        LocationFix other = (LocationFix) o;
        // The boxed fields are compared with Objects.equals, so two nulls match. Double values go
        // through Double.equals, where NaN equals NaN but 0.0 and -0.0 differ.
        return status == other.status
                && Objects.equals(latitude, other.latitude)
                && Objects.equals(longitude, other.longitude)
                && Objects.equals(altGeo, other.altGeo)
                && Objects.equals(height, other.height)
                && Objects.equals(speed, other.speed)
                && Objects.equals(vSpeed, other.vSpeed)
                && Objects.equals(dir, other.dir);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(status);
        // Each null field adds 0 before the next multiply by 31, which matches equals treating two
        // nulls as equal. A fix with status 0 and every reading null hashes to 0.
        result = result * 31 + (latitude == null ? 0 : latitude.hashCode());
        result = result * 31 + (longitude == null ? 0 : longitude.hashCode());
        result = result * 31 + (altGeo == null ? 0 : altGeo.hashCode());
        result = result * 31 + (height == null ? 0 : height.hashCode());
        result = result * 31 + (speed == null ? 0 : speed.hashCode());
        result = result * 31 + (vSpeed == null ? 0 : vSpeed.hashCode());
        result = result * 31 + (dir == null ? 0 : dir.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // String concatenation prints absent readings as the literal null, as in lat=null.
        return "Loc(status=" + status + ", lat=" + latitude + ", lon=" + longitude + ", altGeo=" + altGeo
                + ", height=" + height + ", speed=" + speed + ", vSpeed=" + vSpeed + ", dir=" + dir + ")";
    }
}
