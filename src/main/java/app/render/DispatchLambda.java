package app.render;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeKt;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.OwnerSnapshotObserver;
import androidx.compose.ui.platform.GlobalSnapshotManager;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.unit.Density;
import app.coroutine.ResumeTarget;
import app.job.JobHandle;
import app.model.ImageModel;
import app.radar.BleObservation;
import app.radar.CellObservation;
import app.radar.DeviceHistory;
import app.radar.ExportFiles;
import app.radar.OrientationSensor;
import app.radar.ResolutionStep;
import app.radar.ScanReport;
import app.radar.WifiObservation;
import app.runtime.DrawTask;
import app.semantics.SemanticsOps;
import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsValue;
import app.state.SpectrumData;
import app.ui.TaskRunnable;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * kind selects what invoke does, and payload is cast to the type that kind expects. A kind paired
 * with the wrong payload fails with ClassCastException.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    public final int kind;

    public final Object payload;

    public DispatchLambda(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 1 builds the task from its payload (a view holder), and every other kind builds it from
     * an ExecutorService.
     */
    public final DisposableEffectResult createEffect(DisposableEffectScope scope) {
        switch (this.kind) {
            case 1:
                return new TaskRunnable(6, this.payload);
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                return new TaskRunnable(9, (ExecutorService) this.payload);
        }
    }

    /**
     * Kind 15 stores at most the first 120 characters under the step id, replacing any earlier
     * note. Other kinds append to the payload list.
     */
    public final void appendLine(String str) {
        switch (this.kind) {
            case 15:
                Intrinsics.checkNotNullParameter(str, "it");
                ScanReport.noteResults.put(((ResolutionStep) this.payload).id, StringsKt.take(str, 120));
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                ((ArrayList) this.payload).add(str);
                return;
        }
    }

    /**
     * row must have at least 28 slots. Slot 7 holds the source type: Wi-Fi fills 8–17, BLE fills
     * 8–11 and 18–21, and cell fills 8–10 and 22–27. Text goes through quoteCsv, while numbers are
     * written raw.
     */
    public final void fillRow(String[] row) {
        switch (this.kind) {
            case 10:
                Intrinsics.checkNotNullParameter(row, "r");
                row[7] = "wifi";
                WifiObservation wifiObservation = (WifiObservation) this.payload;
                row[8] = DeviceHistory.INSTANCE.csvCell(wifiObservation.bssid);
                row[9] = DeviceHistory.INSTANCE.csvCell(wifiObservation.ssid);
                row[10] = String.valueOf(wifiObservation.rssi);
                row[11] = DeviceHistory.INSTANCE.csvCell(wifiObservation.vendor);
                row[12] = String.valueOf(wifiObservation.freq);
                row[13] = String.valueOf(wifiObservation.channel);
                row[14] = DeviceHistory.INSTANCE.csvCell(wifiObservation.band);
                row[15] = DeviceHistory.INSTANCE.csvCell(wifiObservation.security);
                row[16] = DeviceHistory.INSTANCE.csvCell(wifiObservation.standard);
                int width = wifiObservation.width;
                // A width of 0 or less is written as an empty field.
                row[17] = width > 0 ? String.valueOf(width) : "";
                return;
            case 11:
                Intrinsics.checkNotNullParameter(row, "r");
                row[7] = "ble";
                BleObservation bleObservation = (BleObservation) this.payload;
                row[8] = DeviceHistory.INSTANCE.csvCell(bleObservation.address);
                row[9] = DeviceHistory.INSTANCE.csvCell(bleObservation.name);
                row[10] = String.valueOf(bleObservation.rssi);
                row[11] = DeviceHistory.INSTANCE.csvCell(bleObservation.vendor);
                row[18] = DeviceHistory.INSTANCE.csvCell(bleObservation.tracker);
                row[19] = DeviceHistory.INSTANCE.csvCell(bleObservation.kind);
                row[20] = DeviceHistory.INSTANCE.csvCell(bleObservation.source);
                // Services are joined with single spaces into one quoted field.
                row[21] = DeviceHistory.INSTANCE.csvCell(CollectionsKt.joinToString(bleObservation.services, " ", "", "", -1, "...", null));
                return;
            default:
                Intrinsics.checkNotNullParameter(row, "r");
                row[7] = "antena";
                CellObservation cellObservation = (CellObservation) this.payload;
                String technology = cellObservation.tech;
                String operator = cellObservation.op;
                // The identifier is technology:operator:cellId, so cells with the same id on
                // different operators stay distinct.
                row[8] = DeviceHistory.INSTANCE.csvCell(technology + ":" + operator + ":" + cellObservation.cellId);
                row[9] = DeviceHistory.INSTANCE.csvCell(operator);
                row[10] = String.valueOf(cellObservation.dbm);
                row[22] = DeviceHistory.INSTANCE.csvCell(cellObservation.tech);
                row[23] = DeviceHistory.INSTANCE.csvCell(operator);
                int area = cellObservation.tac;
                // Negative area, pci and timing advance values mean unknown and are written as
                // empty fields.
                row[24] = area >= 0 ? String.valueOf(area) : "";
                int pci = cellObservation.pci;
                row[25] = pci >= 0 ? String.valueOf(pci) : "";
                int timingAdvance = cellObservation.ta;
                row[26] = timingAdvance >= 0 ? String.valueOf(timingAdvance) : "";
                row[27] = String.valueOf(cellObservation.registered);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object payload = this.payload;
        switch (i) {
            case 0:
                Canvas target = (Canvas) obj;
                NodeCoordinator coordinator = (NodeCoordinator) payload;
                // Drawing happens only while attached. Otherwise lastLayerDrawingWasSkipped records
                // that a draw is still owed.
                if (coordinator.getLayoutNode().isAttached()) {
                    OwnerSnapshotObserver snapshotObserver = ((Owner) LayoutNodeKt.requireOwner(coordinator.getLayoutNode())).getSnapshotObserver();
                    ReusableGraphicsLayerScope sharedLayer = NodeCoordinator.graphicsLayerScope;
                    snapshotObserver.observeReads(coordinator, NodeCoordinator.onCommitAffectingLayer, new DrawTask(coordinator, 12, target));
                    coordinator.lastLayerDrawingWasSkipped = false;
                } else {
                    coordinator.lastLayerDrawingWasSkipped = true;
                }
                return unit;
            case 1:
                return createEffect((DisposableEffectScope) obj);
            case 2:
                // compareAndSet lets only the first caller resume until the flag is cleared again.
                if (GlobalSnapshotManager.sent.compareAndSet(false, true)) {
                    ((ResumeTarget) payload).resume(unit);
                }
                return unit;
            case 3:
                SemanticsOps.apply((SemanticsReceiver) obj, ((SemanticsValue) payload).value);
                return unit;
            case 4:
                TypefaceRequest request = (TypefaceRequest) obj;
                FontFamilyResolverImpl resolver = (FontFamilyResolverImpl) payload;
                FontWeight weight = request.getFontWeight();
                // Resolves again with a null family, keeping weight, style, synthesis and loader
                // key.
                return ((State) resolver.resolve(new TypefaceRequest(null, weight, request.getFontStyle(), request.getFontSynthesis(), request.getResourceLoaderCacheKey()))).getValue();
            case 6:
                ((LayoutNode) payload).setDensity((Density) obj);
                return unit;
            case 7:
                return createEffect((DisposableEffectScope) obj);
            case 8:
                Intrinsics.checkNotNullParameter((Context) obj, "it");
                return (View) payload;
            case 9:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                layerScope.setRotationZ(-((OrientationSensor) payload).azimuth.getFloatValue());
                return unit;
            case 10:
                ExportFiles.fillRow((String[]) obj, (WifiObservation) payload);
                return unit;
            case 11:
                ExportFiles.fillRow((String[]) obj, (BleObservation) payload);
                return unit;
            case 12:
                ExportFiles.fillRow((String[]) obj, (CellObservation) payload);
                return unit;
            case 13:
                int index = ((Number) obj).intValue();
                String str = ((String[]) payload)[index];
                // Null entries read as an empty string.
                return str == null ? "" : str;
            case 14:
                DrawScope context = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(context, "$this$Canvas");
                SpectrumData spectrumData = ((ImageModel) payload).getState().rows;
                // The canvas is a 128-column by 60-row grid; for example, a width of 640 gives
                // 5-pixel cells.
                float cellWidth = Size.getWidth(context.getSize()) / 128.0f;
                float cellHeight = Size.getHeight(context.getSize()) / 60.0f;
                Iterator it = CollectionsKt.toList(spectrumData).iterator();
                int rowIndex = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextRowIndex = rowIndex + 1;
                    // rowIndex can only be negative after int overflow.
                    if (rowIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    float[] levels = (float[]) next;
                    Intrinsics.checkNotNullParameter(levels, "<this>");
                    float[] sorted;
                    // Sorting a copy keeps levels in column order for drawing.
                    if (levels.length == 0) {
                        sorted = levels;
                    } else {
                        sorted = Arrays.copyOf(levels, levels.length);
                        Intrinsics.checkNotNullExpressionValue(sorted, "copyOf(...)");
                        if (sorted.length > 1) {
                            Arrays.sort(sorted);
                        }
                    }
                    // Index 64 of 128 sorted values serves as the median. Each row must hold at
                    // least 128 values.
                    float median = sorted[64];
                    for (int column = 0; column < 128; column++) {
                        // Maps 3 to 28 units above the median onto 0–1; for example, median + 15.5
                        // gives (15.5 - 3) / 25 = 0.5. Cells at 0.05 or below are not drawn.
                        float intensity = RangesKt.coerceIn((levels[column] - median - 3.0f) / 25.0f, 0.0f, 1.0f);
                        if (intensity > 0.05f) {
                            long color = ColorKt.lerp(ColorKt.Color(4279244848L),
                                    ColorKt.Color(4294959181L), intensity);
                            long topLeft = OffsetKt.Offset(column * cellWidth, rowIndex * cellHeight);
                            float pad = 1;
                            // Each cell grows by 1 so neighbours overlap and no gaps show between
                            // them. Alpha, style, colour filter and blend mode keep their defaults
                            // (1, fill, none, source-over).
                            context.drawRect(color, topLeft, SizeKt.Size(cellWidth + pad, cellHeight + pad), 1.0f, null, null, 3);
                        }
                    }
                    rowIndex = nextRowIndex;
                }
                return unit;
            case 15:
                appendLine((String) obj);
                return unit;
            case 16:
                // A collection containing itself prints a marker instead of recursing forever.
                return obj == ((AbstractCollection) payload) ? "(this Collection)" : String.valueOf(obj);
            case 17:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) payload;
                map.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // The same self-reference guard applies to the key and to the value.
                sb.append(key == map ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : String.valueOf(value));
                return sb.toString();
            case 18:
                appendLine((String) obj);
                return unit;
            case 19:
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                return StringsKt.substring((CharSequence) payload, range);
            default:
                // The job is finished whatever the cause is, including null.
                Throwable cause = (Throwable) obj;
                ((JobHandle) payload).finish();
                return unit;
        }
    }
}
