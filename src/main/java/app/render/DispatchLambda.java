package app.render;

import app.callback.UnaryCallback;
import app.collection.CollectionBase;
import app.collection.CollectionOps;
import app.collection.MapBase;
import app.coroutine.ResumeTarget;
import app.drawing.DrawContext;
import app.effect.EffectHandle;
import app.effect.EffectScope;
import app.geometry.SizeOps;
import app.graphics.DrawTarget;
import app.graphics.LayerProperties;
import app.graphics.LayerScope;
import app.image.ValueUtils;
import app.job.JobHandle;
import app.lambda.FunctionObject;
import app.math.MathOps;
import app.metrics.Metrics;
import app.model.ImageModel;
import app.platform.HostFlags;
import app.platform.HostView;
import app.platform.ViewHost;
import app.radar.BleObservation;
import app.radar.CellObservation;
import app.radar.OrientationSensor;
import app.radar.ResolutionStep;
import app.radar.ScanReport;
import app.radar.WifiObservation;
import app.range.IndexRange;
import app.result.Done;
import app.runtime.DrawTask;
import app.scan.ScanUtils;
import app.semantics.SemanticsOps;
import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsValue;
import app.state.SpectrumData;
import app.strings.Slicing;
import app.strings.Truncation;
import app.text.FontRequest;
import app.text.FontResolver;
import app.text.ResolvedFont;
import app.text.Weight;
import app.ui.TaskRunnable;
import app.util.WifiUtils;
import app.vector.Packing;
import app.views.ViewFactory;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * kind selects what invoke does, and payload is cast to the type that kind expects. A kind paired
 * with the wrong payload fails with ClassCastException.
 */
public final class DispatchLambda extends FunctionObject implements UnaryCallback {
    public final int kind;

    public final Object payload;

    public DispatchLambda(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 1 builds the task from a ViewHost, and every other kind builds it from an
     * ExecutorService.
     */
    public final EffectHandle createEffect(EffectScope scope) {
        switch (this.kind) {
            case 1:
                return new TaskRunnable(6, (ViewHost) this.payload);
            default:
                ScanUtils.checkNotNullParameter(scope, "$this$DisposableEffect");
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
                ScanUtils.checkNotNullParameter(str, "it");
                ScanReport.noteResults.put(((ResolutionStep) this.payload).id, Truncation.take(str, 120));
                return;
            default:
                ScanUtils.checkNotNullParameter(str, "it");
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
                ScanUtils.checkNotNullParameter(row, "r");
                row[7] = "wifi";
                WifiObservation wifiObservation = (WifiObservation) this.payload;
                row[8] = ValueUtils.quoteCsv(wifiObservation.bssid);
                row[9] = ValueUtils.quoteCsv(wifiObservation.ssid);
                row[10] = String.valueOf(wifiObservation.rssi);
                row[11] = ValueUtils.quoteCsv(wifiObservation.vendor);
                row[12] = String.valueOf(wifiObservation.freq);
                row[13] = String.valueOf(wifiObservation.channel);
                row[14] = ValueUtils.quoteCsv(wifiObservation.band);
                row[15] = ValueUtils.quoteCsv(wifiObservation.security);
                row[16] = ValueUtils.quoteCsv(wifiObservation.standard);
                int width = wifiObservation.width;
                // A width of 0 or less is written as an empty field.
                row[17] = width > 0 ? String.valueOf(width) : "";
                return;
            case 11:
                ScanUtils.checkNotNullParameter(row, "r");
                row[7] = "ble";
                BleObservation bleObservation = (BleObservation) this.payload;
                row[8] = ValueUtils.quoteCsv(bleObservation.address);
                row[9] = ValueUtils.quoteCsv(bleObservation.name);
                row[10] = String.valueOf(bleObservation.rssi);
                row[11] = ValueUtils.quoteCsv(bleObservation.vendor);
                row[18] = ValueUtils.quoteCsv(bleObservation.tracker);
                row[19] = ValueUtils.quoteCsv(bleObservation.kind);
                row[20] = ValueUtils.quoteCsv(bleObservation.source);
                // Services are joined with single spaces into one quoted field.
                row[21] = ValueUtils.quoteCsv(CollectionOps.join(bleObservation.services, " ", null, null, null, 62));
                return;
            default:
                ScanUtils.checkNotNullParameter(row, "r");
                row[7] = "antena";
                CellObservation cellObservation = (CellObservation) this.payload;
                String technology = cellObservation.technology;
                String operator = cellObservation.operator;
                // The identifier is technology:operator:cellId, so cells with the same id on
                // different operators stay distinct.
                row[8] = ValueUtils.quoteCsv(technology + ":" + operator + ":" + cellObservation.cellId);
                row[9] = ValueUtils.quoteCsv(operator);
                row[10] = String.valueOf(cellObservation.dbm);
                row[22] = ValueUtils.quoteCsv(cellObservation.technology);
                row[23] = ValueUtils.quoteCsv(operator);
                int area = cellObservation.area;
                // Negative area, pci and timing advance values mean unknown and are written as
                // empty fields.
                row[24] = area >= 0 ? String.valueOf(area) : "";
                int pci = cellObservation.pci;
                row[25] = pci >= 0 ? String.valueOf(pci) : "";
                int timingAdvance = cellObservation.timingAdvance;
                row[26] = timingAdvance >= 0 ? String.valueOf(timingAdvance) : "";
                row[27] = String.valueOf(cellObservation.registered);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Done unit = Done.INSTANCE;
        int i = this.kind;
        Object payload = this.payload;
        switch (i) {
            case 0:
                DrawTarget target = (DrawTarget) obj;
                Coordinator coordinator = (Coordinator) payload;
                // Drawing happens only while attached. Otherwise drawPending records that a draw
                // is still owed.
                if (coordinator.layoutNode.isAttached()) {
                    SnapshotObserver snapshotObserver = ((HostView) NodeLookup.ownerOf(coordinator.layoutNode)).getSnapshotObserver();
                    LayerProperties sharedLayer = Coordinator.sharedLayer;
                    snapshotObserver.observe(coordinator, ObserverKeys.ON_DRAW, new DrawTask(coordinator, 12, target));
                    coordinator.drawPending = false;
                } else {
                    coordinator.drawPending = true;
                }
                return unit;
            case 1:
                return createEffect((EffectScope) obj);
            case 2:
                // compareAndSet lets only the first caller resume until the flag is cleared again.
                if (HostFlags.scheduled.compareAndSet(false, true)) {
                    ((ResumeTarget) payload).resume(unit);
                }
                return unit;
            case 3:
                SemanticsOps.apply((SemanticsReceiver) obj, ((SemanticsValue) payload).value);
                return unit;
            case 4:
                FontRequest request = (FontRequest) obj;
                FontResolver resolver = (FontResolver) payload;
                Weight weight = request.weight;
                // Resolves again with a null family, keeping weight, style, synthesis and loader
                // key.
                return ((ResolvedFont) resolver.resolve(new FontRequest(null, weight, request.style, request.synthesis, request.loaderKey))).value;
            case 6:
                ((androidx.compose.ui.node.a) payload).V((Metrics) obj);
                return unit;
            case 7:
                return createEffect((EffectScope) obj);
            case 8:
                ScanUtils.checkNotNullParameter((Context) obj, "it");
                return (ViewFactory) payload;
            case 9:
                LayerScope layerScope = (LayerScope) obj;
                ScanUtils.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                ((LayerProperties) layerScope).setRotation(-((OrientationSensor) payload).azimuth.floatValue());
                return unit;
            case 10:
                fillRow((String[]) obj);
                return unit;
            case 11:
                fillRow((String[]) obj);
                return unit;
            case 12:
                fillRow((String[]) obj);
                return unit;
            case 13:
                int index = ((Number) obj).intValue();
                String str = ((String[]) payload)[index];
                // Null entries read as an empty string.
                return str == null ? "" : str;
            case 14:
                DrawContext context = (DrawContext) obj;
                ScanUtils.checkNotNullParameter(context, "$this$Canvas");
                SpectrumData spectrumData = ((ImageModel) payload).getState().rows;
                // The canvas is a 128-column by 60-row grid; for example, a width of 640 gives
                // 5-pixel cells.
                float cellWidth = SizeOps.width(context.size()) / 128.0f;
                float cellHeight = SizeOps.height(context.size()) / 60.0f;
                Iterator it = CollectionOps.toList(spectrumData).iterator();
                int rowIndex = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextRowIndex = rowIndex + 1;
                    // rowIndex can only be negative after int overflow.
                    if (rowIndex < 0) {
                        MathOps.indexOverflow();
                        throw null;
                    }
                    float[] levels = (float[]) next;
                    ScanUtils.checkNotNullParameter(levels, "<this>");
                    float[] sorted;
                    // Sorting a copy keeps levels in column order for drawing.
                    if (levels.length == 0) {
                        sorted = levels;
                    } else {
                        sorted = Arrays.copyOf(levels, levels.length);
                        ScanUtils.checkNotNullExpressionValue(sorted, "copyOf(...)");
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
                        float intensity = WifiUtils.coerceInFloat((levels[column] - median - 3.0f) / 25.0f, 0.0f, 1.0f);
                        if (intensity > 0.05f) {
                            long color = ScanUtils.lerpColor(androidx.compose.ui.graphics.a.b(4279244848L),
                                    androidx.compose.ui.graphics.a.b(4294959181L), intensity);
                            long topLeft = Packing.pack(column * cellWidth, rowIndex * cellHeight);
                            float pad = 1;
                            // Each cell grows by 1 so neighbours overlap and no gaps show between
                            // them.
                            DrawContext.drawRect(context, color, topLeft, ValueUtils.packSize(cellWidth + pad, cellHeight + pad), null, 120);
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
                return obj == ((CollectionBase) payload) ? "(this Collection)" : String.valueOf(obj);
            case 17:
                Map.Entry entry = (Map.Entry) obj;
                ScanUtils.checkNotNullParameter(entry, "it");
                MapBase map = (MapBase) payload;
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
                IndexRange range = (IndexRange) obj;
                ScanUtils.checkNotNullParameter(range, "it");
                return Slicing.slice((CharSequence) payload, range);
            default:
                // The job is finished whatever the cause is, including null.
                Throwable cause = (Throwable) obj;
                ((JobHandle) payload).finish();
                return unit;
        }
    }
}
