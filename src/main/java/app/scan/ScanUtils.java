package app.scan;

import android.content.Context;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.radar.CellMonitor;
import app.radar.CipherUtil;
import app.radar.FixJson;
import app.radar.Reading;
import app.radar.Signature2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/** Byte readers shared by the advertisement parsers. */
public final class ScanUtils {
    private ScanUtils() {
    }

    /** Whether count bytes can be read at the parser's position. */
    public static boolean canReadAt(Ref.IntRef position, byte[] data, int count) {
        return position.element + count <= data.length;
    }

    /** The unsigned 16-bit little-endian value at offset. */
    public static int readShortLE(byte[] data, int offset) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8;
    }

    /**
     * A signature from its JSON form (the fields SignatureStore.toJson writes), or null when the
     * entry is not a valid signature. kind defaults to "tracker".
     */
    public static Signature2 parseTrackerJson(JSONObject obj) {
        Signature2 sig = new Signature2(obj.optString("name", ""), obj.optString("kind", "tracker"),
                obj.has("service") ? obj.optString("service") : null,
                obj.has("company") ? Integer.valueOf(obj.optInt("company")) : null,
                obj.has("prefix") ? obj.optString("prefix") : null,
                obj.has("nameContains") ? obj.optString("nameContains") : null);
        return sig.isValid() ? sig : null;
    }

    /** A fresh random 128-bit id in hex, e.g. for the local API's token. */
    public static String randomId() {
        byte[] bytes = new byte[16];
        CipherUtil.random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * The serving cell's key and the keys of every visible cell ("4G:mcc-mnc:cid", as
     * CellInfo2.key() builds them), from CellMonitor's reading of the telephony cell list. Without
     * it, no cell and an empty set.
     */
    public static Pair<String, Set<String>> readWifiSnapshot(Context context) {
        Pair<Reading, List<Reading>> cells = CellMonitor.INSTANCE.scanCells(context);
        Set<String> keys = new LinkedHashSet<>();
        String serving = cells.getFirst() != null ? cellKey(cells.getFirst()) : null;
        if (serving != null) {
            keys.add(serving);
        }
        for (Reading cell : cells.getSecond()) {
            keys.add(cellKey(cell));
        }
        return new Pair<>(serving, keys);
    }

    private static String cellKey(Reading cell) {
        return cell.tech + ":" + cell.op + ":" + cell.cellId;
    }

    /**
     * A name or address as shown while "mask PII" is on: a MAC keeps its maker's half, any other
     * text its first two characters. With the setting off, the text as it is.
     */
    public static String masked(String text) {
        if (text == null || !(Boolean) app.radar.Settings.maskPii.getValue()) {
            return text;
        }
        if (text.matches("(?i)([0-9a-f]{2}[:-]){5}[0-9a-f]{2}")) {
            return FixJson.maskMac(text);
        }
        return text.length() <= 2 ? "••" : text.substring(0, 2) + "•••";
    }

    /** Four signal bars for an RSSI, filled from -55, -67, -78 and -90 dBm up, shown as text. */
    public static void SignalBars(int rssi, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1163491563);
        int bars = rssi >= -55 ? 4 : rssi >= -67 ? 3 : rssi >= -78 ? 2 : rssi >= -90 ? 1 : 0;
        String shown = "▂▄▆█".substring(0, bars) + "····".substring(bars);
        TextKt.Text(shown, Modifier.Companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 0, 0, 131070);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.radar.ScreenComposable(rssi, changed));
        }
    }
}
