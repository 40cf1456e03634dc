/*
 * Decodes raw beacon payload bytes into EddystoneFrame and IBeacon values, and holds lookup tables
 * for URL expansion and for integer class codes with Spanish labels. parseEddystone branches on
 * the frame type and uses URL_PREFIXES, URL_SUFFIXES and hexRange to build its fields.
 * parseIBeacon checks a fixed header and assembles a dashed UUID plus big-endian major and minor.
 * Both return null rather than throwing when input is null, too short or of an unknown shape.
 */
package app.radar;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;


public abstract class BeaconParser {
   /**
    * Indexed by the third byte of a URL frame; any index above 3 makes getOrNull return null, and
    * the frame is rejected.
    */
   public static final String[] URL_PREFIXES = new String[]{"http://www.", "https://www.", "http://", "https://"};
   /**
    * Holds fourteen entries, so URL body codes 0 to 13 each expand to exactly one of them.
    */
   public static final String[] URL_SUFFIXES = new String[]{".com/", ".org/", ".edu/", ".net/", ".info/", ".biz/", ".gov/", ".com", ".org", ".edu", ".net", ".info", ".biz", ".gov"};
   public static final Map MAJOR_CLASS_NAMES = MapsKt.mapOf(new Pair[]{
      new Pair(0, "Varios"),
      new Pair(256, "Ordenador"),
      new Pair(512, "Teléfono"),
      new Pair(768, "Red"),
      new Pair(1024, "Audio/vídeo"),
      new Pair(1280, "Periférico"),
      new Pair(1536, "Imagen"),
      new Pair(1792, "Wearable"),
      new Pair(2048, "Juguete"),
      new Pair(2304, "Salud"),
      new Pair(7936, "Sin clasificar")
   });
   public static final Map DEVICE_CLASS_NAMES = MapsKt.mapOf(new Pair[]{
      new Pair(260, "Ordenador portátil"),
      new Pair(280, "Tablet"),
      new Pair(524, "Smartphone"),
      new Pair(1028, "Auriculares con micro"),
      new Pair(1032, "Manos libres"),
      new Pair(1040, "Micrófono"),
      new Pair(1044, "Altavoz"),
      new Pair(1048, "Auriculares"),
      new Pair(1052, "Vídeo portátil"),
      new Pair(1056, "Audio del coche"),
      new Pair(1076, "Barra de sonido"),
      new Pair(1344, "Teclado"),
      new Pair(1408, "Ratón"),
      new Pair(1472, "Mando/joystick"),
      new Pair(1796, "Reloj (wearable)"),
      new Pair(1816, "Gafas"),
      new Pair(2372, "Pulsómetro"),
      new Pair(2376, "Tensiómetro"),
      new Pair(2388, "Báscula"),
      new Pair(2392, "Glucómetro")
   });

   // Frame type in the first byte: 0x00 UID, 0x10 URL, 0x20 TLM, 0x30 EID.
   public static EddystoneFrame parseEddystone(byte[] bytes) {
      EddystoneFrame frame = null;
      // Null input, empty input and unknown frame types all fall through and return null.
      if (bytes != null && bytes.length != 0) {
         int frameType = bytes[0] & 255;
         if (frameType != 0) {
            if (frameType != 16) {
               if (frameType == 32) {
                  return new EddystoneFrame("TLM", null, null, null, null);
               }

               if (frameType != 48) {
                  return frame;
               }

               // The second byte is widened as a signed value, so 0xEC gives -20; a one-byte EID
               // frame gets null there.
               frame = new EddystoneFrame("EID", null, null, null, bytes.length >= 2 ? Integer.valueOf(bytes[1]) : null);
            } else {
               if (bytes.length < 3) {
                  return null;
               }

               String prefix = (String)ArraysKt.getOrNull(URL_PREFIXES, bytes[2] & 255);
               if (prefix == null) {
                  return null;
               }

               StringBuilder url = new StringBuilder(prefix);
               int length = bytes.length;

               for(int index = 3; index < length; ++index) {
                  int code = bytes[index] & 255;
                  if (code < 14) {
                     url.append(URL_SUFFIXES[code]);
                  } else if (32 <= code && code < 127) {
                     url.append((char)code);
                  }
               }

               frame = new EddystoneFrame("URL", url.toString(), null, null, (int)bytes[1]);
            }
         } else {
            // UID frames need 18 bytes: bytes 2 to 11 give a 20-character namespace hex string and
            // bytes 12 to 17 a 12-character instance string; later bytes are ignored.
            if (bytes.length < 18) {
               return null;
            }

            frame = new EddystoneFrame("UID", null, hexRange(bytes, 2, 11), hexRange(bytes, 12, 17), (int)bytes[1]);
         }
      }

      return frame;
   }

   /**
    * Both bounds are inclusive and each byte becomes two lowercase hex digits, so start 2, end 3
    * over bytes 0xAB, 0x01 gives "ab01". A start above end gives an empty string, and an end past
    * the array throws.
    */
   public static final String hexRange(byte[] bytes, int start, int end) {
      StringBuilder builder = new StringBuilder();
      if (start <= end) {
         while(true) {
            builder.append(String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(bytes[start] & 255)}, 1)));
            if (start == end) {
               break;
            }

            ++start;
         }
      }

      String hex = builder.toString();
      Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
      return hex;
   }

   public static IBeacon parseIBeacon(byte[] bytes) {
      IBeacon beacon;
      // Requires at least 23 bytes beginning with 2 then 21; anything else yields null.
      if (bytes != null && bytes.length >= 23 && (bytes[0] & 255) == 2 && (bytes[1] & 255) == 21) {
         StringBuilder builder = new StringBuilder();

         for(int index = 2; index < 18; ++index) {
            builder.append(String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(bytes[index] & 255)}, 1)));
         }

         String hex = builder.toString();
         Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
         // The 32 hex digits from bytes 2 to 17 are split 8-4-4-4-12 and joined with dashes.
         String part1 = hex.substring(0, 8);
         Intrinsics.checkNotNullExpressionValue(part1, "substring(...)");
         String part2 = hex.substring(8, 12);
         Intrinsics.checkNotNullExpressionValue(part2, "substring(...)");
         String part3 = hex.substring(12, 16);
         Intrinsics.checkNotNullExpressionValue(part3, "substring(...)");
         String part4 = hex.substring(16, 20);
         Intrinsics.checkNotNullExpressionValue(part4, "substring(...)");
         String part5 = hex.substring(20, 32);
         Intrinsics.checkNotNullExpressionValue(part5, "substring(...)");
         String uuid = part1 + "-" + part2 + "-" + part3 + "-" + part4 + "-" + part5;
         // Big-endian, so bytes 0x12, 0x34 give 4660.
         int major = (bytes[18] & 255) << 8 | bytes[19] & 255;
         int minor = (bytes[20] & 255) << 8 | bytes[21] & 255;
         // Byte 22 is passed as a signed value, so 0xC5 becomes -59; the argument order is major,
         // minor, power, uuid.
         beacon = new IBeacon(major, minor, bytes[22], uuid);
      } else {
         beacon = null;
      }

      return beacon;
   }
}
