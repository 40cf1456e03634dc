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
    public final void draw(androidx.compose.ui.graphics.drawscope.DrawScope drawScope) {
        float[] values = this.values;
        switch (this.variant) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "<this>");
                // Lowest sample, or -100 when there are none
                float min = -100.0f;
                if (values.length != 0) {
                    min = values[0];
                    kotlin.collections.IntIterator minIterator = new kotlin.ranges.IntRange(1, values.length - 1).iterator();
                    while (minIterator.hasNext()) {
                        min = Math.min(min, values[minIterator.nextInt()]);
                    }
                }
                // Highest sample, or 0 when there are none
                float max = 0.0f;
                if (values.length != 0) {
                    max = values[0];
                    kotlin.collections.IntIterator maxIterator = new kotlin.ranges.IntRange(1, values.length - 1).iterator();
                    while (maxIterator.hasNext()) {
                        max = Math.max(max, values[maxIterator.nextInt()]);
                    }
                }
                float top = kotlin.ranges.RangesKt.coerceAtLeast(max, 1 + min);
                // With no samples the step is not finite, but the loop below never runs, so
                // nothing is drawn.
                float step = androidx.compose.ui.geometry.Size.getWidth(drawScope.getSize()) / values.length;
                androidx.compose.ui.geometry.Offset previous = null;
                int index = 0;
                for (float sample : values) {
                    long point = androidx.compose.ui.geometry.OffsetKt.Offset(index * step, androidx.compose.ui.geometry.Size.getHeight(drawScope.getSize()) - (androidx.compose.ui.geometry.Size.getHeight(drawScope.getSize()) * ((sample - min) / (top - min))));
                    index++;
                    // Each point is joined to the one before, so a single sample draws nothing.
                    // With n samples the last point sits at x = width·(n-1)/n.
                    if (previous != null) {
                        drawScope.drawLine(ThemePalette.currentTheme().accent, previous.getPackedValue(), point, 1.5f, 0, null, 1.0f, null, 3);
                    }
                    previous = new androidx.compose.ui.geometry.Offset(point);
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
                kotlin.collections.IntIterator minIterator = new kotlin.ranges.IntRange(1, values.length - 1).iterator();
                float min = values[0];
                while (minIterator.hasNext()) {
                    min = Math.min(min, values[minIterator.nextInt()]);
                }
                if (values.length == 0) {
                    throw new NoSuchElementException();
                }
                kotlin.collections.IntIterator maxIterator = new kotlin.ranges.IntRange(1, values.length - 1).iterator();
                float max = values[0];
                while (maxIterator.hasNext()) {
                    max = Math.max(max, values[maxIterator.nextInt()]);
                }
                // This keeps the range at least 1, so equal samples never divide by zero. All -50
                // gives top -49 and zero-height bars.
                float top = Math.max(max, min + 1.0f);
                float barWidth = androidx.compose.ui.geometry.Size.getWidth(drawScope.getSize()) / values.length;
                int length = values.length;
                for (int index = 0; index < length; index++) {
                    // Levels are clamped to 0..1. Samples -80, -70, -60 give levels 0, 0.5 and 1.
                    float level = kotlin.ranges.RangesKt.coerceIn((values[index] - min) / (top - min), 0.0f, 1.0f);
                    float barHeight = androidx.compose.ui.geometry.Size.getHeight(drawScope.getSize()) * level;
                    // The extra pixel of width makes neighbouring bars overlap. The colour
                    // argument takes the bar's height fraction, so colour follows the level.
                    drawScope.drawRect(androidx.compose.ui.graphics.ColorKt.lerp(androidx.compose.ui.graphics.ColorKt.Color(4280869060L), androidx.compose.ui.graphics.ColorKt.Color(4294959181L), barHeight / androidx.compose.ui.geometry.Size.getHeight(drawScope.getSize())), androidx.compose.ui.geometry.OffsetKt.Offset(index * barWidth, androidx.compose.ui.geometry.Size.getHeight(drawScope.getSize()) - barHeight), androidx.compose.ui.geometry.SizeKt.Size(barWidth + 1, barHeight), 1.0f, null, null, 3);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object drawScope) {
        draw((androidx.compose.ui.graphics.drawscope.DrawScope) drawScope);
        return kotlin.Unit.INSTANCE;
    }
}
