package app.radar;

import app.scan.Preference;

/** Sensores y capacidades de hardware disponibles en este móvil. */
public final class HwCapabilities {
    public final boolean hasNfc;
    public final boolean hasUwb;
    public final boolean hasRtt;
    public final boolean hasBarometer;
    public final boolean hasMagnetometer;
    public final boolean hasGyroscope;
    public final boolean hasBleCoded;
    public final boolean hasWifi6g;
    public final boolean hasUsbHost;

    /**
     * Every flag is final and set only here.
     */
    public HwCapabilities(final boolean hasNfc, final boolean hasUwb, final boolean hasRtt, final boolean hasBarometer, final boolean hasMagnetometer, final boolean hasGyroscope, final boolean hasBleCoded, final boolean hasWifi6g, final boolean hasUsbHost) {
        this.hasNfc = hasNfc;
        this.hasUwb = hasUwb;
        this.hasRtt = hasRtt;
        this.hasBarometer = hasBarometer;
        this.hasMagnetometer = hasMagnetometer;
        this.hasGyroscope = hasGyroscope;
        this.hasBleCoded = hasBleCoded;
        this.hasWifi6g = hasWifi6g;
        this.hasUsbHost = hasUsbHost;
    }

    /**
     * Equal only when all nine flags match.
     */
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof HwCapabilities)) {
            return false;
        }
        final HwCapabilities hwCapabilities = (HwCapabilities)o;
        if (this.hasNfc != hwCapabilities.hasNfc) {
            return false;
        }
        if (this.hasUwb != hwCapabilities.hasUwb) {
            return false;
        }
        if (this.hasRtt != hwCapabilities.hasRtt) {
            return false;
        }
        if (this.hasBarometer != hwCapabilities.hasBarometer) {
            return false;
        }
        if (this.hasMagnetometer != hwCapabilities.hasMagnetometer) {
            return false;
        }
        if (this.hasGyroscope != hwCapabilities.hasGyroscope) {
            return false;
        }
        if (this.hasBleCoded != hwCapabilities.hasBleCoded) {
            return false;
        }
        if (this.hasWifi6g != hwCapabilities.hasWifi6g) {
            return false;
        }
        if (this.hasUsbHost != hwCapabilities.hasUsbHost) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Uses the same nine flags as equals, so a new field must be added to equals, hashCode and
        // toString together.
        return Boolean.hashCode(this.hasUsbHost) + Preference.combineHash(this.hasWifi6g, Preference.combineHash(this.hasBleCoded, Preference.combineHash(this.hasGyroscope, Preference.combineHash(this.hasMagnetometer, Preference.combineHash(this.hasBarometer, Preference.combineHash(this.hasRtt, Preference.combineHash(this.hasUwb, Boolean.hashCode(this.hasNfc) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Labels are shortened forms of the field names.
        final StringBuilder sb = new StringBuilder("Hw(nfc=");
        sb.append(this.hasNfc);
        sb.append(", uwb=");
        sb.append(this.hasUwb);
        sb.append(", rtt=");
        sb.append(this.hasRtt);
        sb.append(", baro=");
        sb.append(this.hasBarometer);
        sb.append(", mag=");
        sb.append(this.hasMagnetometer);
        sb.append(", gyro=");
        sb.append(this.hasGyroscope);
        sb.append(", bleCoded=");
        sb.append(this.hasBleCoded);
        sb.append(", wifi6g=");
        sb.append(this.hasWifi6g);
        sb.append(", usbHost=");
        sb.append(this.hasUsbHost);
        sb.append(")");
        return sb.toString();
    }
}
