package app.radar;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Advice {
    public final String band;
    public final List uses;
    public final Integer best;
    public final Integer mine;

    /**
     * `band` and `uses` must be non-null because `hashCode` dereferences both. `best` and `mine`
     * may be null.
     */
    public Advice(String str, ArrayList arrayList, Integer num, Integer num2) {
        this.band = str;
        this.uses = arrayList;
        this.best = num;
        this.mine = num2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Advice)) {
            return false;
        }
        Advice advice = (Advice) obj;
        if (!Intrinsics.areEqual(this.band, advice.band)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uses, advice.uses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.best, advice.best)) {
            return false;
        }
        return Intrinsics.areEqual(this.mine, advice.mine);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the order band, uses, best, mine, with multiplier 31. A null
        // Integer contributes 0.
        int hashCode = (this.uses.hashCode() + (this.band.hashCode() * 31)) * 31;
        Integer num = this.best;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.mine;
        return hashCode2 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Advice(band=" + this.band + ", uses=" + this.uses + ", best=" + this.best + ", mine=" + this.mine + ")";
    }
}
