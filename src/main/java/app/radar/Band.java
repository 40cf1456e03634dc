/*
 * Immutable value type for a named frequency range with a decibel figure, using field-by-field
 * equality and hashing.
 */
package app.radar;

import app.scan.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Band {
    public final String name;
    public final int loHz;
    public final int hiHz;
    public final float db;

    public Band(String name, int loHz, int hiHz, float db) {
        // The name must be non-null, since hashCode calls its hashCode directly.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.loHz = loHz;
        this.hiHz = hiHz;
        this.db = db;
    }

    public final float getDb() {
        return this.db;
    }

    public final String getName() {
        return this.name;
    }

    public String toString() {
        return "Band(name=" + this.name + ", loHz=" + this.loHz + ", hiHz=" + this.hiHz + ", db=" + this.db + ")";
    }

    /**
     * Folds in the fields in the same order equals checks them, ending with Float.hashCode of db.
     */
    public int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        hashCode = HashUtils.combineInt(this.loHz, hashCode, 31);
        hashCode = HashUtils.combineInt(this.hiHz, hashCode, 31);
        return Float.hashCode(this.db) + hashCode;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Band)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, ((Band)other).name)) {
                return false;
            } else if (this.loHz != ((Band)other).loHz) {
                return false;
            } else if (this.hiHz != ((Band)other).hiHz) {
                return false;
            } else {
                // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, matching
                // Float.hashCode.
                return Float.compare(this.db, ((Band)other).db) == 0;
            }
        } else {
            return true;
        }
    }
}
