package app.signal;

public final class SignalTable extends SignalTableBase {
    /**
     * Inserts normalized or overwrites it in place, always with the default easing.
     */
    public final void put(int normalized, Float key) {
        SignalKey signalKey = new SignalKey(key, Easings.defaultEasing);
        R.p_2 table = this.slots;
        table.getClass();
        int h_a = Integer.hashCode(normalized) * -862048943;
        // The upper 25 bits of the spread hash pick the first probe slot; the low 7 bits are the
        // tag stored in the control byte.
        int spread = h_a ^ h_a << 16;
        int hash_a = spread >>> 7;
        int hash_b = spread & 0x7f;
        int capacity = table.d;
        int probePos = hash_a & capacity;
        int probeOffset = 0;
        // probe eight control bytes at a time for the key, else claim the first free slot
        while (true) {
            long[] groups = table.a_2;
            int wordIndex = probePos >> 3;
            int bitOffset = (probePos & 7) << 3;
            long low = groups[wordIndex] >>> bitOffset;
            // A group can straddle two longs. When bitOffset is 0 the mask is zero, which avoids
            // the Java shift-by-64 no-op mixing in the next word.
            long states = -(long) bitOffset >> 63 & groups[wordIndex + 1] << 64 - bitOffset | low;
            long tag = hash_b;
            // Multiplying by 0x0101…01 copies the tag into every byte; the bit trick then flags
            // candidate bytes, and false positives are possible.
            long diff = states ^ tag * 72340172838076673L;
            long match = ~diff & diff - 72340172838076673L & 0x8080808080808080L;

            while (true) {
                int i;
                if (match != 0L) {
                    i = probePos + (Long.numberOfTrailingZeros(match) >> 3) & capacity;
                    // A tag hit is only a hint; a different key clears the lowest flagged byte and
                    // tries the next.
                    if (table.b[i] != normalized) {
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    // No empty byte in the group means the key may lie further on, so probing
                    // continues with steps of 8, 16, 24 and so on.
                    if ((~states << 6 & states & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        probePos = probePos + probeOffset & capacity;
                        break;
                    }
                    i = table.b(hash_a);
                    if (table.f == 0 && (table.a_2[i >> 3] >> ((i & 7) << 3) & 0xffL) != 254L) {
                        int currentCapacity = table.d;
                        if (currentCapacity > 8 && Long.compareUnsigned(table.e * 32L, currentCapacity * 25L) <= 0) {
                            table.f(R.v_2.b(table.d));
                        } else {
                            table.f(R.v_2.b(table.d));
                        }
                        i = table.b(hash_a);
                    }
                    table.e++;
                    int growthLeft = table.f;
                    long[] metadata = table.a_2;
                    int slotWord = i >> 3;
                    long slotGroup = metadata[slotWord];
                    int slotShift = (i & 7) << 3;
                    // Growth left drops only when an empty slot (128) is claimed, not a reused
                    // one.
                    table.f = growthLeft - ((slotGroup >> slotShift & 0xffL) != 128L ? 0 : 1);
                    metadata[slotWord] = ~(255L << slotShift) & slotGroup | tag << slotShift;

                    int countInfo = table.d;
                    // The leading control bytes are mirrored past the end so wrapping group reads
                    // work, and both copies must be written.
                    int mirror = (i - 7 & countInfo) + (countInfo & 7);
                    int mirrorWord = mirror >> 3;
                    int mirrorShift = (mirror & 7) << 3;
                    metadata[mirrorWord] = ~(255L << mirrorShift) & metadata[mirrorWord] | tag << mirrorShift;
                }
                table.b[i] = normalized;
                table.c[i] = signalKey;
                return;
            }
        }
    }
}
