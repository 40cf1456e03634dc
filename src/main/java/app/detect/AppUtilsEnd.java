package app.detect;

import app.radar.BeaconDevice;
import app.radar.BleWifiScanner;
import app.radar.ScanResultItem;
import app.radar.WifiNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The END of AppUtils: scanAllNetworks, kept in this file while ScanResultItem is outside the
 * build; it joins AppUtils with it.
 */
public final class AppUtilsEnd {

    /**
     * What the scanner sees now: the Wi-Fi networks of the last minute ("wifi") and the Bluetooth
     * devices of the last 30 s ("bt" for classic, "ble" for low energy), each strongest first.
     */
    public static ArrayList scanAllNetworks() {
        ArrayList items = new ArrayList();
        for (WifiNetworkInfo ap : (List<WifiNetworkInfo>) BleWifiScanner.getAccessPointsLast60s()) {
            items.add(new ScanResultItem(ap.bssid, ap.ssid, "wifi", ap.bestRssi));
        }
        for (BeaconDevice device : (List<BeaconDevice>) BleWifiScanner.getDevicesSeenLast30s()) {
            items.add(new ScanResultItem(device.address, device.getDisplayName(), "BT".equals(device.addressType) ? "bt" : "ble", device.lastRssi));
        }
        return items;
    }
}
