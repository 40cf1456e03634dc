package app.radar;

import kotlin.jvm.internal.Intrinsics;

public final class Finding {
    public final String icon;
    public final String title;
    public final String what;
    public final String how;
    public final int certainty;
    public final String todo;

    /**
     * Nothing is checked here, yet hashCode calls hashCode on each of the five strings, so they
     * must be non-null before hashing.
     */
    public Finding(String icon, String title, String what, String how, int certainty, String todo) {
        this.icon = icon;
        this.title = title;
        this.what = what;
        this.how = how;
        this.certainty = certainty;
        this.todo = todo;
    }

    public String toString() {
        return "Entry(icon=" + this.icon + ", title=" + this.title + ", what=" + this.what + ", how=" + this.how + ", certainty=" + this.certainty + ", todo=" + this.todo + ")";
    }

    public int hashCode() {
        int result = this.icon.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.what.hashCode();
        result = result * 31 + this.how.hashCode();
        // Standard 31-multiplier fold: each step multiplies the running value by 31 and adds the
        // next field, with certainty added as its raw int.
        result = result * 31 + this.certainty;
        result = result * 31 + this.todo.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof Finding)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.icon, ((Finding)other).icon)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.title, ((Finding)other).title)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.what, ((Finding)other).what)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.how, ((Finding)other).how)) {
            return false;
        }
        else if (this.certainty != ((Finding)other).certainty) {
            return false;
        }
        else {
            return Intrinsics.areEqual(this.todo, ((Finding)other).todo);
        }
    }
}
