/*
 * Canvas draw callback that renders a spectrogram and outlines the 17.5 to 22 kHz band. Each entry
 * of spectrumSource is one row of 96 levels, drawn as a strip of cells from the top with 70 rows
 * filling the height, and a cell is lit only where its level clears that row's median by a margin.
 */
package app.radar;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class SpectrumPainter extends Lambda implements Function1 {
    public final SnapshotStateList spectrumSource;
    public final int startHz;

    public SpectrumPainter(SnapshotStateList spectrumSource, int startHz) {
        super(1);
        this.spectrumSource = spectrumSource;
        this.startHz = startHz;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        List spectrumData = this.spectrumSource;
        float cellWidth = Size.getWidth(scope.getSize()) / 96;
        float cellHeight = Size.getHeight(scope.getSize()) / 70.0f;
        int rowIndex = 0;
        // Iterates a copy taken at draw time; rows past the 70th fall below the canvas.
        for (Object entry : CollectionsKt.toList(spectrumData)) {
            int nextIndex = rowIndex + 1;
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float[] row = (float[]) entry;
            Intrinsics.checkNotNullParameter(row, "<this>");
            float[] sorted;
            if (row.length == 0) {
                sorted = row;
            } else {
                sorted = Arrays.copyOf(row, row.length);
                if (sorted.length > 1) {
                    Arrays.sort(sorted);
                }
            }
            // Median of the row is the noise floor
            float median = sorted[48];
            for (int column = 0; column < 96; column++) {
                // A level 4 above the median maps to 0 and 30 above to 1; 17 above gives 0.5, and
                // cells at 0.05 or below, under about 5.3 above, are skipped.
                float intensity = RangesKt.coerceIn((row[column] - median - 4.0f) / 26.0f, 0.0f, 1.0f);
                if (intensity > 0.05f) {
                    long color = ColorKt.lerp(ColorKt.Color(4279244848L), ColorKt.Color(4294959181L), intensity);
                    long topLeft = OffsetKt.Offset(column * cellWidth, rowIndex * cellHeight);
                    // Each cell is one pixel wider and taller than its slot, so neighbouring cells
                    // overlap.
                    float pad = 1;
                    scope.drawRect(color, topLeft, SizeKt.Size(cellWidth + pad, pad + cellHeight), 1.0f, null, null, 3);
                }
            }
            rowIndex = nextIndex;
        }
        int startHz = this.startHz;
        float start = startHz;
        // The x axis runs from startHz to 24000 Hz: with startHz 16000, 17500 lands at 0.1875 of
        // the width and 22000 at 0.75.
        float span = 24000 - startHz;
        // Highlight the 17.5-22 kHz band
        float bandLeft = Size.getWidth(scope.getSize()) * ((17500.0f - start) / span);
        float bandRight = Size.getWidth(scope.getSize()) * ((22000.0f - start) / span);
        scope.drawRect(Color.copy(ThemePalette.currentTheme().accent, 0.6f), OffsetKt.Offset(bandLeft, 0.0f), SizeKt.Size(bandRight - bandLeft, Size.getHeight(scope.getSize())), 1.0f, new Stroke(2.0f), null, 3);
        return Unit.INSTANCE;
    }
}
