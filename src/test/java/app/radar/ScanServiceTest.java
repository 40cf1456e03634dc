package app.radar;

import static app.radar.BleWifiScannerTest.advert;
import static app.radar.BleWifiScannerTest.bytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.lanlenix.optiradar.ScanService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The foreground scan service as Android starts it, fed through the radio shadows. */
@RunWith(RobolectricTestRunner.class)
public class ScanServiceTest {
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    /** Hands an advertisement to the callbacks that the BLE scanner shadow holds. */
    private void deliver(ScanResult result) {
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private List<String> notificationTitles() {
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    @Test
    public void serviceScansBleAndWifiAlertsOnTrackerKeepsHistoryAndStops() throws Exception {
        ServiceController<ScanService> controller = Robolectric.buildService(ScanService.class,
                new Intent(app, ScanService.class)).create().startCommand(0, 1);
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
        assertTrue((Boolean) BleWifiScanner.scanning.getValue());
        assertFalse(shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().isEmpty());

        // A named Apple device that is also an iBeacon, and an Eddystone UID beacon.
        byte[] ibeacon = bytes(0xff, 0x4c, 0x00, 0x02, 0x15, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 0x00, 0x07, 0x00, 0x09, 0xc5);
        deliver(advert(adapter, "11:22:33:44:55:66", -60,
                bytes(0x09, 'P', 'o', 'r', 't', 'a', 't', 'i', 'l'), ibeacon));
        byte[] eddystone = bytes(0x16, 0xaa, 0xfe, 0x00, 0xee, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 0, 0);
        deliver(advert(adapter, "11:22:33:44:55:77", -70,
                bytes(0x03, 0xaa, 0xfe), eddystone));
        BeaconDevice named = (BeaconDevice) BleWifiScanner.devices.get("11:22:33:44:55:66");
        assertEquals("Portatil", named.getDisplayName());
        assertEquals("Apple", named.vendor);
        assertEquals(7, named.ibeacon.major);
        assertEquals(9, named.ibeacon.minor);
        BeaconDevice beacon = (BeaconDevice) BleWifiScanner.devices.get("11:22:33:44:55:77");
        assertNotNull(beacon.eddystone);

        // A Tile tag that has been around for more than five minutes raises the tracker alert.
        ScanResult tile = advert(adapter, "AA:BB:CC:DD:EE:01", -55, bytes(0x03, 0xed, 0xfe));
        deliver(tile);
        ((BeaconDevice) BleWifiScanner.devices.get("AA:BB:CC:DD:EE:01")).firstSeen -= TimeUnit.MINUTES.toMillis(6);
        for (int i = 0; i < 8; i++) {
            deliver(tile);
        }
        assertTrue(notificationTitles().contains("⚠ Posible rastreador cerca de ti"));
        assertEquals(1, BleWifiScanner.getTrackerDevices().size());

        // Wi-Fi results reach the access points when the platform announces them.
        android.net.wifi.ScanResult ap = new android.net.wifi.ScanResult();
        ap.BSSID = "18:fe:34:00:00:01";
        ap.SSID = "ipcam-salon";
        ap.level = -50;
        ap.frequency = 2437;
        ap.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(List.of(ap));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        WifiNetworkInfo info = (WifiNetworkInfo) BleWifiScanner.accessPoints.get("18:fe:34:00:00:01");
        assertEquals("WPA2", info.security);
        assertEquals("Espressif", info.vendor);
        assertEquals(6, info.getChannel());
        assertNotNull(info.cameraMatch);

        // Classic discovery results come as ACTION_FOUND broadcasts.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("00:11:22:33:44:55"))
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -65)
                .putExtra(BluetoothDevice.EXTRA_CLASS, new BluetoothClass(0x020C)));
        shadowOf(Looper.getMainLooper()).idle();
        BeaconDevice phone = (BeaconDevice) BleWifiScanner.devices.get("00:11:22:33:44:55");
        assertEquals("BT", phone.addressType);
        assertEquals("📱 Teléfono", phone.kind);
        assertEquals(-65, phone.smoothedRssi);

        // STOP ends scanning; the history written by this run is read back by a fresh load.
        controller.withIntent(new Intent(app, ScanService.class).setAction(ScanService.ACTION_STOP)).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertFalse((Boolean) BleWifiScanner.scanning.getValue());
        DeviceHistory.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        DeviceHistory.devices.clear();
        DeviceHistory.INSTANCE.setLoaded(false);
        DeviceHistory.INSTANCE.load(app);
        assertEquals("Portatil", DeviceHistory.devices.get("11:22:33:44:55:66").label);
        assertEquals("wifi", DeviceHistory.devices.get("18:fe:34:00:00:01").transport);
    }
}
