/*
 * IPv4 helpers that decide whether an address is private and on the same subnet as another.
 * parseIpv4 turns dotted text into four octets or returns null, and toInt packs those octets into
 * one int. isPrivateIp checks the classic private ranges. isSameSubnet masks both packed addresses
 * with a prefix clamped to 24–30 bits. isPrivateIp and isSameSubnet answer false for text that
 * does not parse.
 */
package app.radar;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class IpUtils {

    public static final List NONE = CollectionsKt.listOf(new Integer[]{});

    // Ambas direcciones privadas y en la misma subred; el prefijo se acota a /24../30.
    public static boolean isSameSubnet(int prefix, String target, String myIp) {
        boolean privateTarget = isPrivateIp(target);
        boolean same = false;
        if (privateTarget && isPrivateIp(myIp)) {
            int bits = RangesKt.coerceIn(prefix, 24, 30);
            int mask;
            if (bits == 0) {
                mask = 0;
            } else {
                // Subtraction binds tighter than the shift, so this evaluates as -1 << (32 -
                // bits).
                mask = -1 << 32 - bits;
            }
            int[] targetOctets = parseIpv4(target);
            int maskedTarget = toInt(targetOctets) & mask;
            int[] myOctets = parseIpv4(myIp);
            if (maskedTarget == (mask & toInt(myOctets))) {
                same = true;
            }
        }
        return same;
    }

    // Rangos privados IPv4: 10/8, 172.16/12 y 192.168/16.
    public static boolean isPrivateIp(String ip) {
        int[] octets = parseIpv4(ip);
        if (octets == null) {
            return false;
        }
        int first = octets[0];
        if (first != 10) {
            if (first == 172) {
                int second = octets[1];
                // The range 172.16/12 covers second octets 16 through 31.
                if (16 <= second && second < 32) {
                    return true;
                }
            }
            if (first != 192 || octets[1] != 168) {
                return false;
            }
        }
        return true;
    }

    // Devuelve los cuatro octetos, o null si no es una IPv4 válida.
    public static int[] parseIpv4(String ip) {
        String s = StringsKt.trim(ip).toString();
        // Exactly four dot-separated parts are required. "1.2.3" and "1.2.3.4.5" both give null,
        // and so does an empty part such as "1..2.3", because toIntOrNull rejects it.
        List list = StringsKt.split(s, new char[] { '.' }, false, 0);
        if (list.size() != 4) {
            return null;
        }
        int[] octets = new int[4];
        for (int i = 0; i < 4; i++) {
            Integer value = StringsKt.toIntOrNull((String) list.get(i), 10);
            if (value == null) {
                return null;
            }
            octets[i] = value;
        }
        for (int i = 0; i < 4; i++) {
            int octet = octets[i];
            // toIntOrNull accepts a sign, so "-1" parses and is rejected only here; "256" is
            // rejected here as well.
            if (octet < 0 || octet >= 256) {
                return null;
            }
        }
        return octets;
    }

    public static int toInt(int[] octets) {
        int high = octets[0] << 24 | octets[1] << 16 | octets[2] << 8;
        return octets[3] | high;
    }
}
