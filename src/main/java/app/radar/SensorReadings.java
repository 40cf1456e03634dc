/*
 * Bundles twelve nullable Float readings into one immutable value whose equals, hashCode and
 * toString handle each field in declaration order. Any field may be null, and every field is
 * handled the same way: equals treats two nulls as equal, hashCode counts a null as 0, and
 * toString prints it as null. Because the boxed Float is compared with equals, NaN matches NaN and
 * 0.0f differs from -0.0f.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

/** Lecturas de sensores. */
public final class SensorReadings {
    public final Float ax;
    public final Float ay;
    public final Float az;
    public final Float gx;
    public final Float gy;
    public final Float gz;
    public final Float mx;
    public final Float my;
    public final Float mz;
    public final Float pressure;
    public final Float light;
    public final Float heading;

    /**
     * The values are stored as given, with no null or range checks, so a partial set of readings
     * is accepted.
     */
    public SensorReadings(Float ax, Float ay, Float az, Float gx, Float gy, Float gz, Float mx, Float my, Float mz, Float pressure, Float light, Float heading) {
        this.ax = ax;
        this.ay = ay;
        this.az = az;
        this.gx = gx;
        this.gy = gy;
        this.gz = gz;
        this.mx = mx;
        this.my = my;
        this.mz = mz;
        this.pressure = pressure;
        this.light = light;
        this.heading = heading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorReadings)) {
            return false;
        }
        SensorReadings sensorReadings = (SensorReadings) obj;
        // Intrinsics.areEqual returns true for two nulls and false when only one side is null, so
        // a missing reading only equals another missing reading.
        if (!Intrinsics.areEqual(this.ax, sensorReadings.ax)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ay, sensorReadings.ay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.az, sensorReadings.az)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gx, sensorReadings.gx)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gy, sensorReadings.gy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gz, sensorReadings.gz)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mx, sensorReadings.mx)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.my, sensorReadings.my)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mz, sensorReadings.mz)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pressure, sensorReadings.pressure)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.light, sensorReadings.light)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heading, sensorReadings.heading)) {
            return false;
        }
        // Reached only when all twelve fields matched.
        return true;
    }

    @Override
    public final int hashCode() {
        Float ax = this.ax;
        // Starts at 0 so that a null heading adds nothing to the final sum.
        int headingHash = 0;
        // Each step adds the next field's hash and multiplies by 31, the same fold as
        // Arrays.hashCode but starting from 0 instead of 1. If every field is null the result is
        // 0, and int overflow simply wraps.
        int withAx = (ax == null ? 0 : ax.hashCode()) * 31;
        Float ay = this.ay;
        int withAy = (withAx + (ay == null ? 0 : ay.hashCode())) * 31;
        Float az = this.az;
        int withAz = (withAy + (az == null ? 0 : az.hashCode())) * 31;
        Float gx = this.gx;
        int withGx = (withAz + (gx == null ? 0 : gx.hashCode())) * 31;
        Float gy = this.gy;
        int withGy = (withGx + (gy == null ? 0 : gy.hashCode())) * 31;
        Float gz = this.gz;
        int withGz = (withGy + (gz == null ? 0 : gz.hashCode())) * 31;
        Float mx = this.mx;
        int withMx = (withGz + (mx == null ? 0 : mx.hashCode())) * 31;
        Float my = this.my;
        int withMy = (withMx + (my == null ? 0 : my.hashCode())) * 31;
        Float mz = this.mz;
        int withMz = (withMy + (mz == null ? 0 : mz.hashCode())) * 31;
        Float pressure = this.pressure;
        int withPressure = (withMz + (pressure == null ? 0 : pressure.hashCode())) * 31;
        Float light = this.light;
        int withLight = (withPressure + (light == null ? 0 : light.hashCode())) * 31;
        Float heading = this.heading;
        if (heading != null) {
            headingHash = heading.hashCode();
        }
        // heading is added last without a multiply, so when only heading is set the hash is just
        // heading.hashCode().
        return withLight + headingHash;
    }

    @Override
    public final String toString() {
        // Prints with a Sens( prefix, and string concatenation shows null fields as null.
        return "Sens(ax=" + this.ax + ", ay=" + this.ay + ", az=" + this.az + ", gx=" + this.gx + ", gy=" + this.gy + ", gz=" + this.gz + ", mx=" + this.mx + ", my=" + this.my + ", mz=" + this.mz + ", pressure=" + this.pressure + ", light=" + this.light + ", heading=" + this.heading + ")";
    }
}
