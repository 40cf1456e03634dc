package app.radar;

import androidx.lifecycle.f0_2;
import app.scan.ScanUtils;

public final class ApObs {
    public final String bssid;
    public final String ssid;
    public final int rssi;
    public final int frequency;
    public final int widthMhz;
    public final String security;
    public final String vendor;

    /**
     * bssid, ssid and security are rejected when null; vendor may be null.
     */
    public ApObs(String bssid, String ssid, int rssi, int frequency, int widthMhz, String security, String vendor) {
        ScanUtils.checkParameterNotNull(bssid, "bssid");
        ScanUtils.checkParameterNotNull(ssid, "ssid");
        ScanUtils.checkParameterNotNull(security, "security");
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
        // rssi is part of equality, so two observations of one bssid at different signal levels
        // are not equal.
        if (!ScanUtils.areEqual(this.bssid, content.bssid)) {
            return false;
        }
        if (!ScanUtils.areEqual(this.ssid, content.ssid)) {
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
        if (!ScanUtils.areEqual(this.security, content.security)) {
            return false;
        }
        if (!ScanUtils.areEqual(this.vendor, content.vendor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds bssid, ssid, rssi, frequency, widthMhz, security, then vendor, each step
        // multiplying by 31.
        int result = f0_2.c(
                this.ssid,
                this.bssid.hashCode() * 31,
                31
        );
        // vendor is the only nullable field, so it adds 0 to the hash when absent.
        String vendor = this.vendor;
        return f0_2.c(
                this.security,
                f0_2.b(
                        this.widthMhz,
                        f0_2.b(
                                this.frequency,
                                f0_2.b(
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
        // frequency is printed under the label "freq".
        return f0_2.m(new StringBuilder("ApObs(bssid=").append(this.bssid).append(", ssid=").append(this.ssid).append(", rssi=").append(this.rssi).append(", freq=").append(this.frequency).append(", widthMhz=").append(this.widthMhz).append(", security=").append(this.security).append(", vendor="), this.vendor, ")");
    }
}
