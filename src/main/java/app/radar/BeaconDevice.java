package app.radar;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;


public final class BeaconDevice {
   public final String address;
   public String addressType;
   public String rawName;
   public String secondaryName;
   public String serviceUuid;
   public int peakRssi;
   public int minRssi;
   public boolean connectable;
   public String serviceData;
   public String vendorData;
   public String manufacturerData;
   public String txData;
   public String extraData;
   public String detail;
   public long lastUpdate;
   public final long createdAt;
   public int flags;
   public int batteryLevel;
   public IBeacon ibeacon;
   public EddystoneFrame eddystone;
   public List services;
   public boolean visible;
   public long lastSeen1;
   public long firstSeen1;
   public int lastRssi;
   public int avgRssi;
   public String deviceName;
   public int majorClass;
   public int minorClass;
   public boolean named;
   public Integer appearance;
   public Integer txPower;
   public String displayName;
   public Integer category;
   public String extraInfo;
   /** Tracker or signature label; set only for tracker matches. */
   public String localName;

   /**
    * RSSI fields start at -100, and the minimum at -128, the lowest signed byte value. The three
    * timestamps come from separate clock reads and may differ slightly.
    */
   public BeaconDevice(String address) {
      this.address = address;
      this.displayName = "";
      this.lastRssi = -100;
      this.avgRssi = -100;
      this.peakRssi = -100;
      this.minRssi = -128;
      this.visible = true;
      this.services = CollectionsKt.emptyList();
      this.addressType = "LE";
      this.createdAt = System.currentTimeMillis();
      this.lastSeen1 = System.currentTimeMillis();
      this.firstSeen1 = System.currentTimeMillis();
      this.extraInfo = "";
   }

   /**
    * A blank displayName, which is the initial "", falls back to deviceName, then to the fixed
    * "Dispositivo".
    */
   public final String getDisplayName() {
      String name = this.displayName;
      if (StringsKt.isBlank(name)) {
         name = this.deviceName;
         if (name == null) {
            name = "Dispositivo";
         }
      }

      return name;
   }

   /**
    * For example, firstSeen1 1000 and lastSeen1 6500 give 5500 ms. The result is negative if
    * firstSeen1 is later than lastSeen1.
    */
   public final long presenceMillis() {
      return this.lastSeen1 - this.firstSeen1;
   }
}
