/*
 * Immutable record of one sighting: a key, a via string, rssi, a timestamp and the parsed report
 * data, with value equality over all five fields.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

import app.scan.util.HashUtils;

public final class Seen {
    public final String key;
    public final String via;
    public final int rssi;
    public final long timestamp;
    public final ParsedReport data;

    /**
     * No null checks are made here; hashCode dereferences key and data directly, so both need
     * values before hashing.
     */
    public Seen(String key, String via, int rssi, long timestamp, ParsedReport data) {
        this.key = key;
        this.via = via;
        this.rssi = rssi;
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Seen)) {
            return false;
        }
        Seen content = (Seen) other;
        // Intrinsics.areEqual accepts null on either side and otherwise defers to equals, so data
        // is compared by ParsedReport's own equality.
        if (!Intrinsics.areEqual(this.key, content.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.via, content.via)) {
            return false;
        }
        if (this.rssi != content.rssi) {
            return false;
        }
        if (this.timestamp != content.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, content.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The key hash times 31 seeds the chain. via, rssi and timestamp are folded in through
        // HashUtils with multiplier 31, and the hash of data is added last.
        return this.data.hashCode() + HashUtils.combineLong(
                this.timestamp,
                HashUtils.combineInt(
                        this.rssi,
                        HashUtils.combineObject(
                                this.via,
                                this.key.hashCode() * 31,
                                31
                        ),
                        31
                ),
                31
        );
    }

    @Override
    public final String toString() {
        // timestamp is printed under the label at.
        return "Seen(key=" + this.key + ", via=" + this.via + ", rssi=" + this.rssi + ", at=" + this.timestamp + ", data=" + this.data + ")";
    }
}
