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
    public String name;
    public String tag;
    public boolean flagged;
    public long firstSeen;
    public long lastSeen;
    public int count;
    /**
     * -127 is the value before any reading, and the report prints it as -127 dBm.
     */
    public int rssi = -127;
    public final LinkedHashSet openNetworks = new LinkedHashSet();
    public final LinkedHashSet wepNetworks = new LinkedHashSet();

    public Sighting(String id) {
        D1.n_2.M(id, "id");
        this.deviceId = id;
    }

    /**
     * The copy gets its own network sets, so adding to or removing from them leaves this
     * instance's sets untouched.
     */
    public final Sighting copy() {
        Sighting sighting = new Sighting(this.deviceId);
        sighting.transport = this.transport;
        sighting.label = this.label;
        sighting.vendor = this.vendor;
        sighting.name = this.name;
        sighting.tag = this.tag;
        sighting.flagged = this.flagged;
        sighting.firstSeen = this.firstSeen;
        sighting.lastSeen = this.lastSeen;
        sighting.count = this.count;
        sighting.rssi = this.rssi;
        sighting.openNetworks.addAll(this.openNetworks);
        sighting.wepNetworks.addAll(this.wepNetworks);
        return sighting;
    }

    public final int placeCount() {
        // Every open network counts as a place, but the first WEP network does not. For example, 2
        // open and 3 WEP give 2 + 2 = 4. With no WEP networks, `max` keeps the WEP term at 0.
        return this.openNetworks.size() + Math.max(0, this.wepNetworks.size() - 1);
    }
}
