/*
 * Records which optional hardware the phone has as nine immutable boolean flags. read() queries
 * PackageManager features, SensorManager default sensors, the Bluetooth adapter and WifiManager
 * once, then passes the answers to the constructor. Nothing here re-reads the hardware later.
 * lines() turns the flags into display rows in a fixed order. equals, hashCode and toString all
 * cover the same nine flags, so snapshots with identical flags compare equal and hash alike.
 */
package app.radar;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;

import app.scan.util.HashUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Sensores y capacidades de hardware disponibles en este móvil. */
public final class HwCapabilities {
    /**
     * Each flag is true only when the matching query in read() found the feature; false covers
     * both absent hardware and a missing system service.
     */
    public final boolean hasNfc;
    public final boolean hasUwb;
    public final boolean hasRtt;
    public final boolean hasBarometer;
    public final boolean hasMagnetometer;
    public final boolean hasGyroscope;
    public final boolean hasBleCoded;
    public final boolean hasWifi6g;
    public final boolean hasUsbHost;

    public HwCapabilities(final boolean hasNfc, final boolean hasUwb, final boolean hasRtt, final boolean hasBarometer, final boolean hasMagnetometer, final boolean hasGyroscope, final boolean hasBleCoded, final boolean hasWifi6g, final boolean hasUsbHost) {
        this.hasNfc = hasNfc;
        this.hasUwb = hasUwb;
        this.hasRtt = hasRtt;
        this.hasBarometer = hasBarometer;
        this.hasMagnetometer = hasMagnetometer;
        this.hasGyroscope = hasGyroscope;
        this.hasBleCoded = hasBleCoded;
        this.hasWifi6g = hasWifi6g;
        this.hasUsbHost = hasUsbHost;
    }

    /** This phone's: PackageManager features, the sensors, Bluetooth's coded PHY and Wi-Fi's 6 GHz band. */
    public static HwCapabilities read(final Context context) {
        final PackageManager pm = context.getPackageManager();
        // getSystemService can return null when the service is unavailable, so each of these
        // references is null-checked before use below.
        final SensorManager sensors = context.getSystemService(SensorManager.class);
        final BluetoothManager bluetooth = context.getSystemService(BluetoothManager.class);
        // With no BluetoothManager the adapter stays null, and hasBleCoded becomes false instead
        // of throwing.
        final BluetoothAdapter adapter = bluetooth != null ? bluetooth.getAdapter() : null;
        final WifiManager wifi = context.getSystemService(WifiManager.class);
        // The argument order must match the constructor's parameter order. All nine are booleans,
        // so a swap would still compile and mislabel a feature. A sensor counts only if
        // getDefaultSensor returns one for its type.
        return new HwCapabilities(pm.hasSystemFeature(PackageManager.FEATURE_NFC), pm.hasSystemFeature(PackageManager.FEATURE_UWB),
                pm.hasSystemFeature(PackageManager.FEATURE_WIFI_RTT), sensors != null && sensors.getDefaultSensor(Sensor.TYPE_PRESSURE) != null,
                sensors != null && sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null,
                sensors != null && sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null,
                adapter != null && adapter.isLeCodedPhySupported(), wifi != null && wifi.is6GHzBandSupported(),
                pm.hasSystemFeature(PackageManager.FEATURE_USB_HOST));
    }

    /** One row per flag, in field order: the name, what it gives in the app, present or not. */
    public final List<DetailLine> lines() {
        return CollectionsKt.listOf(new DetailLine[] {
                new DetailLine("NFC", "Leer etiquetas y tarjetas cercanas", this.hasNfc),
                new DetailLine("UWB (banda ultraancha)", "Solo responde a etiquetas de su misma marca", this.hasUwb),
                new DetailLine("Wi-Fi RTT", "Distancia exacta a routers compatibles", this.hasRtt),
                new DetailLine("Barómetro", "Piso en el que ves cada aparato", this.hasBarometer),
                new DetailLine("Magnetómetro", "Detector de imanes y metal", this.hasMagnetometer),
                new DetailLine("Giroscopio", "Rumbo al buscar caminando", this.hasGyroscope),
                new DetailLine("Bluetooth de largo alcance (Coded PHY)", "Ver aparatos BLE más lejos", this.hasBleCoded),
                new DetailLine("Wi-Fi 6 GHz", "Ver redes Wi-Fi 6E", this.hasWifi6g),
                new DetailLine("USB host (OTG)", "Conectar un receptor RTL-SDR", this.hasUsbHost)});
    }

    @Override
    public final boolean equals(final Object o) {
        // Each earlier differing flag returns false at once; only the last flag, hasUsbHost, goes
        // through same, which otherwise stays true.
        boolean same = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof HwCapabilities)) {
            return false;
        }
        final HwCapabilities other = (HwCapabilities)o;
        if (this.hasNfc != other.hasNfc) {
            return false;
        }
        if (this.hasUwb != other.hasUwb) {
            return false;
        }
        if (this.hasRtt != other.hasRtt) {
            return false;
        }
        if (this.hasBarometer != other.hasBarometer) {
            return false;
        }
        if (this.hasMagnetometer != other.hasMagnetometer) {
            return false;
        }
        if (this.hasGyroscope != other.hasGyroscope) {
            return false;
        }
        if (this.hasBleCoded != other.hasBleCoded) {
            return false;
        }
        if (this.hasWifi6g != other.hasWifi6g) {
            return false;
        }
        if (this.hasUsbHost != other.hasUsbHost) {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // Starts from hasNfc's hash times 31, then passes each later flag in field order, together
        // with the running value and 31, to HashUtils.combineBoolean. hasUsbHost's hash is added
        // outside the chain. Every flag compared in equals feeds in here, so equal objects hash
        // the same.
        return Boolean.hashCode(this.hasUsbHost) + HashUtils.combineBoolean(this.hasWifi6g, HashUtils.combineBoolean(this.hasBleCoded, HashUtils.combineBoolean(this.hasGyroscope, HashUtils.combineBoolean(this.hasMagnetometer, HashUtils.combineBoolean(this.hasBarometer, HashUtils.combineBoolean(this.hasRtt, HashUtils.combineBoolean(this.hasUwb, Boolean.hashCode(this.hasNfc) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Produces e.g. Hw(nfc=true, uwb=false, rtt=true, baro=true, mag=true, gyro=true,
        // bleCoded=false, wifi6g=true, usbHost=true), with short keys rather than the field names.
        final StringBuilder sb = new StringBuilder("Hw(nfc=");
        sb.append(this.hasNfc);
        sb.append(", uwb=");
        sb.append(this.hasUwb);
        sb.append(", rtt=");
        sb.append(this.hasRtt);
        sb.append(", baro=");
        sb.append(this.hasBarometer);
        sb.append(", mag=");
        sb.append(this.hasMagnetometer);
        sb.append(", gyro=");
        sb.append(this.hasGyroscope);
        sb.append(", bleCoded=");
        sb.append(this.hasBleCoded);
        sb.append(", wifi6g=");
        sb.append(this.hasWifi6g);
        sb.append(", usbHost=");
        sb.append(this.hasUsbHost);
        sb.append(")");
        return sb.toString();
    }
}
