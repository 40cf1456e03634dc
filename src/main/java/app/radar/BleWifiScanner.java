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

    public static BluetoothLeScanner leScanner;
    public static BluetoothDeviceReceiver stateReceiver;
    public static WifiManager wifiManager;
    public static boolean stopPending;
    public static long lastStartMillis;
    public static volatile boolean appForeground;
    public static SamplingMode scanMode;
    /**
     * Silence longer than this restarts a device's firstSeen.
     */
    public static volatile long rotationWindowMillis = 120000L;
    public static volatile boolean highPerfAllowed = true;
    /** Whether the screen was on at the last scan cycle. */
    public static volatile boolean screenInteractive = true;
    /** When classic discovery was last started. */
    public static long lastDiscoveryAt;
    public static boolean restartPending;
    public static final Runnable scanRetryTask = () -> {
        restartPending = false;
        restartBleScan();
    };
    public static Context appContext;
    public static final MutableState locationEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static BeaconReceiver scanReceiver;
    public static Function1 deviceListener;
    public static final Runnable scanStopTask = () -> {
        stopPending = false;
        restartBleScan();
    };

    public static final SnapshotStateMap devices = new SnapshotStateMap();

    public static final SnapshotStateMap accessPoints = new SnapshotStateMap();
    public static final MutableState scanning = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState scanPaused = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final SnapshotStateList trackedAddresses = new SnapshotStateList();
    /**
     * Raw Wi-Fi results keyed by BSSID.
     */
    public static final ConcurrentHashMap lastScanResults = new ConcurrentHashMap();
    public static final ParcelUuid remoteIdUuid = ParcelUuid.fromString("0000fffa-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid bthomeUuid = ParcelUuid.fromString("0000fcd2-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid environmentalUuid = ParcelUuid.fromString("0000181a-0000-1000-8000-00805f9b34fb");
    public static final RateLimiter wifiThrottle = new RateLimiter(30000L, 5);
    public static final RateLimiter scanThrottle = new RateLimiter(120000L, 4);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final BleScanCallback scanCallback = new BleScanCallback();

    public static void dispatchBleResult(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        String address = device != null ? device.getAddress() : null;
        if (address == null) {
            return;
        }
        SnapshotStateMap map = devices;
        boolean isNew = map.get(address) == null;
        BeaconDevice entry = (BeaconDevice) map.get(address);
        if (entry == null) {
            entry = new BeaconDevice(address);
        }
        long now = System.currentTimeMillis();
        // An address that was linked forward to a newer address shows up again, so the link is
        // undone. The newer entry gets back its own sighting count: with flags 13 and inherited
        // minorClass 12, flags becomes max(1, 1) = 1. Its chain depth, predecessor and firstSeen
        // are also reset. This only happens if the newer entry still points back here.
        String other = entry.txData;
        if (other != null) {
            BeaconDevice priv = (BeaconDevice) map.get(other);
            entry.txData = null;
            if (priv != null && Intrinsics.areEqual(priv.extraData, entry.address)) {
                priv.extraData = null;
                priv.majorClass = 0;
                priv.flags = Math.max(1, priv.flags - priv.minorClass);
                priv.minorClass = 0;
                priv.firstSeen1 = priv.createdAt;
            }
        }
        long previousFirstSeen = entry.firstSeen1;
        // firstSeen restarts only after a silence longer than rotationWindowMillis. With the
        // default 120000, last seen at 10:00:00 and heard again at 10:03:00 gives a gap of 180000,
        // so firstSeen becomes now.
        entry.firstSeen1 = now - entry.lastSeen1 > rotationWindowMillis ? now : previousFirstSeen;
        // This is overwritten on every result, so it holds the latest RSSI. publishDevices keeps
        // the maximum in the history record.
        entry.peakRssi = result.getRssi();
        int rssi = result.getRssi();
        // Only readings in [-126, 0) are accepted. The field keeps the strongest one seen.
        if (-126 <= rssi && rssi < 0 && result.getRssi() > entry.minRssi) {
            entry.minRssi = result.getRssi();
        }
        // -100 means no value yet, so the first reading is taken as is. Otherwise the weight is
        // 0.35: previous -80 and new -60 give 0.65*-80 + 0.35*-60 = -73.
        entry.lastRssi = entry.lastRssi == -100 ? result.getRssi() : MathKt.roundToInt((1 - 0.35d) * entry.lastRssi + result.getRssi() * 0.35d);
        // Same scheme with weight 0.7, so it follows new readings faster: previous -80 and new -60
        // give 0.3*-80 + 0.7*-60 = -66.
        entry.avgRssi = entry.avgRssi == -100 ? result.getRssi() : MathKt.roundToInt((1 - 0.7d) * entry.avgRssi + result.getRssi() * 0.7d);
        entry.lastSeen1 = now;
        // This counts sightings. The tracker alert requires at least 8.
        entry.flags++;
        ScanRecord record = result.getScanRecord();

        String rawName = null;
        if (record != null) {
            rawName = record.getDeviceName();
            // A blank advertised name is treated as absent, so the fallback below can still run.
            if (rawName != null && (rawName == null || StringsKt.isBlank(rawName))) {
                rawName = null;
            }
        }

        // The adapter name is looked up only when neither the advertisement nor earlier results
        // gave a name. getName can throw SecurityException without the Bluetooth connect
        // permission, and any Throwable yields no name.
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

        // A known displayName is never cleared, only replaced by a non-blank one.
        if (name != null && !(name == null || StringsKt.isBlank(name))) {
            entry.displayName = name;
        }
        Object data;
        if (record != null) {
            try {
                data = record.getServiceData(remoteIdUuid);
            } catch (Throwable e) {
                data = ResultKt.createFailure(e);
            }
        } else {
            data = null;
        }
        // The drone label stays as the category if the address is already in StateRegistry.cache.
        // Otherwise it is replaced below.
        String key = "🛸 Dron (Remote ID)";
        byte[] report = (byte[]) (data instanceof Result.Failure ? null : data);
        if (report != null) {
            ParsedReport empty = new ParsedReport(null, null, null, null);
            ParsedReport droneReport;
            // Mensaje Remote ID (ASTM F3411) dentro del ServiceData
            if (report.length >= 27 && (report[0] & 0xff) == 13) {
                // 25 bytes, indexes 2 to 26. Data shorter than 27 bytes or with another first byte
                // gives no drone report.
                byte[] payload = Arrays.copyOfRange(report, 2, 27);
                droneReport = AppUtils.parseRemoteIdMessage(payload, empty);
            } else {
                droneReport = null;
            }
            if (droneReport != null) {
                StateRegistry.store(address, "Bluetooth", result.getRssi(), droneReport);
                entry.serviceUuid = "🛸 Dron (Remote ID)";
            }
        }
        Object data2;
        if (record != null) {
            try {
                data2 = record.getServiceData(bthomeUuid);
            } catch (Throwable e) {
                data2 = ResultKt.createFailure(e);
            }
        } else {
            data2 = null;
        }
        byte[] bthome = (byte[]) (data2 instanceof Result.Failure ? null : data2);
        EnvironmentReading bthomeSensor;
        byte header;
        // BTHome v2: versión 2 en los bits altos de la cabecera, bit 0 = cifrado
        if (bthome != null && bthome.length != 0 && ((header = bthome[0]) & 0xff) >> 5 == 2) {
            if ((header & 1) == 1) {
                bthomeSensor = new EnvironmentReading(null, null, null, true, "BTHome", 255);
            } else {
                EnvironmentReading reading = new EnvironmentReading(null, null, null, false, "BTHome", 511);
                Ref.IntRef state = new Ref.IntRef();
                // Parsing starts after the one-byte header. Each object is an id byte followed by
                // a value whose size depends on the id. An unknown id stops parsing because the
                // next id can't be located. When canReadAt fails, parsing stops and the fields
                // read so far are kept.
                state.element = 1;
                parse:
                while (state.element < bthome.length) {
                    int objectId = bthome[state.element] & 0xff;
                    state.element++;
                    switch (objectId) {
                        case 0:
                            if (!ScanUtils.canReadAt(state, bthome, 1)) {
                                break parse;
                            }
                            // This id's one-byte value is skipped, not stored.
                            state.element++;
                            break;
                        case 1:
                            if (!ScanUtils.canReadAt(state, bthome, 1)) {
                                break parse;
                            }
                            reading = EnvironmentReading.copy(reading, null, null, null, bthome[state.element] & 0xff, null, null, null, null, 1015);
                            state.element++;
                            break;
                        case 2:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            // A signed 16-bit little-endian value / 100. Bytes 0x18 0xFC are
                            // 0xFC18, which as a short is -1000, giving -10.00.
                            reading = EnvironmentReading.copy(reading, (short) ScanUtils.readShortLE(bthome, state.element) / 100.0d, null, null, null, null, null, null, null, 1022);
                            state.element += 2;
                            break;
                        case 3:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            // No short cast here, so the value is unsigned / 100: 0x10 0x27 gives
                            // 10000, or 100.00.
                            reading = EnvironmentReading.copy(reading, null, ScanUtils.readShortLE(bthome, state.element) / 100.0d, null, null, null, null, null, null, 1021);
                            state.element += 2;
                            break;
                        case 4: {
                            if (!ScanUtils.canReadAt(state, bthome, 3)) {
                                break parse;
                            }
                            // An unsigned 24-bit little-endian value / 100. Bytes 0x10 0x27 0x01
                            // are 0x012710 = 75536, giving 755.36.
                            int position = state.element;
                            int low = ScanUtils.readShortLE(bthome, position);
                            reading = EnvironmentReading.copy(reading, null, null, ((bthome[position + 2] & 0xff) << 16 | low) / 100.0d, null, null, null, null, null, 1019);
                            state.element += 3;
                            break;
                        }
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
                        case 12:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            // This 2-byte value is skipped, not stored.
                            state.element += 2;
                            break;
                        case 13:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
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
                            // A single unsigned byte fills the same slot as id 3, without scaling.
                            reading = EnvironmentReading.copy(reading, null, (double) (bthome[state.element] & 0xff), null, null, null, null, null, null, 1021);
                            state.element++;
                            break;
                        case 69:
                            if (!ScanUtils.canReadAt(state, bthome, 2)) {
                                break parse;
                            }
                            // Same signed 16-bit read as id 2 but divided by 10: 0x18 0xFC gives
                            // -100.0.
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
        // The environmental service data is consulted only when no BTHome reading was found.
        if (sensor == null) {
            Object data3;
            if (record != null) {
                try {
                    data3 = record.getServiceData(environmentalUuid);
                } catch (Throwable e) {
                    data3 = ResultKt.createFailure(e);
                }
            } else {
                data3 = null;
            }
            byte[] atc = (byte[]) (data3 instanceof Result.Failure ? null : data3);
            if (atc != null) {
                // Firmware ATC: 13 bytes (big endian) o 15 bytes (little endian)
                switch (atc.length) {
                    case 13:
                        // Example: bytes 6-7 = 0x00 0xE1 give 225, or 22.5. Byte 8 is used as is,
                        // without scaling.
                        sensor = new EnvironmentReading((short) ((atc[6] & 0xff) << 8 | atc[7] & 0xff) / 10.0d, (double) (atc[8] & 0xff), atc[9] & 0xff, false, "ATC", 500);
                        break;
                    case 15:
                        // Example: bytes 6-7 = 0xCA 0x08 give 2250, or 22.50. Bytes 8-9 are
                        // unsigned / 100. Any length other than 13 or 15 gives no reading.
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
        // Without a reading, secondaryName keeps its earlier value. String.format uses the default
        // locale, so the decimal separator follows the device.
        if (sensor != null) {
            String summary;
            if (sensor.encrypted) {
                summary = "🔒 Sensor BTHome cifrado (no se puede leer)";
            } else {
                String[] strArr = new String[8];
                Number number = sensor.tempC;
                strArr[0] = number != null ? String.format("🌡️ %.1f °C", Arrays.copyOf(new Object[]{Double.valueOf(number.doubleValue())}, 1)) : null;
                Number humidity = sensor.humidity;
                strArr[1] = humidity != null ? String.format("💧 %.0f %%", Arrays.copyOf(new Object[]{Double.valueOf(humidity.doubleValue())}, 1)) : null;
                Number pressure = sensor.pressureHpa;
                strArr[2] = pressure != null ? String.format("%.0f hPa", Arrays.copyOf(new Object[]{Double.valueOf(pressure.doubleValue())}, 1)) : null;
                Number co2 = sensor.co2;
                strArr[3] = co2 != null ? "CO₂ " + co2.intValue() + " ppm" : null;
                Number pm25 = sensor.pm25;
                strArr[4] = pm25 != null ? "PM2,5 " + pm25.intValue() : null;
                Number pm10 = sensor.pm10;
                strArr[5] = pm10 != null ? "PM10 " + pm10.intValue() : null;
                Number lux = sensor.lux;
                strArr[6] = lux != null
                        ? String.format("☀️ %.0f lux", Arrays.copyOf(new Object[]{Double.valueOf(lux.doubleValue())}, 1))
                        : null;
                Number battery = sensor.battery;
                strArr[7] = battery != null ? "🔋 " + battery.intValue() + " %" : null;
                // Absent values are dropped before joining, so a reading with only a temperature
                // gives a single item without separators.
                summary = CollectionsKt.joinToString(ArraysKt.filterNotNull(strArr), " · ", "", "", -1, "...", null);
            }
            entry.secondaryName = summary;
        }
        long lastUpdate = entry.lastUpdate;
        // Anuncio repetido con el mismo nombre en menos de 5 s: solo se avisa del rastreador
        if (lastUpdate != 0L && now - lastUpdate < 5000L && Intrinsics.areEqual(entry.displayName, entry.extraInfo)) {
            // This is the same alert rule as at the end of the full parse and in
            // getTrackerDevices. All three must stay identical.
            if (entry.connectable && !entry.named && entry.flags >= 8 && entry.presenceMillis() > 300000L) {
                Function1 l = deviceListener;
                if (l != null) {
                    l.invoke(entry);
                }
            }
        } else {
            entry.lastUpdate = now;
            entry.extraInfo = entry.displayName;
            // This is a HashMap, so iteration order is not the record order. With several company
            // ids, the vendor lookup and the first entry picked below are arbitrary.
            HashMap manufacturer = new HashMap<>();
            if (record != null) {
                SparseArray data4 = record.getManufacturerSpecificData();
                if (data4 != null) {
                    int region = data4.size();
                    for (int i = 0; i < region; i++) {
                        int id = data4.keyAt(i);
                        Object valueAt = data4.valueAt(i);
                        manufacturer.put(Integer.valueOf(id), valueAt);
                    }
                }
            }
            // The vendor is resolved once, from the first id with a known company name.
            if (entry.deviceName == null) {
                String vendor = null;
                for (Object id2 : manufacturer.keySet()) {
                    vendor = (String) BleDeviceLookup.companyNames.get(id2);
                    if (vendor != null) {
                        break;
                    }
                }
                entry.deviceName = vendor;
            }
            List uuids;
            Iterable serviceIds;
            if (record != null && (uuids = record.getServiceUuids()) != null) {
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uuids, 10));
                for (ParcelUuid p1 : (Iterable<ParcelUuid>) uuids) {
                    ids.add(p1.getUuid().toString());
                }
                serviceIds = ids;
            } else {
                serviceIds = CollectionsKt.emptyList();
            }
            ArrayList shortIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceIds, 10));
            for (String p12 : (Iterable<String>) serviceIds) {
                shortIds.add(BleDeviceLookup.shortUuid(p12));
            }
            TrackerHit tracker;
            // Dedicated trackers are checked before the ambiguous ones. Only the dedicated kind
            // sets connectable, which the alert rule requires.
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
                entry.localName = tracker.name;
                entry.connectable = tracker.confidence == AttributionKind.DEDICADO;
            }
            ArrayList services = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceIds, 10));
            for (String p13 : (Iterable<String>) serviceIds) {
                services.add(BleDeviceLookup.shortUuid(p13));
            }
            entry.services = services;
            Object txResult;
            try {
                txResult = result.getTxPower();
            } catch (Throwable e) {
                txResult = ResultKt.createFailure(e);
            }
            Integer txPower = (Integer) (txResult instanceof Result.Failure ? null : txResult);
            // getTxPower reports 127 when absent, which the upper bound rejects. The record's
            // level is used instead when it is not Integer.MIN_VALUE. If neither is present, the
            // previous value is kept.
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
                // isConnectable needs API 26. On failure, visible keeps its previous value.
                entry.visible = result.isConnectable();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            // Campo AD 0x19 (Appearance) del anuncio en crudo
            int appearanceCode = 0;
            byte[] bytes = record != null ? record.getBytes() : null;
            if (bytes != null) {
                int length;
                // Each AD structure is a length byte followed by that many bytes, type first. A
                // zero length ends the data. The i3 check stops a truncated last structure from
                // being read past the end.
                for (int index = 0; index < bytes.length; index += length + 1) {
                    length = bytes[index] & 0xff;
                    if (length == 0) {
                        break;
                    }
                    int i2 = index + 1;
                    if (i2 < bytes.length && (bytes[i2] & 0xff) == 25 && length >= 3) {
                        int i3 = index + 3;
                        if (i3 < bytes.length) {
                            // Little-endian: bytes 03 19 40 00 give 0x0040 = 64. The value stays 0
                            // when the field is absent.
                            appearanceCode = (bytes[i3] & 0xff) << 8 | bytes[index + 2] & 0xff;
                            break;
                        }
                    }
                }
            }
            // The sensor label wins whenever secondaryName is set, including from an earlier
            // result.
            if (!StateRegistry.cache.containsKey(address)) {
                key = entry.secondaryName != null ? "🌡️ Sensor ambiental" : BleDeviceLookup.describeDevice(appearanceCode, entry.services, entry.displayName, entry.localName, entry.connectable, null);
            }
            entry.serviceUuid = key;
            Set entrySet = manufacturer.entrySet();
            Map.Entry entry2 = (Map.Entry) CollectionsKt.firstOrNull(entrySet);
            if (entry2 != null) {
                Integer id3 = (Integer) entry2.getKey();
                byte[] bData = (byte[]) entry2.getValue();
                entry.category = id3;
                // %02x on a Byte prints it unsigned, so 0xF0 gives "f0". batteryLevel holds the
                // payload length.
                Byte firstByte = bData.length == 0 ? null : bData[0];
                entry.manufacturerData = firstByte != null
                        ? String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(firstByte.byteValue())}, 1))
                        : null;
                entry.batteryLevel = bData.length;
            }
            // The fingerprint must be built before linkRotatedAddress runs, because that method
            // compares entry.vendorData against older entries.
            entry.vendorData = AppUtils.buildFingerprint(entry.category, entry.manufacturerData, entry.batteryLevel, entry.services, entry.visible);
            // Only addresses seen for the first time that have no name are candidates for linking
            // to a previous address.
            if (isNew && (entry.displayName == null || StringsKt.isBlank(entry.displayName))) {
                linkRotatedAddress(entry, now);
            }
            entry.ibeacon = BeaconParser.parseIBeacon((byte[]) manufacturer.get(76));
            Object data5;
            if (record != null) {
                try {
                    data5 = record.getServiceData(ParcelUuid.fromString("0000feaa-0000-1000-8000-00805f9b34fb"));
                } catch (Throwable e) {
                    data5 = ResultKt.createFailure(e);
                }
            } else {
                data5 = null;
            }
            byte[] eddystone = (byte[]) (data5 instanceof Result.Failure ? null : data5);
            entry.eddystone = BeaconParser.parseEddystone(eddystone);
            entry.appearance = readTxPower(manufacturer, eddystone);
            // This runs after the category is set, so a non-tracker match replaces it and a
            // tracker match forces connectable on.
            TrackerSignature matchedSig = SignatureStore.findMatch(manufacturer, entry.services, entry.displayName);
            if (matchedSig != null) {
                if (Intrinsics.areEqual(matchedSig.kind, "tracker")) {
                    entry.localName = matchedSig.name;
                    entry.connectable = true;
                } else {
                    entry.serviceUuid = "🔖 " + matchedSig.name;
                }
            }
            entry.rawName = CameraIdentifier.describe(entry.displayName, null);
            // The tracked flag is refreshed before the entry is stored and before the alert rule
            // reads it.
            updateTrackedFlag(entry);
            devices.put(address, entry);
            if (entry.connectable && !entry.named && entry.flags >= 8 && entry.presenceMillis() > 300000L) {
                Function1 l2 = deviceListener;
                if (l2 != null) {
                    l2.invoke(entry);
                }
            }
        }
    }

    public static void restartBleScan() {
        Context context = appContext;
        if (context == null) {
            return;
        }
        // A restart happens only while scanning and not paused. It is a no-op when the wanted mode
        // is already running. scanMode is null after a stop or a failed start, so any mode
        // differs.
        if ((Boolean) scanning.getValue() && !(Boolean) scanPaused.getValue()) {
            SamplingMode mode = appForeground && highPerfAllowed ? SamplingMode.LOW_LATENCY : SamplingMode.BALANCED;
            if (mode == scanMode) {
                return;
            }
            long now = System.currentTimeMillis();
            // wifiThrottle allows 5 starts per 30 s, matching the platform limit on BLE scan
            // starts. When it refuses, one retry is posted 6 s later, and restartPending keeps it
            // to a single pending post.
            if (!wifiThrottle.tryAcquire(now, 0)) {
                if (!restartPending) {
                    restartPending = true;
                    mainHandler.postDelayed(scanRetryTask, 6000L);
                }
                return;
            }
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
            startBleScan(context);
        }
    }

    public static Integer currentWifiRssi(String bssid) {
        Object obj;
        try {
            WifiManager it = wifiManager;
            obj = it != null ? it.getConnectionInfo() : null;
        } catch (Throwable e) {
            obj = ResultKt.createFailure(e);
        }
        WifiInfo info = (WifiInfo) (obj instanceof Result.Failure ? null : obj);
        if (info == null) {
            return null;
        }
        String infoBssid = info.getBSSID();
        if (infoBssid == null) {
            return null;
        }
        // The RSSI is returned only when the connected BSSID matches, ignoring case. Without
        // location permission, the platform reports a placeholder BSSID that won't match.
        Integer num = StringsKt.equals(infoBssid, bssid, true) ? Integer.valueOf(info.getRssi()) : null;
        return num;
    }

    public static List getTrackerDevices() {
        // Candidates are tracker-named, untracked devices seen in the last 60 s.
        ArrayList candidates = getNamedUntrackedDevices();
        ArrayList destination = new ArrayList<>();
        for (Object element : candidates) {
            BeaconDevice it = (BeaconDevice) element;
            if (it.connectable && !it.named && it.flags >= 8 && it.presenceMillis() > 300000L) {
                destination.add(element);
            }
        }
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
        ArrayList others = new ArrayList<>();
        String newAddr = entry.address;
        for (Object element : map.values()) {
            BeaconDevice it = (BeaconDevice) element;
            if (!Intrinsics.areEqual(it.address, newAddr) && (it.displayName == null || StringsKt.isBlank(it.displayName))) {
                others.add(element);
            }
        }
        ArrayList candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
        for (BeaconDevice it2 : (ArrayList<BeaconDevice>) others) {
            String fingerprint = it2.vendorData;
            if (fingerprint == null) {
                fingerprint = "";
            }
            candidates.add(new RotationCandidate(it2.address, fingerprint, it2.lastRssi, it2.lastSeen1, it2.createdAt, it2.txData));
        }
        String fingerprint = entry.vendorData;
        int rssi = entry.lastRssi;
        String match = null;
        if (fingerprint != null) {
            // A candidate has the same fingerprint, is not yet linked forward, was last seen 1 to
            // 60000 ms ago, and is within 12 dB. Example: a candidate last seen 20 s ago at -70
            // and a new address at -75 qualifies (gap 20000, difference 5).
            ArrayList same = new ArrayList<>();
            for (RotationCandidate it3 : (ArrayList<RotationCandidate>) candidates) {
                if (Intrinsics.areEqual(it3.fingerprint, fingerprint) && !Intrinsics.areEqual(it3.address, newAddr)) {
                    same.add(it3);
                }
            }
            ArrayList recent = new ArrayList<>();
            for (RotationCandidate it4 : (ArrayList<RotationCandidate>) same) {
                if (it4.nextAddress == null) {
                    long lastSeen = it4.lastSeen;
                    if (lastSeen < now) {
                        long gap = now - lastSeen;
                        if (1L <= gap && gap < 60001L && Math.abs(it4.rssi - rssi) <= 12) {
                            recent.add(it4);
                        }
                    }
                }
            }
            // A same-fingerprint entry created in the last 60 s and heard in the last 3 s is still
            // transmitting. If one exists, two devices share the fingerprint and nothing is
            // linked.
            int active = 0;
            for (RotationCandidate it6 : (ArrayList<RotationCandidate>) same) {
                if (now - it6.createdAt < 60000L && it6.nextAddress == null && now - it6.lastSeen < 3000L) {
                    active++;
                }
            }
            // A link is made only when exactly one candidate qualifies and none is active. Two or
            // more equal candidates leave the address unlinked.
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
        sibling.txData = newAddr;
        entry.extraData = match;
        entry.majorClass = sibling.majorClass + 1;
        entry.firstSeen1 = Math.min(entry.firstSeen1, sibling.firstSeen1);
        // Example: the sibling has flags 12 and the new entry has 1. The entry ends with flags 13
        // and minorClass 12. majorClass counts the links in the chain.
        int inherited = entry.minorClass = sibling.flags;
        entry.flags += inherited;
        // A tracked device stays tracked across the address change, so the new address is added to
        // trackedAddresses.
        if (sibling.named) {
            trackedAddresses.add(newAddr);
            entry.named = true;
        }
    }

    public static List getDevicesSeenSince(long millis) {
        long j = System.currentTimeMillis();
        ArrayList destination = new ArrayList<>();
        for (Object element : devices.values()) {
            BeaconDevice it = (BeaconDevice) element;
            if (j - it.lastSeen1 < millis) {
                destination.add(element);
            }
        }
        return CollectionsKt.sortedWith(destination, (a, b) -> Integer.compare(((BeaconDevice) b).lastRssi, ((BeaconDevice) a).lastRssi));
    }

    public static List getDevicesSeenLast30s() {
        return getDevicesSeenSince(30000L);
    }

    public static List getAccessPointsSince(long millis) {
        long j = System.currentTimeMillis();
        ArrayList destination = new ArrayList<>();
        for (Object element : accessPoints.values()) {
            WifiNetworkInfo it = (WifiNetworkInfo) element;
            if (j - it.firstSeenMillis < millis) {
                destination.add(element);
            }
        }
        return CollectionsKt.sortedWith(destination, (a, b) -> Integer.compare(((WifiNetworkInfo) b).bestRssi, ((WifiNetworkInfo) a).bestRssi));
    }

    public static List getAccessPointsLast60s() {
        return getAccessPointsSince(60000L);
    }

    public static void onWifiScanResults() {
        Object obj;
        try {
            WifiManager it = wifiManager;
            obj = it != null ? it.getScanResults() : null;
        } catch (Throwable e) {
            obj = ResultKt.createFailure(e);
        }
        List list = (List) (obj instanceof Result.Failure ? null : obj);
        if (list == null) {
            return;
        }
        long j = System.currentTimeMillis();
        // This is microseconds despite its name, the same unit as ScanResult.timestamp.
        long bootMillis = SystemClock.elapsedRealtimeNanos() / 1000L;
        for (android.net.wifi.ScanResult result : (List<android.net.wifi.ScanResult>) list) {
            String bssid = result.BSSID;
            if (bssid == null) {
                continue;
            }
            SnapshotStateMap map = accessPoints;
            WifiNetworkInfo info = (WifiNetworkInfo) map.get(bssid);
            if (info != null) {
                long ts = result.timestamp;
                // getScanResults returns cached results again. A result not newer than the stored
                // one is skipped, so the same sample isn't averaged twice. lastSeenMillis holds
                // the raw microsecond timestamp.
                if (ts > 0L && ts <= info.lastSeenMillis) {
                    continue;
                }
            }
            if (info == null) {
                info = new WifiNetworkInfo(bssid);
            }
            info.lastSeenMillis = result.timestamp;
            String ssid = result.SSID;
            if (ssid == null) {
                ssid = "";
            }
            info.ssid = ssid;
            int level = result.level;
            info.rssi = level;
            int previous = info.bestRssi;
            // -100 means no value yet. Weight 0.7: previous -70 and new -50 give 0.3*-70 + 0.7*-50
            // = -56.
            if (previous != -100) {
                level = MathKt.roundToInt((1 - 0.7d) * previous + level * 0.7d);
            }
            info.bestRssi = level;
            info.frequency = result.frequency;
            String str4 = result.capabilities;
            // The order matters because "WPA2" also contains "WPA", so the first and strongest
            // match wins; Android writes WPA3 as SAE ("[RSN-SAE-CCMP]"). Null capabilities give
            // "?", and no match means an open network.
            info.security = str4 == null ? "?" : StringsKt.contains(str4, "WPA3", false) || StringsKt.contains(str4, "SAE", false) ? "WPA3" : StringsKt.contains(str4, "WPA2", false) ? "WPA2" : StringsKt.contains(str4, "WPA", false) ? "WPA" : StringsKt.contains(str4, "WEP", false) ? "WEP" : "Abierta";
            if (Build.VERSION.SDK_INT >= 30) {
                Object stdNum;
                try {
                    stdNum = result.getWifiStandard();
                } catch (Throwable e) {
                    stdNum = ResultKt.createFailure(e);
                }
                if (stdNum instanceof Result.Failure) {
                    stdNum = null;
                }
                info.wifiStandard = AppUtils.wifiStandardName((Integer) stdNum, info.frequency);
            }
            Object widthResult;
            try {
                widthResult = result.channelWidth;
            } catch (Throwable e) {
                widthResult = ResultKt.createFailure(e);
            }
            if (widthResult instanceof Result.Failure) {
                // An unreadable width falls back to code 0, which is 20 MHz. Unknown codes give 0.
                widthResult = 0;
            }
            int widthCode = ((Number) widthResult).intValue();
            // Constantes CHANNEL_WIDTH_* de ScanResult a MHz (4 = 80+80)
            int width;
            switch (widthCode) {
                case 0:
                    width = 20;
                    break;
                case 1:
                    width = 40;
                    break;
                case 2:
                case 4:
                    width = 80;
                    break;
                case 3:
                    width = 160;
                    break;
                case 5:
                    width = 320;
                    break;
                default:
                    width = 0;
                    break;
            }
            info.channelWidth = width;
            info.vendor = BleDeviceLookup.vendorFromMac(bssid);
            info.hostname = CameraIdentifier.describe(info.ssid, bssid);
            // is80211mcResponder needs API 28. On older devices the field is left untouched.
            if (Build.VERSION.SDK_INT >= 28) {
                Object responder;
                try {
                    responder = result.is80211mcResponder();
                } catch (Throwable e) {
                    responder = ResultKt.createFailure(e);
                }
                if (responder instanceof Result.Failure) {
                    responder = Boolean.FALSE;
                }
                info.hidden = (Boolean) responder;
            }
            // The raw result is kept per BSSID. publishDevices drops it once the access point is
            // pruned.
            lastScanResults.put(bssid, result);
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    for (android.net.wifi.ScanResult.InformationElement ie : result.getInformationElements()) {
                        // Elemento de fabricante con OUI FA:0B:BC y tipo 0x0D (Remote ID)
                        if (ie.getId() == 221) {
                            int remaining = ie.getBytes().remaining();
                            byte[] bData = new byte[remaining];
                            // duplicate() gives an independent position, so copying doesn't
                            // consume the element's buffer.
                            ie.getBytes().duplicate().get(bData);
                            ParsedReport empty = new ParsedReport(null, null, null, null);
                            ParsedReport report;
                            if (remaining >= 5 && (bData[0] & 0xff) == 250 && (bData[1] & 0xff) == 11 && (bData[2] & 0xff) == 188
                                    && (bData[3] & 0xff) == 13) {
                                report = AppUtils.parseRemoteIdElement(bData, 5, empty);
                            } else {
                                report = null;
                            }
                            if (report != null) {
                                StateRegistry.store(bssid, "Wi-Fi", result.level, report);
                            }
                        }
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            long j2;
            long timestamp = result.timestamp;
            // This converts boot time to wall clock. With boot at 5,000,000,000 µs and a timestamp
            // of 4,990,000,000 µs, the result is 10,000 ms ago. A zero or future timestamp uses
            // now.
            if (timestamp > 0L && timestamp <= bootMillis) {
                j2 = j - (bootMillis - timestamp) / 1000L;
            } else {
                j2 = j;
            }

            // Despite its name, this holds the wall-clock time of the latest sighting. The 60 s
            // filter and the 15-minute pruning both rely on it.
            info.firstSeenMillis = j2;
            map.put(bssid, info);
        }
    }

    public static Integer readTxPower(HashMap manufacturer, byte[] eddystone) {
        Integer apple;
        Integer it = null;
        byte[] apple2 = (byte[]) manufacturer.get(76);
        // Byte 22 of the Apple data is read signed and accepted only in [-100, -20). The Apple
        // value takes precedence over Eddystone.
        if (apple2 != null && apple2.length >= 23 && (255 & apple2[0]) == 2 && (255 & apple2[1]) == 21 && -100 <= apple2[22] && apple2[22] < -19) {
            apple = Integer.valueOf(apple2[22]);
        } else {
            apple = null;
        }
        Integer ib = apple;
        if (ib != null) {
            return ib;
        }
        if (eddystone != null && eddystone.length >= 2 && ((255 & eddystone[0]) == 0 || (255 & eddystone[0]) == 16)) {
            // Example: byte -18 gives -59. A result outside [-100, -20) gives null.
            int it2 = eddystone[1] - 41;
            if (-100 <= it2 && it2 < -19) {
                it = Integer.valueOf(it2);
            }
            return it;
        }
        return null;
    }

    public static void startWifiScan(boolean force) {
        long now = System.currentTimeMillis();
        // scanThrottle allows 4 scans per 2 minutes, matching the platform's Wi-Fi scan
        // throttling. The boolean returned by startScan is ignored.
        if (!scanThrottle.tryAcquire(now, force ? 2 : 0)) {
            return;
        }
        try {
            WifiManager it = wifiManager;
            if (it != null) {
                it.startScan();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public static void updateTrackedFlag(BeaconDevice device) {
        // named always mirrors membership in trackedAddresses.
        device.named = trackedAddresses.contains(device.address);
    }

    public static void publishDevices() {
        boolean withLocation = (Boolean) locationEnabled.getValue();
        String floor = null;
        String key = withLocation ? LocationTracker.locationKey() : null;
        if (AltitudeTracker.started && AltitudeTracker.sensorManager != null) {
            floor = "piso:" + AltitudeTracker.currentFloor();
        }
        // BLE devices heard in the last 20 s are merged into the history, each under the
        // DeviceHistory lock. The location key is added only while locationEnabled is true.
        for (BeaconDevice device : (List<BeaconDevice>) getDevicesSeenSince(20000L)) {
            synchronized (DeviceHistory.INSTANCE) {
                LinkedHashMap records = DeviceHistory.devices;
                Sighting record = (Sighting) records.get(device.address);
                if (record == null) {
                    record = new Sighting(device.address);
                    record.transport = "ble";
                    record.firstSeen = device.createdAt;
                    records.put(device.address, record);
                }
                record.label = device.getDisplayName();
                record.vendor = device.deviceName;
                record.name = device.localName;
                String category = device.serviceUuid;
                // A device without a category keeps the one already recorded.
                if (category == null) {
                    category = record.tag;
                }
                record.tag = category;
                record.flagged = device.named;
                record.lastSeen = device.lastSeen1;
                record.count++;
                int peak = device.peakRssi;
                if (peak > record.rssi) {
                    record.rssi = peak;
                }
                if (key != null) {
                    record.places.add(key);
                }
                // The floor list is capped at 50 entries per record.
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
                    record.firstSeen = ap.firstSeenMillis;
                    records.put(ap.bssid, record);
                }
                String label = ap.ssid;
                if ((label == null || StringsKt.isBlank(label))) {
                    label = "(red oculta)";
                }
                record.label = label;
                record.vendor = ap.vendor;
                record.tag = ap.security;
                record.lastSeen = ap.firstSeenMillis;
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
        // Pending history changes are handed to the executor rather than handled on the calling
        // thread.
        ArrayList arrayList = DeviceHistory.INSTANCE.takeChangedSnapshot();
        if (arrayList != null) {
            Runnable task = () -> DeviceHistory.save(DeviceHistory.toJson(arrayList));
            DeviceHistory.executor.execute(task);
        }
        long now = System.currentTimeMillis();
        SnapshotStateMap deviceMap = devices;
        ArrayList staleDevices = new ArrayList<>();
        // Keys are collected first and removed afterwards, so the map isn't changed while it is
        // iterated. Entries silent for more than 900000 ms (15 min) are dropped.
        for (Object element : deviceMap.keySet()) {
            BeaconDevice it = (BeaconDevice) deviceMap.get((String) element);
            if (now - (it != null ? it.lastSeen1 : now) > 900000L) {
                staleDevices.add(element);
            }
        }
        for (String element : (ArrayList<String>) staleDevices) {
            deviceMap.remove(element);
        }
        SnapshotStateMap apMap = accessPoints;
        ArrayList staleAccessPoints = new ArrayList<>();
        for (Object element2 : apMap.keySet()) {
            WifiNetworkInfo it2 = (WifiNetworkInfo) apMap.get((String) element2);
            if (now - (it2 != null ? it2.firstSeenMillis : now) > 900000L) {
                staleAccessPoints.add(element2);
            }
        }
        for (String element2 : (ArrayList<String>) staleAccessPoints) {
            apMap.remove(element2);
        }
        // This must run after access point pruning, so raw results of pruned BSSIDs are removed
        // too.
        ConcurrentHashMap results = lastScanResults;
        Set keySet = results.keySet();
        ArrayList staleResults = new ArrayList<>();
        for (Object element3 : keySet) {
            String it3 = (String) element3;
            if (!apMap.containsKey(it3)) {
                staleResults.add(element3);
            }
        }
        for (String element3 : (ArrayList<String>) staleResults) {
            results.remove(element3);
        }
    }

    public static void startBleScan(Context context) {
        Object bluetoothManager = context.getSystemService("bluetooth");
        BluetoothManager manager = bluetoothManager instanceof BluetoothManager ? (BluetoothManager) bluetoothManager : null;
        // Any missing piece returns silently and leaves scanMode unchanged, so restartBleScan will
        // try again.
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
        // Scan mode 2 is low latency and 1 is balanced. Callback type 1 reports every match. In
        // the background, results are batched every 4000 ms.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(mode == SamplingMode.LOW_LATENCY ? 2 : 1).setCallbackType(1).setReportDelay(appForeground && highPerfAllowed ? 0L : 4000L).build();
        Object started = null;
        try {
            BluetoothLeScanner it = leScanner;
            if (it != null) {
                // Null filters mean every advertisement is reported.
                it.startScan(null, settings, scanCallback);
                started = Unit.INSTANCE;
            }
        } catch (Throwable e) {
            started = ResultKt.createFailure(e);
        }

        // scanMode is recorded only after a successful start, so a failed start is retried on the
        // next restart.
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
        BleDeviceLookup.loadVendorTables(app);
        DeviceHistory.INSTANCE.load(app);
        SignatureStore.load(app);
        if (scanReceiver == null) {
            scanReceiver = new BeaconReceiver();
            app.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), Context.RECEIVER_EXPORTED);
        }
        if (stateReceiver == null) {
            stateReceiver = new BluetoothDeviceReceiver();
            app.registerReceiver(stateReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND), Context.RECEIVER_EXPORTED);
        }
        if ((Boolean) locationEnabled.getValue()) {
            LocationTracker.INSTANCE.start(app, "gps");
        }
        scanning.setValue(Boolean.TRUE);
        startBleScan(app);
        startWifiScan(true);
    }

    public static void stopScanning() {
        // Pending retry and stop tasks are cancelled first, so a queued retry can't restart
        // scanning after it stops.
        mainHandler.removeCallbacks(scanRetryTask);
        mainHandler.removeCallbacks(scanStopTask);
        stopPending = false;
        restartPending = false;
        // Each teardown step has its own try, so one failure doesn't skip the rest.
        try {
            BluetoothLeScanner scanner = leScanner;
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        scanMode = null;
        // A stop ends the guard's pause too; ScanTask pauses the next start again if it falls in one.
        scanPaused.setValue(Boolean.FALSE);
        BeaconReceiver it = scanReceiver;
        if (it != null) {
            try {
                Context context = appContext;
                if (context != null) {
                    context.unregisterReceiver(it);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        scanReceiver = null;
        BluetoothDeviceReceiver it2 = stateReceiver;
        if (it2 != null) {
            try {
                Context context = appContext;
                if (context != null) {
                    context.unregisterReceiver(it2);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        stateReceiver = null;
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
        // History is flushed before the listener is cleared and scanning is reported as stopped.
        publishDevices();
        LocationTracker.INSTANCE.stop("gps");
        deviceListener = null;
        scanning.setValue(Boolean.FALSE);
    }

    public static ArrayList getNamedUntrackedDevices() {
        Iterable recent = getDevicesSeenSince(60000L);
        ArrayList destination = new ArrayList<>();
        for (Object element : recent) {
            BeaconDevice it = (BeaconDevice) element;
            // localName is set only for tracker matches. Tracked devices are excluded.
            if (it.localName != null && !it.named) {
                destination.add(element);
            }
        }
        return destination;
    }
}
