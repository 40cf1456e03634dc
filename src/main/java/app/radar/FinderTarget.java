/*
 * Identifies what the finder is locating: an id plus a wifi flag. Two targets are equal only when
 * both the id and the flag match, so the same id with different flags names two distinct targets.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

public final class FinderTarget {

    public final boolean wifi;
    public final String targetId;

    public FinderTarget(String id, boolean wifi) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.wifi = wifi;
        this.targetId = id;
    }

    public final String getTargetId() {
        return this.targetId;
    }

    public final boolean getWifi() {
        return this.wifi;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinderTarget)) {
            return false;
        }
        FinderTarget finderTarget = (FinderTarget) obj;
        if (this.wifi != finderTarget.wifi) {
            return false;
        }
        return Intrinsics.areEqual(this.targetId, finderTarget.targetId);
    }

    public final int hashCode() {
        // Both fields feed the hash, consistent with equals.
        return this.targetId.hashCode() + (Boolean.hashCode(this.wifi) * 31);
    }

    public final String toString() {
        return "FinderTarget(wifi=" + this.wifi + ", id=" + this.targetId + ")";
    }
}
