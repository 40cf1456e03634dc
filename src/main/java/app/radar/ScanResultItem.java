package app.radar;

import app.scan.ScanUtils;

/**
 * One scan entry with value equality over all four fields, so the same id with a new RSSI counts
 * as a different item. id is required; label and type may be null.
 */
public final class ScanResultItem {
    public final String id;
    public final String label;
    public final String type;
    public final int rssi;

    public ScanResultItem(String id, String label, String type, int rssi) {
        ScanUtils.checkParameterNotNull(id, "id");
        this.id = id;
        this.label = label;
        this.type = type;
        this.rssi = rssi;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScanResultItem)) return false;
        ScanResultItem that = (ScanResultItem) other;
        if (!ScanUtils.areEqual(this.id, that.id)) return false;
        if (!ScanUtils.areEqual(this.label, that.label)) return false;
        if (!ScanUtils.areEqual(this.type, that.type)) return false;
        return this.rssi == that.rssi;
    }

    public int hashCode() {
        int result = this.id.hashCode() * 31;
        result = androidx.lifecycle.f0_2.c(this.label, result, 31);
        result = androidx.lifecycle.f0_2.c(this.type, result, 31);
        return result + Integer.hashCode(this.rssi);
    }

    public String toString() {
        return text.StringHelper.appendEnd(new StringBuilder("Item(id=").append(this.id).append(", label=")
                .append(this.label).append(", type=").append(this.type).append(", rssi="), this.rssi, ")");
    }
}
