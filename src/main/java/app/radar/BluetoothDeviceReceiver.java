/*
 * Handles classic Bluetooth discovery broadcasts and merges each found device into
 * BleWifiScanner.devices, keyed by MAC address. It ignores other actions, a missing device and a
 * null address. For each sighting it updates the RSSI statistics, sighting count, name, vendor and
 * class description. It then recomputes the kind, camera hint and trusted flag, and stores the
 * entry back in the map.
 */
package app.radar;

import kotlin.text.StringsKt;

import kotlin.ResultKt;
import kotlin.math.MathKt;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothDeviceReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (!Intrinsics.areEqual(action, BluetoothDevice.ACTION_FOUND)) return;
        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) return;
        // A missing RSSI extra defaults to -100. That is the same value the averages below treat
        // as "no reading yet".
        int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) -100);
        BluetoothClass btClass = (BluetoothClass) intent.getParcelableExtra(BluetoothDevice.EXTRA_CLASS);
        Map<String, BeaconDevice> map = BleWifiScanner.devices;
        String address = device.getAddress();
        if (address == null) return;
        Object nameResult;
        try {
            // Any throwable from getName becomes a Result failure, so the name falls back to null
            // instead of aborting the update.
            nameResult = device.getName();
        } catch (Throwable th) {
            nameResult = ResultKt.createFailure(th);
        }
        String deviceName = nameResult instanceof Result.Failure ? null : (String) nameResult;
        BeaconDevice beaconDevice = map.get(address);
        if (beaconDevice == null) {
            beaconDevice = new BeaconDevice(address);
            // addressType is set only when the entry is created here; an existing entry keeps its
            // type.
            beaconDevice.addressType = "BT";
        }
        beaconDevice.latestRssi = rssi;
        // strongestRssi keeps the strongest reading seen, counting only values from -126 to -1.
        if (-126 <= rssi && rssi < 0 && rssi > beaconDevice.strongestRssi) {
            beaconDevice.strongestRssi = rssi;
        }
        // Exponential smoothing; -100 means no reading yet
        int smoothedRssi = beaconDevice.smoothedRssi;
        // The new reading gets weight 0.35. For example, smoothed -80 and rssi -60 give 0.65·-80 +
        // 0.35·-60 = -73.
        beaconDevice.smoothedRssi = smoothedRssi == -100 ? rssi : MathKt.roundToInt((1 - 0.35) * smoothedRssi + rssi * 0.35);
        int avgRssi = beaconDevice.avgRssi;
        // avgRssi gives the new reading weight 0.7, so it follows changes faster than
        // smoothedRssi. For example, -80 and -60 give -66.
        beaconDevice.avgRssi = avgRssi != -100 ? MathKt.roundToInt((1 - 0.7) * avgRssi + rssi * 0.7) : rssi;
        beaconDevice.lastSeen = System.currentTimeMillis();
        beaconDevice.sightings++;
        // A null or blank name never overwrites a name seen earlier.
        if (deviceName != null && !StringsKt.isBlank(deviceName)) {
            beaconDevice.displayName = deviceName;
        }
        // The vendor is looked up from the MAC address only once and then kept.
        if (beaconDevice.vendor == null) {
            beaconDevice.vendor = BleDeviceLookup.vendorFromMac(address);
        }
        int deviceClass;
        String classDesc;
        if (btClass != null) {
            deviceClass = btClass.getDeviceClass();
        } else {
            deviceClass = -1;
        }
        if (deviceClass < 0) {
            classDesc = null;
        } else {
            // 0x1FFC keeps the combined major and minor device-class bits, while 0x1F00 keeps only
            // the major bits. These are looked up in separate tables.
            String className = (String) BeaconParser.DEVICE_CLASS_NAMES.get(deviceClass & 0x1FFC);
            String majorName = (String) BeaconParser.MAJOR_CLASS_NAMES.get(deviceClass & 0x1F00);
            // When both names are known and differ, the result is "majorName · className". Otherwise
            // it is whichever one is non-null.
            classDesc = (className == null || majorName == null || Intrinsics.areEqual(majorName, className)) ? (className == null ? majorName : className) : majorName + " · " + className;
        }
        beaconDevice.deviceClass = classDesc;
        // kind is recomputed on every sighting from services, name, tracker fields and class.
        beaconDevice.kind = BleDeviceLookup.describeDevice(0, beaconDevice.services, beaconDevice.displayName, beaconDevice.trackerName, beaconDevice.dedicatedTracker, btClass);
        beaconDevice.cameraHint = CameraIdentifier.describe(beaconDevice.displayName, address);
        BleWifiScanner.updateTrustedFlag(beaconDevice);
        // For a new entry, this put is what adds it. For an existing entry, it stores the same
        // object again.
        map.put(address, beaconDevice);
    }
}
