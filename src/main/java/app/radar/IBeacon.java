/*
 * Immutable value holding a beacon UUID string with major, minor and power numbers; equality,
 * hashing and text form are all built on those four fields.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;


public final class IBeacon {
   public final String uuid;
   public final int major;
   public final int minor;
   public final int power;

   public IBeacon(int major, int minor, int power, String uuid) {
      // A null uuid is rejected with an exception, so equals and hashCode can use it without null
      // checks.
      Intrinsics.checkNotNullParameter(uuid, "uuid");
      this.uuid = uuid;
      this.major = major;
      this.minor = minor;
      this.power = power;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IBeacon)) {
         return false;
      } else {
         String otherUuid = ((IBeacon)other).uuid;
         int otherMajor = ((IBeacon)other).major;
         int otherMinor = ((IBeacon)other).minor;
         int otherPower = ((IBeacon)other).power;
         // Fields are compared in declaration order, uuid first, and any mismatch returns false at
         // once.
         if (!Intrinsics.areEqual(this.uuid, otherUuid)) {
            return false;
         } else if (this.major != otherMajor) {
            return false;
         } else if (this.minor != otherMinor) {
            return false;
         } else {
            return this.power == otherPower;
         }
      }
   }

   @Override
   public int hashCode() {
      // Computes ((h*31 + major)*31 + minor)*31 + power, with h the uuid hash, wrapping on
      // overflow; major 1, minor 2 and power -59 give 29791h + 964.
      int uuidHash = this.uuid.hashCode();
      int result = (uuidHash * 31 + Integer.hashCode(this.major)) * 31
         + Integer.hashCode(this.minor);
      return result * 31 + Integer.hashCode(this.power);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("IBeacon(uuid=");
      builder.append(this.uuid);
      builder.append(", major=");
      builder.append(this.major);
      builder.append(", minor=");
      builder.append(this.minor);
      builder.append(", power=");
      builder.append(this.power);
      builder.append(")");
      return builder.toString();
   }
}
