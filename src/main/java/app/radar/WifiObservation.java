/*
 * Immutable record of one Wi-Fi scan result with ten fields and value equality over all of them.
 * bssid, ssid, security and standard are required to be non-null, while band and vendor may be
 * null. equals, hashCode and toString walk the fields in the same order, starting from bssid and
 * ending with vendor.
 */
package app.radar;

import app.scan.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;


public final class WifiObservation {
    public final String bssid;
    public final String ssid;
    public final int rssi;
    public final int freq;
    public final int channel;
    /**
     * May be null; equals compares it null-safely through Intrinsics.areEqual.
     */
    public final String band;
    public final String security;
    public final String standard;
    public final int width;
    /**
     * May be null; hashCode counts a null vendor as 0.
     */
    public final String vendor;

    /**
     * Only four of the references are checked for null, so a null band or vendor is accepted here.
     */
    public WifiObservation(String bssid, String ssid, int rssi, int freq, int channel, String band, String security, String standard, int width, String vendor) {
        Intrinsics.checkNotNullParameter(bssid, "bssid");
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(security, "security");
        Intrinsics.checkNotNullParameter(standard, "standard");
        this.bssid = bssid;
        this.ssid = ssid;
        this.rssi = rssi;
        this.freq = freq;
        this.channel = channel;
        this.band = band;
        this.security = security;
        this.standard = standard;
        this.width = width;
        this.vendor = vendor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiObservation)) {
            return false;
        }
        WifiObservation wifiObservation = (WifiObservation) obj;
        // Two results compare equal only when every field matches, including rssi, so the same
        // access point seen at two signal strengths gives two unequal records.
        return Intrinsics.areEqual(this.bssid, wifiObservation.bssid) && Intrinsics.areEqual(this.ssid, wifiObservation.ssid) && this.rssi == wifiObservation.rssi && this.freq == wifiObservation.freq && this.channel == wifiObservation.channel && Intrinsics.areEqual(this.band, wifiObservation.band) && Intrinsics.areEqual(this.security, wifiObservation.security) && Intrinsics.areEqual(this.standard, wifiObservation.standard) && this.width == wifiObservation.width && Intrinsics.areEqual(this.vendor, wifiObservation.vendor);
    }

    @Override
    public final int hashCode() {
        // The nesting runs inside out: bssid's hash times 31, then ssid, rssi, freq, channel,
        // band, security, standard and width are folded through HashUtils, and vendor is added
        // last.
        return (this.vendor == null ? 0 : this.vendor.hashCode()) + HashUtils.combineInt(this.width, HashUtils.combineObject(this.standard, HashUtils.combineObject(this.security, HashUtils.combineObject(this.band, HashUtils.combineInt(this.channel, HashUtils.combineInt(this.freq, HashUtils.combineInt(this.rssi, HashUtils.combineObject(this.ssid, this.bssid.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text starts with the short label "WObs", not the class name, which matters to
        // anything searching logs for these records.
        StringBuilder sb = new StringBuilder("WObs(bssid=");
        sb.append(this.bssid);
        sb.append(", ssid=");
        sb.append(this.ssid);
        sb.append(", rssi=");
        sb.append(this.rssi);
        sb.append(", freq=");
        sb.append(this.freq);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(", band=");
        sb.append(this.band);
        sb.append(", security=");
        sb.append(this.security);
        sb.append(", standard=");
        sb.append(this.standard);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", vendor=");
        return sb.append(this.vendor).append(")").toString();
    }
}
