package app.radar;

import app.scan.ScanUtils;

/**
 * Snapshot of one seen device. id and label must be non-null.
 */
public final class DeviceInfo {

    public final boolean attention;
    public final long lastSeenMs;
    public final int seenTotal;
    public final String id;

    public DeviceInfo(String id, boolean attention, String label, long lastSeenMs, int seenTotal) {
        ScanUtils.checkParameterNotNull(id, "id");
        ScanUtils.checkParameterNotNull(label, "label");
        this.id = id;
        this.attention = attention;
        this.lastSeenMs = lastSeenMs;
        this.seenTotal = seenTotal;
    }
}
