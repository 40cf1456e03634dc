package app.scan;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

import app.radar.CellMonitor;
import app.radar.ChartDrawer;
import app.radar.CipherUtil;
import app.radar.FixJson;
import app.radar.LabelComposable;
import app.radar.OptionLabelContent;
import app.radar.Reading;
import app.radar.RadarButtonContent;
import app.radar.ScanScreenContent;
import app.radar.Signature2;
import app.radar.ThemePalette;
import app.scan.util.HashUtils;
import app.ui.ComposeSupport;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * Byte readers shared by the advertisement parsers, the masked display of names and addresses,
 * and the small composables and helpers of the main screens (signal bars, empty-list line,
 * confirm dialog, signal chart, export password button, signature fields, hot/cold labels).
 */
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

    /** The line a list shows in its place while it has nothing to show. */
    public static void emptyMessage(int changed, Composer composer, String text) {
        Composer group = composer.startRestartGroup(-1436520214);
        TextKt.Text(text, PaddingKt.padding(Modifier.Companion, 0.0F, 16), ThemePalette.currentTheme().muted, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, group, 3120, 0, 131056);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                emptyMessage(RecomposeScopeImplKt.updateChangedFlags(changed | 1), c, text);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A dialog that asks before something is deleted: "Sí, borrar" runs onConfirm, "Cancelar" and
     * a dismissal run onDismiss. The modifier is optional (bit 4 of defaults).
     */
    public static void ConfirmDialog(String title, String message, Modifier modifier, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed, int defaults) {
        Composer group = composer.startRestartGroup(-1129571337);
        Modifier dialogModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
        AndroidAlertDialog_androidKt.AlertDialog(onDismiss, ComposableLambdaKt.composableLambda(group, 1463419575, true, (Function2<Composer, Integer, Object>) (c, flags) -> {
            ButtonKt.TextButton(onConfirm, null, false, null, null, null, null, null, null, RadarButtonContent.ConfirmDeleteTextButton, c, 805306368, 510);
            return Unit.INSTANCE;
        }), dialogModifier, ComposableLambdaKt.composableLambda(group, -1046216971, true, (Function2<Composer, Integer, Object>) (c, flags) -> {
            ButtonKt.TextButton(onDismiss, null, false, null, null, null, null, null, null, RadarButtonContent.CancelDeleteTextButton, c, 805306368, 510);
            return Unit.INSTANCE;
        }), null, ComposableLambdaKt.composableLambda(group, 1028391989, true, (Function2<Composer, Integer, Object>) (c, flags) -> {
            TextKt.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            return Unit.INSTANCE;
        }), ComposableLambdaKt.composableLambda(group, -1332963052, true, (Function2<Composer, Integer, Object>) (c, flags) -> {
            TextKt.Text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            return Unit.INSTANCE;
        }), null, 0L, 0L, 0L, 0L, 0.0F, null, group, 1769520, 0, 16272);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                ConfirmDialog(title, message, modifier, onConfirm, onDismiss, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /** The RSSI samples of a search as a line chart, oldest on the left. */
    public static void SignalChart(List history, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-538101418);
        float[] values = new float[history.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((Number) history.get(i)).floatValue();
        }
        Modifier chart = BackgroundKt.background(ClipKt.clip(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 100),
                RoundedCornerShapeKt.RoundedCornerShape(12)), ThemePalette.currentTheme().card, RectangleShapeKt.getRectangleShape());
        CanvasKt.Canvas(chart, new ChartDrawer(0, values), group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                SignalChart(history, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The confirm button of the password dialog of an encrypted export: from 4 characters on, it
     * closes the dialog (prompt back to null) and hands the typed password to the waiting export.
     */
    public static void PasswordConfirmButton(MutableState input, MutableState prompt, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(1394207652);
        String password = (String) input.getValue();
        ButtonKt.TextButton((Function0) () -> {
            Function1 pending = (Function1) prompt.getValue();
            prompt.setValue(null);
            if (pending != null) {
                pending.invoke(password);
            }
            return Unit.INSTANCE;
        }, null, password.length() >= 4, null, null, null, null, null, null, ScanScreenContent.exportTextButton, group, 805306368, 506);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                PasswordConfirmButton(input, prompt, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The fields of the dialog that saves a device as a signature: its name, and whether it is a
     * tracker (a tracker signature raises the tracker alerts).
     */
    public static void SignatureFields(MutableState name, MutableState tracker, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1722310475);
        group.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), group, 0);
        group.startReplaceableGroup(-1323940314);
        int columnHash = group.getCompoundKeyHash();
        CompositionLocalMap columnLocals = group.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(Modifier.Companion);
        if (!(group.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        group.startReusableNode();
        if (group.getInserting()) {
            group.createNode(nodeFactory);
        } else {
            group.useNode();
        }
        Function2 setHash = HashUtils.setMeasurePolicyAndLocals(group, columnPolicy, group, columnLocals);
        if (group.getInserting() || !Intrinsics.areEqual(group.rememberedValue(), columnHash)) {
            ComposeSupport.applyKeyHash(columnHash, group, columnHash, setHash);
        }
        ComposeSupport.materialize(0, columnContent, new SkippableUpdater(group), group, 2058660585);
        OutlinedTextFieldKt.OutlinedTextField((String) name.getValue(), (Function1) value -> {
            name.setValue(value);
            return Unit.INSTANCE;
        }, null, false, false, null, OptionLabelContent.nameField, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
                group, 1572864, 12582912, 0, 8257468);
        boolean isTracker = (Boolean) tracker.getValue();
        ChipKt.FilterChip(isTracker, (Function0) () -> {
            tracker.setValue(!isTracker);
            return Unit.INSTANCE;
        }, new LabelComposable("Es un rastreador", 4), null, false, null, null, null, null, null, null, null, group, 384, 0, 4088);
        ComposeSupport.endGroups(group, false, true, false, false);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                SignatureFields(name, tracker, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Where a signal stands among the samples of the current search: 0 at the weakest seen, 1 at
     * the strongest. With fewer than two different samples it is placed on a -100 to -40 dBm scale.
     */
    public static float signalFraction(int rssi, List history) {
        int min = rssi;
        int max = rssi;
        for (Object sample : history) {
            min = Math.min(min, ((Number) sample).intValue());
            max = Math.max(max, ((Number) sample).intValue());
        }
        float fraction = max > min ? (rssi - min) / (float) (max - min) : (rssi + 100) / 60.0F;
        return Math.max(0.0F, Math.min(1.0F, fraction));
    }

    /** The hot/cold word for a distance in metres. */
    public static String distanceLabel(double meters) {
        return meters < 1.0d ? "\ud83d\udd25 Muy caliente" : meters < 3.0d ? "Caliente" : meters < 8.0d ? "Templado" : "\u2744\ufe0f Fr\u00edo";
    }

    /**
     * The hot/cold word for a signal, from the distance RadarUtils.formatDistance estimates for it
     * (Wi-Fi from -45 dBm over 30, others from the measured power or -59 dBm over 23); "\u2014"
     * when the reading is out of range.
     */
    public static String rssiDistanceLabel(int rssi, boolean wifi, Integer measuredPower) {
        if (rssi >= 0 || rssi <= -127) {
            return "\u2014";
        }
        double meters = wifi ? Math.pow(10.0d, (-45.0d - rssi) / 30.0d)
                : Math.pow(10.0d, ((measuredPower != null ? measuredPower.intValue() : -59.0d) - rssi) / 23.0d);
        return distanceLabel(meters);
    }

    /** The compass point (one of eight, 45 degrees each) a bearing in degrees falls in. */
    public static String cardinal(float degrees) {
        String[] points = {"norte", "noreste", "este", "sureste", "sur", "suroeste", "oeste", "noroeste"};
        return points[(int) (((degrees % 360.0F + 360.0F + 22.5F) % 360.0F) / 45.0F) % 8];
    }
}
