/*
 * Immutable value for one cell reading with value equality over all eight fields, so equal
 * readings collapse in hash sets and maps.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

public final class Reading {
    /**
     * May be null; the constructor checks only op.
     */
    public final String tech;
    public final String op;
    public final long cellId;
    public final int area;
    public final int pci;
    public final int dbm;
    public final int ta;
    public final boolean registered;

    public Reading(String tech, String op, long cellId, int area, int pci, int dbm, int ta, boolean registered) {
        Intrinsics.checkNotNullParameter(op, "op");
        this.tech = tech;
        this.op = op;
        this.cellId = cellId;
        this.area = area;
        this.pci = pci;
        this.dbm = dbm;
        this.ta = ta;
        this.registered = registered;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reading)) {
            return false;
        }
        Reading reading = (Reading) obj;
        // Intrinsics.areEqual is null-safe, so two readings with null tech compare equal if the
        // other fields match.
        return Intrinsics.areEqual(this.tech, reading.tech) && Intrinsics.areEqual(this.op, reading.op) && this.cellId == reading.cellId && this.area == reading.area && this.pci == reading.pci && this.dbm == reading.dbm && this.ta == reading.ta && this.registered == reading.registered;
    }

    @Override
    public final int hashCode() {
        // A null tech hashes as 0, as equals accepts it. All eight fields feed the hash, matching
        // equals.
        int idHash = (Long.hashCode(this.cellId) + (this.op.hashCode() + (this.tech == null ? 0 : this.tech.hashCode()) * 31) * 31) * 31;
        // The fold follows the field order tech, op, cellId, area, pci, dbm, ta, registered, each
        // step multiplying the running value by 31.
        return Boolean.hashCode(this.registered) + (this.ta + (this.dbm + (this.pci + (this.area + idHash) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The cell id is labelled "id" in the text, not "cellId".
        return "Reading(tech=" + this.tech + ", op=" + this.op + ", id=" + this.cellId + ", area=" + this.area + ", pci=" + this.pci + ", dbm=" + this.dbm + ", ta=" + this.ta + ", registered=" + this.registered + ")";
    }
}
