/*
 * Keeps a global observable map of seen devices and merges each new report into an existing entry
 * found by key or device id, then stores the result under the new key with a fresh timestamp.
 */
package app.radar;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.internal.Intrinsics;


import java.util.Iterator;

public abstract class StateRegistry {

    public static final SnapshotStateMap cache = new SnapshotStateMap();

    public static void store(String key, String kind, int rssi, ParsedReport rep) {
        Seen prev = null;
        Iterator iterator = cache.values().iterator();
        while (iterator.hasNext()) {
            Seen candidate = (Seen) iterator.next();
            // The first entry in iteration order that matches either the key or the report's
            // device id wins; areEqual treats two null ids as equal.
            if (Intrinsics.areEqual(candidate.key, key)) {
                prev = candidate;
                break;
            }
            DeviceKey idNeedle = rep.basic;
            if (idNeedle != null) {
                DeviceKey pk = candidate.data.basic;
                if (Intrinsics.areEqual(pk != null ? pk.id : null, idNeedle.id)) {
                    prev = candidate;
                    break;
                }
            }
        }
        // Each field of the new report takes precedence, and the previous entry fills only the
        // fields the report leaves null.
        DeviceKey mergedId = rep.basic;
        if (mergedId == null) {
            mergedId = prev != null && prev.data != null ? prev.data.basic : null;
        }
        LocationFix mergedGps = rep.location;
        if (mergedGps == null) {
            mergedGps = prev != null && prev.data != null ? prev.data.location : null;
        }
        GeoPoint mergedGeo = rep.system;
        if (mergedGeo == null) {
            mergedGeo = prev != null && prev.data != null ? prev.data.system : null;
        }
        OpId mergedAir = rep.operation;
        if (mergedAir == null) {
            mergedAir = prev != null && prev.data != null ? prev.data.operation : null;
        }
        ParsedReport merged = new ParsedReport(mergedId, mergedGps, mergedGeo, mergedAir);
        // Removing the old key first means a device matched by id under a different key is moved
        // rather than duplicated.
        if (prev != null) {
            cache.remove(prev.key);
        }
        cache.put(key, new Seen(key, kind, rssi, System.currentTimeMillis(), merged));
    }
}
