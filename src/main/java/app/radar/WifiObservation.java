package app.radar;

import app.scan.ScanUtils;

public final class WifiObservation {
    public final String bssid;
    public final String ssid;
    public final int rssi;
    public final int freq;
    public final int channel;
    public final String band;
    public final String security;
    public final String standard;
    public final int width;
    public final String vendor;

    public WifiObservation(String bssid, String ssid, int rssi, int freq, int channel, String band, String security, String standard, int width, String vendor) {
        // bssid, ssid, security and standard are required. band and vendor may be null.
        ScanUtils.checkParameterNotNull(bssid, "bssid");
        ScanUtils.checkParameterNotNull(ssid, "ssid");
        ScanUtils.checkParameterNotNull(security, "security");
        ScanUtils.checkParameterNotNull(standard, "standard");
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
        // Equality needs all ten fields to match. Two sightings of the same BSSID with different
        // rssi are distinct, so sets and maps keep both.
        return ScanUtils.areEqual(this.bssid, wifiObservation.bssid) && ScanUtils.areEqual(this.ssid, wifiObservation.ssid) && this.rssi == wifiObservation.rssi && this.freq == wifiObservation.freq && this.channel == wifiObservation.channel && ScanUtils.areEqual(this.band, wifiObservation.band) && ScanUtils.areEqual(this.security, wifiObservation.security) && ScanUtils.areEqual(this.standard, wifiObservation.standard) && this.width == wifiObservation.width && ScanUtils.areEqual(this.vendor, wifiObservation.vendor);
    }

    @Override
    public final int hashCode() {
        // vendor is null-checked here (null adds 0) because it is the only nullable field hashed
        // directly rather than through a helper.
        return (this.vendor == null ? 0 : this.vendor.hashCode()) + androidx.lifecycle.f0_2.b(this.width, androidx.lifecycle.f0_2.c(this.standard, androidx.lifecycle.f0_2.c(this.security, androidx.lifecycle.f0_2.c(this.band, androidx.lifecycle.f0_2.b(this.channel, androidx.lifecycle.f0_2.b(this.freq, androidx.lifecycle.f0_2.b(this.rssi, androidx.lifecycle.f0_2.c(this.ssid, this.bssid.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The printed prefix is "WObs", not the class name, so log searches must use that tag.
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
        return androidx.lifecycle.f0_2.m(sb, this.vendor, ")");
    }
}
