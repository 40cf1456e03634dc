/*
 * Value wrapper around a non-null id string. Two instances are equal exactly when their strings
 * are equal, and hashCode is the string's hash, so equal ids land in the same hash bucket.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;


public final class OpId {
    public final String id;

    public OpId(String id) {
        // Rejecting null here is what lets hashCode call id.hashCode() without a check.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpId)) {
            return false;
        }
        OpId opId = (OpId) other;
        return Intrinsics.areEqual(this.id, opId.id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Op(id=...), not with the class name.
        return new StringBuilder("Op(id=").append(this.id).append(")").toString();
    }
}
