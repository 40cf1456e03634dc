package app.radar;

import app.scan.ScanUtils;
import java.util.Arrays;

/**
 * Draws a 96-column by 70-row spectrum grid, then outlines the 17.5-22 kHz band.
 */
public final class SpectrumPainter extends i2.h_2 implements h2.c_2 {
    public final u0.u_2 spectrumSource;
    public final int startHz;

    public SpectrumPainter(u0.u_2 spectrumSource, int startHz) {
        super(1);
        this.spectrumSource = spectrumSource;
        this.startHz = startHz;
    }

    @Override
    public final Object l(Object scopeArg) {
        E0.g_2 scope = (E0.g_2) scopeArg;
        ScanUtils.checkParameterNotNull(scope, "$this$Canvas");
        n0.d_2 spectrumData = this.spectrumSource.h().c;
        float cellWidth = B0.f_2.c(scope.d()) / 96;
        float cellHeight = B0.f_2.a(scope.d()) / 70.0f;
        int rowIndex = 0;
        for (Object entry : Y1.o_2.I0(spectrumData)) {
            int nextIndex = rowIndex + 1;
            if (rowIndex < 0) {
                P1.d_2.f0();
                throw null;
            }
            float[] row = (float[]) entry;
            ScanUtils.checkParameterNotNull(row, "<this>");
            float[] sorted;
            // Sorts a copy so the row drawn below keeps its column order.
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
            // Each row must hold at least 96 values. Index 48 is the upper middle of 96.
            for (int column = 0; column < 96; column++) {
                // Intensity starts 4 above the floor and reaches 1 at 30 above it. For example, 17
                // above the floor gives 0.5. Cells at 0.05 or below (about 5.3 above the floor)
                // are not drawn.
                float intensity = E.f_2.t((row[column] - median - 4.0f) / 26.0f, 0.0f, 1.0f);
                if (intensity > 0.05f) {
                    long color = P1.d_2.O(androidx.compose.ui.graphics.a.b(4279244848L), androidx.compose.ui.graphics.a.b(4294959181L), intensity);
                    long topLeft = s0.h_2.e(column * cellWidth, rowIndex * cellHeight);
                    // The extra pixel overlaps neighbouring cells so no gaps show between them.
                    float pad = 1;
                    E0.g_2.o(scope, color, topLeft, A.d_2.i(cellWidth + pad, pad + cellHeight), null, 120);
                }
            }
            rowIndex = nextIndex;
        }
        int startHz = this.startHz;
        float start = startHz;
        // The x axis runs linearly from startHz to 24000 Hz. For example, startHz 16000 puts the
        // band between 0.1875 and 0.75 of the width.
        float span = 24000 - startHz;
        // Highlight the 17.5-22 kHz band
        float bandLeft = B0.f_2.c(scope.d()) * ((17500.0f - start) / span);
        float bandRight = B0.f_2.c(scope.d()) * ((22000.0f - start) / span);
        E0.g_2.o(scope, C0.s_2.b(ThemePalette.currentTheme().e, 0.6f), s0.h_2.e(bandLeft, 0.0f), A.d_2.i(bandRight - bandLeft, B0.f_2.a(scope.d())), new E0.k_2(2.0f, 0, 30), 104);
        return X1.m_2.a;
    }
}
