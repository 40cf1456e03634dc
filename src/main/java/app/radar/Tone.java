/*
 * Immutable value holding a frequency in hertz, a level in decibels and a time in milliseconds,
 * compared and hashed field by field.
 */
package app.radar;

import app.scan.util.HashUtils;

public final class Tone {
    public final int hz;

    public final float db;

    public final long sinceMs;

    public Tone(int hz, float db, long sinceMs) {
        this.hz = hz;
        this.db = db;
        this.sinceMs = sinceMs;
    }

    public final long getSinceMs() {
        return this.sinceMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tone)) {
            return false;
        }
        Tone tone = (Tone) obj;
        if (this.hz != tone.hz) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(this.db, tone.db) != 0) {
            return false;
        }
        return this.sinceMs == tone.sinceMs;
    }

    @Override
    public final int hashCode() {
        // hz times 31 and db are combined by `HashUtils.combineFloat`, and then the hash of
        // sinceMs is added.
        return Long.hashCode(this.sinceMs) + HashUtils.combineFloat(this.db, Integer.hashCode(this.hz) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Tone(hz=" + this.hz + ", db=" + this.db + ", sinceMs=" + this.sinceMs + ")";
    }
}
