package app.radar;

public final class WifiNetworkInfo {
    public String capabilities;
    public int rssi;
    public boolean hidden;
    public String hostname;
    public String vendor;
    public final String bssid;
    public String ssid;
    public long firstSeenMillis;
    public long lastSeenMillis;
    public int bestRssi;
    public int frequency;
    public String security;
    public int channelWidth;
    public String wifiStandard = "";

    /**
     * rssi and bestRssi start at -100. firstSeenMillis is the construction time.
     */
    public WifiNetworkInfo(String bssid) {
        this.bssid = bssid;
        this.ssid = "";
        this.rssi = -100;
        this.bestRssi = -100;
        this.vendor = "";
        this.security = "";
        this.firstSeenMillis = System.currentTimeMillis();
    }

    public final String getBand() {
        int f2 = this.frequency;
        // Checked top-down: 5925 and up is 6 GHz, and 2501 is excluded from 2.4 GHz.
        return f2 >= 5925 ? "6 GHz"
                : (4900 <= f2 && f2 < 5925) ? "5 GHz"
                : (2400 <= f2 && f2 < 2501) ? "2.4 GHz"
                : "?";
    }

    public final int getChannel() {
        int f2 = this.frequency;
        // Examples: 2412→1, 2472→13, 5180→36, 5955→1. Any unmatched frequency gives 0.
        return f2 == 2484 ? 14
                : (2412 <= f2 && f2 < 2473) ? (f2 - 2407) / 5
                : (5160 <= f2 && f2 < 5886) ? (f2 - 5000) / 5
                : (5955 <= f2 && f2 < 7116) ? (f2 - 5950) / 5
                : 0;
    }
}
