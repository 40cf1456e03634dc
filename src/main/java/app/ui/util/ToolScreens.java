package app.ui.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.View;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.core.content.ContextCompat;
import app.radar.ActivityPermissionRequester;
import app.radar.Alert;
import app.radar.ArmCountdown;
import app.radar.ArmingAction;
import app.radar.Band;
import app.radar.ButtonLabelContent;
import app.radar.CaptureStarterKt;
import app.radar.ServingCell;
import app.radar.CellMonitor;
import app.radar.ChartDrawer;
import app.radar.ClearConfirmText;
import app.radar.DialogLambdas;
import app.radar.ComposeBlock;
import app.radar.DetailLine;
import app.radar.Estimate;
import app.radar.GeoSample;
import app.radar.GridCell;
import app.radar.HwCapabilities;
import app.radar.KeepScreenOnEffect;
import app.radar.LabelComposable;
import app.radar.HeatLayout;
import app.radar.LevelPollerKt;
import app.radar.ListContentFunction;
import app.radar.RecordedFix;
import app.radar.LocationTracker;
import app.radar.MessageSender;
import app.radar.MicPermissionCoroutine;
import app.radar.MagneticFieldDetector;
import app.radar.MotionState;
import app.radar.ParsedReport;
import app.radar.AudioPeak;
import app.radar.PeriodicScanRefresherKt;
import app.radar.PermissionRequestAction;
import app.radar.PreferenceSaver;
import app.radar.ProximityFeedbackLoopKt;
import app.radar.RadarButtonContent;
import app.radar.Reading;
import app.radar.ResolutionStep;
import app.radar.ReviewStatus;
import app.radar.RowFormatter;
import app.radar.RssiPoint;
import app.radar.DeltaSamplerKt;
import app.radar.ScanReport;
import app.radar.ScanScreenContent;
import app.radar.ScanToggleLambda;
import app.radar.Seen;
import app.radar.SensorEffectFunction;
import app.radar.SensorRecorder;
import app.radar.SensorToggleSaver;
import app.radar.Settings;
import app.radar.SweepReportLambdas;
import app.radar.ShakeDetector;
import app.radar.PositionSampler;
import app.radar.SpectrumPainter;
import app.radar.StateRegistry;
import app.radar.StatusUpdater;
import app.radar.StepHeadingTracker;
import app.radar.StopScanAction;
import app.radar.ThemePalette;
import app.radar.Tone;
import app.radar.ToneEffectFactory;
import app.radar.ToolHeaderContent;
import app.radar.UiActionLambda;
import app.radio.ui.SwitchRunnable;
import app.render.DispatchLambda;
import app.scan.ScanUtils;
import app.signal.DisposeAction;
import app.ui.BranchingLambda;
import app.ui.ComposeSupport;
import app.ui.LauncherHolder;
import app.ui.LauncherWrapper;
import app.ui.ScreenLambda;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


/** The tool screens without a class of their own, and the pieces they share. */
public final class ToolScreens {
    /** The tools menu: each tool's id (what MainActivity dispatches on) and its title. */
    public static final String[][] TOOLS = {
            {"sweep", "Barrido de la habitación"}, {"cell", "Antena falsa"}, {"sdr", "Radio SDR"},
            {"lan", "Cámaras en mi Wi-Fi"}, {"drones", "Drones (Remote ID)"}, {"library", "Qué detecta y qué no"},
            {"caps", "Capacidades de este móvil"}, {"place", "Lugares"}, {"motion", "Alarma de movimiento"},
            {"wifi", "Analizador Wi-Fi"}, {"ultra", "Ultrasonidos"}, {"rec", "Modo registro"},
            {"magnet", "Imanes y metal"}, {"lens", "Buscar lentes"}};

    private ToolScreens() {
    }

    /**
     * Opens the node of an inline Row, Column or Box whose group the caller has just started: the
     * steps the build outlined. ComposeSupport.endGroups(composer, false, true, false, false)
     * closes it.
     */
    public static final void startLayout(Composer composer, MeasurePolicy policy, Modifier modifier) {
        composer.startReplaceableGroup(-1323940314);
        int hash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl materializer = LayoutKt.materializerOf(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(composer, locals, ComposeUiNode.Companion.getSetCompositionLocalMap());
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            ComposeSupport.applyKeyHash(hash, composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        ComposeSupport.materialize(0, materializer, new SkippableUpdater(composer), composer, 2058660585);
    }

    /** Opens a full-width column (padding 16) for a tool screen's content. */
    public static final void startColumn(Composer composer, Modifier modifier) {
        composer.startReplaceableGroup(-483455358);
        startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0), modifier);
    }

    /** Opens a row, its children centred vertically. */
    public static final void startRow(Composer composer, Modifier modifier) {
        composer.startReplaceableGroup(693286680);
        startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48), modifier);
    }

    /** A plain line of text (size in sp, 0 for the default), in the given colour (0 for the default). */
    public static final void line(String text, int sp, long color, Composer composer) {
        TextKt.Text(text, null, color, sp == 0 ? 0L : TextUnitKt.getSp(sp), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070 & (color == 0L ? -1 : -5) & (sp == 0 ? -1 : -9));
    }

    /**
     * A tool screen's header: the back button (with its label), the title, and the trailing
     * content with the row as its receiver.
     */
    public static final void ToolHeader(String title, Function0 onBack, Function3 backLabel, Function3 actions, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1870301522);
        startRow(c, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
        ButtonKt.TextButton(onBack, null, false, null, null, null, null, null, null, backLabel, c, 805306368, 510);
        TextKt.Text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 0L, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 3072, 0, 131028);
        actions.invoke(RowScopeInstance.INSTANCE, c, 6);
        ComposeSupport.endGroups(c, false, true, false, false);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((cc, i) -> {
                ToolHeader(title, onBack, backLabel, actions, cc, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * activity-compose's rememberLauncherForActivityResult, with the internals the build merged
     * into the app: the contract is registered with the activity's registry under a key of its own
     * while the caller stays in the composition (ScreenLambda 0, undone by EffectDisposer 0), results
     * go to the newest onResult, and the caller launches through the LauncherWrapper.
     */
    public static final LauncherWrapper rememberLauncherForActivityResult(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        composer.startReplaceableGroup(-1408504823);
        Object empty = Composer.Companion.getEmpty();
        Object slot = composer.rememberedValue();
        if (slot == empty) {
            slot = SnapshotStateKt.mutableStateOf(onResult, SnapshotStateKt.referentialEqualityPolicy());
            composer.updateRememberedValue(slot);
        }
        MutableState currentOnResult = (MutableState) slot;
        currentOnResult.setValue(onResult);
        ActivityResultRegistry registry = ((ActivityResultRegistryOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getActivityResultRegistry();
        Object key = composer.rememberedValue();
        if (key == empty) {
            key = UUID.randomUUID().toString();
            composer.updateRememberedValue(key);
        }
        Object holder = composer.rememberedValue();
        if (holder == empty) {
            holder = new LauncherHolder();
            composer.updateRememberedValue(holder);
        }
        EffectsKt.DisposableEffect(registry, key, new ScreenLambda(holder, registry, key, contract, currentOnResult, 0), composer, 0);
        Object launcher = composer.rememberedValue();
        if (launcher == empty) {
            launcher = new LauncherWrapper((LauncherHolder) holder);
            composer.updateRememberedValue(launcher);
        }
        composer.endReplaceableGroup();
        return (LauncherWrapper) launcher;
    }

    /** Is the runtime permission granted to the app? */
    public static final boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // ==================== HERRAMIENTAS ====================
    // Lista las herramientas; tocar una entrega su id a onPick (el menú sigue abierto debajo).

    public static final void toolsMenu(Function0 onClose, Function1 onPick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onPick, "onPick");
        Composer c = composer.startRestartGroup(-1528315311);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= c.changedInstance(onPick) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, dirty << 3 & 112, 1);
            startColumn(c, PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16));
            ToolHeader("Herramientas de sensores", onClose, DialogLambdas.backLabelLambda, DialogLambdas.emptyActionButtonLambda, c, (dirty << 3 & 112) | 3456);
            // One button per tool, in the menu's order.
            LazyDslKt.LazyColumn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, null, false, null, null, null, false, scope -> {
                scope.items(TOOLS.length, i -> TOOLS[i][0], i -> null, (item, index, cc, ch) -> {
                    String[] tool = TOOLS[((Number) index).intValue()];
                    ButtonKt.OutlinedButton(() -> onPick.invoke(tool[0]), SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), false, null, null, null, null, null, null,
                            (row, c2, ch2) -> {
                                TextKt.Text(tool[1], null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) c2, 0, 0, 131070);
                                return Unit.INSTANCE;
                            }, (Composer) cc, 805306416, 508);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }, c, 6, 254);
            ComposeSupport.endGroups(c, false, true, false, false);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((cc, i) -> {
                toolsMenu(onClose, onPick, cc, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // ==================== LOCALIZAR CAMINANDO ====================
    // Se camina alrededor con el móvil: los pasos y el rumbo dan la posición propia, cada medida
    // de señal se guarda en ese punto (y el RTT del Wi-Fi si lo hay) y se estima dónde está el emisor.

    public static final void finderScreen(boolean wifi, String targetId, Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(targetId, "targetId");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(1386151562);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changed(wifi) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= c.changed(targetId) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= c.changedInstance(onClose) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, dirty >> 3 & 112, 1);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = (View) c.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Object empty = Composer.Companion.getEmpty();
            c.startReplaceableGroup(-492369756);
            Object v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Boolean.valueOf(isGranted(context, "android.permission.ACTIVITY_RECOGNITION")), SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState permissionGranted = (MutableState) v;
            // The step detector is used only with the permission; until then steps come from the
            // accelerometer.
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState enabled = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = (Function1) granted -> {
                    permissionGranted.setValue(granted);
                    return Unit.INSTANCE;
                };
                c.updateRememberedValue(v);
            }
            Function1 onResult = (Function1) v;
            c.endReplaceableGroup();
            LauncherWrapper launcher = rememberLauncherForActivityResult(new ActivityResultContracts.RequestPermission(), onResult, c, 8);
            EffectsKt.LaunchedEffect(permissionGranted.getValue(), new ActivityPermissionRequester(launcher, permissionGranted, enabled, null), c, 64);
            boolean stepSensor = ((Boolean) enabled.getValue()).booleanValue();
            c.startReplaceableGroup(1157296644);
            // The tracker's step source is fixed when it is made, so it is made again when the
            // permission comes.
            boolean rebuild = c.changed(stepSensor);
            v = c.rememberedValue();
            if (rebuild || v == empty) {
                v = new StepHeadingTracker(context, stepSensor);
                c.updateRememberedValue(v);
            }
            StepHeadingTracker tracker = (StepHeadingTracker) v;
            c.endReplaceableGroup();
            EffectsKt.DisposableEffect(tracker, new SensorEffectFunction(tracker, 1, view), c, 8);
            c.startReplaceableGroup(-492369756);
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateListOf();
                c.updateRememberedValue(v);
            }
            SnapshotStateList samples = (SnapshotStateList) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateListOf();
                c.updateRememberedValue(v);
            }
            SnapshotStateList ranges = (SnapshotStateList) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState estimate = (MutableState) v;
            c.endReplaceableGroup();
            // Samples every 250 ms while the screen is open; a new tracker or target starts anew.
            PositionSampler sampler = new PositionSampler(samples, wifi, tracker, ranges, targetId, estimate, context);
            EffectsKt.LaunchedEffect(tracker, targetId, (scope, continuation) -> sampler.run((CoroutineScope) scope, (Continuation) continuation), c, 8);

            startColumn(c, PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16));
            ToolHeader("Localizar caminando", onClose, DialogLambdas.backLabelLambda,
                    ComposableLambdaKt.composableLambda(c, -1243562790, true, new ToolHeaderContent(samples, tracker, estimate)), c, (dirty >> 3 & 112) | 3078);
            line(ScanUtils.masked(targetId), 13, ThemePalette.currentTheme().muted, c);
            line("Camina despacio por la zona con el móvil delante; el mapa guarda la señal en cada punto.", 13, ThemePalette.currentTheme().muted, c);
            line(String.format("Pasos: %d · medidas: %d", tracker.stepCount.getIntValue(), samples.size()), 0, 0L, c);
            Estimate found = (Estimate) estimate.getValue();
            if (found == null) {
                line("Aún no hay estimación: sigue caminando.", 0, 0L, c);
            } else {
                double away = Math.hypot(found.x - tracker.posX.getFloatValue(), found.y - tracker.posY.getFloatValue());
                line(String.format("Emisor estimado a %.1f m de ti (±%.1f m)", away, found.radius), 0, ThemePalette.currentTheme().accent, c);
            }
            CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 360), new BranchingLambda(samples, tracker, found, 21), c, 6);
            ComposeSupport.endGroups(c, false, true, false, false);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((cc, i) -> {
                finderScreen(wifi, targetId, onClose, cc, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // ==================== ULTRASONIDOS ====================
    // Escucha el micrófono y pinta su espectro: tonos fijos (17,5–22 kHz), ritmo, saturación y nivel.

    public static final void ultraScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(-1093379658);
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
            Object v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Boolean.valueOf(isGranted(context, "android.permission.RECORD_AUDIO")), SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState micGranted = (MutableState) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = (Function1) granted -> {
                    micGranted.setValue(granted);
                    return Unit.INSTANCE;
                };
                c.updateRememberedValue(v);
            }
            Function1 onResult = (Function1) v;
            // false: the ultrasound band; true: the whole spectrum, with a peak per band.
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(v);
            }
            MutableState pickerMode = (MutableState) v;
            MutableState[] states = new MutableState[8];
            Object[] initial = {null, null, null, Boolean.FALSE, null, null, java.util.Collections.emptyList(), Float.valueOf(0.0f)};
            for (int k = 0; k < 8; k++) {
                v = c.rememberedValue();
                if (v == empty) {
                    v = SnapshotStateKt.mutableStateOf(initial[k], SnapshotStateKt.structuralEqualityPolicy());
                    c.updateRememberedValue(v);
                }
                states[k] = (MutableState) v;
            }
            MutableState status = states[0], tone = states[1], pending = states[2], clipped = states[3], period = states[4], selPeak = states[5], bandPeaks = states[6], levelDb = states[7];
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateListOf();
                c.updateRememberedValue(v);
            }
            SnapshotStateList rows = (SnapshotStateList) v;
            v = c.rememberedValue();
            if (v == empty) {
                v = SnapshotStateKt.mutableStateListOf();
                c.updateRememberedValue(v);
            }
            SnapshotStateList events = (SnapshotStateList) v;
            c.endReplaceableGroup();
            LauncherWrapper launcher = rememberLauncherForActivityResult(new ActivityResultContracts.RequestPermission(), onResult, c, 8);
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new MicPermissionCoroutine(launcher, micGranted, null), c, 70);
            boolean granted = ((Boolean) micGranted.getValue()).booleanValue();
            boolean wide = ((Boolean) pickerMode.getValue()).booleanValue();
            // The spectrogram spans 16–24 kHz around the ultrasound band, or 0–24 kHz.
            int startHz = wide ? 0 : 16000;
            EffectsKt.LaunchedEffect(Boolean.valueOf(granted), Boolean.valueOf(wide), (scope, continuation) -> !granted ? Unit.INSTANCE
                    : CaptureStarterKt.startCapture(48000, 4096, startHz, 24000, 96, context, status, pickerMode, tone, pending, clipped, period, selPeak, bandPeaks, levelDb, rows, events, (Continuation) continuation), c, 512);

            startColumn(c, PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16));
            ToolHeader("Ultrasonidos", onClose, DialogLambdas.backLabelLambda, DialogLambdas.emptyActionButtonLambda, c, (dirty << 3 & 112) | 3456);
            startRow(c, Modifier.Companion);
            ChipKt.FilterChip(!wide, () -> {
                pickerMode.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, DialogLambdas.ultrasoundLambda, null, false, null, null, null, null, null, null, null, c, 384, 0, 4088);
            ChipKt.FilterChip(wide, () -> {
                pickerMode.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, DialogLambdas.fullSpectrumLambda, null, false, null, null, null, null, null, null, null, c, 384, 0, 4088);
            ComposeSupport.endGroups(c, false, true, false, false);
            c.startReplaceableGroup(-1531302960);
            if (!granted) {
                ButtonKt.Button(new PermissionRequestAction(launcher, 1), null, false, null, null, null, null, null, null, DialogLambdas.microphonePermissionLambda, c, 805306368, 510);
            }
            c.endReplaceableGroup();
            String error = (String) status.getValue();
            if (error != null) {
                line(error, 0, ThemePalette.currentTheme().danger, c);
            }
            CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 220), new SpectrumPainter(rows, startHz), c, 6);
            line(String.format("Nivel: %.0f dB", ((Number) levelDb.getValue()).floatValue()), 0, 0L, c);
            if (((Boolean) clipped.getValue()).booleanValue()) {
                line("⚠ Saturación: el sonido llega al máximo del micrófono", 0, ThemePalette.currentTheme().warn, c);
            }
            Tone steady = (Tone) tone.getValue();
            Pair checking = (Pair) pending.getValue();
            if (steady != null) {
                line(String.format("Tono fijo: %d Hz (%.0f dB) desde hace %d s", steady.hz, steady.db, steady.sinceMs / 1000), 0, ThemePalette.currentTheme().warn, c);
            } else if (checking != null) {
                line(String.format("Pico en %d Hz, comprobando…", ((Number) checking.getFirst()).intValue()), 0, ThemePalette.currentTheme().muted, c);
            }
            Long every = (Long) period.getValue();
            if (every != null) {
                line(String.format("Ritmo: se repite cada %d ms", every), 0, 0L, c);
            }
            AudioPeak peak = (AudioPeak) selPeak.getValue();
            if (peak != null) {
                line(String.format("Pico: %d Hz (+%.0f dB)", peak.hz, peak.prominenceDb), 0, 0L, c);
            }
            for (Band band : (List<Band>) bandPeaks.getValue()) {
                line(String.format("%s: %.0f dB", band.name, band.db), 13, ThemePalette.currentTheme().muted, c);
            }
            SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            for (Object event : events.toArray()) {
                Pair seen = (Pair) event;
                line(clock.format(new Date(((Number) seen.getFirst()).longValue())) + " · " + seen.getSecond() + " Hz", 13, 0L, c);
            }
            ComposeSupport.endGroups(c, false, true, false, false);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 10));
        }
    }


    // ==================== IMANES Y METAL ====================
    // Magnetómetro: campo, cambio respecto a lo calibrado y máximo, con pitido o vibración al
    // acercarse, gráfica del cambio y zumbido de 60 Hz (cables con corriente).

    public static final void magnetScreen(Function0 onTutorial, Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onTutorial, "onTutorial");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer group = composer.startRestartGroup(-1906512438);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= group.changedInstance(onTutorial) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= group.changedInstance(onClose) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, group, 0, 1);
            Context ctx = (Context) group.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = (View) group.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Object empty = Composer.Companion.getEmpty();
            group.startReplaceableGroup(-492369756);
            Object detectorSlot = group.rememberedValue();
            if (detectorSlot == empty) {
                detectorSlot = new MagneticFieldDetector(ctx);
                group.updateRememberedValue(detectorSlot);
            }
            MagneticFieldDetector detector = (MagneticFieldDetector) detectorSlot;
            SharedPreferences prefs = rememberPrefs(group, ctx);
            // Mode 0 looks for magnets, mode 1 for metal a few centimetres away (near field).
            Object modeSlot = group.rememberedValue();
            if (modeSlot == empty) {
                modeSlot = SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("mag_mode", 0));
                group.updateRememberedValue(modeSlot);
            }
            MutableIntState mode = (MutableIntState) modeSlot;
            Object sensSlot = group.rememberedValue();
            if (sensSlot == empty) {
                sensSlot = SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("mag_sens", 1));
                group.updateRememberedValue(sensSlot);
            }
            MutableIntState sensitivity = (MutableIntState) sensSlot;
            Object beepSlot = group.rememberedValue();
            if (beepSlot == empty) {
                beepSlot = SnapshotStateKt.mutableStateOf(prefs.getBoolean("mag_sound", true), SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(beepSlot);
            }
            MutableState beep = (MutableState) beepSlot;
            Object vibrateSlot = group.rememberedValue();
            if (vibrateSlot == empty) {
                vibrateSlot = SnapshotStateKt.mutableStateOf(prefs.getBoolean("mag_vib", true), SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(vibrateSlot);
            }
            MutableState vibrate = (MutableState) vibrateSlot;
            Object externalSlot = group.rememberedValue();
            if (externalSlot == empty) {
                externalSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(externalSlot);
            }
            MutableState external = (MutableState) externalSlot;
            Object humSlot = group.rememberedValue();
            if (humSlot == empty) {
                humSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(humSlot);
            }
            MutableState hum = (MutableState) humSlot;
            Object samplesSlot = group.rememberedValue();
            if (samplesSlot == empty) {
                samplesSlot = SnapshotStateKt.mutableStateListOf();
                group.updateRememberedValue(samplesSlot);
            }
            SnapshotStateList samples = (SnapshotStateList) samplesSlot;
            ToneGenerator tone = rememberTone(group, AudioManager.STREAM_MUSIC, 80);
            group.endReplaceableGroup();
            EffectsKt.DisposableEffect(tone, new ToneEffectFactory(tone, 0), group, 8);
            // The magnetometer at its fastest rate (the 60 Hz hum needs well over 120 samples a
            // second) and the game rotation vector; the screen stays on while it measures.
            EffectsKt.DisposableEffect(detector, scope -> {
                SensorManager manager = detector.sensorManager;
                if (manager != null) {
                    if (detector.magnetometer != null) {
                        manager.registerListener(detector, detector.magnetometer, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                    if (detector.gameRotation != null) {
                        manager.registerListener(detector, detector.gameRotation, SensorManager.SENSOR_DELAY_GAME);
                    }
                }
                view.setKeepScreenOn(true);
                return new DisposeAction(detector, 6, view);
            }, group, 8);
            EffectsKt.LaunchedEffect(detector, (scope, cont) -> DeltaSamplerKt.sampleDelta(detector.hasMagnetometer(), samples, detector, cont), group, 8);
            EffectsKt.LaunchedEffect(detector, (scope, cont) -> LevelPollerKt.pollLevels(true, detector, hum, cont), group, 8);
            boolean nearField = mode.getIntValue() == 1;
            Vibrator vibrator = ctx.getSystemService(Vibrator.class);
            EffectsKt.LaunchedEffect(nearField, (scope, cont) -> ProximityFeedbackLoopKt.ProximityFeedbackLoop(true, detector, nearField, tone, mode,
                    external, sensitivity, beep, vibrate, vibrator, cont), group, 0);

            Modifier modifier = Modifier.Companion;
            group.startReplaceableGroup(-483455358);
            startLayout(group, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getStart(), group, 0),
                    PaddingKt.padding(SizeKt.fillMaxSize(modifier, 1.0F), 16));
            toolHeader(group, "Imanes y metal", onClose);
            if (!detector.hasMagnetometer()) {
                TextKt.Text("Este móvil no tiene magnetómetro.", null, ThemePalette.currentTheme().danger, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, group, 0, 0, 131066);
            }
            TextKt.Text(String.format("Cambio: %.1f µT", detector.deltaState.getFloatValue()), null, 0L, TextUnitKt.getSp(28), null,
                    FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 199680, 0, 131030);
            TextKt.Text(String.format("Campo: %.0f µT · Máximo: %.1f µT", detector.getLevel(), detector.peakState.getFloatValue()), null,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 0, 0, 131070);
            String flags = !((Boolean) detector.calibrated.getValue()) ? "Calibrando… deja el móvil quieto."
                    : detector.isSaturated() ? "⚠ Sensor saturado: hay un imán muy fuerte pegado."
                    : detector.isLowAccuracy() ? "⚠ Precisión baja: mueve el móvil dibujando un 8." : "";
            if (!flags.isEmpty()) {
                TextKt.Text(flags, null, ThemePalette.currentTheme().warn, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        group, 0, 0, 131066);
            }
            deltaChart(samples, group, 0);
            Pair levels = (Pair) hum.getValue();
            TextKt.Text(levels == null ? "Zumbido de 60 Hz: midiendo…"
                    : String.format("Zumbido de 60 Hz (cables con corriente): %.2f µT · fondo %.2f µT", levels.getFirst(), levels.getSecond()),
                    null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, group, 3072, 0, 131058);
            group.startReplaceableGroup(693286680);
            startLayout(group, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(6), Alignment.Companion.getCenterVertically(), group, 0), modifier);
            ChipKt.FilterChip(mode.getIntValue() == 0, new PreferenceSaver(0, prefs, mode, 0), new LabelComposable("🧲 Imanes", 0), null, false,
                    null, null, null, null, null, null, null, group, 0, 0, 4088);
            ChipKt.FilterChip(mode.getIntValue() == 1, new PreferenceSaver(1, prefs, mode, 0), new LabelComposable("🔩 Metal (1–3 cm)", 0), null,
                    false, null, null, null, null, null, null, null, group, 0, 0, 4088);
            ComposeSupport.endGroups(group, false, true, false, false);
            sensitivityChips(group, sensitivity, prefs, 1, true);
            switchRow(group, "Pitido al acercarte", (Boolean) beep.getValue(), new SensorToggleSaver(prefs, beep, 0));
            switchRow(group, "Vibración", (Boolean) vibrate.getValue(), new SensorToggleSaver(prefs, vibrate, 1));
            group.startReplaceableGroup(693286680);
            startLayout(group, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getCenterVertically(), group, 0), modifier);
            ButtonKt.Button(() -> {
                detector.reset();
                return Unit.INSTANCE;
            }, null, false, null, null, null, null, null, null, ScanScreenContent.recalibrateButton, group, 805306368, 510);
            ButtonKt.OutlinedButton(() -> {
                detector.peakState.setFloatValue(0.0F);
                return Unit.INSTANCE;
            }, null, false, null, null, null, null, null, null, ScanScreenContent.clearMaxButton, group, 805306368, 510);
            ComposeSupport.endGroups(group, false, true, false, false);
            TextKt.Text("Pasa el móvil a 1–3 cm de cargadores, detectores de humo, relojes, enchufes y bajos de muebles.", null,
                    ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    group, 3078, 0, 131058);
            ButtonKt.Button(onTutorial, null, false, null, null, null, null, null, null, ScanScreenContent.findLensesButton, group,
                    805306368 | dirty & 14, 510);
            ComposeSupport.endGroups(group, false, true, false, false);
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                magnetScreen(onTutorial, onClose, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** The magnetometer's change over the last ten seconds, one bar per sample. */
    public static final void deltaChart(List samples, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(samples, "samples");
        Composer group = composer.startRestartGroup(1430367851);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= group.changedInstance(samples) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            float[] values = CollectionsKt.toFloatArray(samples);
            group.startReplaceableGroup(-1027514617);
            // The bar drawer needs at least one sample.
            if (values.length > 0) {
                CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 80), new ChartDrawer(1, values), group, 6);
            }
            group.endReplaceableGroup();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListContentFunction(samples, changed, 0));
        }
    }

    // ==================== ALARMA DE MOVIMIENTO ====================
    // Armar → 10 s para dejar el móvil → armada; una sacudida o inclinación la dispara (con sonido).

    public static final void motionScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer group = composer.startRestartGroup(-1138920745);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= group.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, group, 0, 1);
            Context ctx = (Context) group.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = (View) group.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Object empty = Composer.Companion.getEmpty();
            group.startReplaceableGroup(-492369756);
            SharedPreferences prefs = rememberPrefs(group, ctx);
            Object sensSlot = group.rememberedValue();
            if (sensSlot == empty) {
                sensSlot = SnapshotIntStateKt.mutableIntStateOf(prefs.getInt("motion_sens", 1));
                group.updateRememberedValue(sensSlot);
            }
            MutableIntState sensitivity = (MutableIntState) sensSlot;
            Object soundSlot = group.rememberedValue();
            if (soundSlot == empty) {
                soundSlot = SnapshotStateKt.mutableStateOf(prefs.getBoolean("motion_sound", true), SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(soundSlot);
            }
            MutableState sound = (MutableState) soundSlot;
            // "idle" → "arming" → "armed" → "alarm".
            Object statusSlot = group.rememberedValue();
            if (statusSlot == empty) {
                statusSlot = SnapshotStateKt.mutableStateOf("idle", SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(statusSlot);
            }
            MutableState status = (MutableState) statusSlot;
            Object alarmSlot = group.rememberedValue();
            if (alarmSlot == empty) {
                alarmSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(alarmSlot);
            }
            MutableState alarmText = (MutableState) alarmSlot;
            Object countdownSlot = group.rememberedValue();
            if (countdownSlot == empty) {
                countdownSlot = SnapshotIntStateKt.mutableIntStateOf(0);
                group.updateRememberedValue(countdownSlot);
            }
            MutableIntState countdown = (MutableIntState) countdownSlot;
            Object calibratedSlot = group.rememberedValue();
            if (calibratedSlot == empty) {
                calibratedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(calibratedSlot);
            }
            MutableState calibrated = (MutableState) calibratedSlot;
            ToneGenerator tone = rememberTone(group, AudioManager.STREAM_ALARM, 100);
            // A new sensitivity gives new thresholds, and a new detector over them.
            boolean sensChanged = group.changed(sensitivity.getIntValue());
            Object motionSlot = group.rememberedValue();
            if (sensChanged || motionSlot == empty) {
                motionSlot = new MotionState(sensitivity.getIntValue());
                group.updateRememberedValue(motionSlot);
            }
            MotionState motion = (MotionState) motionSlot;
            boolean motionChanged = group.changed(motion);
            Object detectorSlot = group.rememberedValue();
            if (motionChanged || detectorSlot == empty) {
                detectorSlot = new ShakeDetector(motion, status, calibrated, alarmText);
                group.updateRememberedValue(detectorSlot);
            }
            ShakeDetector detector = (ShakeDetector) detectorSlot;
            group.endReplaceableGroup();
            EffectsKt.DisposableEffect(tone, new ToneEffectFactory(tone, 1), group, 8);
            EffectsKt.DisposableEffect(view, new KeepScreenOnEffect(view, 1), group, 8);
            SensorManager manager = ctx.getSystemService(SensorManager.class);
            EffectsKt.DisposableEffect(detector, scope -> {
                Sensor accelerometer = manager != null ? manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
                if (accelerometer != null) {
                    manager.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                }
                return new DisposeAction(manager, 8, detector);
            }, group, 8);
            String state = (String) status.getValue();
            // Each change of status: the alarm sounds until it is disarmed; "arming" counts down.
            EffectsKt.LaunchedEffect(state, motion, (scope, cont) -> {
                if (Intrinsics.areEqual(state, "alarm") && (Boolean) sound.getValue() && tone != null) {
                    tone.startTone(ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK);
                }
                return new ArmCountdown(motion, status, countdown, calibrated).run(cont);
            }, group, 0);

            Modifier modifier = Modifier.Companion;
            group.startReplaceableGroup(-483455358);
            startLayout(group, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(10), Alignment.Companion.getStart(), group, 0),
                    PaddingKt.padding(SizeKt.fillMaxSize(modifier, 1.0F), 16));
            toolHeader(group, "Alarma de movimiento", onClose);
            String shown;
            long color = 0L;
            switch (state) {
                case "arming":
                    shown = "Armando en " + countdown.getIntValue() + " s: déjalo donde quieras vigilar y no lo toques.";
                    break;
                case "armed":
                    shown = (Boolean) calibrated.getValue() ? "🛡 Armada: vigilando." : "Armada: calibrando…";
                    color = ThemePalette.currentTheme().accent;
                    break;
                case "alarm":
                    shown = "🚨 ¡Alarma! " + alarmText.getValue();
                    color = ThemePalette.currentTheme().danger;
                    break;
                default:
                    shown = "Salta si alguien mueve, levanta o inclina el móvil.";
                    break;
            }
            TextKt.Text(shown, null, color, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, group, 199680, 0, 131026);
            group.startReplaceableGroup(-1772217016);
            if (Intrinsics.areEqual(state, "idle")) {
                ButtonKt.Button(new ArmingAction(alarmText, status, 3), null, false, null, null, null, null, null, null, RadarButtonContent.ArmButton,
                        group, 805306368, 510);
            } else {
                ButtonKt.Button(new SwitchRunnable(tone, (Function0) () -> {
                    alarmText.setValue(null);
                    return Unit.INSTANCE;
                }, status, 4), null, false, null, null, null, null, null, null, new ButtonLabelContent(status, 1), group, 805306368, 510);
            }
            group.endReplaceableGroup();
            sensitivityChips(group, sensitivity, prefs, 2, Intrinsics.areEqual(state, "idle"));
            switchRow(group, "Sonido de alarma", (Boolean) sound.getValue(), new SensorToggleSaver(prefs, sound, 2));
            ComposeSupport.endGroups(group, false, true, false, false);
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 9));
        }
    }

    // ==================== MODO REGISTRO ====================
    // Grabación cada 10 s (ubicación, radio, sensores, ruido) con consentimiento la primera vez,
    // exportación y borrado, y acceso al mapa de calor y a las sesiones.

    public static final void recorderScreen(Function1 onExport, Function0 onReset, Function0 onHeat, Function0 onSessions, Function0 onClose,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onExport, "onExport");
        Intrinsics.checkNotNullParameter(onReset, "onReset");
        Intrinsics.checkNotNullParameter(onHeat, "onHeat");
        Intrinsics.checkNotNullParameter(onSessions, "onSessions");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer group = composer.startRestartGroup(1618235146);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= group.changedInstance(onExport) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= group.changedInstance(onReset) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, group, 0, 1);
            Context ctx = (Context) group.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object empty = Composer.Companion.getEmpty();
            group.startReplaceableGroup(-492369756);
            // Raised by the switch while the consent is missing.
            Object consentSlot = group.rememberedValue();
            if (consentSlot == empty) {
                consentSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(consentSlot);
            }
            MutableState consent = (MutableState) consentSlot;
            // The export format waiting for the warning to be accepted, or null.
            Object formatSlot = group.rememberedValue();
            if (formatSlot == empty) {
                formatSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(formatSlot);
            }
            MutableState format = (MutableState) formatSlot;
            Object deleteSlot = group.rememberedValue();
            if (deleteSlot == empty) {
                deleteSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(deleteSlot);
            }
            MutableState confirmDelete = (MutableState) deleteSlot;
            Object micSlot = group.rememberedValue();
            if (micSlot == empty) {
                micSlot = SnapshotStateKt.mutableStateOf(ctx.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED,
                        SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(micSlot);
            }
            MutableState micGranted = (MutableState) micSlot;
            Object timeSlot = group.rememberedValue();
            if (timeSlot == empty) {
                timeSlot = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                group.updateRememberedValue(timeSlot);
            }
            SimpleDateFormat time = (SimpleDateFormat) timeSlot;
            Object resultSlot = group.rememberedValue();
            if (resultSlot == empty) {
                resultSlot = (Function1) granted -> {
                    micGranted.setValue(granted);
                    return Unit.INSTANCE;
                };
                group.updateRememberedValue(resultSlot);
            }
            group.endReplaceableGroup();
            LauncherWrapper micLauncher = rememberLauncherForActivityResult(new ActivityResultContracts.RequestPermission(), (Function1) resultSlot, group, 8);
            int count = SensorRecorder.recordCountFlow.getIntValue();
            RecordedFix last = (RecordedFix) SensorRecorder.lastRecordFlow.getValue();

            group.startReplaceableGroup(-1549240567);
            if ((Boolean) consent.getValue()) {
                Function0 onConsent = () -> {
                    Settings.logConsent.setValue(Boolean.TRUE);
                    consent.setValue(Boolean.FALSE);
                    setLogging(ctx, true);
                    return Unit.INSTANCE;
                };
                Function0 onRefuse = () -> {
                    consent.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                AndroidAlertDialog_androidKt.AlertDialog(onRefuse, (c, f) -> {
                    ButtonKt.TextButton(onConsent, null, false, null, null, null, null, null, null, DialogLambdas.confirmActivateLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, (c, f) -> {
                    ButtonKt.TextButton(onRefuse, null, false, null, null, null, null, null, null, DialogLambdas.cancelActivateLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, DialogLambdas.beforeRecordingLambda, DialogLambdas.recordingInfoLambda, null, 0L, 0L, 0L, 0L, 0.0F, null, group, 0, 0, 16276);
            }
            group.endReplaceableGroup();
            group.startReplaceableGroup(-1549221054);
            String pending = (String) format.getValue();
            if (pending != null) {
                AndroidAlertDialog_androidKt.AlertDialog(new UiActionLambda(format, 25), (c, f) -> {
                    ButtonKt.TextButton(new SwitchRunnable(onExport, pending, format, 7), null, false, null, null, null, null, null, null,
                            DialogLambdas.exportLabelLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, (c, f) -> {
                    ButtonKt.TextButton(new UiActionLambda(format, 24), null, false, null, null, null, null, null, null,
                            DialogLambdas.cancelExportLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, DialogLambdas.exportRecordingPromptLambda, new ClearConfirmText(count, 2), null, 0L, 0L, 0L, 0L, 0.0F, null, group, 0, 0, 16276);
            }
            group.endReplaceableGroup();
            group.startReplaceableGroup(-1549201393);
            if ((Boolean) confirmDelete.getValue()) {
                Function0 onKeep = () -> {
                    confirmDelete.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                AndroidAlertDialog_androidKt.AlertDialog(onKeep, (c, f) -> {
                    ButtonKt.TextButton(() -> {
                        confirmDelete.setValue(Boolean.FALSE);
                        onReset.invoke();
                        return Unit.INSTANCE;
                    }, null, false, null, null, null, null, null, null, DialogLambdas.confirmDeleteButtonLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, (c, f) -> {
                    ButtonKt.TextButton(onKeep, null, false, null, null, null, null, null, null, DialogLambdas.cancelOutlinedButtonLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, DialogLambdas.deleteRecordLambda, new ClearConfirmText(count, 1), null, 0L, 0L, 0L, 0L, 0.0F, null, group, 0, 0, 16276);
            }
            group.endReplaceableGroup();

            Modifier modifier = Modifier.Companion;
            group.startReplaceableGroup(-483455358);
            startLayout(group, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getStart(), group, 0),
                    PaddingKt.padding(SizeKt.fillMaxSize(modifier, 1.0F), 16));
            toolHeader(group, "📍 Modo registro", onClose);
            switchRow(group, "Registrar cada 10 s", (Boolean) SensorRecorder.recordingEnabledFlow.getValue(), new ScanToggleLambda(consent, ctx));
            TextKt.Text(count + " tomas guardadas", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 0, 0, 131070);
            String lastText = last == null ? "Aún no hay tomas."
                    : "Última: " + time.format(last.time) + " · "
                    + (last.lat != null && last.lon != null ? String.format("%.5f, %.5f", last.lat, last.lon) : "sin ubicación")
                    + " · " + last.wifi.size() + " Wi-Fi · " + last.ble.size() + " Bluetooth"
                    + (last.db != null ? String.format(" · ruido %.0f dB", last.db) : "");
            TextKt.Text(lastText, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, group, 3072, 0, 131058);
            group.startReplaceableGroup(-1549150264);
            if (!(Boolean) micGranted.getValue()) {
                ButtonKt.Button(new PermissionRequestAction(micLauncher, 2), null, false, null, null, null, null, null, null,
                        DialogLambdas.microphonePermissionButtonLambda, group, 805306368, 510);
            }
            group.endReplaceableGroup();
            TextKt.Text("Exportar como:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 6, 0, 131070);
            group.startReplaceableGroup(693286680);
            startLayout(group, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(6), Alignment.Companion.getCenterVertically(), group, 0), modifier);
            ButtonKt.OutlinedButton(new UiActionLambda(format, 17), null, false, null, null, null, null, null, null, DialogLambdas.jsonExportButtonLambda,
                    group, 805306368, 510);
            ButtonKt.OutlinedButton(new UiActionLambda(format, 18), null, false, null, null, null, null, null, null, DialogLambdas.csvExportButtonLambda,
                    group, 805306368, 510);
            ButtonKt.OutlinedButton(new UiActionLambda(format, 19), null, false, null, null, null, null, null, null, DialogLambdas.geoJsonExportButtonLambda,
                    group, 805306368, 510);
            ComposeSupport.endGroups(group, false, true, false, false);
            ButtonKt.OutlinedButton(new UiActionLambda(format, 20), null, false, null, null, null, null, null, null, DialogLambdas.kmlExportButtonLambda,
                    group, 805306368, 510);
            ButtonKt.Button(onHeat, null, false, null, null, null, null, null, null, DialogLambdas.heatMapButtonLambda, group, 805306368, 510);
            ButtonKt.OutlinedButton(onSessions, null, false, null, null, null, null, null, null, DialogLambdas.viewSessionsLambda, group,
                    805306368, 510);
            ButtonKt.OutlinedButton(() -> {
                confirmDelete.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, null, false, null, null, null, null, null, null, DialogLambdas.deleteLabelLambda, group, 805306368, 510);
            ComposeSupport.endGroups(group, false, true, false, false);
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                recorderScreen(onExport, onReset, onHeat, onSessions, onClose, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The recording switch once the consent is given: logging is stored and takes effect at once,
     * the recorder's sensors and location starting or stopping with it.
     */
    public static final void setLogging(Context ctx, boolean on) {
        Settings.logging.setValue(on);
        Settings.saveConsent();
        if (on) {
            SensorRecorder.INSTANCE.startRecording(ctx);
        } else {
            SensorRecorder.INSTANCE.stopRecording();
        }
    }

    // ==================== MAPA DE CALOR ====================
    // Dónde se midió la señal más fuerte de cada toma (Wi-Fi, Bluetooth o antena), con tu posición.

    public static final void heatScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer group = composer.startRestartGroup(-300823515);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= group.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, group, 0, 1);
            group.startReplaceableGroup(-492369756);
            Object kindSlot = group.rememberedValue();
            if (kindSlot == Composer.Companion.getEmpty()) {
                kindSlot = SnapshotStateKt.mutableStateOf("wifi", SnapshotStateKt.structuralEqualityPolicy());
                group.updateRememberedValue(kindSlot);
            }
            MutableState kind = (MutableState) kindSlot;
            group.endReplaceableGroup();
            HeatLayout layout = heatLayout(SensorRecorder.pendingSamples, (String) kind.getValue(), LocationTracker.lastLocation);

            Modifier modifier = Modifier.Companion;
            group.startReplaceableGroup(-483455358);
            startLayout(group, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getStart(), group, 0),
                    PaddingKt.padding(SizeKt.fillMaxSize(modifier, 1.0F), 16));
            toolHeader(group, "🗺️ Mapa de calor", onClose);
            group.startReplaceableGroup(693286680);
            startLayout(group, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(6), Alignment.Companion.getCenterVertically(), group, 0), modifier);
            String[] kinds = {"wifi", "ble", "cell"};
            String[] names = {"Wi-Fi", "Bluetooth", "Antenas"};
            for (int i = 0; i < kinds.length; i++) {
                String pick = kinds[i];
                ChipKt.FilterChip(Intrinsics.areEqual(kind.getValue(), pick), () -> {
                    kind.setValue(pick);
                    return Unit.INSTANCE;
                }, new LabelComposable(names[i], 0), null, false, null, null, null, null, null, null, null, group, 0, 0, 4088);
            }
            ComposeSupport.endGroups(group, false, true, false, false);
            group.startReplaceableGroup(-1403196203);
            if (layout.points.isEmpty()) {
                TextKt.Text("Aún no hay tomas con ubicación. Activa el registro y muévete un poco.", null, ThemePalette.currentTheme().muted, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 6, 0, 131066);
            } else {
                CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0F), 320), new SensorEffectFunction(layout.points, 0, layout), group, 6);
                TextKt.Text(layout.points.size() + " zonas · lado ≈ " + Math.round(layout.spanMeters) + " m", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, group, 0, 0, 131070);
                TextKt.Text("Azul: débil (−95 dBm) · rojo: fuerte (−40 dBm)." + (layout.meX != null ? " El círculo eres tú." : ""), null,
                        ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        group, 3072, 0, 131058);
            }
            group.endReplaceableGroup();
            ComposeSupport.endGroups(group, false, true, false, false);
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 11));
        }
    }

    /**
     * Projects the samples of one kind onto a square north-up map around them: each is placed in
     * metres from the first, binned on a 24 x 24 grid (the canvas draws one blob per cell, with the
     * cells' mean signal), and the square's side is kept in spanMeters (20 m at least). The own
     * position is marked only when it falls on the map.
     */
    public static final HeatLayout heatLayout(List samples, String kind, Location me) {
        ArrayList chosen = new ArrayList();
        for (Object sample : samples) {
            if (Intrinsics.areEqual(((GeoSample) sample).kind, kind)) {
                chosen.add(sample);
            }
        }
        if (chosen.isEmpty()) {
            return new HeatLayout(CollectionsKt.emptyList(), null, null, 0.0);
        }
        GeoSample origin = (GeoSample) chosen.get(0);
        double metresPerLon = Math.cos(Math.toRadians(origin.lat)) * 111320.0;
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Object sample : chosen) {
            double x = (((GeoSample) sample).lon - origin.lon) * metresPerLon;
            double y = (((GeoSample) sample).lat - origin.lat) * 110540.0;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        // A margin of a tenth on each side keeps the blobs at the edge whole.
        double span = Math.max(Math.max(maxX - minX, maxY - minY), 20.0) * 1.2;
        double left = (minX + maxX - span) / 2;
        double top = (minY + maxY + span) / 2;
        Map<Integer, int[]> bins = new LinkedHashMap<>();
        for (Object sample : chosen) {
            GeoSample s = (GeoSample) sample;
            int gx = Math.min(23, (int) (((s.lon - origin.lon) * metresPerLon - left) / span * 24));
            int gy = Math.min(23, (int) ((top - (s.lat - origin.lat) * 110540.0) / span * 24));
            int[] bin = bins.computeIfAbsent(gy * 24 + gx, key -> new int[2]);
            bin[0] += s.rssi;
            bin[1]++;
        }
        ArrayList cells = new ArrayList();
        for (Map.Entry<Integer, int[]> bin : bins.entrySet()) {
            int[] sum = bin.getValue();
            cells.add(new GridCell((bin.getKey() % 24 + 0.5F) / 24, (bin.getKey() / 24 + 0.5F) / 24, Math.round((float) sum[0] / sum[1]), sum[1]));
        }
        ArrayList points = new ArrayList();
        for (Object cell : cells) {
            points.add(new RssiPoint(((GridCell) cell).nx, ((GridCell) cell).ny, ((GridCell) cell).rssi));
        }
        Float meX = null, meY = null;
        if (me != null) {
            float x = (float) (((me.getLongitude() - origin.lon) * metresPerLon - left) / span);
            float y = (float) ((top - (me.getLatitude() - origin.lat) * 110540.0) / span);
            if (x >= 0 && x <= 1 && y >= 0 && y <= 1) {
                meX = x;
                meY = y;
            }
        }
        return new HeatLayout(points, meX, meY, span);
    }

    // ==================== SESIONES DE REGISTRO ====================
    // Las tomas agrupadas en sesiones (una pausa de más de 10 min empieza otra), la más reciente
    // primero; cada una se puede borrar tras confirmarlo.

    // ==================== PIEZAS COMUNES ====================

    /** A tool's first row: back to where it was opened from, and its title. */
    public static void toolHeader(Composer group, String title, Function0 onClose) {
        group.startReplaceableGroup(693286680);
        startLayout(group, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getCenterVertically(), group, 0),
                Modifier.Companion);
        ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, DialogLambdas.backLabelLambda, group, 805306368, 510);
        TextKt.Text(title, null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, group, 199680, 0, 131030);
        ComposeSupport.endGroups(group, false, true, false, false);
    }

    /** A label and its switch; the whole row toggles it. */
    private static void switchRow(Composer group, String label, boolean checked, Function1 onCheckedChange) {
        group.startReplaceableGroup(693286680);
        startLayout(group, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getCenterVertically(), group, 0),
                ClickableKt.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), true, null, null, () -> onCheckedChange.invoke(!checked)));
        TextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 0, 0, 131070);
        SwitchKt.Switch(checked, onCheckedChange, null, null, false, null, null, group, 0, 124);
        ComposeSupport.endGroups(group, false, true, false, false);
    }

    /** "Baja", "Media", "Alta": the sensitivity kept by PreferenceSaver of the given kind. */
    private static void sensitivityChips(Composer group, MutableIntState sensitivity, SharedPreferences prefs, int kind, boolean enabled) {
        group.startReplaceableGroup(693286680);
        startLayout(group, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(6), Alignment.Companion.getCenterVertically(), group, 0),
                Modifier.Companion);
        TextKt.Text("Sensibilidad", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 6, 0, 131070);
        String[] levels = {"Baja", "Media", "Alta"};
        for (int level = 0; level < levels.length; level++) {
            ChipKt.FilterChip(sensitivity.getIntValue() == level, new PreferenceSaver(level, prefs, sensitivity, kind),
                    new LabelComposable(levels[level], 0), null, enabled, null, null, null, null, null, null, null, group, 0, 0, 4072);
        }
        ComposeSupport.endGroups(group, false, true, false, false);
    }

    /** The app's preferences, remembered in the caller's current group. */
    private static SharedPreferences rememberPrefs(Composer group, Context ctx) {
        Object prefs = group.rememberedValue();
        if (prefs == Composer.Companion.getEmpty()) {
            prefs = ctx.getSharedPreferences("optiradar", Context.MODE_PRIVATE);
            group.updateRememberedValue(prefs);
        }
        return (SharedPreferences) prefs;
    }

    /** A tone generator on the given stream, remembered in the caller's group; null if the device has none free. */
    private static ToneGenerator rememberTone(Composer group, int stream, int volume) {
        Object tone = group.rememberedValue();
        if (tone == Composer.Companion.getEmpty()) {
            try {
                tone = new ToneGenerator(stream, volume);
            } catch (RuntimeException e) {
                tone = null;
            }
            group.updateRememberedValue(tone);
        }
        return (ToneGenerator) tone;
    }

    /**
     * "sweep": the place and "Empezar barrido"; once started, one card per ScanReport.CHECKS step
     * (Nada / Sospechoso / N/A, a note, "Abrir" for a step with a tool), then the report to share
     * and "Terminar". Leaving a sweep under way asks first.
     */
    public static final void sweepScreen(Function1 onSsid, Function1 share, Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onSsid, "onSsid");
        Intrinsics.checkNotNullParameter(share, "share");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(-1499591369);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onSsid) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= c.changedInstance(share) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= c.changedInstance(onClose) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startReplaceableGroup(-492369756);
            Object confirmSlot = c.rememberedValue();
            if (confirmSlot == Composer.Companion.getEmpty()) {
                confirmSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(confirmSlot);
            }
            c.endReplaceableGroup();
            MutableState confirm = (MutableState) confirmSlot;
            // Back and "‹ Volver" ask first while a sweep is under way (StopScanAction 1).
            StopScanAction leave = new StopScanAction(onClose, confirm, 1);
            BackHandlerKt.BackHandler(false, leave, c, 0, 1);
            boolean scanning = ScanReport.scanning;
            String place = (String) ScanReport.placeNameState.getValue();
            List checks = ScanReport.CHECKS;
            String report = scanning ? ScanReport.buildReport(place, ScanReport.lastScanTime, System.currentTimeMillis(), ScanReport.stepStatuses,
                    ScanReport.stepNotes, new RowFormatter(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()), 2)) : null;
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(648258640, true, (Function3) (item, hc, hch) -> {
                    ButtonKt.TextButton(leave, null, false, null, null, null, null, null, null, DialogLambdas.backLabelLambda, (Composer) hc, 805306368, 510);
                    TextKt.Text("🧹 Barrido de la habitación", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) hc, 199686, 0, 131030);
                    return Unit.INSTANCE;
                }));
                if (!scanning) {
                    scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(154112043, true, (Function3) (item, sc, sch) -> {
                        OutlinedTextFieldKt.OutlinedTextField(place, (Function1) value -> {
                            ScanReport.placeNameState.setValue(value);
                            return Unit.INSTANCE;
                        }, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, false, null, SweepReportLambdas.placeHintLambda, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, (Composer) sc, 1573248, 12582912, 0, 8257464);
                        // Clears the answers and notes, keeps the trimmed name and the start time, and starts the sweep.
                        ButtonKt.Button(new UiActionLambda(ScanReport.placeNameState, 15), null, false, null, null, null, null, null, null, SweepReportLambdas.startSweepButtonLambda, (Composer) sc, 805306368, 510);
                        return Unit.INSTANCE;
                    }));
                } else {
                    scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(31936245, true, (Function3) (item, pc, pch) -> {
                        TextKt.Text("📍 " + place, null, ThemePalette.currentTheme().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) pc, 0, 0, 131066);
                        return Unit.INSTANCE;
                    }));
                    scope.items(checks.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(-1986441000, true, (Function4) (item, index, kc, kch) -> {
                        ResolutionStep step = (ResolutionStep) checks.get(((Number) index).intValue());
                        Object status = ScanReport.stepStatuses.get(step.id);
                        CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                                ComposableLambdaKt.composableLambda((Composer) kc, -284989606, true, (Function3) (column, cc, cch) -> {
                            Composer card = (Composer) cc;
                            TextKt.Text(step.title, null, 0L, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 199680, 0, 131026);
                            TextKt.Text(step.how, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 3072, 0, 131058);
                            card.startReplaceableGroup(693286680);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(6), Alignment.Companion.getCenterVertically(), card, 54);
                            startLayout(card, rowPolicy, Modifier.Companion);
                            ChipKt.FilterChip(status == ReviewStatus.NADA, new StatusUpdater(step, 0), SweepReportLambdas.nothingLambda, null, false, null, null, null, null, null, null, null, card, 384, 0, 4088);
                            ChipKt.FilterChip(status == ReviewStatus.SOSPECHOSO, new StatusUpdater(step, 1), SweepReportLambdas.suspiciousLambda, null, false, null, null, null, null, null, null, null, card, 384, 0, 4088);
                            ChipKt.FilterChip(status == ReviewStatus.NO_APLICA, new StatusUpdater(step, 2), SweepReportLambdas.notApplicableLambda, null, false, null, null, null, null, null, null, null, card, 384, 0, 4088);
                            card.startReplaceableGroup(-1847456881);
                            // "Abrir" hands the step's tool id to onSsid (magnet and lens open over the sweep).
                            if (step.tool != null) {
                                ButtonKt.OutlinedButton(new MessageSender(onSsid, step.tool, 0), null, false, null, null, null, null, null, null, SweepReportLambdas.openReportButtonLambda, card, 805306368, 510);
                            }
                            card.endReplaceableGroup();
                            ComposeSupport.endGroups(card, false, true, false, false);
                            String note = (String) ScanReport.stepNotes.get(step.id);
                            OutlinedTextFieldKt.OutlinedTextField(note == null ? "" : note, new DispatchLambda(15, step), SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, false, null, SweepReportLambdas.whatSeenLambda, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, card, 1573248, 12582912, 0, 8257464);
                            return Unit.INSTANCE;
                        }), (Composer) kc, 196614, 30);
                        return Unit.INSTANCE;
                    }));
                    scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-324187610, true, (Function3) (item, ec, ech) -> {
                        ButtonKt.Button(new MessageSender(share, report, 1), null, false, null, null, null, null, null, null, SweepReportLambdas.shareReportButtonLambda, (Composer) ec, 805306368, 510);
                        // Ends the sweep: answers cleared, ScanReport.scanning false, screen closed (StopScanAction 0).
                        ButtonKt.OutlinedButton(new StopScanAction(onClose, confirm, 0), null, false, null, null, null, null, null, null, SweepReportLambdas.finishButtonLambda, (Composer) ec, 805306368, 510);
                        return Unit.INSTANCE;
                    }));
                }
                return Unit.INSTANCE;
            }, c, 6, 254);
            c.startReplaceableGroup(1922895273);
            if (((Boolean) confirm.getValue()).booleanValue()) {
                UiActionLambda stay = new UiActionLambda(confirm, 0);
                AndroidAlertDialog_androidKt.AlertDialog(stay, ComposableLambdaKt.composableLambda(c, -443753964, true, (Function2) (bc, bch) -> {
                    ButtonKt.TextButton(new StopScanAction(onClose, confirm, 0), null, false, null, null, null, null, null, null, SweepReportLambdas.finishButtonLambda, (Composer) bc, 805306368, 510);
                    return Unit.INSTANCE;
                }), null, ComposableLambdaKt.composableLambda(c, 2045500108, true, (Function2) (dc, dch) -> {
                    ButtonKt.TextButton(stay, null, false, null, null, null, null, null, null, new ComposableLambdaImpl(1539610315, false, RadarButtonContent.CancelTextButton), (Composer) dc, 805306368, 510);
                    return Unit.INSTANCE;
                }), null, ComposableLambdaKt.composableLambda(c, -903621226, true, (Function2) (tc, tch) -> {
                    TextKt.Text("¿Terminar el barrido?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) tc, 6, 0, 131070);
                    return Unit.INSTANCE;
                }), ComposableLambdaKt.composableLambda(c, -1371269749, true, (Function2) (xc, xch) -> {
                    TextKt.Text("Se borran las respuestas. Comparte antes el informe si lo quieres.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) xc, 6, 0, 131070);
                    return Unit.INSTANCE;
                }), null, 0L, 0L, 0L, 0L, 0.0F, null, c, 224304, 0, 16292);
            }
            c.endReplaceableGroup();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (rc, ri) -> {
                sweepScreen(onSsid, share, onClose, (Composer) rc, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * "cell": the serving cell, its neighbours and CellMonitor's alerts, checked every 3 s while
     * shown (PeriodicScanRefresher), and the button to the mobile-network settings.
     */
    public static final void cellScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(596628807);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, (dirty << 3) & 112, 1);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (scope, continuation) -> PeriodicScanRefresherKt.PeriodicScanRefresher(scope, true, true, context, continuation), c, 70);
            ServingCell current = (ServingCell) CellMonitor.INSTANCE.getCurrent().getValue();
            List neighbours = CellMonitor.INSTANCE.scanCells(context).getSecond();
            List alerts = CellMonitor.INSTANCE.getAlerts();
            SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-548048381, true, (Function3) (item, hc, hch) -> {
                    Composer h = (Composer) hc;
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, DialogLambdas.backLabelLambda, h, 805306368, 510);
                    TextKt.Text("📶 Antena falsa", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 199686, 0, 131030);
                    TextKt.Text("Antena actual", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 196614, 0, 131038);
                    TextKt.Text(current == null ? "Sin lectura todavía (hace falta el permiso de ubicación)."
                            : current.tech + " · " + current.op + " · antena " + current.id + " · zona " + current.area + " · PCI " + current.pci + " · " + current.dbm + " dBm",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 0, 0, 131070);
                    TextKt.Text("Vecinas: " + neighbours.size(), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 196608, 0, 131038);
                    return Unit.INSTANCE;
                }));
                scope.items(neighbours.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(-1262897697, true, (Function4) (item, index, nc, nch) -> {
                    Reading cell = (Reading) neighbours.get(((Number) index).intValue());
                    TextKt.Text(cell.tech + " · " + cell.op + " · antena " + cell.cellId + " · zona " + cell.area + " · PCI " + cell.pci + " · " + cell.dbm + " dBm",
                            null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) nc, 3072, 0, 131058);
                    return Unit.INSTANCE;
                }));
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-798231825, true, (Function3) (item, ac, ach) -> {
                    TextKt.Text("Avisos", PaddingKt.padding(Modifier.Companion, 0.0F, 12, 0.0F, 0.0F), 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) ac, 196662, 0, 131036);
                    ((Composer) ac).startReplaceableGroup(-201071568);
                    if (alerts.isEmpty()) {
                        TextKt.Text("Sin avisos por ahora.", null, ThemePalette.currentTheme().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) ac, 6, 0, 131066);
                    }
                    ((Composer) ac).endReplaceableGroup();
                    return Unit.INSTANCE;
                }));
                scope.items(alerts.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(-859994195, true, (Function4) (item, index, lc, lch) -> {
                    Alert alert = (Alert) alerts.get(((Number) index).intValue());
                    long color = alert.level >= 2 ? ThemePalette.currentTheme().danger : alert.level == 1 ? ThemePalette.currentTheme().warn : ThemePalette.currentTheme().muted;
                    CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                            ComposableLambdaKt.composableLambda((Composer) lc, 1264350247, true, (Function3) (column, cc, cch) -> {
                        TextKt.Text(time.format(alert.at) + "  " + alert.title, null, color, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) cc, 196608, 0, 131034);
                        TextKt.Text(alert.detail, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) cc, 3072, 0, 131062);
                        return Unit.INSTANCE;
                    }), (Composer) lc, 196614, 30);
                    return Unit.INSTANCE;
                }));
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1099097093, true, (Function3) (item, bc, bch) -> {
                    // The 2G switch of the mobile-network settings is the one defence an app can point to.
                    ButtonKt.Button((Function0) () -> {
                        context.startActivity(new Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return Unit.INSTANCE;
                    }, PaddingKt.padding(Modifier.Companion, 0.0F, 12, 0.0F, 0.0F), false, null, null, null, null, null, null, DialogLambdas.mobileNetworkSettingsLambda, (Composer) bc, 805306416, 508);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 1));
        }
    }

    /** "drones": one card per Remote ID drone in StateRegistry.cache. */
    public static final void dronesScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(319647407);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, (dirty << 3) & 112, 1);
            List drones = CollectionsKt.toList(StateRegistry.cache.values());
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(108218145, true, (Function3) (item, hc, hch) -> {
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, DialogLambdas.backLabelLambda, (Composer) hc, 805306368, 510);
                    TextKt.Text("🛸 Drones (Remote ID)", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) hc, 199686, 0, 131030);
                    ((Composer) hc).startReplaceableGroup(1611203271);
                    if (drones.isEmpty()) {
                        TextKt.Text("Ningún dron con Remote ID a la vista.", null, ThemePalette.currentTheme().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) hc, 6, 0, 131066);
                    }
                    ((Composer) hc).endReplaceableGroup();
                    return Unit.INSTANCE;
                }));
                scope.items(drones.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(985460000, true, (Function4) (item, index, dc, dch) -> {
                    Seen seen = (Seen) drones.get(((Number) index).intValue());
                    ParsedReport data = seen.data;
                    CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                            ComposableLambdaKt.composableLambda((Composer) dc, 2062335288, true, (Function3) (column, cc, cch) -> {
                        Composer card = (Composer) cc;
                        TextKt.Text("🛸 " + (data.basic != null ? data.basic.id : seen.key), null, 0L, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 199680, 0, 131026);
                        card.startReplaceableGroup(-351659800);
                        if (data.basic != null) {
                            TextKt.Text("Tipo: " + UA_TYPES[data.basic.uaType & 15], null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 0, 0, 131070);
                        }
                        if (data.location != null) {
                            TextKt.Text("Posición: " + data.location.latitude + ", " + data.location.longitude, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 0, 0, 131070);
                            TextKt.Text("Altura: " + data.location.height + " m · velocidad: " + data.location.speed + " m/s", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 0, 0, 131070);
                        }
                        if (data.system != null) {
                            TextKt.Text("Piloto: " + data.system.latitude + ", " + data.system.longitude, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 0, 0, 131070);
                        }
                        card.endReplaceableGroup();
                        TextKt.Text("Por " + seen.via + " · " + seen.rssi + " dBm", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 3072, 0, 131058);
                        return Unit.INSTANCE;
                    }), (Composer) dc, 196614, 30);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 5));
        }
    }

    /** Remote ID (ASTM F3411) aircraft types by their number. */
    private static final String[] UA_TYPES = {"sin declarar", "avión", "multirrotor", "autogiro", "VTOL", "ornitóptero", "planeador", "cometa",
            "globo libre", "globo cautivo", "dirigible", "paracaídas", "cohete", "aeronave cautiva", "obstáculo en tierra", "otro"};

    /** "caps": one row per HwCapabilities flag of this phone, present or not, and what it gives. */
    public static final void capsScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(1104411903);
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
            Object linesSlot = c.rememberedValue();
            if (linesSlot == Composer.Companion.getEmpty()) {
                linesSlot = HwCapabilities.read(context).lines();
                c.updateRememberedValue(linesSlot);
            }
            c.endReplaceableGroup();
            List lines = (List) linesSlot;
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-47403134, true, (Function3) (item, hc, hch) -> {
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, DialogLambdas.backLabelLambda, (Composer) hc, 805306368, 510);
                    TextKt.Text("🔧 Capacidades de este móvil", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) hc, 199686, 0, 131030);
                    return Unit.INSTANCE;
                }));
                scope.items(lines.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(722481616, true, (Function4) (item, index, lc, lch) -> {
                    DetailLine line = (DetailLine) lines.get(((Number) index).intValue());
                    TextKt.Text((line.present ? "✅ " : "❌ ") + line.name, PaddingKt.padding(Modifier.Companion, 0.0F, 8, 0.0F, 0.0F), 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) lc, 196656, 0, 131036);
                    TextKt.Text(line.detail, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) lc, 3072, 0, 131058);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 0));
        }
    }
}
