package app.signal;

import X1.Pair;

import java.util.LinkedHashMap;

/**
 * Copies the table into a LinkedHashMap of id to (converted key, easing). The order follows slot
 * positions, not insertion order.
 */
public final class TableSnapshotFactory implements SnapshotFactory {
    public final SignalTable table;

    public TableSnapshotFactory(SignalTable table) {
        this.table = table;
    }

    @Override
    public final TableSnapshot snapshot(ValueConverter converter) {
        LinkedHashMap mappedPoints = new LinkedHashMap();
        SignalTableBase table = this.table;
        R.p_2 compressed = table.slots;
        int[] keys = compressed.b;
        Object[] values = compressed.c;

        long[] groups = compressed.a_2;
        // The last word of groups is never scanned.
        int lastIndex = groups.length - 2;
        if (lastIndex >= 0) {
            int idx = 0;
            while (true) {
                long current = groups[idx];
                // skip groups holding no occupied slot
                if ((~current << 7 & current & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Each group yields 8 slots, except the one at lastIndex, which yields 7. For
                    // idx == lastIndex, ~0 >>> 31 is 1.
                    int slotCount = 8 - (~(idx - lastIndex) >>> 31);
                    for (int j = 0; j < slotCount; j++) {
                        // A control byte with its high bit clear marks an occupied slot.
                        if ((255L & current) < 128L) {
                            int slot = (idx << 3) + j;
                            int keyValue = keys[slot];
                            // Every stored value must be a SignalKey.
                            MapKey key = (SignalKey) values[slot];
                            Integer id = keyValue;
                            Object point = converter.convert.l(key.key);
                            mappedPoints.put(id, new Pair(point, key.value));
                        }
                        current >>= 8;
                    }
                    if (slotCount != 8) break;
                }
                if (idx == lastIndex) {
                    break;
                }
                idx++;
            }
        }
        return new TableSnapshot(table.maxSize, mappedPoints);
    }
}
