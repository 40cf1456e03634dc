/*
 * Turns a sighting into a list of string cells, or a millisecond timestamp into text, using the
 * SimpleDateFormat passed in. A null tracker name becomes an empty cell.
 */
package app.radar;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 builds a multi-place row and kind 1 a timeline row. Any other kind in `invoke` formats a
 * millisecond timestamp instead.
 */
public final class RowFormatter extends Lambda implements Function1 {
    public final int kind;
    public final SimpleDateFormat format;

    public RowFormatter(SimpleDateFormat format, int kind) {
        super(1);
        this.kind = kind;
        this.format = format;
    }

    /**
     * Kind 0 gives five cells: name, id, place count, duration in whole minutes and first-seen
     * time. For example, a span of 185000 ms gives "3". Any other kind gives six cells: name, id,
     * first and last times, count, and the RSSI followed by " dBm".
     */
    public final List formatRow(Sighting sighting) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(sighting, "it");
                return CollectionsKt.listOf(new String[]{sighting.trackerName != null ? sighting.trackerName : "", sighting.deviceId, String.valueOf(sighting.placeCount()), String.valueOf((int) ((sighting.lastSeen - sighting.firstSeen) / 60000)), this.format.format(Long.valueOf(sighting.firstSeen))});
            default:
                Intrinsics.checkNotNullParameter(sighting, "it");
                return CollectionsKt.listOf(new String[]{sighting.trackerName != null ? sighting.trackerName : "", sighting.deviceId, this.format.format(Long.valueOf(sighting.firstSeen)), this.format.format(Long.valueOf(sighting.lastSeen)), String.valueOf(sighting.count), sighting.rssi + " dBm"});
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return formatRow((Sighting) obj);
            case 1:
                return formatRow((Sighting) obj);
            default:
                // Here obj must be a Number. Its long value is formatted as milliseconds.
                return this.format.format(Long.valueOf(((Number) obj).longValue()));
        }
    }
}
