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
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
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
import app.radar.TrackerSignature;
import app.radar.ThemePalette;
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
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.radar.DialogLambdas;
import app.radar.ComposeBlock;
import app.radar.FrequencyText;
import app.radar.Peak;
import app.radar.PermissionScreenComposables;
import app.radar.RtlTcpConnector;
import app.radar.SemanticsMapper;
import app.radar.SpectrumUpdateContinuation;
import app.radar.SpectrumUtils;
import app.radio.ui.SwitchRunnable;
import app.render.DispatchLambda;
import app.signal.ScanTask;
import app.ui.util.ToolScreens;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.CardKt;
import androidx.compose.ui.text.font.FontWeight;
import app.radar.ApLookup;
import app.radar.ButtonLabelContent;
import app.radar.DeviceListLoaderKt;
import app.radar.LanHost;
import app.radar.LanProbeKt;
import app.radar.Place;
import app.radar.SettingsContent;
import app.radar.ThreatCatalog;
import app.radar.UiActionLambda;
import app.ui.BranchingLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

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
    public static TrackerSignature parseTrackerJson(JSONObject json) {
        TrackerSignature sig = new TrackerSignature(json.optString("name", ""), json.optString("kind", "tracker"),
                json.has("service") ? json.optString("service") : null,
                json.has("company") ? Integer.valueOf(json.optInt("company")) : null,
                json.has("prefix") ? json.optString("prefix") : null,
                json.has("nameContains") ? json.optString("nameContains") : null);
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
     * ServingCell.key() builds them), from CellMonitor's reading of the telephony cell list. Without
     * it, no cell and an empty set.
     */
    public static Pair<String, Set<String>> readCellKeys(Context context) {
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
        ToolScreens.startLayout(group, columnPolicy, Modifier.Companion);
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


    // ==================== RADIO SDR ====================
    // Un receptor RTL-SDR por USB, servido por rtl_tcp (la app «RTL-SDR driver»): se conecta al
    // servidor, sintoniza la banda elegida y muestra el espectro, los picos y la cascada.

    public static final void SdrScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(-1150186547);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, dirty << 3 & 112, 1);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object empty = Composer.Companion.getEmpty();
            c.startReplaceableGroup(-492369756);
            // Server and port: the driver app's own defaults (this phone, port 1234).
            Object v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf("127.0.0.1", SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState host = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf("1234", SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState port = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState status = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState busy = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotLongStateKt.mutableLongStateOf(((Number) ((Pair) SpectrumUtils.bands.get(0)).getFirst()).longValue());
                c.updateRememberedValue(v);
            }
            MutableLongState centerFreq = (MutableLongState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState peaks = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(new float[0], SnapshotStateKt.referentialEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState envelope = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.referentialEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState spectrumState = (MutableState) v;
            SnapshotStateList[] lists = new SnapshotStateList[4];
            for (int k = 0; k < 4; k++) {
                v = c.rememberedValue();
                if (v == empty) {
                    v = SnapshotStateKt.mutableStateListOf();
                    c.updateRememberedValue(v);
                }
                lists[k] = (SnapshotStateList) v;
            }
            // The reader's latest spectrum and publish times; the 60-row cascade and the event log.
            SnapshotStateList spectrum = lists[0], stamps = lists[1], history = lists[2], events = lists[3];
            c.endReplaceableGroup();
            boolean connecting = ((Boolean) busy.getValue()).booleanValue();
            long tuned = centerFreq.getLongValue();
            // "Conectar" sets busy; the connection lives while busy holds, and a new band tunes by
            // connecting again (rtl_tcp takes the frequency when the client connects).
            RtlTcpConnector connector = new RtlTcpConnector(host, status, busy, 2048000L, 1024, port, centerFreq, spectrum, peaks, envelope, stamps);
            EffectsKt.LaunchedEffect(Boolean.valueOf(connecting), Long.valueOf(tuned), (scope, continuation) -> connecting ? connector.run((Continuation) continuation) : Unit.INSTANCE, c, 512);
            float[] wide = (float[]) envelope.getValue();
            c.startReplaceableGroup(-1150160103);
            if (wide.length > 0) {
                // Each new frame: the spectrum and its peaks published, one cascade row, an event.
                float[] latest = spectrum.isEmpty() ? wide : (float[]) CollectionsKt.last((List) spectrum);
                EffectsKt.LaunchedEffect(wide, new SpectrumUpdateContinuation(latest, (List) peaks.getValue(), history, wide, spectrumState, peaks, events, System.currentTimeMillis(), null), c, 72);
            }
            c.endReplaceableGroup();

            ToolScreens.startColumn(c, PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16));
            ToolScreens.ToolHeader("Radio SDR", onClose, DialogLambdas.backLabelLambda, DialogLambdas.emptyActionButtonLambda, c, (dirty << 3 & 112) | 3456);
            ButtonKt.OutlinedButton(new SwitchRunnable(null, context, status, 6), null, false, null, null, null, null, null, null, PermissionScreenComposables.usbStepButton, c, 805306368, 510);
            ToolScreens.startRow(c, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            OutlinedTextFieldKt.OutlinedTextField((String) host.getValue(), text -> {
                host.setValue(text);
                return Unit.INSTANCE;
            }, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 2.0f, true), !connecting, false, null, PermissionScreenComposables.serverLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 1572864, 0, 12582912, 8257456);
            OutlinedTextFieldKt.OutlinedTextField((String) port.getValue(), text -> {
                port.setValue(text);
                return Unit.INSTANCE;
            }, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), !connecting, false, null, PermissionScreenComposables.portLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 1572864, 0, 12582912, 8257456);
            ComposeSupport.endGroups(c, false, true, false, false);
            ButtonKt.Button(new ScanTask(history, spectrumState, status, busy, 3), null, !connecting, null, null, null, null, null, null, PermissionScreenComposables.connectStepButton, c, 805306368, 506);
            // Centre frequency: one chip per known band, with what is heard there.
            ToolScreens.startRow(c, Modifier.Companion);
            String heard = null;
            for (Object item : SpectrumUtils.bands) {
                Pair band = (Pair) item;
                long hz = ((Number) band.getFirst()).longValue();
                if (hz == tuned) {
                    heard = (String) band.getSecond();
                }
                ChipKt.FilterChip(hz == tuned, () -> {
                    centerFreq.setLongValue(hz);
                    return Unit.INSTANCE;
                }, new FrequencyText(hz), null, false, null, null, null, null, null, null, null, c, 0, 0, 4088);
            }
            ComposeSupport.endGroups(c, false, true, false, false);
            if (heard != null) {
                ToolScreens.line(heard, 13, ThemePalette.currentTheme().muted, c);
            }
            String said = (String) status.getValue();
            if (said.length() > 0) {
                ToolScreens.line(said, 0, said.startsWith("Conectado") ? ThemePalette.currentTheme().accent : ThemePalette.currentTheme().warn, c);
            }
            c.startReplaceableGroup(-1150130288);
            if (wide.length > 0) {
                CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 140), new ChartDrawer(1, wide), c, 6);
                ToolScreens.line(CollectionsKt.joinToString((List) peaks.getValue(), "  ·  ", "", "", -1, "", SemanticsMapper.peakLabel), 0, 0L, c);
                CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 180), new DispatchLambda(14, history), c, 6);
            }
            c.endReplaceableGroup();
            SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            for (Object item : events.toArray()) {
                Pair event = (Pair) item;
                ToolScreens.line(clock.format(new Date(((Number) event.getFirst()).longValue())) + " · " + SemanticsMapper.peakLabel.invoke((Peak) event.getSecond()), 13, 0L, c);
            }
            ComposeSupport.endGroups(c, false, true, false, false);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 8));
        }
    }


    /**
     * "lan" («Cámaras en mi Wi-Fi»): the button starts a search of the phone's own subnet for hosts
     * answering on the camera ports; one card per host that answers.
     */
    public static final void lanScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(31936245);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, (dirty << 3) & 112, 1);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            c.startReplaceableGroup(-492369756);
            Object searchingSlot = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (searchingSlot == empty) {
                searchingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(searchingSlot);
            }
            Object hostsSlot = c.rememberedValue();
            if (hostsSlot == empty) {
                hostsSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(hostsSlot);
            }
            Object messageSlot = c.rememberedValue();
            if (messageSlot == empty) {
                messageSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(messageSlot);
            }
            c.endReplaceableGroup();
            MutableState searching = (MutableState) searchingSlot;
            MutableState hostsState = (MutableState) hostsSlot;
            MutableState message = (MutableState) messageSlot;
            boolean busy = ((Boolean) searching.getValue()).booleanValue();
            // The search runs while searching is set and ends with the screen.
            EffectsKt.LaunchedEffect(Boolean.valueOf(busy), (scope, continuation) -> LanProbeKt.searchLan(context, searching, hostsState, message, continuation), c, 64);
            List hosts = (List) hostsState.getValue();
            List shown = hosts == null ? CollectionsKt.emptyList() : hosts;
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1847456881, true, (Function3) (item, hc, hch) -> {
                    Composer h = (Composer) hc;
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, DialogLambdas.backLabelLambda, h, 805306368, 510);
                    TextKt.Text("📷 Cámaras en mi Wi-Fi", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 199686, 0, 131030);
                    TextKt.Text("Busca en tu propia red aparatos con puertos de cámara abiertos (554, 8080, 81).", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 3078, 0, 131058);
                    ButtonKt.Button(new UiActionLambda(searching, 16), null, !busy, null, null, null, null, null, null,
                            ComposableLambdaKt.composableLambda(h, 1922895273, true, new ButtonLabelContent(searching, 0)), h, 805306368, 506);
                    h.startReplaceableGroup(-443753964);
                    String text = (String) message.getValue();
                    if (text != null) {
                        TextKt.Text(text, null, ThemePalette.currentTheme().warn, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 0, 0, 131066);
                    } else if (hosts != null && hosts.isEmpty() && !busy) {
                        TextKt.Text("Ningún aparato respondió en los puertos de cámara.", null, ThemePalette.currentTheme().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 6, 0, 131066);
                    }
                    h.endReplaceableGroup();
                    return Unit.INSTANCE;
                }));
                scope.items(shown.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(2045500108, true, (Function4) (item, index, lc, lch) -> {
                    LanHost host = (LanHost) shown.get(((Number) index).intValue());
                    CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                            ComposableLambdaKt.composableLambda((Composer) lc, 1539610315, true, (Function3) (column, cc, cch) -> {
                        Composer card = (Composer) cc;
                        TextKt.Text(host.ip, null, 0L, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 199680, 0, 131026);
                        for (Object note : host.notes) {
                            TextKt.Text((String) note, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 3072, 0, 131058);
                        }
                        return Unit.INSTANCE;
                    }), (Composer) lc, 196614, 30);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 2));
        }
    }

    /**
     * "library": a search field over ThreatCatalog's findings, then the limitations; a tap expands
     * a card (BranchingLambda 16 fills the list).
     */
    public static final void libraryScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(-903621226);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, (dirty << 3) & 112, 1);
            c.startReplaceableGroup(-492369756);
            Object querySlot = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (querySlot == empty) {
                querySlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(querySlot);
            }
            Object expandedSlot = c.rememberedValue();
            if (expandedSlot == empty) {
                expandedSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(expandedSlot);
            }
            c.endReplaceableGroup();
            MutableState query = (MutableState) querySlot;
            MutableState expanded = (MutableState) expandedSlot;
            BranchingLambda catalog = new BranchingLambda(ThreatCatalog.limitations, query, expanded, 16);
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1371269749, true, (Function3) (item, hc, hch) -> {
                    Composer h = (Composer) hc;
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, DialogLambdas.backLabelLambda, h, 805306368, 510);
                    TextKt.Text("📚 Qué detecta OptiRadar", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 199686, 0, 131030);
                    OutlinedTextFieldKt.OutlinedTextField((String) query.getValue(), (Function1) value -> {
                        query.setValue(value);
                        return Unit.INSTANCE;
                    }, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, false, null, new ComposableLambdaImpl(596628807, false, OptionLabelContent.search), null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, h, 1573248, 12582912, 0, 8257464);
                    return Unit.INSTANCE;
                }));
                catalog.invoke(scope);
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 4));
        }
    }

    /**
     * "place": the current place, "📌 Guardar este lugar ahora" with the name dialog (ScanTask 4
     * saves what is seen now), and the saved places.
     */
    public static final void PlacesScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(-548048381);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, (dirty << 3) & 112, 1);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            c.startReplaceableGroup(-492369756);
            Object placesSlot = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (placesSlot == empty) {
                placesSlot = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(placesSlot);
            }
            Object dialogSlot = c.rememberedValue();
            if (dialogSlot == empty) {
                dialogSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(dialogSlot);
            }
            Object nameSlot = c.rememberedValue();
            if (nameSlot == empty) {
                nameSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(nameSlot);
            }
            c.endReplaceableGroup();
            MutableState placesState = (MutableState) placesSlot;
            MutableState dialogOpen = (MutableState) dialogSlot;
            MutableState name = (MutableState) nameSlot;
            // The saved places are read on the IO dispatcher when the screen opens.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (scope, continuation) -> DeviceListLoaderKt.DeviceListLoader(context, placesState, continuation), c, 70);
            Place here = (Place) ApLookup.currentPlace.getValue();
            List places = (List) placesState.getValue();
            SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1262897697, true, (Function3) (item, hc, hch) -> {
                    Composer h = (Composer) hc;
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, DialogLambdas.backLabelLambda, h, 805306368, 510);
                    TextKt.Text("📍 Lugares", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 199686, 0, 131030);
                    TextKt.Text(here != null ? "Ahora en «" + here.name + "»" : "Este sitio no coincide con ningún lugar guardado.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 0, 0, 131070);
                    ButtonKt.Button(new UiActionLambda(dialogOpen, 16), null, false, null, null, null, null, null, null,
                            new ComposableLambdaImpl(-798231825, false, RadarButtonContent.SavePlaceButton), h, 805306368, 510);
                    return Unit.INSTANCE;
                }));
                scope.items(places.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(-201071568, true, (Function4) (item, index, pc, pch) -> {
                    Place place = (Place) places.get(((Number) index).intValue());
                    CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                            ComposableLambdaKt.composableLambda((Composer) pc, -859994195, true, (Function3) (column, cc, cch) -> {
                        TextKt.Text(place.name, null, 0L, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) cc, 199680, 0, 131026);
                        TextKt.Text(place.items.size() + " redes y aparatos · " + place.cells.size() + " antenas" + (place.lat != null ? " · GPS" : "") + " · " + date.format(place.time),
                                null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) cc, 3072, 0, 131058);
                        return Unit.INSTANCE;
                    }), (Composer) pc, 196614, 30);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
            c.startReplaceableGroup(1264350247);
            if (((Boolean) dialogOpen.getValue()).booleanValue()) {
                UiActionLambda cancel = new UiActionLambda(dialogOpen, 0);
                boolean named = !StringsKt.isBlank((String) name.getValue());
                AndroidAlertDialog_androidKt.AlertDialog(cancel, ComposableLambdaKt.composableLambda(c, -1099097093, true, (Function2) (bc, bch) -> {
                    ButtonKt.TextButton(new ScanTask(context, name, placesState, dialogOpen, 4), null, named, null, null, null, null, null, null,
                            new ComposableLambdaImpl(319647407, false, RadarButtonContent.SaveTextButton), (Composer) bc, 805306368, 506);
                    return Unit.INSTANCE;
                }), null, ComposableLambdaKt.composableLambda(c, 108218145, true, (Function2) (dc, dch) -> {
                    ButtonKt.TextButton(cancel, null, false, null, null, null, null, null, null, new ComposableLambdaImpl(1611203271, false, RadarButtonContent.CancelSaveTextButton), (Composer) dc, 805306368, 510);
                    return Unit.INSTANCE;
                }), null, new ComposableLambdaImpl(985460000, false, OptionLabelContent.saveLocation),
                        ComposableLambdaKt.composableLambda(c, 2062335288, true, new SettingsContent(name, 3)), null, 0L, 0L, 0L, 0L, 0.0F, null, c, 224304, 0, 16292);
            }
            c.endReplaceableGroup();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 6));
        }
    }
}
