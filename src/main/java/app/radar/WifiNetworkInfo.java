/*
 * Mutable record for one access point, identified by its final bssid. Band and channel are derived
 * on demand from frequency; the remaining fields hold the latest scan data.
 */
package app.radar;

public final class WifiNetworkInfo {
    public String capabilities;
    public int rssi;
    public boolean rttResponder;
    public String cameraMatch;
    public String vendor;
    public final String bssid;
    public String ssid;
    public long lastSeenMillis;
    public long scanTimestampMicros;
    public int smoothedRssi;
    public int frequency;
    public String security;
    public int channelWidth;
    /**
     * capabilities and cameraMatch are not set by the constructor and start as null, unlike the
     * string fields given "".
     */
    public String wifiStandard = "";

    /**
     * rssi and smoothedRssi start at -100. lastSeenMillis starts at the construction time.
     */
    public WifiNetworkInfo(String bssid) {
        this.bssid = bssid;
        this.ssid = "";
        this.rssi = -100;
        this.smoothedRssi = -100;
        this.vendor = "";
        this.security = "";
        this.lastSeenMillis = System.currentTimeMillis();
    }

    public final String getBand() {
        int freq = this.frequency;
        // Examples: 2437 → "2.4 GHz", 5180 → "5 GHz", 6000 → "6 GHz". Values below 2400 or from
        // 2501 to 4899 give "?".
        return freq >= 5925 ? "6 GHz"
                : (4900 <= freq && freq < 5925) ? "5 GHz"
                : (2400 <= freq && freq < 2501) ? "2.4 GHz"
                : "?";
    }

    public final int getChannel() {
        int freq = this.frequency;
        // This is the same mapping as WifiBandAnalyzer.frequencyToChannel. Frequencies of
        // 4900–5159 are labelled 5 GHz but map to channel 0.
        return freq == 2484 ? 14
                : (2412 <= freq && freq < 2473) ? (freq - 2407) / 5
                : (5160 <= freq && freq < 5886) ? (freq - 5000) / 5
                : (5955 <= freq && freq < 7116) ? (freq - 5950) / 5
                : 0;
    }
}
