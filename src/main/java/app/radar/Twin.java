/*
 * Immutable record tying an SSID to a reason, a level and a list of access points. Its equality
 * compares all four fields, and the list is compared through its own equals.
 */
package app.radar;

import app.scan.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Twin {
    public final String ssid;
    public final String reason;
    public final int level;
    /**
     * Not null-checked by the constructor, unlike ssid and reason.
     */
    public final List aps;

    public Twin(String ssid, String reason, int level, List aps) {
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.ssid = ssid;
        this.reason = reason;
        this.level = level;
        this.aps = aps;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getSsid() {
        return this.ssid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Twin)) {
            return false;
        }
        Twin twin = (Twin) obj;
        // Equality of aps goes through List.equals, so the same access points in a different order
        // make the records unequal.
        return Intrinsics.areEqual(this.ssid, twin.ssid) && Intrinsics.areEqual(this.reason, twin.reason) && this.level == twin.level && Intrinsics.areEqual(this.aps, twin.aps);
    }

    @Override
    public final int hashCode() {
        // Starts from the ssid hash times 31, folds in reason and then level through HashUtils,
        // and adds the aps hash last.
        return this.aps.hashCode() + HashUtils.combineInt(this.level, HashUtils.combineObject(this.reason, this.ssid.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Twin(ssid=" + this.ssid + ", reason=" + this.reason + ", level=" + this.level + ", aps=" + this.aps + ")";
    }
}
