package app.radar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable record of one cell observation. tech and op are required non-null. equals covers every
 * field, including dbm and ta, so the same cell measured twice with different readings gives
 * unequal values.
 */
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
     * Arguments follow the field order: tech, op, cellId, tac, pci, dbm, ta, registered.
     */
    public CellObservation(String str, String str2, long j, int i, int i2, int i3, int i4, boolean z) {
        Intrinsics.checkNotNullParameter(str, "tech");
        Intrinsics.checkNotNullParameter(str2, "op");
        this.tech = str;
        this.op = str2;
        this.cellId = j;
        this.tac = i;
        this.pci = i2;
        this.dbm = i3;
        this.ta = i4;
        this.registered = z;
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
        // Fields are chained in declaration order. cellId is a long, so it goes through hashLong.
        // Any new field must join both this and equals.
        int idHash = (Long.hashCode(this.cellId) + (this.op.hashCode() + this.tech.hashCode() * 31) * 31) * 31;
        return Boolean.hashCode(this.registered) + (this.ta + (this.dbm + (this.pci + (this.tac + idHash) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        String str = this.tech;
        String str2 = this.op;
        long j = this.cellId;
        int i = this.tac;
        int i2 = this.pci;
        int i3 = this.dbm;
        int i4 = this.ta;
        boolean z = this.registered;
        StringBuilder sb = new StringBuilder();
        // cellId prints as "id" and tac prints as "area".
        sb.append("CObs(tech=");
        sb.append(str);
        sb.append(", op=");
        sb.append(str2);
        sb.append(", id=");
        sb.append(j);
        sb.append(", area=");
        sb.append(i);
        sb.append(", pci=");
        sb.append(i2);
        sb.append(", dbm=");
        sb.append(i3);
        sb.append(", ta=");
        sb.append(i4);
        sb.append(", registered=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
