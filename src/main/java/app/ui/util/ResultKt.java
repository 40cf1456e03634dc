package app.ui.util;

import android.content.Context;
import android.view.View;

import androidx.activity.compose.BackHandlerKt;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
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

import app.radar.Band;
import app.radar.CaptureStarterKt;
import app.radar.ComposableLambdas2;
import app.radar.ComposeBlock;
import app.radar.Estimate;
import app.radar.MicPermissionCoroutine;
import app.radar.Peak2;
import app.radar.PermissionRequestAction;
import app.radar.SensorEffectFunction;
import app.radar.SignalSampler2;
import app.radar.SpectrumPainter;
import app.radar.StepHeadingTracker;
import app.radar.ThemePalette;
import app.radar.Tone;
import app.radar.ActivityPermissionRequester;
import app.radar.ToolHeaderContent;
import app.scan.ScanUtils;
import app.ui.BranchingLambda;
import app.ui.ComposeSupport;
import app.ui.LauncherHolder;
import app.ui.LauncherWrapper;
import app.ui.ScreenLambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** The tool screens without a class of their own, and the pieces they share. */
public final class ResultKt {
    /** The tools menu: each tool's id (what MainActivity dispatches on) and its title. */
    public static final String[][] TOOLS = {
            {"sweep", "Barrido de la habitación"}, {"cell", "Antena falsa"}, {"sdr", "Radio SDR"},
            {"lan", "Cámaras en mi Wi-Fi"}, {"drones", "Drones (Remote ID)"}, {"library", "Qué detecta y qué no"},
            {"caps", "Capacidades de este móvil"}, {"place", "Lugares"}, {"motion", "Alarma de movimiento"},
            {"wifi", "Analizador Wi-Fi"}, {"ultra", "Ultrasonidos"}, {"rec", "Modo registro"},
            {"magnet", "Imanes y metal"}, {"lens", "Buscar lentes"}};

    private ResultKt() {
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
     * while the caller stays in the composition (ScreenLambda 0, undone by TaskRunnable 0), results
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
        return ContextCompat.checkSelfPermission(context, permission) == 0;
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
            ToolHeader("Herramientas de sensores", onClose, ComposableLambdas2.deleteButtonLambda, ComposableLambdas2.headerLambda, c, (dirty << 3 & 112) | 3456);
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
            SignalSampler2 sampler = new SignalSampler2(samples, wifi, tracker, ranges, targetId, estimate, context);
            EffectsKt.LaunchedEffect(tracker, targetId, (scope, continuation) -> sampler.run((CoroutineScope) scope, (Continuation) continuation), c, 8);

            startColumn(c, PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16));
            ToolHeader("Localizar caminando", onClose, ComposableLambdas2.deleteButtonLambda,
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
            ToolHeader("Ultrasonidos", onClose, ComposableLambdas2.deleteButtonLambda, ComposableLambdas2.headerLambda, c, (dirty << 3 & 112) | 3456);
            startRow(c, Modifier.Companion);
            ChipKt.FilterChip(!wide, () -> {
                pickerMode.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, ComposableLambdas2.dialogLambdaX, null, false, null, null, null, null, null, null, null, c, 384, 0, 4088);
            ChipKt.FilterChip(wide, () -> {
                pickerMode.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, ComposableLambdas2.dialogLambdaY, null, false, null, null, null, null, null, null, null, c, 384, 0, 4088);
            ComposeSupport.endGroups(c, false, true, false, false);
            c.startReplaceableGroup(-1531302960);
            if (!granted) {
                ButtonKt.Button(new PermissionRequestAction(launcher, 1), null, false, null, null, null, null, null, null, ComposableLambdas2.activateLambdaW, c, 805306368, 510);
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
            Peak2 peak = (Peak2) selPeak.getValue();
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
}
