/*
 * A Runnable that performs one scan cycle per run and reposts itself on the service handler 10
 * seconds later, so runs follow one another on that handler's thread. Each run records screen
 * state, sets the BLE rotation window and toggles location guarding. It then decides from guard
 * zone, nearness to saved places and the rhythm whether this run scans. Off-slot runs pause BLE
 * scanning and return early. Scanning runs restart BLE and Wi-Fi, start classic discovery, publish
 * devices, optionally record radio data, raise follower and new-device notifications and check
 * cells. Every 30 seconds they also re-resolve the current place and movement. Shared state lives
 * in ScanService fields and static fields of BleWifiScanner, Settings, LocationTracker and
 * ApLookup.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.PowerManager;

import com.lanlenix.optiradar.ScanService;


import app.scan.ScanUtils;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ScanTask implements Runnable {

    /**
     * Owns the handler used for rescheduling and the per-service state read and written on every
     * run.
     */
    public final ScanService service;

    public ScanTask(ScanService service) {
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScanService scanService = this.service;
        Object interactive;
        try {
            // getSystemService can return null, in which case interactive stays null.
            PowerManager powerManager = scanService.getSystemService(PowerManager.class);
            if (powerManager != null) {
                interactive = Boolean.valueOf(powerManager.isInteractive());
            } else {
                interactive = null;
            }
        } catch (Throwable th) {
            interactive = ResultKt.createFailure(th);
        }
        // If PowerManager is missing, the call throws, or the result is a failure, the screen
        // counts as interactive.
        Boolean isInteractive = (Boolean) (interactive instanceof Result.Failure ? null : interactive);
        // Read further down to pick the classic discovery interval: 10 s only when the screen is
        // on and high performance is allowed.
        BleWifiScanner.screenInteractive = isInteractive != null ? isInteractive.booleanValue() : true;
        long now = System.currentTimeMillis();
        SampleInterval rhythm = (SampleInterval) Settings.guardRhythm.getValue();
        // Rhythm interval plus one minute, but never under two minutes: a 300000 ms interval gives
        // 360000, while a 30000 ms interval gives 90000 and is raised to 120000.
        BleWifiScanner.rotationWindowMillis = Math.max(120000L, rhythm.intervalMs + 60000L);
        // Location guarding is wanted only when the zone is not SIEMPRE and fine location is
        // granted.
        boolean guardWanted = ((GuardZone) Settings.guardZone.getValue()) != GuardZone.SIEMPRE && scanService.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        // Start and stop are called only when the wanted state changes, so each transition starts
        // or stops the "guard" tracker exactly once.
        if (guardWanted != scanService.guardActive) {
            scanService.guardActive = guardWanted;
            LocationTracker locationTracker = LocationTracker.INSTANCE;
            if (guardWanted) {
                LocationTracker.context = scanService.getApplicationContext();
                locationTracker.start(scanService, "guard");
            } else {
                locationTracker.stop("guard");
            }
        }
        // Saved places are reloaded at most once a minute while guarding; the timestamp is set
        // before loading.
        if (guardWanted && now - scanService.placesLoadedAt > 60000) {
            scanService.placesLoadedAt = now;
            Iterable<Place> savedPlaces = ApLookup.loadPlaces(scanService);
            ArrayList points = new ArrayList();
            for (Place place : savedPlaces) {
                // Places lacking either coordinate are left out of the point list.
                Pair latLng = (place.lat == null || place.lon == null) ? null : new Pair(place.lat, place.lon);
                if (latLng != null) {
                    points.add(latLng);
                }
            }
            scanService.placePoints = points;
        }
        Location lastLocation = LocationTracker.lastLocation;
        // A fix 5 minutes (300000 ms) old or older is treated as no fix.
        Location location = (lastLocation == null || now - lastLocation.getTime() >= 300000) ? null : lastLocation;
        Double latitude = location != null ? Double.valueOf(location.getLatitude()) : null;
        Double longitude = location != null ? Double.valueOf(location.getLongitude()) : null;
        List placePoints = scanService.placePoints;
        Boolean atPlace;
        if (latitude != null && longitude != null && !placePoints.isEmpty()) {
            boolean near = false;
            Iterator it = placePoints.iterator();
            while (it.hasNext()) {
                Pair point = (Pair) it.next();
                double pointLatitude = ((Number) point.getFirst()).doubleValue();
                double pointLongitude = ((Number) point.getSecond()).doubleValue();
                // equirectangular distance in metres
                double dy = 110540.0d * (pointLatitude - latitude.doubleValue());
                // The cosine of the mean latitude shrinks east-west metres. At 40° latitude,
                // offsets of 0.001° in both latitude and longitude give dy ≈ 110.5 m and dx ≈
                // 111.32 × cos 40° ≈ 85.3 m, so the distance is about 139.6 m, within the 150 m
                // radius.
                double dx = 111320.0d * (pointLongitude - longitude.doubleValue()) * Math.cos(Math.toRadians((pointLatitude + latitude.doubleValue()) / 2));
                if (Math.sqrt((dx * dx) + (dy * dy)) <= 150.0d) {
                    near = true;
                    break;
                }
            }
            atPlace = Boolean.valueOf(near);
        } else {
            // Unknown, not false: with no fresh fix or no points, neither zone check below can
            // skip.
            atPlace = null;
        }
        GuardZone zone = (GuardZone) Settings.guardZone.getValue();
        int ordinal = zone.ordinal();
        boolean skipByZone;
        // Ordinal 0 never skips. Ordinal 1 skips only when known to be away from every place, and
        // ordinal 2 skips only when known to be at one. A null atPlace never skips.
        if (ordinal == 0) {
            skipByZone = false;
        } else if (ordinal == 1) {
            skipByZone = Boolean.FALSE.equals(atPlace);
        } else if (ordinal == 2) {
            skipByZone = Boolean.TRUE.equals(atPlace);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        boolean scanNow;
        if (skipByZone) {
            scanNow = false;
        } else {
            SampleInterval currentRhythm = (SampleInterval) Settings.guardRhythm.getValue();
            long cycleStart = scanService.cycleStart;
            if (currentRhythm != SampleInterval.CONTINUO) {
                // only the first minute of every rhythm period is spent scanning
                scanNow = Math.floorMod(now - cycleStart, currentRhythm.intervalMs) < 60000L;
            } else {
                scanNow = true;
            }
        }
        if (scanNow) {
            MutableState paused = BleWifiScanner.scanPaused;
            // Resumes only after a previous pause, restarting BLE scanning when the scanner has a
            // context.
            if (((Boolean) paused.getValue()).booleanValue()) {
                paused.setValue(Boolean.FALSE);
                Context context = BleWifiScanner.appContext;
                if (context != null) {
                    BleWifiScanner.startBleScan(context);
                }
            }
        } else {
            MutableState paused = BleWifiScanner.scanPaused;
            // Stops only a scan that is running and not already paused; stop and cancel failures
            // are swallowed so the pause flag is still set.
            if (!((Boolean) paused.getValue()).booleanValue() && ((Boolean) BleWifiScanner.scanning.getValue()).booleanValue()) {
                try {
                    BluetoothLeScanner bluetoothLeScanner = BleWifiScanner.leScanner;
                    if (bluetoothLeScanner != null) {
                        bluetoothLeScanner.stopScan(BleWifiScanner.scanCallback);
                    }
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                BleWifiScanner.scanMode = null;
                try {
                    Context context = BleWifiScanner.appContext;
                    Object systemService = context != null ? context.getSystemService("bluetooth") : null;
                    BluetoothManager manager = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
                    if (manager != null) {
                        BluetoothAdapter adapter = manager.getAdapter();
                        if (adapter != null) {
                            adapter.cancelDiscovery();
                        }
                    }
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                // Marks the pause so the next scanning slot knows to restart BLE.
                paused.setValue(Boolean.TRUE);
            }
        }
        // Off-slot runs refresh the notification and repost without touching Wi-Fi, discovery,
        // recording or alerts.
        if (!scanNow) {
            ScanService.updateNotification(scanService);
            scanService.handler.postDelayed(this, 10000L);
            return;
        }
        BleWifiScanner.restartBleScan();
        BleWifiScanner.startWifiScan(false);
        Context scannerContext = BleWifiScanner.appContext;
        if (scannerContext != null) {
            Object bluetoothService = scannerContext.getSystemService("bluetooth");
            BluetoothManager bluetoothManager = bluetoothService instanceof BluetoothManager ? (BluetoothManager) bluetoothService : null;
            if (bluetoothManager != null) {
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                if (bluetoothAdapter != null) {
                    long discoveryNow = System.currentTimeMillis();
                    // The gap is 10 s only when high performance is allowed and the screen is
                    // interactive, otherwise 60 s. The 500 ms slack lets a 10 s tick that fires
                    // after 9600 ms still pass the 9500 ms threshold.
                    if (discoveryNow - BleWifiScanner.lastDiscoveryAt >= (!BleWifiScanner.highPerfAllowed || !BleWifiScanner.screenInteractive ? 60000L : 10000L) - 500) {
                        try {
                            // An ongoing discovery is not restarted, and lastDiscoveryAt moves
                            // only when a discovery is actually started.
                            if (!bluetoothAdapter.isDiscovering()) {
                                bluetoothAdapter.startDiscovery();
                                BleWifiScanner.lastDiscoveryAt = discoveryNow;
                            }
                        } catch (Throwable th3) {
                            ResultKt.createFailure(th3);
                        }
                    }
                }
            }
        }
        BleWifiScanner.publishDevices();
        // Radio data is recorded only when logging is on and recording is enabled. Access points
        // come from the last 40 s and BLE devices from the last 20 s.
        if (Settings.isLogging() && ((Boolean) SensorRecorder.recordingEnabledFlow.getValue()).booleanValue()) {
            Iterable recentWifi = BleWifiScanner.getAccessPointsSince(40000L);
            ArrayList wifiObservations = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentWifi, 10));
            Iterator wifiIterator = recentWifi.iterator();
            while (wifiIterator.hasNext()) {
                WifiNetworkInfo wifiNetworkInfo = (WifiNetworkInfo) wifiIterator.next();
                wifiObservations.add(new WifiObservation(wifiNetworkInfo.bssid, wifiNetworkInfo.ssid, wifiNetworkInfo.rssi, wifiNetworkInfo.frequency, wifiNetworkInfo.getChannel(), wifiNetworkInfo.getBand(), wifiNetworkInfo.security, wifiNetworkInfo.wifiStandard, wifiNetworkInfo.channelWidth, wifiNetworkInfo.vendor));
            }
            Iterable recentBle = BleWifiScanner.getDevicesSeenSince(20000L);
            ArrayList bleObservations = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentBle, 10));
            Iterator bleIterator = recentBle.iterator();
            while (bleIterator.hasNext()) {
                BeaconDevice beaconDevice = (BeaconDevice) bleIterator.next();
                bleObservations.add(new BleObservation(beaconDevice.address, beaconDevice.displayName, beaconDevice.latestRssi, beaconDevice.vendor, beaconDevice.trackerName, beaconDevice.kind, beaconDevice.services, beaconDevice.addressType, beaconDevice.txPower, beaconDevice.connectable));
            }
            // Writing happens on the recorder's executor, off this handler thread; both lists are
            // built beforehand and not touched again here.
            SensorRecorder.executor.execute(() -> SensorRecorder.recordRadio(wifiObservations, bleObservations));
        }
        // Sightings whose device id is in the trusted address set are skipped.
        for (Sighting sighting : (List<Sighting>) DeviceHistory.INSTANCE.getDevicesSeenAtLeast(2)) {
            if (!BleWifiScanner.trustedAddresses.contains(sighting.deviceId)) {
                int placeCount = sighting.placeCount();
                ScanMaps alertThrottle = scanService.alertThrottle;
                String id = sighting.deviceId;
                HashMap map = alertThrottle.entries;
                Integer lastAlertPlaces = (Integer) map.get(id);
                // alert again only after two more places than last time
                boolean shouldNotify = lastAlertPlaces == null || placeCount >= lastAlertPlaces.intValue() + 2;
                if (shouldNotify) {
                    map.put(id, Integer.valueOf(placeCount));
                }
                if (shouldNotify) {
                    NotificationManager notificationManager = scanService.getSystemService(NotificationManager.class);
                    // The id is a 16-bit hash of the device id, so repeat alerts for one device
                    // replace its earlier notification; different devices may share a slot.
                    int notificationId = "ct".concat(id).hashCode() & 65535;
                    String name = sighting.trackerName;
                    if (name == null) {
                        name = "Un rastreador";
                    }
                    notificationManager.notify(notificationId, scanService.buildNotification("⚠ Alguien podría estar siguiéndote", name + " ha aparecido contigo en " + sighting.placeCount() + " lugares distintos.", "alerta"));
                    scanService.vibrateFor("tracker");
                }
            }
        }
        if (((Boolean) Settings.cellWatch.getValue()).booleanValue() && scanService.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            CellMonitor.INSTANCE.checkCells(scanService);
        }
        if (((Boolean) Settings.newDeviceAlert.getValue()).booleanValue()) {
            long alertNow = System.currentTimeMillis();
            Iterable recentDevices = BleWifiScanner.getDevicesSeenSince(15000L);
            ArrayList candidates = new ArrayList();
            HashSet announced = scanService.announcedDevices;
            for (BeaconDevice device : (Iterable<BeaconDevice>) recentDevices) {
                // A candidate must be untrusted, have smoothed RSSI above -60, be created under 30
                // s ago, have no previous address and not have been announced yet.
                if (!device.trusted && device.smoothedRssi > -60 && alertNow - device.createdAt < 30000 && device.previousAddress == null && !announced.contains(device.address)) {
                    candidates.add(device);
                }
            }
            if (!candidates.isEmpty()) {
                Iterator candidateIterator = candidates.iterator();
                while (candidateIterator.hasNext()) {
                    announced.add(((BeaconDevice) candidateIterator.next()).address);
                }
                // Bounds memory; after clearing, devices announced earlier can be announced again.
                if (announced.size() > 2000) {
                    announced.clear();
                }
                // Only the first candidate is named, and the fixed id 7001 makes each new-device
                // alert replace the previous one.
                BeaconDevice firstDevice = (BeaconDevice) CollectionsKt.first(candidates);
                NotificationManager notificationManager = scanService.getSystemService(NotificationManager.class);
                String label = firstDevice.getDisplayName();
                String serviceUuid = firstDevice.kind;
                if (serviceUuid == null) {
                    serviceUuid = "Bluetooth";
                }
                notificationManager.notify(7001, scanService.buildNotification("Aparato nuevo muy cerca", label + " (" + serviceUuid + ") acaba de aparecer a menos de unos metros.", "alerta"));
                scanService.vibrateFor("new");
            }
        }
        long contextNow = System.currentTimeMillis();
        // Place and movement are refreshed at most every 30 s, independently of the guard reload
        // above.
        if (contextNow - scanService.contextCheckedAt >= 30000) {
            scanService.contextCheckedAt = contextNow;
            Object loaded;
            try {
                loaded = ApLookup.loadPlaces(scanService);
            } catch (Throwable th4) {
                loaded = ResultKt.createFailure(th4);
            }
            List previousPlaces = scanService.savedPlaces;
            // If loading throws or yields a failure, the previous place list is kept.
            if (loaded instanceof Result.Failure) {
                loaded = previousPlaces;
            }
            scanService.savedPlaces = (List) loaded;
            Location lastFix = LocationTracker.lastLocation;
            Location recentFix = (lastFix == null || contextNow - lastFix.getTime() >= 300000) ? null : lastFix;
            // Without fine location permission there is no cell id and an empty cell set, so cell
            // matching gets nothing to compare.
            Pair cellInfo = scanService.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ? ScanUtils.readCellKeys(scanService) : new Pair(null, SetsKt.emptySet());
            String cellId = (String) cellInfo.getFirst();
            Set cells = (Set) cellInfo.getSecond();
            MutableState placeState = ApLookup.currentPlace;
            List places = scanService.savedPlaces;
            Double fixLatitude = recentFix != null ? Double.valueOf(recentFix.getLatitude()) : null;
            Double fixLongitude = recentFix != null ? Double.valueOf(recentFix.getLongitude()) : null;
            Place place;
            if (fixLatitude != null && fixLongitude != null) {
                // nearest saved place within 150 m, else match by cell
                Place nearest = null;
                double nearestDistance = 0.0d;
                for (Place candidate : (List<Place>) places) {
                    if (candidate.lat != null && candidate.lon != null) {
                        double placeLatitude = candidate.lat.doubleValue();
                        double dx = (candidate.lon.doubleValue() - fixLongitude.doubleValue()) * 111320.0d * Math.cos(Math.toRadians((fixLatitude.doubleValue() + placeLatitude) / 2));
                        double dy = (placeLatitude - fixLatitude.doubleValue()) * 110540.0d;
                        double distance = Math.sqrt((dy * dy) + (dx * dx));
                        // Only a strictly closer place replaces the current best, so on a tie the
                        // earlier place in the list wins.
                        if (distance <= 150.0d && (nearest == null || Double.compare(nearestDistance, distance) > 0)) {
                            nearest = candidate;
                            nearestDistance = distance;
                        }
                    }
                }
                // With a fix but no saved place within 150 m, the cell match is used instead.
                place = nearest != null ? nearest : ApLookup.placeByCells(cellId, places, cells);
            } else {
                place = ApLookup.placeByCells(cellId, places, cells);
            }
            placeState.setValue(place);
            MutableState movementState = ApLookup.currentMotion;
            Float speed = (recentFix != null && recentFix.hasSpeed()) ? Float.valueOf(recentFix.getSpeed()) : null;
            Long age = recentFix != null ? Long.valueOf(contextNow - recentFix.getTime()) : null;
            // Speed counts only from a fix at most 60 s old. Below 0.5 m/s gives QUIETO, below 2.5
            // gives CAMINANDO, anything faster gives VEHICULO. For example, 1.2 m/s yields
            // CAMINANDO, and no usable speed gives DESCONOCIDO.
            movementState.setValue(speed != null && age != null && age.longValue() <= 60000L
                    ? speed.floatValue() < 0.5f ? Movement.QUIETO : speed.floatValue() < 2.5f ? Movement.CAMINANDO : Movement.VEHICULO
                    : Movement.DESCONOCIDO);
        }
        ScanService.updateNotification(scanService);
        // Scanning runs also repost 10 s later, so the task keeps itself alive as long as run
        // returns normally.
        scanService.handler.postDelayed(this, 10000L);
    }
}
