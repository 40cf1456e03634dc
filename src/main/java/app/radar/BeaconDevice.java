/*
 * Mutable per-device record keyed by a final address, holding signal readings, timestamps, decoded
 * beacon frames and labels as public fields that other code reads and writes directly. The
 * constructor fills defaults and stamps the creation, first-seen and last-seen times.
 * getDisplayName and presenceMillis derive values from those fields.
 */
package app.radar;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;


public final class BeaconDevice {
   public final String address;
   public String addressType;
   public String cameraHint;
   public String sensorSummary;
   public String kind;
   public int latestRssi;
   public int strongestRssi;
   public boolean dedicatedTracker;
   public String deviceClass;
   public String fingerprint;
   public String manufacturerFirstByte;
   public String nextAddress;
   public String previousAddress;
   public String detail;
   public long lastParsedAt;
   public final long createdAt;
   public int sightings;
   public int manufacturerDataLength;
   public IBeacon ibeacon;
   public EddystoneFrame eddystone;
   public List services;
   public boolean connectable;
   public long lastSeen;
   public long firstSeen;
   public int smoothedRssi;
   public int avgRssi;
   public String vendor;
   public int addressChanges;
   public int inheritedSightings;
   public boolean trusted;
   public Integer measuredPower;
   public Integer txPower;
   public String displayName;
   public Integer companyId;
   public String lastParsedName;
   /** Tracker or signature label; set only for tracker matches. */
   public String trackerName;

   public BeaconDevice(String address) {
      this.address = address;
      this.displayName = "";
      this.smoothedRssi = -100;
      this.avgRssi = -100;
      this.latestRssi = -100;
      // Starts at -128, lower than the -100 given to the other RSSI fields.
      this.strongestRssi = -128;
      this.connectable = true;
      this.services = CollectionsKt.emptyList();
      this.addressType = "LE";
      // Each timestamp comes from its own clock read, and firstSeen is read after lastSeen. Right
      // after construction, presenceMillis therefore returns 0 or a small negative number until
      // lastSeen is updated.
      this.createdAt = System.currentTimeMillis();
      this.lastSeen = System.currentTimeMillis();
      this.firstSeen = System.currentTimeMillis();
      this.lastParsedName = "";
   }

   /**
    * A blank displayName, which is the initial "", falls back to vendor, then to the fixed
    * "Dispositivo".
    */
   public final String getDisplayName() {
      String name = this.displayName;
      if (StringsKt.isBlank(name)) {
         // A vendor that is non-null but blank is returned as it is; only null reaches the fixed
         // fallback.
         name = this.vendor;
         if (name == null) {
            name = "Dispositivo";
         }
      }

      return name;
   }

   /**
    * For example, firstSeen 1000 and lastSeen 6500 give 5500 ms. The result is negative if
    * firstSeen is later than lastSeen.
    */
   public final long presenceMillis() {
      return this.lastSeen - this.firstSeen;
   }
}
