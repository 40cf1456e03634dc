package app.radar;

import app.scan.ScanUtils;

import java.util.List;

public final class Twin {
    public final String ssid;
    public final String reason;
    public final int level;
    public final List aps;

    public Twin(String ssid, String reason, int level, List aps) {
        // Only ssid and reason are checked here; aps is stored as given.
        ScanUtils.checkParameterNotNull(ssid, "ssid");
        ScanUtils.checkParameterNotNull(reason, "reason");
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
        return ScanUtils.areEqual(this.ssid, twin.ssid) && ScanUtils.areEqual(this.reason, twin.reason) && this.level == twin.level && ScanUtils.areEqual(this.aps, twin.aps);
    }

    @Override
    public final int hashCode() {
        // aps.hashCode() is called directly, so a Twin built with a null list throws when hashed
        // even though equals tolerates it.
        return this.aps.hashCode() + androidx.lifecycle.f0_2.b(this.level, androidx.lifecycle.f0_2.c(this.reason, this.ssid.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Twin(ssid=" + this.ssid + ", reason=" + this.reason + ", level=" + this.level + ", aps=" + this.aps + ")";
    }
}
