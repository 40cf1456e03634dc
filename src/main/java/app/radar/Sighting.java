package app.radar;

import java.util.LinkedHashSet;

/**
 * One observed device or network, keyed by `deviceId`, which cannot change after construction.
 */
public final class Sighting {
    public final String deviceId;
    public String transport = "ble";
    public String label = "";
    public String vendor;
    public String trackerName;
    public String deviceType;
    public boolean trusted;
    public long firstSeen;
    public long lastSeen;
    public int count;
    /**
     * -127 is the value before any reading, and the report prints it as -127 dBm.
     */
    public int rssi = -127;
    public final LinkedHashSet places = new LinkedHashSet();
    public final LinkedHashSet floors = new LinkedHashSet();

    public Sighting(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.deviceId = id;
    }

    /**
     * The copy gets its own place and floor sets, so adding to or removing from them leaves this
     * instance's sets untouched.
     */
    public final Sighting copy() {
        Sighting sighting = new Sighting(this.deviceId);
        sighting.transport = this.transport;
        sighting.label = this.label;
        sighting.vendor = this.vendor;
        sighting.trackerName = this.trackerName;
        sighting.deviceType = this.deviceType;
        sighting.trusted = this.trusted;
        sighting.firstSeen = this.firstSeen;
        sighting.lastSeen = this.lastSeen;
        sighting.count = this.count;
        sighting.rssi = this.rssi;
        sighting.places.addAll(this.places);
        sighting.floors.addAll(this.floors);
        return sighting;
    }

    public final int placeCount() {
        // Every place counts, and every floor after the first. For example, 2 places and 3 floors
        // give 2 + 2 = 4. With no floors, `max` keeps the floor term at 0.
        return this.places.size() + Math.max(0, this.floors.size() - 1);
    }
}
