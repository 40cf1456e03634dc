package app.radar;

import kotlin.jvm.internal.Intrinsics;

/**
 * One dot of the radar: the device's id and label, whether it is a Wi-Fi network, its colour and
 * its signal (rssi, which places it). id and label must be non-null.
 */
public final class DeviceInfo {

    public final boolean wifi;
    public final long color;
    public final int rssi;
    public final String id;
    public final String label;

    public DeviceInfo(String id, boolean wifi, String label, long color, int rssi) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
        this.wifi = wifi;
        this.color = color;
        this.rssi = rssi;
    }
}
