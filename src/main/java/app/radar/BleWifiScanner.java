/*
 * Tracks nearby BLE devices and Wi‑Fi access points in shared static Compose state that the UI and
 * the history read. startScanning keeps the application context and the Wi-Fi manager, registers
 * receivers and starts a BLE scan through startBleScan and a throttled Wi-Fi scan; until it runs,
 * appContext and wifiManager are null and most methods return early. dispatchBleResult folds each
 * BLE ScanResult into devices, decoding names, Remote ID, sensor, tracker and beacon data and
 * linking rotated addresses, and onWifiScanResults folds Wi-Fi results into accessPoints.
 * restartBleScan switches scan mode under a rate limit, publishDevices copies recent entries into
 * DeviceHistory and prunes old ones, and stopScanning undoes startScanning.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.SparseArray;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.detect.AppUtils;
import app.scan.ScanUtils;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Escáner de BLE y Wi‑Fi que mantiene el estado de los dispositivos y de los
 * puntos de acceso vistos.
 */
public final class BleWifiScanner {

    /**
     * Scanner from the last successful lookup in startBleScan; restartBleScan and stopScanning
     * call stopScan on it with scanCallback.
     */
    public static BluetoothLeScanner leScanner;
    /**
     * Receiver for classic discovery ACTION_FOUND broadcasts, registered by startScanning;
     * stopScanning unregisters it and sets it to null so the next start registers a new one.
     */
    public static BluetoothDeviceReceiver discoveryReceiver;
    /**
     * Taken from the application context in startScanning; while it is null, Wi-Fi scans, result
     * handling and currentWifiRssi do nothing or return null.
     */
    public static WifiManager wifiManager;
    /**
     * Cleared by scanStopTask and by stopScanning.
     */
    public static boolean stopPending;
    public static long lastStartMillis;
    /**
     * Together with highPerfAllowed it picks low-latency scanning with immediate reports when
     * true, and balanced scanning with 4 s batching when false; volatile so a write from another
     * thread is seen by the next restartBleScan.
     */
    public static volatile boolean appForeground;
    /**
     * Mode of the BLE scan believed to be running, or null after a stop or before any successful
     * start; restartBleScan compares against it to skip restarts that would not change the mode.
     */
    public static SamplingMode scanMode;
    /**
     * Gap in ms after which a returning address counts as a new presence: dispatchBleResult
     * restarts firstSeen when the last sighting is older than this.
     */
    public static volatile long rotationWindowMillis = 120000L;
    public static volatile boolean highPerfAllowed = true;
    /** Whether the screen was on at the last scan cycle. */
    public static volatile boolean screenInteractive = true;
    /** When classic discovery was last started. */
    public static long lastDiscoveryAt;
    /**
     * True while a scanRetryTask post is queued, so a refused restart queues at most one retry.
     */
    public static boolean restartPending;
    /**
     * Posted by restartBleScan when the start throttle refuses; it clears the pending flag first,
     * so if the retry is refused again restartBleScan can post once more.
     */
    public static final Runnable scanRetryTask = () -> {
        restartPending = false;
        restartBleScan();
    };
    /**
     * Application context kept by startScanning; restartBleScan returns at once while it is null,
     * and stopScanning needs it to unregister the receivers.
     */
    public static Context appContext;
    /**
     * When true, startScanning starts location tracking and publishDevices adds the current
     * location key to each history record.
     */
    public static final MutableState locationEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Receiver for SCAN_RESULTS_AVAILABLE_ACTION, registered once by startScanning and
     * unregistered and set to null by stopScanning.
     */
    public static WifiScanReceiver wifiResultsReceiver;
    /**
     * Tracker alert callback set by startScanning; it receives the BeaconDevice that meets the
     * alert rule and is cleared by stopScanning after the final publish.
     */
    public static Function1 deviceListener;
    /**
     * Like scanRetryTask, it clears its flag and then tries a restart, which only goes ahead if
     * scanning is on, not paused and the wanted mode differs.
     */
    public static final Runnable scanStopTask = () -> {
        stopPending = false;
        restartBleScan();
    };

    /**
     * BLE entries keyed by device address with BeaconDevice values; a snapshot map, so Compose
     * readers see puts and removes. publishDevices removes entries unseen for 15 minutes.
     */
    public static final SnapshotStateMap devices = new SnapshotStateMap();

    /**
     * Wi-Fi entries keyed by BSSID with WifiNetworkInfo values, filled by onWifiScanResults and
     * pruned after 15 minutes by publishDevices.
     */
    public static final SnapshotStateMap accessPoints = new SnapshotStateMap();
    /**
     * True from startScanning until the end of stopScanning; restartBleScan does nothing while it
     * is false.
     */
    public static final MutableState scanning = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * While true, restartBleScan leaves the BLE scan as it is; stopScanning resets it to false.
     */
    public static final MutableState scanPaused = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Addresses marked trusted; trusted devices are kept out of tracker alerts and tracker lists,
     * and linkRotatedAddress passes trust from an old address to its successor.
     */
    public static final SnapshotStateList trustedAddresses = new SnapshotStateList();
    /**
     * Latest platform Wi-Fi ScanResult per BSSID; publishDevices drops any whose BSSID is no
     * longer in accessPoints.
     */
    public static final ConcurrentHashMap lastScanResults = new ConcurrentHashMap();
    /**
     * Service data under these three 16-bit UUIDs, written in full 128-bit form, feeds the Remote
     * ID, BTHome and ATC decoders in dispatchBleResult.
     */
    public static final ParcelUuid remoteIdUuid = ParcelUuid.fromString("0000fffa-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid bthomeUuid = ParcelUuid.fromString("0000fcd2-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid environmentalUuid = ParcelUuid.fromString("0000181a-0000-1000-8000-00805f9b34fb");
    /**
     * At most 5 BLE scan starts per 30 s; restartBleScan checks it, but startBleScan does not, so
     * the first start from startScanning is not counted.
     */
    public static final RateLimiter bleStartThrottle = new RateLimiter(30000L, 5);
    /**
     * At most 4 Wi-Fi scans per 120 s, checked by startWifiScan.
     */
    public static final RateLimiter wifiScanThrottle = new RateLimiter(120000L, 4);
    /**
     * Main-thread handler for delayed restarts; stopScanning removes both posted tasks from it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One callback instance is used for every startScan and stopScan call, since stopScan must get
     * the object the scan was started with.
     */
    public static final BleScanCallback scanCallback = new BleScanCallback();

    /**
     * Merges one BLE ScanResult into the entry for its address: timing and RSSI, name, Remote ID
     * and sensor data always, and the full advertisement decode, tracker detection, rotation
     * linking and storing in devices only when the name changed or 5 s have passed. Results
     * without an address are dropped.
     */
    public static void dispatchBleResult(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        String address = device != null ? device.getAddress() : null;
        if (address == null) {
            return;
        }
        SnapshotStateMap map = devices;
        // isNew is taken before an entry is created, so it still says whether the address was
        // unknown; it gates linkRotatedAddress below.
        boolean isNew = map.get(address) == null;
        BeaconDevice entry = (BeaconDevice) map.get(address);
        if (entry == null) {
            entry = new BeaconDevice(address);
        }
        long now = System.currentTimeMillis();
        // An address that was linked forward to a newer address shows up again, so the link is
        // undone. The newer entry gets back its own sighting count: with sightings 13 and inherited
        // inheritedSightings 12, sightings becomes max(1, 1) = 1. Its chain depth, predecessor and firstSeen
        // are also reset. This only happens if the newer entry still points back here.
        String nextAddress = entry.nextAddress;
        if (nextAddress != null) {
            BeaconDevice newer = (BeaconDevice) map.get(nextAddress);
            entry.nextAddress = null;
            if (newer != null && Intrinsics.areEqual(newer.previousAddress, entry.address)) {
                newer.previousAddress = null;
                newer.addressChanges = 0;
                newer.sightings = Math.max(1, newer.sightings - newer.inheritedSightings);
                newer.inheritedSightings = 0;
                newer.firstSeen = newer.createdAt;
            }
        }
        long previousFirstSeen = entry.firstSeen;
        // Example: lastSeen 1000000 and now 1180000 give a gap of 180000 ms, above 120000, so
        // firstSeen becomes now; at now 1060000 the gap is 60000 and firstSeen keeps its value.
        entry.firstSeen = now - entry.lastSeen > rotationWindowMillis ? now : previousFirstSeen;
        entry.latestRssi = result.getRssi();
        int rssi = result.getRssi();
        // Only readings from -126 to -1 dBm can raise strongestRssi, so zero or positive values
        // never become the peak.
        if (-126 <= rssi && rssi < 0 && result.getRssi() > entry.strongestRssi) {
            entry.strongestRssi = result.getRssi();
        }
        // Exponential smoothing with weight 0.35 on the new reading; -100 counts as unset, so the
        // first reading is copied as is. Example: smoothed -80 and reading -60 give 0.65 × -80 +
        // 0.35 × -60 = -73.
        entry.smoothedRssi = entry.smoothedRssi == -100 ? result.getRssi() : MathKt.roundToInt((1 - 0.35d) * entry.smoothedRssi + result.getRssi() * 0.35d);
        // Same blend with weight 0.7, so avgRssi follows new readings faster: -80 and -60 give 0.3
        // × -80 + 0.7 × -60 = -66.
        entry.avgRssi = entry.avgRssi == -100 ? result.getRssi() : MathKt.roundToInt((1 - 0.7d) * entry.avgRssi + result.getRssi() * 0.7d);
        entry.lastSeen = now;
        // sightings counts every result, including those that take the short path below.
        entry.sightings++;
        ScanRecord record = result.getScanRecord();

        String rawName = null;
        if (record != null) {
            rawName = record.getDeviceName();
            // Blank advertised names become null so they never overwrite a stored name.
            if (rawName != null && (rawName == null || StringsKt.isBlank(rawName))) {
                rawName = null;
            }
        }

        // The device's own name is asked for only when both the advertisement and the entry lack
        // one; anything getName throws becomes a failure value and then null.
        if (rawName == null && (entry.displayName == null || StringsKt.isBlank(entry.displayName))) {
            Object fallback;
            try {
                BluetoothDevice named = result.getDevice();
                fallback = named != null ? named.getName() : null;
            } catch (Throwable e) {
                fallback = ResultKt.createFailure(e);
            }
            rawName = (String) (fallback instanceof Result.Failure ? null : fallback);
        }

        String name = rawName;

        // displayName is only overwritten by a non-blank name, so a nameless result keeps the
        // earlier one.
        if (name != null && !(name == null || StringsKt.isBlank(name))) {
            entry.displayName = name;
        }
        // A throwing getServiceData is treated like absent data: the failure value becomes null
        // below.
        Object remoteIdData;
        if (record != null) {
            try {
                remoteIdData = record.getServiceData(remoteIdUuid);
            } catch (Throwable e) {
                remoteIdData = ResultKt.createFailure(e);
            }
        } else {
            remoteIdData = null;
        }
        // The drone label stays as the kind if the address is already in StateRegistry.cache.
        // Otherwise it is replaced below.
        String kind = "🛸 Dron (Remote ID)";
        byte[] report = (byte[]) (remoteIdData instanceof Result.Failure ? null : remoteIdData);
        if (report != null) {
            ParsedReport empty = new ParsedReport(null, null, null, null);
            ParsedReport droneReport;
            // Mensaje Remote ID (ASTM F3411) dentro del ServiceData
            if (report.length >= 27 && (report[0] & 0xff) == 13) {
                // Only bytes 2 through 26, 25 in all, go to the parser; anything past byte 26 is
                // ignored.
                byte[] payload = Arrays.copyOfRange(report, 2, 27);
                droneReport = AppUtils.parseRemoteIdMessage(payload, empty);
            } else {
                droneReport = null;
            }
            // A parsed report is stored in StateRegistry under the BLE address with the current
            // RSSI, and the entry kind becomes the drone label.
            if (droneReport != null) {
                StateRegistry.store(address, "Bluetooth", result.getRssi(), droneReport);
                entry.kind = "🛸 Dron (Remote ID)";
            }
        }
        Object bthomeData;
        if (record != null) {
            try {
                bthomeData = record.getServiceData(bthomeUuid);
            } catch (Throwable e) {
                bthomeData = ResultKt.createFailure(e);
            }
        } else {
            bthomeData = null;
        }
        byte[] bthome = (byte[]) (bthomeData instanceof Result.Failure ? null : bthomeData);
        EnvironmentReading bthomeSensor;
        byte header;
        // BTHome v2: versión 2 en los bits altos de la cabecera, bit 0 = cifrado
        if (bthome != null && bthome.length != 0 && ((header = bthome[0]) & 0xff) >> 5 == 2) {
            // Example: header 0x40 gives 0x40 >> 5 = 2 with bit 0 clear, so the objects are
            // parsed; 0x41 has bit 0 set, and only an encrypted reading with no values is kept.
            if ((header & 1) == 1) {
                bthomeSensor = new EnvironmentReading(null, null, null, true, "BTHome", 255);
            } else {
                EnvironmentReading reading = new EnvironmentReading(null, null, null, false, "BTHome", 511);
                // state.element is the read cursor shared with ScanUtils.canReadAt, starting after
                // the header byte; each case checks its value bytes, reads them and moves the
                // cursor past them.
                Ref.IntRef state = new Ref.IntRef();
                state.element = 1;
                parse:
                while (state.element < bthome.length) {
                    int objectId = bthome[state.element] & 0xff;
                    state.element++;
                    // An id without a case has no known length, so parsing stops there and keeps
                    // what was read; when canReadAt returns false, parsing also stops with the
                    // fields filled so far.
                    switch (objectId) {
                        // Id 0 has a one-byte value that is skipped without being stored.
                        case 0:
                            if (!ScanUtils.canReadAt(state, bthome, 1)) {
                                break parse;
                            }
                            state.element++;
                            break;
                        case 1:
                            if (!ScanUtils.canReadAt(state, bthome, 1)) {
                                break parse;
                            }
                            // One unsigned byte, stored as an integer.
                            reading = EnvironmentReading.copy(reading, null, null, null, bthome[state.element] & 0xff, null, null, null, null, 1015);
                            state.element++;
                            break;
                        case 2:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            // The short cast makes this two-byte value signed before it is divided
                            // by 100, so a raw 2345 becomes 23.45 and raw values above 32767
                            // become negative.
                            reading = EnvironmentReading.copy(reading, (short) ScanUtils.readShortLE(bthome, state.element) / 100.0d, null, null, null, null, null, null, null, 1022);
                            state.element += 2;
                            break;
                        case 3:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            // The same two bytes without the short cast, so the value stays
                            // unsigned before dividing by 100.
                            reading = EnvironmentReading.copy(reading, null, ScanUtils.readShortLE(bthome, state.element) / 100.0d, null, null, null, null, null, null, 1021);
                            state.element += 2;
                            break;
                        case 4: {
                            if (!ScanUtils.canReadAt(state, bthome, 3)) {
                                break parse;
                            }
                            // Three-byte unsigned value: readShortLE gives the low 16 bits, the
                            // third byte is shifted into bits 16 to 23, and the sum is divided by
                            // 100.
                            int position = state.element;
                            int low = ScanUtils.readShortLE(bthome, position);
                            reading = EnvironmentReading.copy(reading, null, null, ((bthome[position + 2] & 0xff) << 16 | low) / 100.0d, null, null, null, null, null, 1019);
                            state.element += 3;
                            break;
                        }
                        // Same 24-bit layout as id 4, stored in a different slot of the reading.
                        case 5: {
                            if (!ScanUtils.canReadAt(state, bthome, 3)) {
                                break parse;
                            }
                            int position = state.element;
                            int low = ScanUtils.readShortLE(bthome, position);
                            reading = EnvironmentReading.copy(reading, null, null, null, null, null, null, null, ((bthome[position + 2] & 0xff) << 16 | low) / 100.0d, 895);
                            state.element += 3;
                            break;
                        }
                        // Id 12 has a two-byte value that is skipped without being stored.
                        case 12:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            state.element += 2;
                            break;
                        case 13:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            // Ids 13, 14 and 18 store their two-byte values as integers, without
                            // scaling.
                            reading = EnvironmentReading.copy(reading, null, null, null, null, null, ScanUtils.readShortLE(bthome, state.element), null, null, 991);
                            state.element += 2;
                            break;
                        case 14:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            reading = EnvironmentReading.copy(reading, null, null, null, null, null, null, ScanUtils.readShortLE(bthome, state.element), null, 959);
                            state.element += 2;
                            break;
                        case 18:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            reading = EnvironmentReading.copy(reading, null, null, null, null, ScanUtils.readShortLE(bthome, state.element), null, null, null, 1007);
                            state.element += 2;
                            break;
                        case 46:
                            if (!ScanUtils.canReadAt(state, bthome, 1)) {
                                break parse;
                            }
                            // One unsigned byte stored in the same slot as id 3, as a whole
                            // number.
                            reading = EnvironmentReading.copy(reading, null, (double) (bthome[state.element] & 0xff), null, null, null, null, null, null, 1021);
                            state.element++;
                            break;
                        case 69:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            // Same slot as id 2 but scaled by 1/10 instead of 1/100; when both ids
                            // appear, the later one in the data wins.
                            reading = EnvironmentReading.copy(reading, (short) ScanUtils.readShortLE(bthome, state.element) / 10.0d, null, null, null, null, null, null, null, 1022);
                            state.element += 2;
                            break;
                        default:
                            break parse;
                    }
                }
                bthomeSensor = reading;
            }
        } else {
            bthomeSensor = null;
        }
        EnvironmentReading sensor = bthomeSensor;
        // ATC service data is read only when there is no BTHome reading, so BTHome wins when an
        // advertisement carries both.
        if (sensor == null) {
            Object environmentalData;
            if (record != null) {
                try {
                    environmentalData = record.getServiceData(environmentalUuid);
                } catch (Throwable e) {
                    environmentalData = ResultKt.createFailure(e);
                }
            } else {
                environmentalData = null;
            }
            byte[] atc = (byte[]) (environmentalData instanceof Result.Failure ? null : environmentalData);
            if (atc != null) {
                // Firmware ATC: 13 bytes (big endian) o 15 bytes (little endian)
                switch (atc.length) {
                    case 13:
                        // Example for 13 bytes: bytes 6 and 7 of 0x00 0xE6 give 230, then 23.0;
                        // byte 8 is taken whole and byte 9 as an unsigned integer.
                        sensor = new EnvironmentReading((short) ((atc[6] & 0xff) << 8 | atc[7] & 0xff) / 10.0d, (double) (atc[8] & 0xff), atc[9] & 0xff, false, "ATC", 500);
                        break;
                    case 15:
                        // Example for 15 bytes: byte 6 0x2A and byte 7 0x09 give 0x092A = 2346,
                        // then 23.46; bytes 8 and 9 form an unsigned little-endian value divided
                        // by 100, and byte 12 is an unsigned integer.
                        sensor = new EnvironmentReading((short) ((atc[7] & 0xff) << 8 | atc[6] & 0xff) / 100.0d, (atc[8] & 0xff | (atc[9] & 0xff) << 8) / 100.0d, atc[12] & 0xff, false, "ATC", 500);
                        break;
                    default:
                        sensor = null;
                        break;
                }
            } else {
                sensor = null;
            }
        }
        // Without a reading, sensorSummary keeps its earlier value. String.format uses the default
        // locale, so the decimal separator follows the device.
        if (sensor != null) {
            String summary;
            // An encrypted reading gets a fixed label instead of values.
            if (sensor.encrypted) {
                summary = "🔒 Sensor BTHome cifrado (no se puede leer)";
            } else {
                String[] parts = new String[8];
                Number number = sensor.tempC;
                parts[0] = number != null ? String.format("🌡️ %.1f °C", Arrays.copyOf(new Object[]{Double.valueOf(number.doubleValue())}, 1)) : null;
                Number humidity = sensor.humidity;
                parts[1] = humidity != null ? String.format("💧 %.0f %%", Arrays.copyOf(new Object[]{Double.valueOf(humidity.doubleValue())}, 1)) : null;
                Number pressure = sensor.pressureHpa;
                parts[2] = pressure != null ? String.format("%.0f hPa", Arrays.copyOf(new Object[]{Double.valueOf(pressure.doubleValue())}, 1)) : null;
                Number co2 = sensor.co2;
                parts[3] = co2 != null ? "CO₂ " + co2.intValue() + " ppm" : null;
                Number pm25 = sensor.pm25;
                parts[4] = pm25 != null ? "PM2,5 " + pm25.intValue() : null;
                Number pm10 = sensor.pm10;
                parts[5] = pm10 != null ? "PM10 " + pm10.intValue() : null;
                Number lux = sensor.lux;
                parts[6] = lux != null
                        ? String.format("☀️ %.0f lux", Arrays.copyOf(new Object[]{Double.valueOf(lux.doubleValue())}, 1))
                        : null;
                Number battery = sensor.battery;
                parts[7] = battery != null ? "🔋 " + battery.intValue() + " %" : null;
                // Absent values are filtered out before joining with " · ", so a reading with only
                // temperature and battery gives two parts; a limit of -1 means nothing is cut off.
                summary = CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), " · ", "", "", -1, "...", null);
            }
            entry.sensorSummary = summary;
        }
        long lastParsedAt = entry.lastParsedAt;
        // Anuncio repetido con el mismo nombre en menos de 5 s: solo se avisa del rastreador
        if (lastParsedAt != 0L && now - lastParsedAt < 5000L && Intrinsics.areEqual(entry.displayName, entry.lastParsedName)) {
            // The short path only checks the tracker alert, using tracker fields from the last
            // full decode, and does not call devices.put.
            if (entry.dedicatedTracker && !entry.trusted && entry.sightings >= 8 && entry.presenceMillis() > 300000L) {
                Function1 listener = deviceListener;
                if (listener != null) {
                    listener.invoke(entry);
                }
            }
        } else {
            // Time and name are saved before decoding, so another result within 5 s with the same
            // name takes the short path.
            entry.lastParsedAt = now;
            entry.lastParsedName = entry.displayName;
            // Company id to payload bytes, copied from the SparseArray so later steps can look up
            // id 76 and take a first entry.
            HashMap manufacturer = new HashMap<>();
            if (record != null) {
                SparseArray manufacturerRecords = record.getManufacturerSpecificData();
                if (manufacturerRecords != null) {
                    int count = manufacturerRecords.size();
                    for (int i = 0; i < count; i++) {
                        int id = manufacturerRecords.keyAt(i);
                        Object valueAt = manufacturerRecords.valueAt(i);
                        manufacturer.put(Integer.valueOf(id), valueAt);
                    }
                }
            }
            // Vendor is looked up only while unset, and the first company id with a known name
            // wins, in HashMap iteration order.
            if (entry.vendor == null) {
                String vendor = null;
                for (Object companyId : manufacturer.keySet()) {
                    vendor = (String) BleDeviceLookup.companyNames.get(companyId);
                    if (vendor != null) {
                        break;
                    }
                }
                entry.vendor = vendor;
            }
            List uuids;
            Iterable serviceIds;
            // Full UUID strings of the advertised services; they are shortened with
            // BleDeviceLookup.shortUuid before matching.
            if (record != null && (uuids = record.getServiceUuids()) != null) {
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uuids, 10));
                for (ParcelUuid uuid : (Iterable<ParcelUuid>) uuids) {
                    ids.add(uuid.getUuid().toString());
                }
                serviceIds = ids;
            } else {
                serviceIds = CollectionsKt.emptyList();
            }
            ArrayList shortIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceIds, 10));
            for (String serviceId : (Iterable<String>) serviceIds) {
                shortIds.add(BleDeviceLookup.shortUuid(serviceId));
            }
            TrackerHit tracker;
            // Tracker rules are checked in this order and the first match wins; with no match,
            // trackerName and dedicatedTracker keep the values from earlier results.
            if (shortIds.contains("feed") || shortIds.contains("feec") || shortIds.contains("fd84")) {
                tracker = new TrackerHit("Tile", AttributionKind.DEDICADO);
            } else if (shortIds.contains("fe33")) {
                tracker = new TrackerHit("Chipolo", AttributionKind.DEDICADO);
            } else if (shortIds.contains("fd5a") || shortIds.contains("fd59")) {
                tracker = new TrackerHit("Samsung · búsqueda sin conexión", AttributionKind.AMBIGUO);
            } else {
                // Datos de Apple (0x004C) con tipo 0x12: red Buscar
                byte[] apple = (byte[]) manufacturer.get(76);
                if (apple != null && apple.length != 0 && (apple[0] & 0xff) == 18) {
                    tracker = new TrackerHit("Apple · red Buscar", AttributionKind.AMBIGUO);
                } else {
                    tracker = null;
                }
            }
            if (tracker != null) {
                entry.trackerName = tracker.name;
                // DEDICADO matches set dedicatedTracker, which the alert rule needs; AMBIGUO
                // matches record the name and clear dedicatedTracker.
                entry.dedicatedTracker = tracker.confidence == AttributionKind.DEDICADO;
            }
            ArrayList services = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceIds, 10));
            for (String serviceId : (Iterable<String>) serviceIds) {
                services.add(BleDeviceLookup.shortUuid(serviceId));
            }
            // entry.services holds the same short ids used for tracker matching above.
            entry.services = services;
            Object txResult;
            try {
                txResult = result.getTxPower();
            } catch (Throwable e) {
                txResult = ResultKt.createFailure(e);
            }
            Integer txPower = (Integer) (txResult instanceof Result.Failure ? null : txResult);
            // Values from -126 to 19 are accepted; Integer.MIN_VALUE and 127, the platform's
            // not-present value, fail these checks and fall back to the record's TX power level,
            // which is skipped when it is Integer.MIN_VALUE. With neither, txPower keeps its
            // earlier value.
            if (txPower != null && txPower.intValue() != Integer.MIN_VALUE && txPower.intValue() > -127
                    && txPower.intValue() < 20) {
                entry.txPower = txPower;
            } else if (record != null) {
                int leTxPower = record.getTxPowerLevel();
                if (leTxPower != Integer.MIN_VALUE) {
                    entry.txPower = leTxPower;
                }
            }
            try {
                // isConnectable needs API 26. On failure, connectable keeps its previous value.
                entry.connectable = result.isConnectable();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            // Campo AD 0x19 (Appearance) del anuncio en crudo
            int appearanceCode = 0;
            byte[] bytes = record != null ? record.getBytes() : null;
            if (bytes != null) {
                int length;
                // Each AD structure is a length byte followed by that many bytes, type first. A
                // zero length ends the data. The valueIndex check stops a truncated last structure from
                // being read past the end.
                for (int index = 0; index < bytes.length; index += length + 1) {
                    length = bytes[index] & 0xff;
                    if (length == 0) {
                        break;
                    }
                    int typeIndex = index + 1;
                    // Example: bytes 03 19 34 12 give length 3 and type 0x19, so appearanceCode =
                    // 0x12 << 8 | 0x34 = 0x1234; with no such field it stays 0.
                    if (typeIndex < bytes.length && (bytes[typeIndex] & 0xff) == 25 && length >= 3) {
                        int valueIndex = index + 3;
                        if (valueIndex < bytes.length) {
                            appearanceCode = (bytes[valueIndex] & 0xff) << 8 | bytes[index + 2] & 0xff;
                            break;
                        }
                    }
                }
            }
            // The sensor label wins whenever sensorSummary is set, including from an earlier
            // result.
            if (!StateRegistry.cache.containsKey(address)) {
                kind = entry.sensorSummary != null ? "🌡️ Sensor ambiental" : BleDeviceLookup.describeDevice(appearanceCode, entry.services, entry.displayName, entry.trackerName, entry.dedicatedTracker, null);
            }
            entry.kind = kind;
            Set entrySet = manufacturer.entrySet();
            // With several manufacturer entries, HashMap iteration order decides which one fills
            // companyId and the first-byte fields.
            Map.Entry firstManufacturer = (Map.Entry) CollectionsKt.firstOrNull(entrySet);
            if (firstManufacturer != null) {
                Integer companyId = (Integer) firstManufacturer.getKey();
                byte[] bData = (byte[]) firstManufacturer.getValue();
                entry.companyId = companyId;
                // %02x on a Byte prints it unsigned, so 0xF0 gives "f0". manufacturerDataLength holds the
                // payload length.
                Byte firstByte = bData.length == 0 ? null : bData[0];
                entry.manufacturerFirstByte = firstByte != null
                        ? String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(firstByte.byteValue())}, 1))
                        : null;
                entry.manufacturerDataLength = bData.length;
            }
            // The fingerprint must be built before linkRotatedAddress runs, because that method
            // compares entry.fingerprint against older entries.
            entry.fingerprint = AppUtils.buildFingerprint(entry.companyId, entry.manufacturerFirstByte, entry.manufacturerDataLength, entry.services, entry.connectable);
            // Only a new entry without a name is offered for linking; a named or already known
            // address is never linked here.
            if (isNew && (entry.displayName == null || StringsKt.isBlank(entry.displayName))) {
                linkRotatedAddress(entry, now);
            }
            // The iBeacon parser gets the payload under company id 76, or null when there is none.
            entry.ibeacon = BeaconParser.parseIBeacon((byte[]) manufacturer.get(76));
            Object eddystoneData;
            if (record != null) {
                try {
                    eddystoneData = record.getServiceData(ParcelUuid.fromString("0000feaa-0000-1000-8000-00805f9b34fb"));
                } catch (Throwable e) {
                    eddystoneData = ResultKt.createFailure(e);
                }
            } else {
                eddystoneData = null;
            }
            byte[] eddystone = (byte[]) (eddystoneData instanceof Result.Failure ? null : eddystoneData);
            entry.eddystone = BeaconParser.parseEddystone(eddystone);
            // readMeasuredPower prefers the iBeacon value and falls back to Eddystone.
            entry.measuredPower = readMeasuredPower(manufacturer, eddystone);
            // This runs after the kind is set, so a non-tracker match replaces it and a
            // tracker match forces connectable on.
            TrackerSignature matchedSig = SignatureStore.findMatch(manufacturer, entry.services, entry.displayName);
            if (matchedSig != null) {
                if (Intrinsics.areEqual(matchedSig.kind, "tracker")) {
                    entry.trackerName = matchedSig.name;
                    entry.dedicatedTracker = true;
                } else {
                    entry.kind = "🔖 " + matchedSig.name;
                }
            }
            entry.cameraHint = CameraIdentifier.describe(entry.displayName, null);
            // The trusted flag is refreshed before the entry is stored and before the alert rule
            // reads it.
            updateTrustedFlag(entry);
            devices.put(address, entry);
            // The rule needs a dedicated tracker, not trusted, at least 8 sightings (inherited
            // ones included) and more than 300000 ms of presence; the listener is called again for
            // every later result that still meets it.
            if (entry.dedicatedTracker && !entry.trusted && entry.sightings >= 8 && entry.presenceMillis() > 300000L) {
                Function1 listener = deviceListener;
                if (listener != null) {
                    listener.invoke(entry);
                }
            }
        }
    }

    /**
     * Restarts the BLE scan when the wanted mode differs from scanMode, subject to the start
     * throttle. The mode is worked out by the same expression as in startBleScan, so after a start
     * scanMode equals what this check expects.
     */
    public static void restartBleScan() {
        Context context = appContext;
        if (context == null) {
            return;
        }
        // Nothing happens unless scanning is on and not paused; a paused scan keeps its current
        // mode.
        if ((Boolean) scanning.getValue() && !(Boolean) scanPaused.getValue()) {
            SamplingMode mode = appForeground && highPerfAllowed ? SamplingMode.LOW_LATENCY : SamplingMode.BALANCED;
            // Same mode means no restart; after a stop scanMode is null, which never equals a
            // mode, so the next call restarts.
            if (mode == scanMode) {
                return;
            }
            long now = System.currentTimeMillis();
            // bleStartThrottle allows 5 starts per 30 s, matching the platform limit on BLE scan
            // starts. When it refuses, one retry is posted 6 s later, and restartPending keeps it
            // to a single pending post.
            if (!bleStartThrottle.tryAcquire(now, 0)) {
                if (!restartPending) {
                    restartPending = true;
                    mainHandler.postDelayed(scanRetryTask, 6000L);
                }
                return;
            }
            // stopScan failures are swallowed so the new start still goes ahead.
            try {
                BluetoothLeScanner scanner = leScanner;
                if (scanner != null) {
                    scanner.stopScan(scanCallback);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            // The old scan is stopped, so its mode is no longer running.
            scanMode = null;
            // startBleScan sets scanMode only if startScan does not throw; if it returns early or
            // fails, scanMode stays null and the next call tries again.
            startBleScan(context);
        }
    }

    /**
     * Returns the RSSI of the connected network when its BSSID matches, ignoring case, otherwise
     * null; also null with no manager, no connection info or a throwing getConnectionInfo.
     */
    public static Integer currentWifiRssi(String bssid) {
        Object connection;
        try {
            WifiManager manager = wifiManager;
            connection = manager != null ? manager.getConnectionInfo() : null;
        } catch (Throwable e) {
            connection = ResultKt.createFailure(e);
        }
        WifiInfo info = (WifiInfo) (connection instanceof Result.Failure ? null : connection);
        if (info == null) {
            return null;
        }
        String infoBssid = info.getBSSID();
        if (infoBssid == null) {
            return null;
        }
        Integer num = StringsKt.equals(infoBssid, bssid, true) ? Integer.valueOf(info.getRssi()) : null;
        return num;
    }

    /**
     * Returns trackers seen in the last 60 s that meet the same alert rule as dispatchBleResult,
     * ordered by presence time.
     */
    public static List getTrackerDevices() {
        // Candidates are tracker-named, untrusted devices seen in the last 60 s.
        ArrayList candidates = getUntrustedTrackers();
        ArrayList destination = new ArrayList<>();
        for (Object element : candidates) {
            BeaconDevice device = (BeaconDevice) element;
            if (device.dedicatedTracker && !device.trusted && device.sightings >= 8 && device.presenceMillis() > 300000L) {
                destination.add(element);
            }
        }
        // The comparator puts b before a, so the longest presence comes first.
        return CollectionsKt.sortedWith(destination, (a, b) -> Long.compare(((BeaconDevice) b).presenceMillis(), ((BeaconDevice) a).presenceMillis()));
    }

    public static MutableState getScanning() {
        return scanning;
    }

    /**
     * Enlaza una dirección nueva sin nombre con la dirección anterior del mismo
     * dispositivo cuando la huella coincide y solo hay un candidato reciente.
     */
    public static void linkRotatedAddress(BeaconDevice entry, long now) {
        SnapshotStateMap map = devices;
        // Other unnamed entries, the new address excluded, form the pool of possible previous
        // addresses.
        ArrayList others = new ArrayList<>();
        String newAddr = entry.address;
        for (Object element : map.values()) {
            BeaconDevice device = (BeaconDevice) element;
            if (!Intrinsics.areEqual(device.address, newAddr) && (device.displayName == null || StringsKt.isBlank(device.displayName))) {
                others.add(element);
            }
        }
        ArrayList candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
        for (BeaconDevice other : (ArrayList<BeaconDevice>) others) {
            String fingerprint = other.fingerprint;
            if (fingerprint == null) {
                // A missing fingerprint becomes "" so it can still be compared as a string.
                fingerprint = "";
            }
            candidates.add(new RotationCandidate(other.address, fingerprint, other.smoothedRssi, other.lastSeen, other.createdAt, other.nextAddress));
        }
        String fingerprint = entry.fingerprint;
        int rssi = entry.smoothedRssi;
        String match = null;
        // An entry without its own fingerprint is never linked.
        if (fingerprint != null) {
            ArrayList same = new ArrayList<>();
            for (RotationCandidate candidate : (ArrayList<RotationCandidate>) candidates) {
                if (Intrinsics.areEqual(candidate.fingerprint, fingerprint) && !Intrinsics.areEqual(candidate.address, newAddr)) {
                    same.add(candidate);
                }
            }
            ArrayList recent = new ArrayList<>();
            for (RotationCandidate candidate : (ArrayList<RotationCandidate>) same) {
                // A candidate already linked forward is skipped, so an old address links to at
                // most one new one.
                if (candidate.nextAddress == null) {
                    long lastSeen = candidate.lastSeen;
                    if (lastSeen < now) {
                        long gap = now - lastSeen;
                        // A candidate qualifies when last seen 1 ms to 60 s before now with
                        // smoothed RSSI within 12 dB. Example: seen 8000 ms ago at -70 while the
                        // new entry is at -65 gives a difference of 5, so it qualifies.
                        if (1L <= gap && gap < 60001L && Math.abs(candidate.rssi - rssi) <= 12) {
                            recent.add(candidate);
                        }
                    }
                }
            }
            int active = 0;
            // A same-fingerprint entry created in the last 60 s, not linked and seen within 3 s
            // counts as active; any active entry blocks the link, even one that also qualified
            // above.
            for (RotationCandidate candidate : (ArrayList<RotationCandidate>) same) {
                if (now - candidate.createdAt < 60000L && candidate.nextAddress == null && now - candidate.lastSeen < 3000L) {
                    active++;
                }
            }
            // Exactly one qualifying candidate and no active entry are needed; two candidates
            // leave the entry unlinked.
            if (recent.size() == 1 && active == 0) {
                match = ((RotationCandidate) recent.get(0)).address;
            }
        }
        if (match == null) {
            return;
        }
        BeaconDevice sibling = (BeaconDevice) map.get(match);
        if (sibling == null) {
            return;
        }
        // Both directions are written, old pointing forward and new pointing back, so
        // dispatchBleResult can undo the link if the old address shows up again.
        sibling.nextAddress = newAddr;
        entry.previousAddress = match;
        entry.addressChanges = sibling.addressChanges + 1;
        // firstSeen takes the older of the two, so presence time spans the whole chain.
        entry.firstSeen = Math.min(entry.firstSeen, sibling.firstSeen);
        // Example: the sibling has sightings 12 and the new entry has 1. The entry ends with sightings 13
        // and inheritedSightings 12. addressChanges counts the links in the chain.
        int inherited = entry.inheritedSightings = sibling.sightings;
        entry.sightings += inherited;
        // A trusted device stays trusted across the address change, so the new address is added to
        // trustedAddresses.
        if (sibling.trusted) {
            trustedAddresses.add(newAddr);
            entry.trusted = true;
        }
    }

    /**
     * Entries seen less than millis ms ago, strongest smoothed RSSI first; an entry exactly millis
     * old is left out.
     */
    public static List getDevicesSeenSince(long millis) {
        long now = System.currentTimeMillis();
        ArrayList destination = new ArrayList<>();
        for (Object element : devices.values()) {
            BeaconDevice device = (BeaconDevice) element;
            if (now - device.lastSeen < millis) {
                destination.add(element);
            }
        }
        return CollectionsKt.sortedWith(destination, (a, b) -> Integer.compare(((BeaconDevice) b).smoothedRssi, ((BeaconDevice) a).smoothedRssi));
    }

    public static List getDevicesSeenLast30s() {
        return getDevicesSeenSince(30000L);
    }

    /**
     * Same filter and order as getDevicesSeenSince, applied to access points through
     * lastSeenMillis.
     */
    public static List getAccessPointsSince(long millis) {
        long now = System.currentTimeMillis();
        ArrayList destination = new ArrayList<>();
        for (Object element : accessPoints.values()) {
            WifiNetworkInfo ap = (WifiNetworkInfo) element;
            if (now - ap.lastSeenMillis < millis) {
                destination.add(element);
            }
        }
        return CollectionsKt.sortedWith(destination, (a, b) -> Integer.compare(((WifiNetworkInfo) b).smoothedRssi, ((WifiNetworkInfo) a).smoothedRssi));
    }

    public static List getAccessPointsLast60s() {
        return getAccessPointsSince(60000L);
    }

    /**
     * Reads the manager's current result list and merges each BSSID into accessPoints with
     * smoothed RSSI, security, standard, channel width, vendor, camera hint, RTT support, Remote
     * ID elements and a wall-clock lastSeenMillis. A null list or a throwing getScanResults
     * changes nothing.
     */
    public static void onWifiScanResults() {
        Object scanResults;
        try {
            WifiManager manager = wifiManager;
            scanResults = manager != null ? manager.getScanResults() : null;
        } catch (Throwable e) {
            scanResults = ResultKt.createFailure(e);
        }
        List list = (List) (scanResults instanceof Result.Failure ? null : scanResults);
        if (list == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // This is microseconds, the same unit as ScanResult.timestamp.
        long bootMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
        for (android.net.wifi.ScanResult result : (List<android.net.wifi.ScanResult>) list) {
            String bssid = result.BSSID;
            // A result without a BSSID has no key and is skipped.
            if (bssid == null) {
                continue;
            }
            SnapshotStateMap map = accessPoints;
            WifiNetworkInfo info = (WifiNetworkInfo) map.get(bssid);
            if (info != null) {
                // A zero timestamp is never treated as old, so such results are always merged.
                long ts = result.timestamp;
                // getScanResults returns cached results again. A result not newer than the stored
                // one is skipped, so the same sample isn't averaged twice. scanTimestampMicros holds
                // the raw microsecond timestamp.
                if (ts > 0L && ts <= info.scanTimestampMicros) {
                    continue;
                }
            }
            if (info == null) {
                info = new WifiNetworkInfo(bssid);
            }
            info.scanTimestampMicros = result.timestamp;
            String ssid = result.SSID;
            if (ssid == null) {
                ssid = "";
            }
            info.ssid = ssid;
            int level = result.level;
            info.rssi = level;
            int previous = info.smoothedRssi;
            // Weight 0.7 on the new level, with -100 meaning unset: smoothed -80 and level -60
            // give 0.3 × -80 + 0.7 × -60 = -66.
            if (previous != -100) {
                level = MathKt.roundToInt((1 - 0.7d) * previous + level * 0.7d);
            }
            info.smoothedRssi = level;
            info.frequency = result.frequency;
            String capabilities = result.capabilities;
            // The order matters because "WPA2" also contains "WPA", so the first and strongest
            // match wins; Android writes WPA3 as SAE ("[RSN-SAE-CCMP]"). Null capabilities give
            // "?", and no match means an open network.
            info.security = capabilities == null ? "?" : StringsKt.contains(capabilities, "WPA3", false) || StringsKt.contains(capabilities, "SAE", false) ? "WPA3" : StringsKt.contains(capabilities, "WPA2", false) ? "WPA2" : StringsKt.contains(capabilities, "WPA", false) ? "WPA" : StringsKt.contains(capabilities, "WEP", false) ? "WEP" : "Abierta";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Object stdNum;
                try {
                    stdNum = result.getWifiStandard();
                } catch (Throwable e) {
                    stdNum = ResultKt.createFailure(e);
                }
                if (stdNum instanceof Result.Failure) {
                    stdNum = null;
                }
                // On API 30 and up the standard code, or null if the call throws, is turned into a
                // name together with the frequency.
                info.wifiStandard = AppUtils.wifiStandardName((Integer) stdNum, info.frequency);
            }
            Object widthResult;
            try {
                widthResult = result.channelWidth;
            } catch (Throwable e) {
                widthResult = ResultKt.createFailure(e);
            }
            if (widthResult instanceof Result.Failure) {
                widthResult = 0;
            }
            int widthCode = ((Number) widthResult).intValue();
            // Constantes CHANNEL_WIDTH_* de ScanResult a MHz (4 = 80+80)
            int width;
            switch (widthCode) {
                case android.net.wifi.ScanResult.CHANNEL_WIDTH_20MHZ:
                    width = 20;
                    break;
                case android.net.wifi.ScanResult.CHANNEL_WIDTH_40MHZ:
                    width = 40;
                    break;
                case android.net.wifi.ScanResult.CHANNEL_WIDTH_80MHZ:
                // The 80+80 constant is reported as 80 MHz, and unknown codes give 0.
                case android.net.wifi.ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ:
                    width = 80;
                    break;
                case android.net.wifi.ScanResult.CHANNEL_WIDTH_160MHZ:
                    width = 160;
                    break;
                case android.net.wifi.ScanResult.CHANNEL_WIDTH_320MHZ:
                    width = 320;
                    break;
                default:
                    width = 0;
                    break;
            }
            info.channelWidth = width;
            info.vendor = BleDeviceLookup.vendorFromMac(bssid);
            info.cameraMatch = CameraIdentifier.describe(info.ssid, bssid);
            // RTT responder support is read on API 28 and up, with a failure counting as false; on
            // older versions rttResponder keeps whatever it held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Object responder;
                try {
                    responder = result.is80211mcResponder();
                } catch (Throwable e) {
                    responder = ResultKt.createFailure(e);
                }
                if (responder instanceof Result.Failure) {
                    responder = Boolean.FALSE;
                }
                info.rttResponder = (Boolean) responder;
            }
            // The raw result is kept per BSSID, and publishDevices drops it once the access point
            // is pruned.
            lastScanResults.put(bssid, result);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    for (android.net.wifi.ScanResult.InformationElement ie : result.getInformationElements()) {
                        // Elemento de fabricante con OUI FA:0B:BC y tipo 0x0D (Remote ID)
                        if (ie.getId() == android.net.wifi.ScanResult.InformationElement.EID_VSA) {
                            int remaining = ie.getBytes().remaining();
                            byte[] bData = new byte[remaining];
                            // Reading through a duplicate leaves the position of the element's own
                            // buffer where it was.
                            ie.getBytes().duplicate().get(bData);
                            ParsedReport empty = new ParsedReport(null, null, null, null);
                            ParsedReport report;
                            if (remaining >= 5 && (bData[0] & 0xff) == 250 && (bData[1] & 0xff) == 11 && (bData[2] & 0xff) == 188
                                    && (bData[3] & 0xff) == 13) {
                                // Parsing starts at offset 5, after the OUI and type bytes checked
                                // above and the byte that follows them.
                                report = AppUtils.parseRemoteIdElement(bData, 5, empty);
                            } else {
                                report = null;
                            }
                            if (report != null) {
                                // Reports are stored under the BSSID with transport "Wi-Fi" and
                                // the result level.
                                StateRegistry.store(bssid, "Wi-Fi", result.level, report);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A failure while reading information elements is ignored, and the rest of the
                    // entry is still saved.
                    ResultKt.createFailure(e);
                }
            }
            long seenAt;
            long timestamp = result.timestamp;
            // The timestamp is microseconds since boot, so its age is turned into ms and
            // subtracted from now. Example: bootMicros 100000000 and timestamp 95000000 give an
            // age of 5000 ms, so seenAt is now minus 5000; a zero or later timestamp uses now.
            if (timestamp > 0L && timestamp <= bootMicros) {
                seenAt = now - (bootMicros - timestamp) / 1000L;
            } else {
                seenAt = now;
            }

            // This holds the wall-clock time of the latest sighting. The 60 s
            // filter and the 15-minute pruning both rely on it.
            info.lastSeenMillis = seenAt;
            map.put(bssid, info);
        }
    }

    /**
     * Returns the iBeacon power byte when the Apple data is at least 23 bytes and starts 0x02
     * 0x15, else the Eddystone value for frame type 0x00 or 0x10; a value outside -100 to -20
     * gives null.
     */
    public static Integer readMeasuredPower(HashMap manufacturer, byte[] eddystone) {
        Integer apple;
        Integer power = null;
        byte[] appleData = (byte[]) manufacturer.get(76);
        // appleData[22] is a signed byte, so 0xC5 reads as -59 and passes the range check.
        if (appleData != null && appleData.length >= 23 && (255 & appleData[0]) == 2 && (255 & appleData[1]) == 21 && -100 <= appleData[22] && appleData[22] < -19) {
            apple = Integer.valueOf(appleData[22]);
        } else {
            apple = null;
        }
        Integer ib = apple;
        if (ib != null) {
            return ib;
        }
        if (eddystone != null && eddystone.length >= 2 && ((255 & eddystone[0]) == 0 || (255 & eddystone[0]) == 16)) {
            // Example: byte 1 of 0xEE is -18 as a signed byte, so -18 - 41 = -59, which is in
            // range.
            int eddystonePower = eddystone[1] - 41;
            if (-100 <= eddystonePower && eddystonePower < -19) {
                power = Integer.valueOf(eddystonePower);
            }
            return power;
        }
        return null;
    }

    /**
     * A refusal returns without scanning; force only changes the second tryAcquire argument from 0
     * to 2, and any exception from startScan is swallowed.
     */
    public static void startWifiScan(boolean force) {
        long now = System.currentTimeMillis();
        // wifiScanThrottle allows 4 scans per 2 minutes, matching the platform's Wi-Fi scan
        // throttling. The boolean returned by startScan is ignored.
        if (!wifiScanThrottle.tryAcquire(now, force ? 2 : 0)) {
            return;
        }
        try {
            WifiManager manager = wifiManager;
            if (manager != null) {
                manager.startScan();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public static void updateTrustedFlag(BeaconDevice device) {
        // trusted always mirrors membership in trustedAddresses.
        device.trusted = trustedAddresses.contains(device.address);
    }

    /**
     * Copies BLE entries seen in the last 20 s and access points seen in the last 40 s into
     * DeviceHistory, saves changed records on the history executor, then prunes entries unseen for
     * 15 minutes and the Wi-Fi results of pruned BSSIDs.
     */
    public static void publishDevices() {
        boolean withLocation = (Boolean) locationEnabled.getValue();
        String floor = null;
        // The location key is read once per call, and only with location enabled, so every record
        // in this pass gets the same key.
        String key = withLocation ? LocationTracker.locationKey() : null;
        // The floor tag is added only when the altitude tracker is started and has a sensor
        // manager.
        if (AltitudeTracker.started && AltitudeTracker.sensorManager != null) {
            floor = "piso:" + AltitudeTracker.currentFloor();
        }
        for (BeaconDevice device : (List<BeaconDevice>) getDevicesSeenSince(20000L)) {
            // Each record update holds the DeviceHistory lock, and trimHistory runs inside it
            // after each record.
            synchronized (DeviceHistory.INSTANCE) {
                LinkedHashMap records = DeviceHistory.devices;
                Sighting record = (Sighting) records.get(device.address);
                if (record == null) {
                    record = new Sighting(device.address);
                    record.transport = "ble";
                    // firstSeen comes from createdAt, so address-rotation links do not move it.
                    record.firstSeen = device.createdAt;
                    records.put(device.address, record);
                }
                record.label = device.getDisplayName();
                record.vendor = device.vendor;
                record.trackerName = device.trackerName;
                String kind = device.kind;
                // A device without a kind keeps the one already recorded.
                if (kind == null) {
                    kind = record.deviceType;
                }
                record.deviceType = kind;
                record.trusted = device.trusted;
                record.lastSeen = device.lastSeen;
                // count grows once per publish pass that includes the device, not once per
                // sighting.
                record.count++;
                int latest = device.latestRssi;
                // rssi keeps the strongest latest reading ever published for this record.
                if (latest > record.rssi) {
                    record.rssi = latest;
                }
                if (key != null) {
                    record.places.add(key);
                }
                // Floors stop being added once the record holds 50.
                if (floor != null && record.floors.size() < 50) {
                    record.floors.add(floor);
                }
                DeviceHistory.trimHistory();
            }
        }
        for (WifiNetworkInfo ap : (List<WifiNetworkInfo>) getAccessPointsSince(40000L)) {
            synchronized (DeviceHistory.INSTANCE) {
                LinkedHashMap records = DeviceHistory.devices;
                Sighting record = (Sighting) records.get(ap.bssid);
                if (record == null) {
                    record = new Sighting(ap.bssid);
                    record.transport = "wifi";
                    // A new Wi-Fi record takes firstSeen from the access point's latest sighting
                    // at that moment.
                    record.firstSeen = ap.lastSeenMillis;
                    records.put(ap.bssid, record);
                }
                String label = ap.ssid;
                // A hidden network with a null or blank SSID gets a fixed label.
                if ((label == null || StringsKt.isBlank(label))) {
                    label = "(red oculta)";
                }
                record.label = label;
                record.vendor = ap.vendor;
                // For Wi-Fi records the device type field holds the security label.
                record.deviceType = ap.security;
                record.lastSeen = ap.lastSeenMillis;
                record.count++;
                int apRssi = ap.rssi;
                if (apRssi > record.rssi) {
                    record.rssi = apRssi;
                }
                if (key != null) {
                    record.places.add(key);
                }
                DeviceHistory.trimHistory();
            }
        }
        // takeChangedSnapshot runs after both loops, and a null result means nothing to save; the
        // JSON is built and written on the history executor, off the calling thread.
        ArrayList changed = DeviceHistory.INSTANCE.takeChangedSnapshot();
        if (changed != null) {
            Runnable task = () -> DeviceHistory.save(DeviceHistory.toJson(changed));
            DeviceHistory.executor.execute(task);
        }
        long now = System.currentTimeMillis();
        SnapshotStateMap deviceMap = devices;
        // Stale keys are gathered first and removed afterwards, so the map is not changed while
        // its keys are iterated; a key whose value is gone counts as fresh.
        ArrayList staleDevices = new ArrayList<>();
        for (Object element : deviceMap.keySet()) {
            BeaconDevice device = (BeaconDevice) deviceMap.get((String) element);
            // 900000 ms is 15 minutes since the last sighting.
            if (now - (device != null ? device.lastSeen : now) > 900000L) {
                staleDevices.add(element);
            }
        }
        for (String element : (ArrayList<String>) staleDevices) {
            deviceMap.remove(element);
        }
        SnapshotStateMap apMap = accessPoints;
        ArrayList staleAccessPoints = new ArrayList<>();
        for (Object element2 : apMap.keySet()) {
            WifiNetworkInfo ap = (WifiNetworkInfo) apMap.get((String) element2);
            if (now - (ap != null ? ap.lastSeenMillis : now) > 900000L) {
                staleAccessPoints.add(element2);
            }
        }
        for (String element2 : (ArrayList<String>) staleAccessPoints) {
            apMap.remove(element2);
        }
        ConcurrentHashMap results = lastScanResults;
        Set keySet = results.keySet();
        ArrayList staleResults = new ArrayList<>();
        for (Object element3 : keySet) {
            String bssid = (String) element3;
            // Wi-Fi results follow the access point map, so a BSSID pruned above is dropped here
            // too.
            if (!apMap.containsKey(bssid)) {
                staleResults.add(element3);
            }
        }
        for (String element3 : (ArrayList<String>) staleResults) {
            results.remove(element3);
        }
    }

    /**
     * Starts an unfiltered BLE scan with scanCallback, without checking the throttle; it returns
     * quietly with no Bluetooth manager, adapter or LE scanner, or with the adapter off, leaving
     * scanMode as it was.
     */
    public static void startBleScan(Context context) {
        Object bluetoothManager = context.getSystemService("bluetooth");
        BluetoothManager manager = bluetoothManager instanceof BluetoothManager ? (BluetoothManager) bluetoothManager : null;
        if (manager == null) {
            return;
        }
        BluetoothAdapter adapter = manager.getAdapter();
        if (adapter == null) {
            return;
        }
        if (!adapter.isEnabled()) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        leScanner = scanner;
        SamplingMode mode = (appForeground && highPerfAllowed) ? SamplingMode.LOW_LATENCY : SamplingMode.BALANCED;
        // Every match is reported. In the background, results are batched every 4000 ms.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(mode == SamplingMode.LOW_LATENCY ? ScanSettings.SCAN_MODE_LOW_LATENCY : ScanSettings.SCAN_MODE_BALANCED).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).setReportDelay(appForeground && highPerfAllowed ? 0L : 4000L).build();
        Object started = null;
        try {
            BluetoothLeScanner activeScanner = leScanner;
            if (activeScanner != null) {
                // A null filter list reports every advertisement.
                activeScanner.startScan(null, settings, scanCallback);
                started = Unit.INSTANCE;
            }
        } catch (Throwable e) {
            started = ResultKt.createFailure(e);
        }

        // scanMode records the mode only after a start that did not throw, so after a failure
        // restartBleScan still sees a different mode and tries again.
        if (!(started instanceof Result.Failure)) {
            scanMode = mode;
        }
    }

    /**
     * Starts scanning for the scan service: keeps the context, the Wi-Fi manager and the tracker
     * alert listener, loads the vendor tables, the history and the signatures, registers the Wi-Fi
     * results and classic discovery receivers, and starts the BLE and Wi-Fi scans. stopScanning
     * undoes it.
     */
    public static void startScanning(Context context, Function1 listener) {
        Context app = context.getApplicationContext();
        appContext = app;
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        deviceListener = listener;
        // Vendor, history and signature data are loaded before any scan starts, so the first
        // results can be looked up and merged.
        BleDeviceLookup.loadVendorTables(app);
        DeviceHistory.INSTANCE.load(app);
        SignatureStore.load(app);
        // Receivers are registered only while their field is null, so a second call without a stop
        // does not register them twice.
        if (wifiResultsReceiver == null) {
            wifiResultsReceiver = new WifiScanReceiver();
            app.registerReceiver(wifiResultsReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), Context.RECEIVER_EXPORTED);
        }
        if (discoveryReceiver == null) {
            discoveryReceiver = new BluetoothDeviceReceiver();
            app.registerReceiver(discoveryReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND), Context.RECEIVER_EXPORTED);
        }
        if ((Boolean) locationEnabled.getValue()) {
            LocationTracker.INSTANCE.start(app, "gps");
        }
        // scanning is set before the BLE start, so restartBleScan calls from here on can go ahead.
        scanning.setValue(Boolean.TRUE);
        startBleScan(app);
        // force is true, so the first Wi-Fi scan uses the forced tryAcquire argument.
        startWifiScan(true);
    }

    public static void stopScanning() {
        // Pending retry and stop posts are removed first, so nothing restarts the scan after this
        // stop.
        mainHandler.removeCallbacks(scanRetryTask);
        mainHandler.removeCallbacks(scanStopTask);
        stopPending = false;
        restartPending = false;
        try {
            BluetoothLeScanner scanner = leScanner;
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        // Set to null so that, after a new start, restartBleScan treats any wanted mode as a
        // change.
        scanMode = null;
        // A stop ends the guard's pause too; ScanTask pauses the next start again if it falls in one.
        scanPaused.setValue(Boolean.FALSE);
        // Unregister failures, such as for a receiver that was never registered, are swallowed,
        // and the field is cleared either way.
        WifiScanReceiver resultsReceiver = wifiResultsReceiver;
        if (resultsReceiver != null) {
            try {
                Context context = appContext;
                if (context != null) {
                    context.unregisterReceiver(resultsReceiver);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        wifiResultsReceiver = null;
        BluetoothDeviceReceiver foundReceiver = discoveryReceiver;
        if (foundReceiver != null) {
            try {
                Context context = appContext;
                if (context != null) {
                    context.unregisterReceiver(foundReceiver);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        discoveryReceiver = null;
        // Classic discovery is cancelled through the adapter, and any failure is ignored.
        try {
            Context context = appContext;
            Object service = context != null ? context.getSystemService("bluetooth") : null;
            BluetoothManager bluetoothManager = service instanceof BluetoothManager ? (BluetoothManager) service : null;
            if (bluetoothManager != null) {
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.cancelDiscovery();
                }
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        // A last publish saves recent sightings to history and prunes stale entries before the
        // listener and the scanning flag are cleared.
        publishDevices();
        LocationTracker.INSTANCE.stop("gps");
        deviceListener = null;
        // scanning turns false last, after the rest of the teardown.
        scanning.setValue(Boolean.FALSE);
    }

    public static ArrayList getUntrustedTrackers() {
        // The 60 s window and the strongest-first order come from getDevicesSeenSince.
        Iterable recent = getDevicesSeenSince(60000L);
        ArrayList destination = new ArrayList<>();
        for (Object element : recent) {
            BeaconDevice device = (BeaconDevice) element;
            // trackerName is set only for tracker matches. Trusted devices are excluded.
            if (device.trackerName != null && !device.trusted) {
                destination.add(element);
            }
        }
        return destination;
    }
}
