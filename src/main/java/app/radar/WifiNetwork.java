/*
 * Immutable snapshot of one Wi-Fi connection: SSID, BSSID, signal strength, link, transmit and
 * receive rates, frequency and Wi-Fi standard, with value equality over all eight fields.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

public final class WifiNetwork {
    public final String ssid;
    public final String bssid;
    public final int rssi;
    public final int linkMbps;
    /**
     * The transmit and receive rates are boxed and may be null; hashCode counts a null rate as 0.
     */
    public final Integer txMbps;
    public final Integer rxMbps;
    public final int freq;
    public final String standard;

    /**
     * No argument is checked, but ssid, bssid and standard must be non-null before hashCode, which
     * calls their hashCode directly.
     */
    public WifiNetwork(String ssid, String bssid, int rssi, int linkMbps, Integer txMbps, Integer rxMbps, int freq, String standard) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.rssi = rssi;
        this.linkMbps = linkMbps;
        this.txMbps = txMbps;
        this.rxMbps = rxMbps;
        this.freq = freq;
        this.standard = standard;
    }

    /**
     * The text form begins with "MyWifi(" and lists the fields in declaration order.
     */
    public String toString() {
        return "MyWifi(ssid=" + this.ssid + ", bssid=" + this.bssid + ", rssi=" + this.rssi + ", linkMbps=" + this.linkMbps + ", txMbps=" + this.txMbps + ", rxMbps=" + this.rxMbps + ", freq=" + this.freq + ", standard=" + this.standard + ")";
    }

    /**
     * Folds the fields in declaration order with multiplier 31, the same order in which equals
     * compares them.
     */
    public int hashCode() {
        int result = this.ssid.hashCode();
        result = result * 31 + this.bssid.hashCode();
        result = result * 31 + this.rssi;
        result = result * 31 + this.linkMbps;
        result = result * 31 + (this.txMbps == null ? 0 : this.txMbps.hashCode());
        result = result * 31 + (this.rxMbps == null ? 0 : this.rxMbps.hashCode());
        result = result * 31 + this.freq;
        result = result * 31 + this.standard.hashCode();

        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof WifiNetwork)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.ssid, ((WifiNetwork)other).ssid)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.bssid, ((WifiNetwork)other).bssid)) {
            return false;
        }
        else if (this.rssi != ((WifiNetwork)other).rssi) {
            return false;
        }
        else if (this.linkMbps != ((WifiNetwork)other).linkMbps) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.txMbps, ((WifiNetwork)other).txMbps)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.rxMbps, ((WifiNetwork)other).rxMbps)) {
            return false;
        }
        else if (this.freq != ((WifiNetwork)other).freq) {
            return false;
        }
        else {
            return Intrinsics.areEqual(this.standard, ((WifiNetwork)other).standard);
        }
    }
}
