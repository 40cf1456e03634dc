/*
 * Represents one alert as an immutable value made of an int level, a non-null title and detail,
 * and a long at. equals, hashCode and toString all cover the same four fields, so two alerts with
 * equal fields act as the same key in a map or set.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

public final class Alert {
    public final int level;
    public final String title;
    public final String detail;
    public final long at;

    public Alert(int level, String title, String detail, long at) {
        // A null title or detail fails here, which lets equals and hashCode call into those fields
        // without null checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.level = level;
        this.title = title;
        this.detail = detail;
        this.at = at;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Alert)) {
            return false;
        }
        Alert alert = (Alert) obj;
        if (this.level != alert.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, alert.title)) {
            return false;
        }
        if (Intrinsics.areEqual(this.detail, alert.detail)) {
            return this.at == alert.at;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.at) + (this.detail.hashCode() + (this.title.hashCode() + Integer.hashCode(this.level) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Alert(level=" + this.level + ", title=" + this.title + ", detail=" + this.detail + ", at=" + this.at + ")";
    }
}
