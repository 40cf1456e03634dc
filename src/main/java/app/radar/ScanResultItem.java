/*
 * Value type for one scan hit: a required id, optional label and type, and a signal strength,
 * compared and hashed over all four fields.
 */
package app.radar;

import app.scan.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultItem {
    public final String id;
    public final String label;
    public final String type;
    public final int rssi;

    public ScanResultItem(String id, String label, String type, int rssi) {
        // Only id is checked for null; label and type may be null, and equals compares them with
        // Intrinsics.areEqual, which treats two nulls as equal.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.label = label;
        this.type = type;
        this.rssi = rssi;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScanResultItem)) return false;
        ScanResultItem that = (ScanResultItem) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.label, that.label)) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        return this.rssi == that.rssi;
    }

    public int hashCode() {
        // The id hash is multiplied by 31 first, then label, type and rssi are folded in through
        // HashUtils.
        int result = this.id.hashCode() * 31;
        result = HashUtils.combineObject(this.label, result, 31);
        result = HashUtils.combineObject(this.type, result, 31);
        return result + Integer.hashCode(this.rssi);
    }

    public String toString() {
        return new StringBuilder("Item(id=").append(this.id).append(", label=")
                .append(this.label).append(", type=").append(this.type).append(", rssi=").append(this.rssi).append(")").toString();
    }
}
