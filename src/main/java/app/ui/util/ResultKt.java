package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.View;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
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
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.radar.ArmCountdown;
import app.radar.ActivityContentLambda;
import app.radar.ArmingAction;
import app.radar.ButtonLabelContent;
import app.radar.ChartDrawer;
import app.radar.ClearConfirmText;
import app.radar.ComposableLambdas2;
import app.radar.ComposeBlock;
import app.radar.GeoSample;
import app.radar.GridCell;
import app.radar.KeepScreenOnEffect;
import app.radar.LabelComposable;
import app.radar.Layout2;
import app.radar.LevelPollerKt;
import app.radar.ListContentFunction;
import app.radar.LocationFix2;
import app.radar.LocationTracker;
import app.radar.MainScreenComposables;
import app.radar.MotionDetector;
import app.radar.MotionState;
import app.radar.NetworkListLoader;
import app.radar.PermissionRequestAction;
import app.radar.PreferenceSaver;
import app.radar.ProximityFeedbackLoopKt;
import app.radar.RadarButtonContent;
import app.radar.RssiPoint;
import app.radar.RssiSamplerKt;
import app.radar.ScanHistoryItem;
import app.radar.ScanScreenContent;
import app.radar.ScanToggleLambda;
import app.radar.SemanticsMapper;
import app.radar.SensorEffectFunction;
import app.radar.SensorRecorder;
import app.radar.SensorToggleSaver;
import app.radar.Settings;
import app.radar.ShakeDetector;
import app.radar.ThemePalette;
import app.radar.ToneEffectFactory;
import app.radar.UiActionLambda;
import app.radio.ui.SwitchRunnable;
import app.signal.DisposeAction;
import app.ui.ComposeSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tool screens opened from MainActivity.Content: the magnetometer, the motion alarm, the recorder
 * with its sessions, and the heat map.
 */
public final class ResultKt {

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
                detectorSlot = new MotionDetector(ctx);
                group.updateRememberedValue(detectorSlot);
            }
            MotionDetector detector = (MotionDetector) detectorSlot;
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
            EffectsKt.LaunchedEffect(detector, (scope, cont) -> RssiSamplerKt.RssiSampler(detector.hasMagnetometer(), samples, detector, cont), group, 8);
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
                micSlot = SnapshotStateKt.mutableStateOf(ctx.checkSelfPermission("android.permission.RECORD_AUDIO") == 0,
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
            group.endReplaceableGroup();
            ManagedActivityResultLauncher micLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                    new ActivityResultContracts.RequestPermission(), granted -> {
                        micGranted.setValue(granted);
                        return Unit.INSTANCE;
                    }, group, 8);
            int count = SensorRecorder.recordCountFlow.getIntValue();
            LocationFix2 last = (LocationFix2) SensorRecorder.lastRecordFlow.getValue();

            group.startReplaceableGroup(-1549240567);
            if ((Boolean) consent.getValue()) {
                Function0 onConsent = () -> {
                    Settings.logConsent.setValue(Boolean.TRUE);
                    if (Settings.prefs != null) {
                        Settings.prefs.edit().putBoolean("logConsent", true).apply();
                    }
                    consent.setValue(Boolean.FALSE);
                    setLogging(ctx, true);
                    return Unit.INSTANCE;
                };
                Function0 onRefuse = () -> {
                    consent.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                AndroidAlertDialog_androidKt.AlertDialog(onRefuse, (c, f) -> {
                    ButtonKt.TextButton(onConsent, null, false, null, null, null, null, null, null, ComposableLambdas2.sessionsButtonLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, (c, f) -> {
                    ButtonKt.TextButton(onRefuse, null, false, null, null, null, null, null, null, ComposableLambdas2.cancelButtonLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, ComposableLambdas2.dialogLambdaE, ComposableLambdas2.dialogLambdaF, null, 0L, 0L, 0L, 0L, 0.0F, null, group, 0, 0, 16276);
            }
            group.endReplaceableGroup();
            group.startReplaceableGroup(-1549221054);
            String pending = (String) format.getValue();
            if (pending != null) {
                AndroidAlertDialog_androidKt.AlertDialog(new UiActionLambda(format, 25), (c, f) -> {
                    ButtonKt.TextButton(new SwitchRunnable(onExport, pending, format, 7), null, false, null, null, null, null, null, null,
                            ComposableLambdas2.exportButtonLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, (c, f) -> {
                    ButtonKt.TextButton(new UiActionLambda(format, 24), null, false, null, null, null, null, null, null,
                            ComposableLambdas2.cancelDialogLambda, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, ComposableLambdas2.dialogLambdaI, new ClearConfirmText(count, 2), null, 0L, 0L, 0L, 0L, 0.0F, null, group, 0, 0, 16276);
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
                    }, null, false, null, null, null, null, null, null, ComposableLambdas2.dialogLambdaJ, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, (c, f) -> {
                    ButtonKt.TextButton(onKeep, null, false, null, null, null, null, null, null, ComposableLambdas2.dialogLambdaK, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, ComposableLambdas2.dialogLambdaL, new ClearConfirmText(count, 1), null, 0L, 0L, 0L, 0L, 0.0F, null, group, 0, 0, 16276);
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
                        ComposableLambdas2.dialogLambdaM, group, 805306368, 510);
            }
            group.endReplaceableGroup();
            TextKt.Text("Exportar como:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 6, 0, 131070);
            group.startReplaceableGroup(693286680);
            startLayout(group, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(6), Alignment.Companion.getCenterVertically(), group, 0), modifier);
            ButtonKt.OutlinedButton(new UiActionLambda(format, 17), null, false, null, null, null, null, null, null, ComposableLambdas2.dialogLambdaN,
                    group, 805306368, 510);
            ButtonKt.OutlinedButton(new UiActionLambda(format, 18), null, false, null, null, null, null, null, null, ComposableLambdas2.dialogLambdaO,
                    group, 805306368, 510);
            ButtonKt.OutlinedButton(new UiActionLambda(format, 19), null, false, null, null, null, null, null, null, ComposableLambdas2.dialogLambdaP,
                    group, 805306368, 510);
            ComposeSupport.endGroups(group, false, true, false, false);
            ButtonKt.OutlinedButton(new UiActionLambda(format, 20), null, false, null, null, null, null, null, null, ComposableLambdas2.dialogLambdaQ,
                    group, 805306368, 510);
            ButtonKt.Button(onHeat, null, false, null, null, null, null, null, null, ComposableLambdas2.dialogLambdaR, group, 805306368, 510);
            ButtonKt.OutlinedButton(onSessions, null, false, null, null, null, null, null, null, ComposableLambdas2.restartLambdaT, group,
                    805306368, 510);
            ButtonKt.OutlinedButton(() -> {
                confirmDelete.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, null, false, null, null, null, null, null, null, ComposableLambdas2.deleteLambdaS, group, 805306368, 510);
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
        SharedPreferences prefs = Settings.prefs;
        if (prefs != null) {
            prefs.edit().putBoolean("logging", on).apply();
        }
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
            Layout2 layout = heatLayout(SensorRecorder.pendingSamples, (String) kind.getValue(), LocationTracker.lastLocation);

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
    public static final Layout2 heatLayout(List samples, String kind, Location me) {
        ArrayList chosen = new ArrayList();
        for (Object sample : samples) {
            if (Intrinsics.areEqual(((GeoSample) sample).kind, kind)) {
                chosen.add(sample);
            }
        }
        if (chosen.isEmpty()) {
            return new Layout2(CollectionsKt.emptyList(), null, null, 0.0);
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
        return new Layout2(points, meX, meY, span);
    }

    // ==================== SESIONES DE REGISTRO ====================
    // Las tomas agrupadas en sesiones (una pausa de más de 10 min empieza otra), la más reciente
    // primero; cada una se puede borrar tras confirmarlo.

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
                    ButtonKt.TextButton(onKeep, null, false, null, null, null, null, null, null, MainScreenComposables.lambda2, c, 805306368,
                            510);
                    return Unit.INSTANCE;
                }, null, MainScreenComposables.lambda3, null, null, 0L, 0L, 0L, 0L, 0.0F, null, group, 0, 0, 16340);
            }
            group.endReplaceableGroup();

            Modifier modifier = Modifier.Companion;
            group.startReplaceableGroup(-483455358);
            startLayout(group, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getStart(), group, 0),
                    PaddingKt.padding(SizeKt.fillMaxSize(modifier, 1.0F), 16));
            toolHeader(group, "📂 Sesiones de registro", onClose);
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

    // ==================== PIEZAS COMUNES ====================

    /** A tool's first row: back to where it was opened from, and its title. */
    private static void toolHeader(Composer group, String title, Function0 onClose) {
        group.startReplaceableGroup(693286680);
        startLayout(group, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), Alignment.Companion.getCenterVertically(), group, 0),
                Modifier.Companion);
        ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, ComposableLambdas2.deleteButtonLambda, group, 805306368, 510);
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
            prefs = ctx.getSharedPreferences("optiradar", 0);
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
     * Opens a layout node with its measure policy and modifier, then its content group; the caller
     * opened the layout's own group and closes all with ComposeSupport.endGroups(false, true, false,
     * false).
     */
    private static void startLayout(Composer composer, MeasurePolicy policy, Modifier modifier) {
        composer.startReplaceableGroup(-1323940314);
        int hash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl content = LayoutKt.materializerOf(modifier);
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
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            ComposeSupport.applyKeyHash(hash, composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        ComposeSupport.materialize(0, content, new SkippableUpdater(composer), composer, 2058660585);
    }
}
