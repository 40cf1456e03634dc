package app.scan;

import android.content.Context;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.radar.ComposableLambdas2;
import app.radar.ComposeBlock;
import app.radar.FrequencyText;
import app.radar.Peak;
import app.radar.PermissionScreenComposables;
import app.radar.RtlTcpConnector;
import app.radar.SemanticsMapper;
import app.radar.SpectrumUpdateContinuation;
import app.radar.SpectrumUtils;
import app.radar.ChartDrawer;
import app.radar.ThemePalette;
import app.radio.ui.SwitchRunnable;
import app.render.DispatchLambda;
import app.signal.ScanTask;
import app.ui.ComposeSupport;
import app.ui.util.ResultKt;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * ScanUtils' SdrScreen. It belongs at the end of ScanUtils, and stands apart only while the
 * classes it calls are off the build.
 */
public final class ScanUtilsTools {
    private ScanUtilsTools() {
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

            ResultKt.startColumn(c, PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16));
            ResultKt.ToolHeader("Radio SDR", onClose, ComposableLambdas2.deleteButtonLambda, ComposableLambdas2.headerLambda, c, (dirty << 3 & 112) | 3456);
            ButtonKt.OutlinedButton(new SwitchRunnable(null, context, status, 6), null, false, null, null, null, null, null, null, PermissionScreenComposables.lambda1, c, 805306368, 510);
            ResultKt.startRow(c, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            OutlinedTextFieldKt.OutlinedTextField((String) host.getValue(), text -> {
                host.setValue(text);
                return Unit.INSTANCE;
            }, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 2.0f, true), !connecting, false, null, PermissionScreenComposables.lambda3, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 1572864, 0, 12582912, 8257456);
            OutlinedTextFieldKt.OutlinedTextField((String) port.getValue(), text -> {
                port.setValue(text);
                return Unit.INSTANCE;
            }, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), !connecting, false, null, PermissionScreenComposables.lambda4, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 1572864, 0, 12582912, 8257456);
            ComposeSupport.endGroups(c, false, true, false, false);
            ButtonKt.Button(new ScanTask(history, spectrumState, status, busy, 3), null, !connecting, null, null, null, null, null, null, PermissionScreenComposables.lambda2, c, 805306368, 506);
            // Centre frequency: one chip per known band, with what is heard there.
            ResultKt.startRow(c, Modifier.Companion);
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
                ResultKt.line(heard, 13, ThemePalette.currentTheme().muted, c);
            }
            String said = (String) status.getValue();
            if (said.length() > 0) {
                ResultKt.line(said, 0, said.startsWith("Conectado") ? ThemePalette.currentTheme().accent : ThemePalette.currentTheme().warn, c);
            }
            c.startReplaceableGroup(-1150130288);
            if (wide.length > 0) {
                CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 140), new ChartDrawer(1, wide), c, 6);
                ResultKt.line(CollectionsKt.joinToString((List) peaks.getValue(), "  ·  ", "", "", -1, "", SemanticsMapper.peakLabel), 0, 0L, c);
                CanvasKt.Canvas(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 180), new DispatchLambda(14, history), c, 6);
            }
            c.endReplaceableGroup();
            SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            for (Object item : events.toArray()) {
                Pair event = (Pair) item;
                ResultKt.line(clock.format(new Date(((Number) event.getFirst()).longValue())) + " · " + SemanticsMapper.peakLabel.invoke((Peak) event.getSecond()), 13, 0L, c);
            }
            ComposeSupport.endGroups(c, false, true, false, false);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 8));
        }
    }
}
