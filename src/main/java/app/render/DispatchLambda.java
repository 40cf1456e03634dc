package app.render;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.radar.OrientationSensor;
import app.radar.ResolutionStep;
import app.radar.ScanReport;
import app.ui.EffectDisposer;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * kind selects what invoke does, and payload is cast to the type that kind expects. A kind paired
 * with the wrong payload fails with ClassCastException. 7: the lens finder's executor shutdown
 * effect; 8: the AndroidView factory giving the camera preview view; 9: the compass dial's
 * graphicsLayer rotation; 14: the SDR waterfall; 15 (the default): a sweep step's note.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    public final int kind;

    public final Object payload;

    public DispatchLambda(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    /** Kind 7: shuts the lens finder's analysis executor down when the effect leaves. */
    public final DisposableEffectResult createEffect(DisposableEffectScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        return new EffectDisposer(9, (ExecutorService) this.payload);
    }

    /**
     * Kind 15 stores at most the first 120 characters under the step id, replacing any earlier
     * note.
     */
    public final void storeNote(String note) {
        Intrinsics.checkNotNullParameter(note, "it");
        ScanReport.stepNotes.put(((ResolutionStep) this.payload).id, StringsKt.take(note, 120));
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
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
            case 14:
                DrawScope draw = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(draw, "$this$Canvas");
                SnapshotStateList spectrumData = (SnapshotStateList) payload;
                // The canvas is a 128-column by 60-row grid; for example, a width of 640 gives
                // 5-pixel cells.
                float cellWidth = Size.getWidth(draw.getSize()) / 128.0f;
                float cellHeight = Size.getHeight(draw.getSize()) / 60.0f;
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
                            draw.drawRect(color, topLeft, SizeKt.Size(cellWidth + pad, cellHeight + pad), 1.0f, null, null, 3);
                        }
                    }
                    rowIndex = nextRowIndex;
                }
                return unit;
            default:
                storeNote((String) obj);
                return unit;
        }
    }
}
