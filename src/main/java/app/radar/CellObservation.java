/*
 * Holds one cell observation as an immutable value: technology and operator strings, a cell id,
 * tac, pci, dbm, ta and a registered flag. Equality and hashing cover all eight fields.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

public final class CellObservation {
    public final String tech;
    public final String op;
    public final long cellId;
    public final int tac;
    public final int pci;
    public final int dbm;
    public final int ta;
    public final boolean registered;

    /**
     * Only tech and op are checked for null; the numeric fields are primitives and accept any
     * value, negative ones included.
     */
    public CellObservation(String tech, String op, long cellId, int tac, int pci, int dbm, int ta, boolean registered) {
        Intrinsics.checkNotNullParameter(tech, "tech");
        Intrinsics.checkNotNullParameter(op, "op");
        this.tech = tech;
        this.op = op;
        this.cellId = cellId;
        this.tac = tac;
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
        if (!(obj instanceof CellObservation)) {
            return false;
        }
        CellObservation cObs = (CellObservation) obj;
        if (!Intrinsics.areEqual(this.tech, cObs.tech) || !Intrinsics.areEqual(this.op, cObs.op) || this.cellId != cObs.cellId || this.tac != cObs.tac || this.pci != cObs.pci || this.dbm != cObs.dbm || this.ta != cObs.ta || this.registered != cObs.registered) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes tech, op and cellId first, then folds in tac, pci, dbm, ta and registered with a
        // multiplier of 31, in the same order that equals uses; cellId goes through Long.hashCode,
        // so its high 32 bits still count.
        int idHash = (Long.hashCode(this.cellId) + (this.op.hashCode() + this.tech.hashCode() * 31) * 31) * 31;
        return Boolean.hashCode(this.registered) + (this.ta + (this.dbm + (this.pci + (this.tac + idHash) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        String tech = this.tech;
        String op = this.op;
        long cellId = this.cellId;
        int tac = this.tac;
        int pci = this.pci;
        int dbm = this.dbm;
        int ta = this.ta;
        boolean registered = this.registered;
        StringBuilder sb = new StringBuilder();
        sb.append("CObs(tech=");
        sb.append(tech);
        sb.append(", op=");
        sb.append(op);
        // The output labels cellId as id and tac as area, so those names, not the field names,
        // appear in logs.
        sb.append(", id=");
        sb.append(cellId);
        sb.append(", area=");
        sb.append(tac);
        sb.append(", pci=");
        sb.append(pci);
        sb.append(", dbm=");
        sb.append(dbm);
        sb.append(", ta=");
        sb.append(ta);
        sb.append(", registered=");
        sb.append(registered);
        sb.append(")");
        return sb.toString();
    }
}
