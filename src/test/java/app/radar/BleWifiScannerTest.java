package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.net.wifi.WifiManager;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The advertisement rules that BleWifiScanner.dispatchBleResult applies. */
@RunWith(RobolectricTestRunner.class)
public class BleWifiScannerTest {
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        BleWifiScanner.devices.clear();
        StateRegistry.cache.clear();
    }

    /** Builds an advertisement from its raw AD structures. */
    static ScanResult advert(BluetoothAdapter adapter, String address, int rssi, byte[]... structures) {
        int length = 0;
        for (byte[] s : structures) {
            length += s.length + 1;
        }
        byte[] raw = new byte[length];
        int at = 0;
        for (byte[] s : structures) {
            raw[at++] = (byte) s.length;
            System.arraycopy(s, 0, raw, at, s.length);
            at += s.length;
        }
        return new ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(raw), rssi, 0L);
    }

    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private BeaconDevice seen(String address, int rssi, byte[]... structures) {
        BleWifiScanner.dispatchBleResult(advert(adapter, address, rssi, structures));
        return (BeaconDevice) BleWifiScanner.devices.get(address);
    }

    @Test
    public void environmentSensorsAreReadFromBthomeAndAtcServiceData() {
        // BTHome v2: battery 90 %, temperature -10.00 °C (signed), humidity 50.00 %.
        BeaconDevice bthome = seen("C0:00:00:00:00:01", -70,
                bytes(0x16, 0xd2, 0xfc, 0x40, 0x01, 90, 0x02, 0x18, 0xfc, 0x03, 0x88, 0x13));
        assertTrue(bthome.sensorSummary.contains("-10"));
        assertTrue(bthome.sensorSummary.contains("💧 50 %"));
        assertTrue(bthome.sensorSummary.contains("🔋 90 %"));
        assertEquals("🌡️ Sensor ambiental", bthome.kind);
        // The encryption bit gives no values.
        BeaconDevice locked = seen("C0:00:00:00:00:02", -70, bytes(0x16, 0xd2, 0xfc, 0x41, 0x02, 0x18, 0xfc));
        assertEquals("🔒 Sensor BTHome cifrado (no se puede leer)", locked.sensorSummary);
        // ATC firmware, 13 bytes big endian: 22.5 °C, 40 %, 77 % battery.
        BeaconDevice atc = seen("C0:00:00:00:00:03", -70,
                bytes(0x16, 0x1a, 0x18, 1, 2, 3, 4, 5, 6, 0x00, 0xe1, 40, 77, 0, 0, 0));
        assertTrue(atc.sensorSummary.contains("22"));
        assertTrue(atc.sensorSummary.contains("🔋 77 %"));
    }

    @Test
    public void rotatedAddressIsLinkedOnlyToASingleQuietMatch() throws Exception {
        byte[] payload = bytes(0xff, 0x06, 0x00, 0x01, 0x09, 0x20);
        BeaconDevice old = seen("D0:00:00:00:00:01", -70, payload);
        old.lastSeen -= 20_000;
        BeaconDevice rotated = seen("D0:00:00:00:00:02", -72, payload);
        assertEquals(old.address, rotated.previousAddress);
        assertEquals(rotated.address, old.nextAddress);
        assertEquals(2, rotated.sightings);

        // A twin that is still transmitting means two devices share the fingerprint: no link.
        BleWifiScanner.devices.clear();
        seen("D0:00:00:00:00:03", -70, payload);
        assertNull(seen("D0:00:00:00:00:04", -70, payload).previousAddress);
    }

    @Test
    public void remoteIdDroneIsReportedWithItsSerial() {
        byte[] serviceData = new byte[30];
        serviceData[0] = 0x16;
        serviceData[1] = (byte) 0xfa;
        serviceData[2] = (byte) 0xff;
        serviceData[3] = 0x0d;
        serviceData[5] = 0x02; // basic ID, version 2
        serviceData[6] = 0x12; // serial number, helicopter
        byte[] serial = "SN1234".getBytes();
        System.arraycopy(serial, 0, serviceData, 7, serial.length);
        BeaconDevice drone = seen("E0:00:00:00:00:01", -80, serviceData);
        assertEquals("🛸 Dron (Remote ID)", drone.kind);
        Seen reported = (Seen) StateRegistry.cache.values().iterator().next();
        assertEquals("SN1234", reported.data.basic.id);
        assertEquals(1, reported.data.basic.idType);
        assertEquals(2, reported.data.basic.uaType);
    }

    @Test
    public void rateLimiterKeepsSlotsForForcedCalls() {
        RateLimiter limiter = new RateLimiter(1000L, 3);
        assertTrue(limiter.tryAcquire(0, 2));
        assertFalse(limiter.tryAcquire(10, 2));
        assertTrue(limiter.tryAcquire(20, 0));
        assertTrue(limiter.tryAcquire(30, 0));
        assertFalse(limiter.tryAcquire(40, 0));
        assertTrue(limiter.tryAcquire(1000, 0));
    }

    @Test
    public void wpa3NetworkIsLabelledWpa3AndOneWithoutSecurityOpen() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.ScanResult sae = new android.net.wifi.ScanResult();
        sae.BSSID = "a0:00:00:00:00:01";
        sae.capabilities = "[RSN-SAE-CCMP][ESS]";
        android.net.wifi.ScanResult open = new android.net.wifi.ScanResult();
        open.BSSID = "a0:00:00:00:00:02";
        open.capabilities = "[ESS]";
        shadowOf(wifi).setScanResults(List.of(sae, open));
        BleWifiScanner.wifiManager = wifi;
        BleWifiScanner.onWifiScanResults();
        assertEquals("WPA3", ((WifiNetworkInfo) BleWifiScanner.accessPoints.get(sae.BSSID)).security);
        assertEquals("Abierta", ((WifiNetworkInfo) BleWifiScanner.accessPoints.get(open.BSSID)).security);
    }
}
