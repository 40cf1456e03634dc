package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.radar.BleWifiScannerTest.advert;
import static app.radar.BleWifiScannerTest.bytes;
import static app.radar.ExportsTest.ble;
import static app.radar.ExportsTest.fix;
import static app.radar.ExportsTest.wifi;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lanlenix.optiradar.ScanService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    private static final long MIN = 60_000L;
    private Context ctx;
    private File file;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        file = new File(ctx.getFilesDir(), "recordings.jsonl");
        file.delete();
        CryptoKeys.INSTANCE.initCrypto(ctx);
        SensorRecorder.appContext = ctx;
        SensorRecorder.recordCount = 0;
        Settings.logRetentionDays.setIntValue(0);
    }

    @After
    public void tearDown() {
        SensorRecorder.INSTANCE.stopRecording();
        ShadowAudioRecord.clearSource();
        Settings.logging.setValue(false);
    }

    /** Writes records as the recorder stores them: one encrypted JSON line each. */
    private void store(RecordedFix... fixes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (RecordedFix f : fixes) sb.append(CipherUtil.encrypt(CryptoKeys.masterKey, FixJson.toJson(f, false, false).toString())).append('\n');
        Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private List<String> lines() throws Exception {
        return Files.readAllLines(file.toPath());
    }

    private static ScanResult ap(String bssid, int level) {
        ScanResult ap = new ScanResult();
        ap.BSSID = bssid;
        ap.SSID = "Casa";
        ap.level = level;
        ap.frequency = 2437;
        ap.capabilities = "[WPA2-PSK-CCMP][ESS]";
        // ScanTask hands the standard to WifiObservation, which needs one (an unknown one is null).
        ap.setWifiStandard(ScanResult.WIFI_STANDARD_11N);
        return ap;
    }

    @Test
    public void withTheServiceRunningEachCycleWritesAnEncryptedRecordThatReadsBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
        BluetoothAdapter adapter = ctx.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Only this test's radio: what earlier tests left in the scanner is dropped.
        BleWifiScanner.accessPoints.clear();
        BleWifiScanner.devices.clear();
        // Logging on, whether or not the settings were loaded in this process already.
        ctx.getSharedPreferences("optiradar", 0).edit().putBoolean("logging", true).commit();
        Settings.logging.setValue(true);
        // A steady square wave at a tenth of full scale: -20 dBFS, 70 on the app's scale.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) buf[offset + i] = (short) (i % 2 == 0 ? 3277 : -3277);
                return size;
            }
        });
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sm).addSensor(pressure);
        shadowOf(sm).addSensor(light);

        SensorRecorder.INSTANCE.startRecording(ctx);
        assertTrue((Boolean) SensorRecorder.recordingEnabledFlow.getValue());
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(4.60971);
        loc.setLongitude(-74.08175);
        loc.setAccuracy(8f);
        loc.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(loc);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(pressure, new float[]{1013.2f}).build());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{250f}).build());

        ServiceController<ScanService> service = Robolectric.buildService(ScanService.class, new Intent(ctx, ScanService.class)).create().startCommand(0, 1);
        shadowOf(ctx.getSystemService(WifiManager.class)).setScanResults(Arrays.asList(ap("aa:bb:cc:dd:ee:01", -70), ap("aa:bb:cc:dd:ee:02", -55)));
        ctx.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(adapter, "11:22:33:44:55:66", -60, bytes(0x09, 'T', 'a', 'g')));
        }
        // Two cycles, 10 s apart.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        SensorRecorder.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();

        List<String> stored = lines();
        assertEquals(2, stored.size());
        for (String line : stored) {
            assertTrue(line.startsWith("E1:"));
            assertFalse(line.contains("aa:bb:cc"));
        }
        List records = SensorRecorder.loadRecordings(ctx);
        assertEquals(2, records.size());
        // The first cycle ran as the service started, before any radio was seen.
        assertTrue(((RecordedFix) records.get(0)).wifi.isEmpty());
        RecordedFix first = (RecordedFix) records.get(1);
        assertEquals(4.60971, first.lat, 1e-9);
        assertEquals(Arrays.asList("aa:bb:cc:dd:ee:02", "aa:bb:cc:dd:ee:01"), Arrays.asList(((WifiObservation) first.wifi.get(0)).bssid, ((WifiObservation) first.wifi.get(1)).bssid));
        assertEquals("11:22:33:44:55:66", ((BleObservation) first.ble.get(0)).address);
        assertEquals(1013.2f, first.sens.pressure, 1e-3f);
        assertEquals(250f, first.sens.light, 1e-3f);
        assertEquals(70.0, first.db, 0.01);
        assertEquals(2, SensorRecorder.recordCountFlow.getIntValue());
        assertEquals(records.get(1), SensorRecorder.lastRecordFlow.getValue());
        // Heat-map samples keep the strongest reading of each kind per record.
        assertEquals(-55, ((GeoSample) SensorRecorder.pendingSamples.get(SensorRecorder.pendingSamples.size() - 2)).rssi);

        // Masked, a record keeps only the maker part of each MAC address.
        Settings.maskPii.setValue(true);
        SensorRecorder.recordRadio(Collections.singletonList(wifi("aa:bb:cc:dd:ee:01", -65)), Collections.emptyList());
        Settings.maskPii.setValue(false);
        RecordedFix masked = (RecordedFix) SensorRecorder.loadRecordings(ctx).get(2);
        assertEquals("aa:bb:cc:XX:XX:XX", ((WifiObservation) masked.wifi.get(0)).bssid);

        // Stopped, the recorder writes nothing.
        SensorRecorder.INSTANCE.stopRecording();
        SensorRecorder.recordRadio(Collections.singletonList(wifi("aa:bb:cc:dd:ee:01", -65)), Collections.emptyList());
        assertEquals(3, lines().size());
    }

    @Test
    public void aGapOverTenMinutesMakesTwoSessionsAndDeletingOneLeavesTheOther() throws Exception {
        long t0 = 1_700_000_000_000L;
        store(fix(t0, 4.6, -74.1, Collections.singletonList(wifi("aa:bb:cc:dd:ee:01", -70)), new ArrayList(), null),
                fix(t0 + 10 * MIN, null, null, Collections.singletonList(wifi("aa:bb:cc:dd:ee:02", -70)), new ArrayList(), null),
                fix(t0 + 20 * MIN + 1, 4.6, -74.1, new ArrayList(), Collections.singletonList(ble("11:22:33:44:55:66", -60)), null));

        List<Session> sessions = new SightingGrouper(ctx).loadSessions();
        assertEquals(Arrays.asList(new Session(t0 + 20 * MIN + 1, t0 + 20 * MIN + 1, 1, 1, 0, 1), new Session(t0, t0 + 10 * MIN, 2, 1, 2, 0)), sessions);

        boolean[] done = {false};
        Session newest = sessions.get(0);
        new RecordingsPruner(newest.startTime, newest.endTime, ctx, () -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        }).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
        assertEquals(Collections.singletonList(sessions.get(1)), new SightingGrouper(ctx).loadSessions());
        assertEquals(2, lines().size());
    }

    @Test
    public void retentionAndTheCapKeepTheNewestRecords() throws Exception {
        long now = System.currentTimeMillis();
        store(fix(now - 3 * 86_400_000L, 4.6, -74.1, new ArrayList(), new ArrayList(), null), fix(now - MIN, 4.6, -74.1, new ArrayList(), new ArrayList(), null));
        Files.write(file.toPath(), "E1:roto\n".getBytes(StandardCharsets.UTF_8), java.nio.file.StandardOpenOption.APPEND);
        // Retention 0 keeps everything.
        SensorRecorder.INSTANCE.pruneOldRecords(ctx);
        assertEquals(3, lines().size());
        Settings.logRetentionDays.setIntValue(2);
        SensorRecorder.INSTANCE.pruneOldRecords(ctx);
        // The old record goes; the unreadable line is kept and skipped on reading.
        assertEquals(2, lines().size());
        List records = SensorRecorder.loadRecordings(ctx);
        assertEquals(1, records.size());
        assertEquals(now - MIN, ((RecordedFix) records.get(0)).time);

        StringBuilder many = new StringBuilder();
        for (int i = 0; i < 5001; i++) many.append("{\"t\":").append(i).append("}\n");
        Files.write(file.toPath(), many.toString().getBytes(StandardCharsets.UTF_8));
        SensorRecorder.INSTANCE.keepNewestRecords(ctx);
        List<String> kept = lines();
        assertEquals(5000, kept.size());
        assertEquals("{\"t\":1}", kept.get(0));
    }

    @Test
    public void theStartupLoadEncryptsPlainLinesAndCountsThem() throws Exception {
        String plain = FixJson.toJson(fix(1_700_000_000_000L, 4.6, -74.1, new ArrayList(), new ArrayList(), null), false, false).toString();
        Files.write(file.toPath(), (plain + "\n\n" + plain + "\n").getBytes(StandardCharsets.UTF_8));
        // The app's start: the key is made, then the first load runs on the recorder's executor.
        CryptoKeys.masterKey = null;
        CryptoKeys.isCryptoReady = false;
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new StartupContinuation(ctx, null));
        SensorRecorder.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> stored = lines();
        assertEquals(2, stored.size());
        assertTrue(stored.get(0).startsWith("E1:") && stored.get(1).startsWith("E1:"));
        assertEquals(plain, CryptoKeys.INSTANCE.decrypt(stored.get(1)));
        assertEquals(2, SensorRecorder.recordCountFlow.getIntValue());
        assertEquals(1_700_000_000_000L, SensorRecorder.lastTimestampFlow.getValue());
        assertEquals(2, SensorRecorder.loadRecordings(ctx).size());
        SensorRecorder.clearRecordings(ctx);
        assertTrue(SensorRecorder.loadRecordings(ctx).isEmpty());
    }
}
