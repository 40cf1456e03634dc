/*
 * Holds the outcome of comparing two sets: the added and removed lists plus counts of unchanged
 * and not comparable entries, with value equality over all four fields.
 */
package app.radar;

import app.scan.util.HashUtils;

import java.util.List;
import java.util.Objects;

public final class DiffResult {

    public final List added;
    public final List removed;
    public final int same;
    public final int notComparable;

    public DiffResult(List added, List removed, int same, int notComparable) {
        this.added = added;
        this.removed = removed;
        this.same = same;
        this.notComparable = notComparable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiffResult)) return false;
        DiffResult that = (DiffResult) other;
        if (!Objects.equals(added, that.added)) return false;
        if (!Objects.equals(removed, that.removed)) return false;
        if (same != that.same) return false;
        return notComparable == that.notComparable;
    }

    @Override
    public int hashCode() {
        // hashCode dereferences both lists, so it throws if either is null, while equals tolerates
        // null lists through Objects.equals.
        int result = added.hashCode();
        result = 31 * (31 * result + removed.hashCode());
        result = HashUtils.combineInt(same, result, 31);
        return result + Integer.hashCode(notComparable);
    }

    @Override
    public String toString() {
        // The removed list is printed under the label gone rather than removed.
        return "Diff(added=" + added + ", gone=" + removed + ", same=" + same + ", notComparable=" + notComparable + ")";
    }
}
