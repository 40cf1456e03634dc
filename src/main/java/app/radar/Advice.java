/*
 * Holds one advice record: a band, a list of uses and two integers that may be null. Equality,
 * hashing and the text form are all built from these four fields.
 */
package app.radar;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Advice {
    public final String band;
    /**
     * Equality compares this list by its contents, so two records whose lists hold equal elements
     * in the same order are equal.
     */
    public final List uses;
    public final Integer best;
    public final Integer mine;

    public Advice(String band, ArrayList uses, Integer best, Integer mine) {
        this.band = band;
        this.uses = uses;
        this.best = best;
        this.mine = mine;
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
        // Combines the fields in declaration order with multiplier 31. band and uses are
        // dereferenced directly and must be non-null here, while a null best or mine counts as 0.
        int hashCode = (this.uses.hashCode() + (this.band.hashCode() * 31)) * 31;
        Integer best = this.best;
        int hashCode2 = (hashCode + (best == null ? 0 : best.hashCode())) * 31;
        Integer mine = this.mine;
        return hashCode2 + (mine != null ? mine.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Advice(band=" + this.band + ", uses=" + this.uses + ", best=" + this.best + ", mine=" + this.mine + ")";
    }
}
