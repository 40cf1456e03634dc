package app.radar;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * One timestamped fix. lat, lon, acc, alt, src, db and serving may be null. sens, wifi, ble and
 * neighbors are hashed without a null check, so hashCode throws NullPointerException if any of
 * them is null.
 */
public final class RecordedFix {
    public final long time;
    public final Double lat;
    public final Double lon;
    public final Float acc;
    public final Double alt;
    public final String src;
    public final Double db;
    public final SensorReadings sens;
    public final List wifi;
    public final List ble;
    public final CellObservation serving;
    public final List neighbors;

    public RecordedFix(long time, Double lat, Double lon, Float acc, Double alt, String src, Double db, SensorReadings sens, List wifi, List ble, CellObservation serving, List neighbors) {
        this.time = time;
        this.lat = lat;
        this.lon = lon;
        this.acc = acc;
        this.alt = alt;
        this.src = src;
        this.db = db;
        this.sens = sens;
        this.wifi = wifi;
        this.ble = ble;
        this.serving = serving;
        this.neighbors = neighbors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordedFix)) {
            return false;
        }
        RecordedFix other = (RecordedFix) obj;
        // The primitive time is compared first, so fixes taken at different times are rejected
        // before any field object is touched.
        if (this.time != other.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lat, other.lat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lon, other.lon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acc, other.acc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alt, other.alt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.src, other.src)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.db, other.db)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sens, other.sens)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wifi, other.wifi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ble, other.ble)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serving, other.serving)) {
            return false;
        }
        return Intrinsics.areEqual(this.neighbors, other.neighbors);
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields with multiplier 31 in declaration order, and each null
        // optional field adds 0. For example, time 1 gives Long.hashCode(1) = 1, which becomes 31
        // before lat is added.
        int withTime = Long.hashCode(this.time) * 31;
        Double lat = this.lat;
        int withLat = (withTime + (lat == null ? 0 : lat.hashCode())) * 31;
        Double lon = this.lon;
        int withLon = (withLat + (lon == null ? 0 : lon.hashCode())) * 31;
        Float acc = this.acc;
        int withAcc = (withLon + (acc == null ? 0 : acc.hashCode())) * 31;
        Double alt = this.alt;
        int withAlt = (withAcc + (alt == null ? 0 : alt.hashCode())) * 31;
        String src = this.src;
        int withSrc = (withAlt + (src == null ? 0 : src.hashCode())) * 31;
        Double db = this.db;
        CellObservation serving = this.serving;
        // This continues the same chain through db, sens, wifi, ble, serving and neighbors.
        // Reordering the terms changes every stored hash value.
        return (this.neighbors.hashCode() + (((serving != null ? serving.hashCode() : 0) + ((this.ble.hashCode() + ((this.wifi.hashCode() + ((this.sens.hashCode() + ((withSrc + (db != null ? db.hashCode() : 0)) * 31)) * 31)) * 31)) * 31)) * 31));
    }

    @Override
    public final String toString() {
        // The printed label is Fix, not the class name.
        return "Fix(t=" + this.time + ", lat=" + this.lat + ", lon=" + this.lon + ", acc=" + this.acc + ", alt=" + this.alt + ", src=" + this.src + ", db=" + this.db + ", sens=" + this.sens + ", wifi=" + this.wifi + ", ble=" + this.ble + ", serving=" + this.serving + ", neighbors=" + this.neighbors + ")";
    }
}
