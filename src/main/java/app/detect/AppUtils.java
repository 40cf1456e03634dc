package app.detect;

import app.radar.DeviceKey;
import app.radar.GeoPoint;
import app.radar.LocationFix;
import app.radar.OpId;
import app.radar.ParsedReport;

import java.nio.charset.StandardCharsets;
import java.util.List;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.view.PreviewView;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotFloatStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.LifecycleOwner;
import app.radar.Advice;
import app.radar.ApObs;
import app.radar.BandLambdas;
import app.radar.BarChartDrawer;
import app.radar.BleWifiScanner;
import app.radar.CameraBinder;
import app.radar.CameraPermissionCoroutine;
import app.radar.ChannelScore;
import app.radar.ComposableLambdas;
import app.radar.DialogLambdas;
import app.radar.ComposeBlock;
import app.radar.ExposureUpdater;
import app.radar.GlintPoint;
import app.radar.KeepScreenOnEffect;
import app.radar.PermissionRequestAction;
import app.radar.ScanToggleLambda;
import app.radar.SensorEffectFunction;
import app.radar.SetDisplayValueAction;
import app.radar.ThemePalette;
import app.radar.Twin;
import app.radar.WifiBandAnalyzer;
import app.radar.WifiNetwork;
import app.radar.WifiNetworkInfo;
import app.render.DispatchLambda;
import app.ui.ComposeSupport;
import app.ui.LauncherWrapper;
import app.ui.util.ToolScreens;
import app.util.WifiWarningsKt;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.radar.BeaconDevice;
import app.radar.ScanResultItem;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.radar.ActivityContentLambda;
import app.radar.DeleteSessionLambdas;
import app.radar.NetworkListLoader;
import app.radar.ScanHistoryItem;
import app.radar.SemanticsMapper;
import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

/** Remote ID (ASTM F3411) messages, device fingerprints and Wi-Fi standard names. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Folds one 25-byte Remote ID message into the report: basic ID (type 0), location (1), system
     * (4) or operator ID (5). A message pack (15) folds each message it holds. Other types and
     * short messages leave the report as it is.
     */
    public static ParsedReport parseRemoteIdMessage(byte[] msg, ParsedReport report) {
        if (msg.length < 25) {
            return report;
        }
        switch ((msg[0] & 0xff) >> 4) {
            case 0:
                return ParsedReport.copy(report, new DeviceKey((msg[1] & 0xff) >> 4, msg[1] & 0x0f, text(msg, 2)), null, null, null, 14);
            case 1: {
                int flags = msg[1] & 0xff;
                int dir = (msg[2] & 0xff) + ((flags & 2) != 0 ? 180 : 0);
                int rawSpeed = msg[3] & 0xff;
                double speed = (flags & 1) != 0 ? rawSpeed * 0.75 + 255 * 0.25 : rawSpeed * 0.25;
                int lat = int32(msg, 5);
                int lon = int32(msg, 9);
                LocationFix fix = new LocationFix(flags >> 4,
                        lat != 0 ? lat / 1e7 : null, lon != 0 ? lon / 1e7 : null,
                        altitude(msg, 15), altitude(msg, 17),
                        rawSpeed != 255 ? speed : null, msg[4] != 63 ? msg[4] * 0.5 : null,
                        dir <= 360 ? dir : null);
                return ParsedReport.copy(report, null, fix, null, null, 13);
            }
            case 4: {
                int lat = int32(msg, 2);
                int lon = int32(msg, 6);
                return ParsedReport.copy(report, null, null, new GeoPoint(lat != 0 ? lat / 1e7 : null, lon != 0 ? lon / 1e7 : null), null, 11);
            }
            case 5:
                return ParsedReport.copy(report, null, null, null, new OpId(text(msg, 2)), 7);
            case 15:
                return parseRemoteIdElement(msg, 0, report);
            default:
                return report;
        }
    }

    /** Folds the Remote ID message or message pack that starts at offset of a Wi-Fi element. */
    public static ParsedReport parseRemoteIdElement(byte[] data, int offset, ParsedReport report) {
        if (offset >= data.length) {
            return report;
        }
        if ((data[offset] & 0xff) >> 4 != 15) {
            return data.length - offset >= 25 ? parseRemoteIdMessage(java.util.Arrays.copyOfRange(data, offset, offset + 25), report) : report;
        }
        if (data.length - offset < 3) {
            return report;
        }
        int size = data[offset + 1] & 0xff;
        int count = data[offset + 2] & 0xff;
        for (int i = 0; size >= 25 && i < count; i++) {
            int start = offset + 3 + i * size;
            if (start + 25 > data.length) {
                break;
            }
            byte[] msg = java.util.Arrays.copyOfRange(data, start, start + 25);
            if ((msg[0] & 0xff) >> 4 != 15) {
                report = parseRemoteIdMessage(msg, report);
            }
        }
        return report;
    }

    /**
     * What stays the same when a device rotates its address: company id, first payload byte,
     * payload length, services and connectability.
     */
    public static String buildFingerprint(Integer company, String firstByte, int length, List services, boolean connectable) {
        return company + "|" + firstByte + "|" + length + "|" + services + "|" + connectable;
    }

    /** ScanResult.WIFI_STANDARD_* as shown: Wi-Fi 4 to 7, or the legacy letter by band; "" when unknown. */
    public static String wifiStandardName(Integer standard, int frequency) {
        if (standard == null) {
            return "";
        }
        switch (standard) {
            case ScanResult.WIFI_STANDARD_LEGACY:
                return frequency >= 4900 ? "802.11a" : "802.11b/g";
            case ScanResult.WIFI_STANDARD_11N:
                return "Wi-Fi 4";
            case ScanResult.WIFI_STANDARD_11AC:
                return "Wi-Fi 5";
            case ScanResult.WIFI_STANDARD_11AX:
                return "Wi-Fi 6";
            case ScanResult.WIFI_STANDARD_11BE:
                return "Wi-Fi 7";
            case ScanResult.WIFI_STANDARD_11AD:
                return "802.11ad";
            default:
                return "";
        }
    }

    private static String text(byte[] msg, int start) {
        int end = start;
        while (end < start + 20 && msg[end] != 0) {
            end++;
        }
        return new String(msg, start, end - start, StandardCharsets.US_ASCII).trim();
    }

    private static int int32(byte[] msg, int offset) {
        return (msg[offset] & 0xff) | (msg[offset + 1] & 0xff) << 8 | (msg[offset + 2] & 0xff) << 16 | (msg[offset + 3] & 0xff) << 24;
    }

    /** Altitudes are 0.5 m steps from -1000 m; 0 means unknown. */
    private static Double altitude(byte[] msg, int offset) {
        int raw = (msg[offset] & 0xff) | (msg[offset + 1] & 0xff) << 8;
        return raw != 0 ? raw * 0.5 - 1000 : null;
    }


    // ==================== BUSCAR LENTES ====================
    // La cámara (trasera con linterna, o frontal para los infrarrojos) busca reflejos pequeños y
    // fijos, como los de una lente; la exposición baja con la linterna para que destaquen.

    public static final void LensFinderScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(-1710420233);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, dirty << 3 & 112, 1);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = (View) c.consume(AndroidCompositionLocals_androidKt.getLocalView());
            LifecycleOwner lifecycleOwner = (LifecycleOwner) c.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            Object empty = Composer.Companion.getEmpty();
            c.startReplaceableGroup(-492369756);
            Object v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Boolean.valueOf(ToolScreens.isGranted(context, "android.permission.CAMERA")), SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState granted = (MutableState) v;
            // Set once the permission has been asked, so it is asked only once by itself.
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState camLaunched = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = new SensorEffectFunction(granted, 2, camLaunched);
                c.updateRememberedValue(v);
            }
            Function1 onResult = (Function1) v;
            // true: rear camera and torch; false: front camera, which sees infrared.
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState useTorch = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState precision = (MutableState) v;
            MutableState[] states = new MutableState[5];
            Object[] initial = {Collections.emptyList(), Boolean.FALSE, Boolean.TRUE, null, null};
            for (int k = 0; k < 5; k++) {
                v = c.rememberedValue();
                if (v == empty) {
                    v = SnapshotStateKt.mutableStateOf(initial[k], SnapshotStateKt.structuralEqualityPolicy());
                    c.updateRememberedValue(v);
                }
                states[k] = (MutableState) v;
            }
            // What the camera reports: the glints, the torch, the flash unit, an error, the camera.
            MutableState glints = states[0], torchOn = states[1], hasFlash = states[2], error = states[3], camera = states[4];
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotFloatStateKt.mutableFloatStateOf(-1.0f);
                c.updateRememberedValue(v);
            }
            MutableFloatState lux = (MutableFloatState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = new PreviewView(context);
                c.updateRememberedValue(v);
            }
            PreviewView previewView = (PreviewView) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = Executors.newSingleThreadExecutor();
                c.updateRememberedValue(v);
            }
            ExecutorService executor = (ExecutorService) v;
            c.endReplaceableGroup();
            LauncherWrapper launcher = ToolScreens.rememberLauncherForActivityResult(new ActivityResultContracts.RequestPermission(), onResult, c, 8);
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new CameraPermissionCoroutine(launcher, camLaunched, null), c, 70);
            EffectsKt.DisposableEffect(Unit.INSTANCE, new KeepScreenOnEffect(view, 0), c, 6);
            EffectsKt.DisposableEffect(executor, new DispatchLambda(7, executor), c, 8);
            EffectsKt.DisposableEffect(Unit.INSTANCE, new ScanToggleLambda(context, lux, 0), c, 6);
            boolean allowed = ((Boolean) granted.getValue()).booleanValue();
            boolean rear = ((Boolean) useTorch.getValue()).booleanValue();
            c.startReplaceableGroup(-1710395164);
            if (allowed) {
                // A new camera choice binds again; leaving unbinds.
                EffectsKt.DisposableEffect(Boolean.valueOf(rear), lifecycleOwner, new CameraBinder(context, on -> {
                    torchOn.setValue(on);
                    return Unit.INSTANCE;
                }, executor, message -> {
                    error.setValue(message);
                    return Unit.INSTANCE;
                }, previewView, rear, precision, found -> {
                    glints.setValue(found);
                    return Unit.INSTANCE;
                }, lifecycleOwner, flash -> {
                    hasFlash.setValue(flash);
                    return Unit.INSTANCE;
                }, camera), c, 64);
            }
            c.endReplaceableGroup();
            EffectsKt.LaunchedEffect(camera.getValue(), Boolean.valueOf(rear), new ExposureUpdater(camera, rear, rear, null), c, 64);

            ToolScreens.startColumn(c, PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16));
            ToolScreens.ToolHeader("Buscar lentes", onClose, ComposableLambdas.backTextButtonLambda, DialogLambdas.emptyActionButtonLambda, c, (dirty << 3 & 112) | 3456);
            c.startReplaceableGroup(-1710379470);
            if (!allowed) {
                ButtonKt.Button(new PermissionRequestAction(launcher, 0), null, false, null, null, null, null, null, null, ComposableLambdas.cameraPermissionButtonLambda, c, 805306368, 510);
            }
            c.endReplaceableGroup();
            ToolScreens.startRow(c, Modifier.Companion);
            ChipKt.FilterChip(rear, () -> {
                useTorch.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, ComposableLambdas.rearFlashlightLambda, null, false, null, null, null, null, null, null, null, c, 384, 0, 4088);
            ChipKt.FilterChip(!rear, () -> {
                useTorch.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, ComposableLambdas.frontIrCameraLambda, null, false, null, null, null, null, null, null, null, c, 384, 0, 4088);
            boolean fine = ((Boolean) precision.getValue()).booleanValue();
            ChipKt.FilterChip(fine, () -> {
                precision.setValue(Boolean.valueOf(!fine));
                return Unit.INSTANCE;
            }, (cc, ch) -> {
                ToolScreens.line("Precisión alta", 12, 0L, cc);
                return Unit.INSTANCE;
            }, null, false, null, null, null, null, null, null, null, c, 0, 0, 4088);
            ComposeSupport.endGroups(c, false, true, false, false);
            String failed = (String) error.getValue();
            if (failed != null) {
                ToolScreens.line(failed, 0, ThemePalette.currentTheme().danger, c);
            }
            // The preview with a ring on each glint (positions are fractions of the picture).
            List found = (List) glints.getValue();
            c.startReplaceableGroup(733328855);
            ToolScreens.startLayout(c, BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, c, 0), SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 420));
            AndroidView_androidKt.AndroidView(new DispatchLambda(8, previewView), SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, c, 48, 4);
            CanvasKt.Canvas(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), scope -> {
                DrawScope draw = (DrawScope) scope;
                for (Object item : found) {
                    GlintPoint glint = (GlintPoint) item;
                    draw.drawCircle(ThemePalette.currentTheme().danger, 18.0f, OffsetKt.Offset(Size.getWidth(draw.getSize()) * glint.x, Size.getHeight(draw.getSize()) * glint.y), 1.0f, new Stroke(3.0f), null, 3);
                }
                return Unit.INSTANCE;
            }, c, 6);
            ComposeSupport.endGroups(c, false, true, false, false);
            ToolScreens.line(String.format("Posibles lentes: %d", found.size()), 0, found.isEmpty() ? 0L : ThemePalette.currentTheme().warn, c);
            if (rear) {
                boolean flash = ((Boolean) hasFlash.getValue()).booleanValue();
                ToolScreens.line(!flash ? "Este móvil no tiene linterna" : ((Boolean) torchOn.getValue()).booleanValue() ? "🔦 Linterna encendida" : "🔦 Linterna apagada", 0, 0L, c);
            }
            float level = lux.getFloatValue();
            if (level >= 0.0f) {
                ToolScreens.line(String.format("Luz ambiente: %.0f lx", level), 0, 0L, c);
            }
            ToolScreens.line("Con la luz apagada, busca un punto brillante pequeño y fijo.", 13, ThemePalette.currentTheme().muted, c);
            ComposeSupport.endGroups(c, false, true, false, false);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 3));
        }
    }

    // ==================== ANALIZADOR WI-FI ====================
    // Carga de cada canal (2,4 o 5 GHz) según las redes vistas, el canal más libre y el propio, y
    // avisos de redes gemelas.

    public static final void WifiAnalyzerScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(2018349006);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, dirty << 3 & 112, 1);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            c.startReplaceableGroup(-492369756);
            Object v = c.rememberedValue();
            if (v == Composer.Companion.getEmpty()) {
                v = SnapshotStateKt.mutableStateOf("24", SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState mode = (MutableState) v;
            c.endReplaceableGroup();
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (scope, continuation) -> {
                BleWifiScanner.startWifiScan(false);
                return Unit.INSTANCE;
            }, c, 70);
            // The networks seen, as the analyzers take them; the own connection, if any.
            ArrayList seen = new ArrayList();
            for (Object item : BleWifiScanner.accessPoints.values()) {
                WifiNetworkInfo ap = (WifiNetworkInfo) item;
                seen.add(new ApObs(ap.bssid, ap.ssid != null ? ap.ssid : "", ap.rssi, ap.frequency, ap.channelWidth, ap.security, ap.vendor));
            }
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            WifiInfo info = manager != null ? manager.getConnectionInfo() : null;
            WifiNetwork mine = null;
            if (info != null && info.getNetworkId() != -1) {
                Integer tx = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Integer.valueOf(info.getTxLinkSpeedMbps()) : null;
                Integer rx = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Integer.valueOf(info.getRxLinkSpeedMbps()) : null;
                String standard = AppUtils.wifiStandardName(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Integer.valueOf(info.getWifiStandard()) : null, info.getFrequency());
                mine = new WifiNetwork(info.getSSID().replace("\"", ""), String.valueOf(info.getBSSID()), info.getRssi(), info.getLinkSpeed(), tx, rx, info.getFrequency(), standard);
            }
            boolean five = Intrinsics.areEqual(mode.getValue(), "5");
            Advice advice = five ? WifiBandAnalyzer.analyze5GHz(seen, mine != null ? mine.bssid : null) : WifiBandAnalyzer.analyze24GHz(seen, mine != null ? mine.bssid : null);
            double most = 0.0;
            for (Object item : advice.uses) {
                most = Math.max(most, ((ChannelScore) item).score);
            }
            List twins = WifiWarningsKt.buildWifiWarnings(seen);

            ToolScreens.startColumn(c, PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16));
            ToolScreens.ToolHeader("Analizador Wi-Fi", onClose, DialogLambdas.backLabelLambda, DialogLambdas.emptyActionButtonLambda, c, (dirty << 3 & 112) | 3456);
            ToolScreens.startRow(c, Modifier.Companion);
            ChipKt.FilterChip(!five, new SetDisplayValueAction(mode, 0), BandLambdas.band2_4GhzLabel, null, false, null, null, null, null, null, null, null, c, 384, 0, 4088);
            ChipKt.FilterChip(five, new SetDisplayValueAction(mode, 1), BandLambdas.band5GhzLabel, null, false, null, null, null, null, null, null, null, c, 384, 0, 4088);
            ComposeSupport.endGroups(c, false, true, false, false);
            if (mine != null) {
                ToolScreens.line(String.format("Tu conexión: %s · %d dBm · %d Mbps %s", mine.ssid, mine.rssi, mine.linkMbps, mine.standard), 13, ThemePalette.currentTheme().muted, c);
            }
            CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 180), new BarChartDrawer(advice, most, mode), c, 6);
            ToolScreens.line(advice.best != null ? "Canal recomendado: " + advice.best : "Sin redes en esta banda", 0, ThemePalette.currentTheme().accent, c);
            if (advice.mine != null) {
                ToolScreens.line("Tu red usa el canal " + advice.mine, 0, 0L, c);
            }
            for (Object item : twins) {
                Twin twin = (Twin) item;
                ToolScreens.line("⚠ Red gemela: " + twin.ssid, 0, twin.level >= 2 ? ThemePalette.currentTheme().danger : ThemePalette.currentTheme().warn, c);
                ToolScreens.line(twin.reason, 13, ThemePalette.currentTheme().muted, c);
            }
            ComposeSupport.endGroups(c, false, true, false, false);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 12));
        }
    }


    /**
     * What the scanner sees now: the Wi-Fi networks of the last minute ("wifi") and the Bluetooth
     * devices of the last 30 s ("bt" for classic, "ble" for low energy), each strongest first.
     */
    public static ArrayList scanAllNetworks() {
        ArrayList items = new ArrayList();
        for (WifiNetworkInfo ap : (List<WifiNetworkInfo>) BleWifiScanner.getAccessPointsLast60s()) {
            items.add(new ScanResultItem(ap.bssid, ap.ssid, "wifi", ap.smoothedRssi));
        }
        for (BeaconDevice device : (List<BeaconDevice>) BleWifiScanner.getDevicesSeenLast30s()) {
            items.add(new ScanResultItem(device.address, device.getDisplayName(), "BT".equals(device.addressType) ? "bt" : "ble", device.smoothedRssi));
        }
        return items;
    }

    public static final void SessionHistoryScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer group = composer.startRestartGroup(1197402327);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= group.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, group, 0, 1);
            Context ctx = (Context) group.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object empty = Composer.Companion.getEmpty();
            group.startReplaceableGroup(-492369756);
            Object sessionsSlot = group.rememberedValue();
            if (sessionsSlot == empty) {
                sessionsSlot = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(sessionsSlot);
            }
            MutableState sessions = (MutableState) sessionsSlot;
            Object deleteSlot = group.rememberedValue();
            if (deleteSlot == empty) {
                deleteSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(deleteSlot);
            }
            MutableState toDelete = (MutableState) deleteSlot;
            // Raised once a deletion is done, so the sessions are read again.
            Object reloadSlot = group.rememberedValue();
            if (reloadSlot == empty) {
                reloadSlot = SnapshotIntStateKt.mutableIntStateOf(0);
                group.updateRememberedValue(reloadSlot);
            }
            MutableIntState reload = (MutableIntState) reloadSlot;
            Object startSlot = group.rememberedValue();
            if (startSlot == empty) {
                startSlot = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
                group.updateRememberedValue(startSlot);
            }
            Object endSlot = group.rememberedValue();
            if (endSlot == empty) {
                endSlot = new SimpleDateFormat("HH:mm", Locale.getDefault());
                group.updateRememberedValue(endSlot);
            }
            group.endReplaceableGroup();
            EffectsKt.LaunchedEffect(reload.getIntValue(), (scope, cont) -> new NetworkListLoader(ctx, sessions).run(cont), group, 0);
            List list = (List) sessions.getValue();
            Object session = toDelete.getValue();
            group.startReplaceableGroup(-837266542);
            if (session != null) {
                Function0 onKeep = () -> {
                    toDelete.setValue(null);
                    return Unit.INSTANCE;
                };
                AndroidAlertDialog_androidKt.AlertDialog(onKeep,
                        new ActivityContentLambda(ctx, session, toDelete, sessions, reload, 1), null, (c, f) -> {
                    ButtonKt.TextButton(onKeep, null, false, null, null, null, null, null, null, DeleteSessionLambdas.cancelDeleteButtonLambda, c, 805306368,
                            510);
                    return Unit.INSTANCE;
                }, null, DeleteSessionLambdas.deleteSessionLambda, null, null, 0L, 0L, 0L, 0L, 0.0F, null, group, 0, 0, 16340);
            }
            group.endReplaceableGroup();

            Modifier modifier = Modifier.Companion;
            group.startReplaceableGroup(-483455358);
            ToolScreens.startLayout(group, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getStart(), group, 0),
                    PaddingKt.padding(SizeKt.fillMaxSize(modifier, 1.0F), 16));
            ToolScreens.toolHeader(group, "📂 Sesiones de registro", onClose);
            TextKt.Text("Una pausa de más de 10 min empieza una sesión nueva.", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 3078, 0, 131058);
            group.startReplaceableGroup(-837231905);
            if (list.isEmpty()) {
                TextKt.Text("No hay sesiones guardadas.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 6, 0,
                        131070);
            } else {
                ScanHistoryItem row = new ScanHistoryItem(list, (SimpleDateFormat) startSlot, (SimpleDateFormat) endSlot, toDelete);
                LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, scope -> {
                    scope.items(list.size(), index -> SemanticsMapper.sessionStartKey.invoke(list.get(index)), index -> null, row);
                    return Unit.INSTANCE;
                }, group, 0, 255);
            }
            group.endReplaceableGroup();
            ComposeSupport.endGroups(group, false, true, false, false);
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 7));
        }
    }
}
