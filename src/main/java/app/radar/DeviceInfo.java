package app.radar;

import kotlin.jvm.internal.Intrinsics;

/**
 * One dot of the radar: the device's id and label, whether it is a Wi-Fi network (attention), its
 * colour and its signal (seenTotal, the RSSI that places it). id and label must be non-null.
 */
public final class DeviceInfo {

    public final boolean attention;
    public final long color;
    public final int seenTotal;
    public final String id;
    public final String label;

    public DeviceInfo(String id, boolean attention, String label, long color, int seenTotal) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
        this.attention = attention;
        this.color = color;
        this.seenTotal = seenTotal;
    }
}
