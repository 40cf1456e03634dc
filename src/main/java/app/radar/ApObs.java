/*
 * Immutable record of one access-point observation: bssid, ssid, rssi, frequency, channel width,
 * security and an optional vendor. Two observations are equal only when all seven fields match,
 * and the hash is built from the same seven fields.
 */
package app.radar;

import app.scan.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;


public final class ApObs {
    public final String bssid;
    public final String ssid;
    public final int rssi;
    public final int frequency;
    public final int widthMhz;
    public final String security;
    public final String vendor;

    public ApObs(String bssid, String ssid, int rssi, int frequency, int widthMhz, String security, String vendor) {
        // bssid, ssid and security must be non-null and fail fast here; vendor is not checked and
        // may be null.
        Intrinsics.checkNotNullParameter(bssid, "bssid");
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(security, "security");
        this.bssid = bssid;
        this.ssid = ssid;
        this.rssi = rssi;
        this.frequency = frequency;
        this.widthMhz = widthMhz;
        this.security = security;
        this.vendor = vendor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApObs)) {
            return false;
        }
        ApObs content = (ApObs) other;
        // Strings are compared with Intrinsics.areEqual, which accepts null on either side, so two
        // null vendors count as equal.
        if (!Intrinsics.areEqual(this.bssid, content.bssid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssid, content.ssid)) {
            return false;
        }
        if (this.rssi != content.rssi) {
            return false;
        }
        if (this.frequency != content.frequency) {
            return false;
        }
        if (this.widthMhz != content.widthMhz) {
            return false;
        }
        if (!Intrinsics.areEqual(this.security, content.security)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendor, content.vendor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain starts from the bssid hash times 31. It folds in ssid, rssi, frequency,
        // widthMhz and security in that order through HashUtils, each step with multiplier 31.
        int result = HashUtils.combineObject(
                this.ssid,
                this.bssid.hashCode() * 31,
                31
        );
        String vendor = this.vendor;
        // vendor is added last and contributes 0 when null, so observations without a vendor still
        // hash.
        return HashUtils.combineObject(
                this.security,
                HashUtils.combineInt(
                        this.widthMhz,
                        HashUtils.combineInt(
                                this.frequency,
                                HashUtils.combineInt(
                                        this.rssi,
                                        result,
                                        31
                                ),
                                31
                        ),
                        31
                ),
                31
        ) + (vendor == null ? 0 : vendor.hashCode());
    }

    @Override
    public final String toString() {
        // frequency is printed under the label freq.
        return (new StringBuilder("ApObs(bssid=").append(this.bssid).append(", ssid=").append(this.ssid).append(", rssi=").append(this.rssi).append(", freq=").append(this.frequency).append(", widthMhz=").append(this.widthMhz).append(", security=").append(this.security).append(", vendor=").append(this.vendor).append(")").toString());
    }
}
