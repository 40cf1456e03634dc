/*
 * Judges whether a device looks like a camera from its MAC vendor prefix and its name, returning a
 * Spanish reason text or null when neither points to a camera. Vendor lookup and the two name
 * patterns are independent, and the reason says which of them matched.
 */
package app.radar;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.scan.util.HashUtils;
import java.util.Locale;
import java.util.Map;

public abstract class CameraIdentifier {

    /**
     * Starts empty, so until it is reassigned describe never reports a vendor.
     */
    public static Map vendorByOui = MapsKt.emptyMap();

    public static final Regex namePattern = new Regex("(?i)^(hdwificam|wificam|ipcam|ip[-_ ]?cam|ipc[-_ ]|hidvcam|v380|lookcam|camhi|ycc365|spycam|minicam|mini[-_ ]?cam|escam|sricam|wansview|reolink|ezviz|hikvision|dahua|imou|tapo[-_ ]?c|arlo|wyze|yi[-_ ]?cam|xiaovv|kami|annke|blink|ring[-_ ]?setup|ring[-_ ]?cam|dashcam|car[-_ ]?dvr)");
    /**
     * Generic words must stand alone: "Hidden Cam" matches, "Camel" does not.
     */
    public static final Regex genericPattern = new Regex("(?i)((^|[^a-z])(cam|c[a\u00e1]mara|camera|spy|hidden)([^a-z]|$))|\\b(dvr|nvr|1080p|720p|4k[-_ ]?cam)\\b");

    public static String describe(String name, String mac) {
        String vendor;
        String reason;
        if (mac != null) {
            // Separators are stripped and case unified, so "aa:bb:cc:11:22:33" becomes
            // "AABBCC112233" and the lookup key is "AABBCC".
            String hexMac = StringsKt.replace(StringsKt.replace(mac, ":", "", false), "-", "", false).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(hexMac, "toUpperCase(...)");
            // The first six hex digits (OUI) identify the vendor
            vendor = (String) vendorByOui.get(StringsKt.take(hexMac, 6));
        } else {
            vendor = null;
        }
        String trimmed = name != null ? StringsKt.trim((CharSequence) name).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        // A null or blank name never counts as typical.
        boolean typicalName = trimmed.length() > 0 && (namePattern.containsMatchIn(trimmed) || genericPattern.containsMatchIn(trimmed));
        if (vendor != null && typicalName) {
            reason = HashUtils.concat("fabricante ", vendor, " y nombre t\u00edpico de c\u00e1mara");
        } else if (vendor != null) {
            reason = HashUtils.concat("fabricante de c\u00e1maras (", vendor, ")");
        } else {
            reason = typicalName ? "nombre t\u00edpico de c\u00e1mara" : null;
        }
        return reason;
    }
}
