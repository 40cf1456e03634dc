package app.radar;

import kotlin.jvm.internal.Intrinsics;

public final class ServingCell {
    public final String tech;
    public final String op;
    public final long id;
    public final int area;
    public final int pci;
    public final int dbm;
    public final int neighbors;
    public final long at;

    /**
     * Only op is checked. tech is dereferenced in hashCode, so it must be non-null before an
     * instance is hashed.
     */
    public ServingCell(String tech, String op, long id, int area, int pci, int dbm, int neighbors, long at) {
        Intrinsics.checkNotNullParameter(op, "op");
        this.tech = tech;
        this.op = op;
        this.id = id;
        this.area = area;
        this.pci = pci;
        this.dbm = dbm;
        this.neighbors = neighbors;
        this.at = at;
    }

    /**
     * The key uses only tech, op and id. Cells that differ in area, pci, dbm, neighbors or at
     * share a key but are not equal. For example, tech LTE, op A and id 42 give LTE:A:42. A colon
     * inside tech or op can make different cells produce the same key.
     */
    public final String key() {
        return this.tech + ":" + this.op + ":" + this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServingCell)) {
            return false;
        }
        ServingCell other = (ServingCell) obj;
        if (!Intrinsics.areEqual(this.tech, other.tech)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.op, other.op)) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (this.area != other.area) {
            return false;
        }
        if (this.pci != other.pci) {
            return false;
        }
        if (this.dbm != other.dbm) {
            return false;
        }
        if (this.neighbors != other.neighbors) {
            return false;
        }
        return this.at == other.at;
    }

    @Override
    public final int hashCode() {
        // tech is hashed first and multiplied by 31, then op, id, area, pci, dbm, neighbors and at
        // are folded in the same order as equals.
        int techHash = this.tech.hashCode() * 31;
        int idHash = (Long.hashCode(this.id) + (this.op.hashCode() + techHash) * 31) * 31;
        return Long.hashCode(this.at) + (this.neighbors + (this.dbm + (this.pci + (this.area + idHash) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Cell(tech=" + this.tech + ", op=" + this.op + ", id=" + this.id + ", area=" + this.area + ", pci=" + this.pci + ", dbm=" + this.dbm + ", neighbors=" + this.neighbors + ", at=" + this.at + ")";
    }
}
