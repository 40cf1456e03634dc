package app.radar;

import app.scan.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;

/**
 * Immutable record of one BLE sighting. equals compares all ten fields, including rssi, so two
 * sightings of the same address at different signal strengths are unequal. Do not use it as a
 * per-device key.
 */
public final class BleObservation {
    public final String address;
    public final String name;
    public final int rssi;
    public final String vendor;
    public final String tracker;
    public final String kind;
    public final List services;
    public final String source;
    public final Integer tx;
    public final boolean connectable;

    /**
     * address, name, services and source must be non-null. vendor, tracker, kind and tx may be
     * null.
     */
    public BleObservation(String str, String str2, int i, String str3, String str4, String str5, List list, String str6, Integer num, boolean z) {
        Intrinsics.checkNotNullParameter(str, "address");
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(list, "services");
        Intrinsics.checkNotNullParameter(str6, "source");
        this.address = str;
        this.name = str2;
        this.rssi = i;
        this.vendor = str3;
        this.tracker = str4;
        this.kind = str5;
        this.services = list;
        this.source = str6;
        this.tx = num;
        this.connectable = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BleObservation)) {
            return false;
        }
        BleObservation bObs = (BleObservation) obj;
        // Optional fields compare equal when both are null.
        if (!Intrinsics.areEqual(this.address, bObs.address) || !Intrinsics.areEqual(this.name, bObs.name) || this.rssi != bObs.rssi || !Intrinsics.areEqual(this.vendor, bObs.vendor) || !Intrinsics.areEqual(this.tracker, bObs.tracker) || !Intrinsics.areEqual(this.kind, bObs.kind) || !Intrinsics.areEqual(this.services, bObs.services) || !Intrinsics.areEqual(this.source, bObs.source) || !Intrinsics.areEqual(this.tx, bObs.tx) || this.connectable != bObs.connectable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and null optional fields add
        // 0. Keep this in step with equals when adding a field, or equal objects could hash
        // differently.
        int c = HashUtils.combineInt(this.rssi, HashUtils.combineObject(this.name, this.address.hashCode() * 31, 31), 31);
        String str = this.vendor;
        int i = 0;
        int hashCode = (c + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.tracker;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.kind;
        if (str3 != null) {
            i = str3.hashCode();
        }
        int c2 = HashUtils.combineObject(this.source, (this.services.hashCode() + ((hashCode2 + i) * 31)) * 31, 31);
        Integer num = this.tx;
        return Boolean.hashCode(this.connectable) + ((c2 + (num != null ? num.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.address;
        String str2 = this.name;
        int i = this.rssi;
        String str3 = this.vendor;
        String str4 = this.tracker;
        String str5 = this.kind;
        List list = this.services;
        String str6 = this.source;
        Integer num = this.tx;
        boolean z = this.connectable;
        StringBuilder sb = new StringBuilder();
        sb.append("BObs(address=");
        sb.append(str);
        sb.append(", name=");
        sb.append(str2);
        sb.append(", rssi=");
        sb.append(i);
        sb.append(", vendor=");
        sb.append(str3);
        sb.append(", tracker=");
        sb.append(str4);
        sb.append(", kind=");
        sb.append(str5);
        sb.append(", services=");
        sb.append(list);
        sb.append(", source=");
        sb.append(str6);
        sb.append(", tx=");
        sb.append(num);
        sb.append(", connectable=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
