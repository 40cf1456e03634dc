package app.radar;

import static app.radar.BleWifiScannerTest.advert;
import static app.radar.BleWifiScannerTest.bytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.lanlenix.optiradar.ScanService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** What each cycle of the scan service checks: following, new devices, place, motion, guard zone, signatures. */
@RunWith(RobolectricTestRunner.class)
public class ScanTaskTest {
    private Application app;
    private ScanService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        service = Robolectric.buildService(ScanService.class, new Intent(app, ScanService.class)).create().startCommand(0, 1).get();
        BleWifiScanner.devices.clear();
        DeviceHistory.devices.clear();
        // The location tracker is one per process: forget the manager of an earlier test's app.
        LocationTracker.locationManager = null;
        LocationTracker.owners.clear();
        LocationTracker.active = false;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    private static Location fix(double lat, double lon, float speed) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void trackerSeenAtTwoPlacesAndANewCloseDeviceAreAnnounced() {
        Sighting tag = new Sighting("AA:00:00:00:00:01");
        tag.trackerName = "Tile";
        tag.places.add("40.416:-3.703");
        tag.places.add("40.420:-3.690");
        DeviceHistory.devices.put(tag.deviceId, tag);
        Settings.newDeviceAlert.setValue(Boolean.TRUE);
        BeaconDevice near = new BeaconDevice("AA:00:00:00:00:02");
        near.smoothedRssi = -50;
        BleWifiScanner.devices.put(near.address, near);

        new ScanTask(service).run();
        assertTrue(titles().contains("⚠ Alguien podría estar siguiéndote"));
        assertTrue(titles().contains("Aparato nuevo muy cerca"));
        // The same count of places does not alert again.
        app.getSystemService(NotificationManager.class).cancelAll();
        new ScanTask(service).run();
        assertFalse(titles().contains("⚠ Alguien podría estar siguiéndote"));
    }

    @Test
    public void placeMotionAndGuardZoneFollowTheLastFix() throws Exception {
        ApLookup.savePlaces(app, List.of(new Place("Casa", 0L, new LinkedHashMap(), 40.4168, -3.7038, Set.of())));
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(40.4170, -3.7040, 1.5f));
        LocationTracker.lastLocation = fix(40.4170, -3.7040, 1.5f);
        BleWifiScanner.scanning.setValue(Boolean.TRUE);
        Settings.guardZone.setValue(GuardZone.SIEMPRE);
        service.contextCheckedAt = 0;

        ScanTask task = new ScanTask(service);
        task.run();
        assertEquals("Casa", ((Place) ApLookup.currentPlace.getValue()).name);
        assertEquals(Movement.CAMINANDO, ApLookup.currentMotion.getValue());
        // Guarding outside only: at home the scan pauses; away from every place it resumes.
        Settings.guardZone.setValue(GuardZone.FUERA);
        task.run();
        assertTrue((Boolean) BleWifiScanner.scanPaused.getValue());
        // Stopped and started again inside the pause, the new scan pauses as well.
        Function1 listener = BleWifiScanner.deviceListener;
        BleWifiScanner.stopScanning();
        BleWifiScanner.startScanning(service, listener);
        task.run();
        assertTrue(shadowOf(app.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner()).getActiveScans().isEmpty());
        shadowOf(locations).simulateLocation(fix(41.0, -3.0, 30f));
        shadowOf(Looper.getMainLooper()).idle();
        service.contextCheckedAt = 0;
        task.run();
        assertFalse((Boolean) BleWifiScanner.scanPaused.getValue());
        assertEquals(Movement.VEHICULO, ApLookup.currentMotion.getValue());
    }

    @Test
    public void customSignatureMarksAMatchingDeviceAsTracker() {
        SignatureStore.signatures.add(new TrackerSignature("Mi etiqueta", "tracker", "feaa", null, null, null));
        BleWifiScanner.dispatchBleResult(advert(app.getSystemService(BluetoothManager.class).getAdapter(),
                "AA:00:00:00:00:03", -60, bytes(0x03, 0xaa, 0xfe)));
        BeaconDevice device = (BeaconDevice) BleWifiScanner.devices.get("AA:00:00:00:00:03");
        assertEquals("Mi etiqueta", device.trackerName);
        assertTrue(device.dedicatedTracker);
    }

    @Test
    public void pocketSensorAndBarometerFeedTheService() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(sensors).addSensor(proximity);
        Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(sensors).addSensor(barometer);
        AltitudeTracker.stop();
        app.getSharedPreferences("optiradar", 0).edit().putBoolean("pocket", true).commit();
        Settings.pocket.setValue(Boolean.TRUE);
        ScanService pocketed = Robolectric.buildService(ScanService.class, new Intent(app, ScanService.class)).create().startCommand(0, 1).get();

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[]{0f}).build(), proximity);
        assertTrue(pocketed.proximityNear);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[]{5f}).build(), proximity);
        assertFalse(pocketed.proximityNear);

        // Climbing one floor (about 0.36 hPa less) is counted; readings arrive 10 s apart.
        for (float hPa : new float[]{1013.25f, 1013.25f, 1012.89f}) {
            AltitudeTracker.lastTimestamp -= 10_000;
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(barometer).setValues(new float[]{hPa}).build(), barometer);
            assertEquals(hPa > 1013f ? 0 : 1, AltitudeTracker.currentFloor());
        }
    }
}
