/*
 * Holds one scanned device observation as an immutable value: address and name, RSSI, optional
 * vendor, tracker label, kind and tx value, the services list, a source tag and a connectable
 * flag. equals, hashCode and toString all cover every field, so two observations of the same
 * address with different RSSI values are unequal.
 */
package app.radar;

import app.scan.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;


import java.util.List;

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
     * Rejects null for address, name, services and source; vendor, tracker, kind and tx may be
     * null. The services list is stored as given, not copied, so later changes the caller makes to
     * it show through this object and alter its hash and equality.
     */
    public BleObservation(String address, String name, int rssi, String vendor, String tracker, String kind, List services, String source, Integer tx, boolean connectable) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(services, "services");
        Intrinsics.checkNotNullParameter(source, "source");
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.vendor = vendor;
        this.tracker = tracker;
        this.kind = kind;
        this.services = services;
        this.source = source;
        this.tx = tx;
        this.connectable = connectable;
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
        // Fields are compared in declaration order; Intrinsics.areEqual tolerates null, so two
        // null vendors, trackers, kinds or tx values count as equal, and services are compared
        // element by element in order with List.equals.
        if (!Intrinsics.areEqual(this.address, bObs.address) || !Intrinsics.areEqual(this.name, bObs.name) || this.rssi != bObs.rssi || !Intrinsics.areEqual(this.vendor, bObs.vendor) || !Intrinsics.areEqual(this.tracker, bObs.tracker) || !Intrinsics.areEqual(this.kind, bObs.kind) || !Intrinsics.areEqual(this.services, bObs.services) || !Intrinsics.areEqual(this.source, bObs.source) || !Intrinsics.areEqual(this.tx, bObs.tx) || this.connectable != bObs.connectable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, the same set equals
        // compares, so equal objects hash alike; each nullable field adds 0 when it is null.
        int c = HashUtils.combineInt(this.rssi, HashUtils.combineObject(this.name, this.address.hashCode() * 31, 31), 31);
        String vendor = this.vendor;
        int kindHash = 0;
        int hashCode = (c + (vendor == null ? 0 : vendor.hashCode())) * 31;
        String tracker = this.tracker;
        int hashCode2 = (hashCode + (tracker == null ? 0 : tracker.hashCode())) * 31;
        String kind = this.kind;
        if (kind != null) {
            kindHash = kind.hashCode();
        }
        int c2 = HashUtils.combineObject(this.source, (this.services.hashCode() + ((hashCode2 + kindHash) * 31)) * 31, 31);
        Integer tx = this.tx;
        return Boolean.hashCode(this.connectable) + ((c2 + (tx != null ? tx.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String address = this.address;
        String name = this.name;
        int rssi = this.rssi;
        String vendor = this.vendor;
        String tracker = this.tracker;
        String kind = this.kind;
        List services = this.services;
        String source = this.source;
        Integer tx = this.tx;
        boolean connectable = this.connectable;
        StringBuilder sb = new StringBuilder();
        // The label is the short form BObs rather than the class name, so logs show that prefix.
        sb.append("BObs(address=");
        sb.append(address);
        sb.append(", name=");
        sb.append(name);
        sb.append(", rssi=");
        sb.append(rssi);
        sb.append(", vendor=");
        sb.append(vendor);
        sb.append(", tracker=");
        sb.append(tracker);
        sb.append(", kind=");
        sb.append(kind);
        sb.append(", services=");
        sb.append(services);
        sb.append(", source=");
        sb.append(source);
        sb.append(", tx=");
        sb.append(tx);
        sb.append(", connectable=");
        sb.append(connectable);
        sb.append(")");
        return sb.toString();
    }
}
