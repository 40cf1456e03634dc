package app.radar;

import java.util.NoSuchElementException;

/* Canvas drawing of sample values: a line chart (variant 0) or coloured bars */
public final class ChartDrawer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;

    public final float[] values;

    public ChartDrawer(int variant, float[] values) {
        super(1);
        this.variant = variant;
        this.values = values;
    }

    /**
     * Both variants scale samples between their minimum and a top value over the canvas height. y
     * grows downward from the top, so larger samples sit higher.
     */
    public final void draw(E0.g_2 drawScope) {
        float[] values = this.values;
        switch (this.variant) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "<this>");
                // Lowest sample, or -100 when there are none
                float min = -100.0f;
                if (values.length != 0) {
                    min = values[0];
                    n2.c_2 minIterator = new n2.d_2(1, values.length - 1, 1).iterator();
                    while (minIterator.P) {
                        min = Math.min(min, values[minIterator.f()]);
                    }
                }
                // Highest sample, or 0 when there are none
                float max = 0.0f;
                if (values.length != 0) {
                    max = values[0];
                    n2.c_2 maxIterator = new n2.d_2(1, values.length - 1, 1).iterator();
                    while (maxIterator.P) {
                        max = Math.max(max, values[maxIterator.f()]);
                    }
                }
                float top = E.f_2.p(max, 1 + min);
                // With no samples the step is not finite, but the loop below never runs, so
                // nothing is drawn.
                float step = B0.f_2.c(drawScope.d()) / values.length;
                B0.c_2 previous = null;
                int index = 0;
                for (float sample : values) {
                    long point = s0.h_2.e(index * step, B0.f_2.a(drawScope.d()) - (B0.f_2.a(drawScope.d()) * ((sample - min) / (top - min))));
                    index++;
                    // Each point is joined to the one before, so a single sample draws nothing.
                    // With n samples the last point sits at x = width·(n-1)/n.
                    if (previous != null) {
                        E0.g_2.A(drawScope, ThemePalette.currentTheme().accentColor, previous.a, point, 1.5f, 0, 496);
                    }
                    previous = new B0.c_2(point);
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "<this>");
                // Unlike variant 0, an empty array throws here.
                if (values.length == 0) {
                    throw new NoSuchElementException();
                }
                n2.c_2 minIterator = new n2.d_2(1, values.length - 1, 1).iterator();
                float min = values[0];
                while (minIterator.P) {
                    min = Math.min(min, values[minIterator.f()]);
                }
                if (values.length == 0) {
                    throw new NoSuchElementException();
                }
                n2.c_2 maxIterator = new n2.d_2(1, values.length - 1, 1).iterator();
                float max = values[0];
                while (maxIterator.P) {
                    max = Math.max(max, values[maxIterator.f()]);
                }
                // This keeps the range at least 1, so equal samples never divide by zero. All -50
                // gives top -49 and zero-height bars.
                float top = Math.max(max, min + 1.0f);
                float barWidth = B0.f_2.c(drawScope.d()) / values.length;
                int length = values.length;
                for (int index = 0; index < length; index++) {
                    // Levels are clamped to 0..1. Samples -80, -70, -60 give levels 0, 0.5 and 1.
                    float level = E.f_2.t((values[index] - min) / (top - min), 0.0f, 1.0f);
                    float barHeight = B0.f_2.a(drawScope.d()) * level;
                    // The extra pixel of width makes neighbouring bars overlap. The colour
                    // argument takes the bar's height fraction, so colour follows the level.
                    E0.g_2.o(drawScope, P1.d_2.O(androidx.compose.ui.graphics.ColorKt.Color(4280869060L), androidx.compose.ui.graphics.ColorKt.Color(4294959181L), barHeight / B0.f_2.a(drawScope.d())), s0.h_2.e(index * barWidth, B0.f_2.a(drawScope.d()) - barHeight), A.d_2.i(barWidth + 1, barHeight), null, 120);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object drawScope) {
        draw((E0.g_2) drawScope);
        return kotlin.Unit.INSTANCE;
    }
}
