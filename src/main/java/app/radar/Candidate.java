/*
 * Holds one scanned candidate as an immutable record of six fields. Equality, hashing and text
 * output are all built over the same six fields. Only addr must be non-null; sig and linkedTo may
 * be null, and both equals and hashCode accept that.
 */
package app.radar;

import app.scan.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Candidate {
   public final String addr;
   public final String linkedTo;
   public final long firstSeen;
   public final long lastSeen;
   public final String sig;
   public final int rssi;

   /**
    * Arguments come in a different order from the field declarations, and lastSeen comes before
    * firstSeen. Both are long, so passing them swapped still compiles. A null addr makes the check
    * throw before any field is set.
    */
   public Candidate(String addr, String sig, int rssi, long lastSeen, long firstSeen, String linkedTo) {
      Intrinsics.checkNotNullParameter(addr, "addr");
      this.addr = addr;
      this.sig = sig;
      this.rssi = rssi;
      this.lastSeen = lastSeen;
      this.firstSeen = firstSeen;
      this.linkedTo = linkedTo;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof Candidate)) {
         return false;
      } else {
         Candidate other = (Candidate)o;
         String otherAddr = other.addr;
         // Intrinsics.areEqual counts two nulls as equal, so candidates with null sig or null
         // linkedTo on both sides can still match.
         if(!Intrinsics.areEqual(this.addr, otherAddr)) {
            return false;
         } else if(!Intrinsics.areEqual(this.sig, other.sig)) {
            return false;
         } else if(this.rssi != other.rssi) {
            return false;
         } else if(this.lastSeen != other.lastSeen) {
            return false;
         } else if(this.firstSeen != other.firstSeen) {
            return false;
         } else if(!Intrinsics.areEqual(this.linkedTo, other.linkedTo)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds in the fields equals compares, in the order addr, sig, rssi, lastSeen, firstSeen,
      // linkedTo, so equal candidates get equal hashes. HashUtils does the mixing for each field.
      int result = this.addr.hashCode() * 31;
      String sig = this.sig;
      int partial = HashUtils.combineInt(this.rssi, HashUtils.combineObject(sig, result, 31), 31);
      result = HashUtils.combineLong(this.lastSeen, partial, 31);
      result = HashUtils.combineLong(this.firstSeen, result, 31);
      String linkedTo = this.linkedTo;
      // A null linkedTo adds 0, and this last term is added without another multiply by 31.
      if(linkedTo == null) {
         partial = 0;
      } else {
         partial = linkedTo.hashCode();
      }

      return result + partial;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Cand(addr=");
      builder.append(this.addr);
      builder.append(", sig=");
      builder.append(this.sig);
      builder.append(", rssi=");
      builder.append(this.rssi);
      builder.append(", lastSeen=");
      builder.append(this.lastSeen);
      builder.append(", firstSeen=");
      builder.append(this.firstSeen);
      builder.append(", linkedTo=");
      return builder.append(this.linkedTo).append(")").toString();
   }
}
