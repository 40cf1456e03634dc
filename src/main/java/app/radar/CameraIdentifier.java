package app.radar;

import app.scan.ScanUtils;
import app.scan.util.HashUtils;
import java.util.Locale;
import java.util.Map;

public abstract class CameraIdentifier {

    public static Map vendorByMac = Y1.r_2.N;

    public static final q2.d_2 namePattern = new q2.d_2("(?i)^(hdwificam|wificam|ipcam|ip[-_ ]?cam|ipc[-_ ]|hidvcam|v380|lookcam|camhi|ycc365|spycam|minicam|mini[-_ ]?cam|escam|sricam|wansview|reolink|ezviz|hikvision|dahua|imou|tapo[-_ ]?c|arlo|wyze|yi[-_ ]?cam|xiaovv|kami|annke|blink|ring[-_ ]?setup|ring[-_ ]?cam|dashcam|car[-_ ]?dvr)");
    public static final q2.d_2 genericPattern = new q2.d_2("(?i)((^|[^a-z])(cam|c[a\u00e1]mara|camera|spy|hidden)([^a-z]|$))|\\b(dvr|nvr|1080p|720p|4k[-_ ]?cam)\\b");

    /**
     * Returns a Spanish reason text, or null when neither the vendor nor the name matches. A
     * vendor match is reported first.
     */
    public static String describe(String name, String mac) {
        String vendor;
        String reason;
        if (mac != null) {
            Map map = vendorByMac;
            // Strips ':' and '-' and uppercases, so colon and dash forms of the same MAC give the
            // same key.
            String upperCase = q2.h_2.L1(q2.h_2.L1(mac, ":", ""), "-", "").toUpperCase(Locale.ROOT);
            ScanUtils.requireNonNullNamed(upperCase, "toUpperCase(...)");
            // The first six hex digits (OUI) identify the vendor
            vendor = (String) map.get(q2.i_2.V1(upperCase, 6));
        } else {
            vendor = null;
        }
        // A null name is treated as empty and never counts as a typical name.
        String trimmed = name != null ? q2.h_2.U1(name).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        // namePattern is anchored at the start of the name. genericPattern matches whole words
        // anywhere in it.
        boolean typicalName = trimmed.length() > 0 && (namePattern.a(trimmed) || genericPattern.a(trimmed));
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
