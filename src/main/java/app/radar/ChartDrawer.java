/*
 * Draws a float series into a Compose Canvas, scaling every sample between the series minimum and
 * maximum. Variant 0 joins consecutive samples with thin lines in the theme's accent colour. Every
 * other variant draws one bar per sample, coloured by a blend of two fixed colours that follows
 * the bar's height. invoke only casts its argument and calls draw.
 */
package app.radar;

import java.util.NoSuchElementException;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/* Canvas drawing of sample values: a line chart (variant 0) or coloured bars */
public final class ChartDrawer extends Lambda implements Function1 {
    public final int variant;

    /**
     * Read directly on every draw. The array reference is stored as given.
     */
    public final float[] values;

    public ChartDrawer(int variant, float[] values) {
        super(1);
        this.variant = variant;
        this.values = values;
    }

    public final void draw(DrawScope drawScope) {
        float[] values = this.values;
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                Intrinsics.checkNotNullParameter(values, "<this>");
                // Lowest sample, or -100 when there are none
                float min = -100.0f;
                if (values.length != 0) {
                    min = values[0];
                    IntIterator minIterator = new IntRange(1, values.length - 1).iterator();
                    while (minIterator.hasNext()) {
                        min = Math.min(min, values[minIterator.nextInt()]);
                    }
                }
                // Highest sample, or 0 when there are none
                float max = 0.0f;
                if (values.length != 0) {
                    max = values[0];
                    IntIterator maxIterator = new IntRange(1, values.length - 1).iterator();
                    while (maxIterator.hasNext()) {
                        max = Math.max(max, values[maxIterator.nextInt()]);
                    }
                }
                // Forces a span of at least 1 so the division below never hits zero. If every
                // sample is -70, then top = -69 and each point lands at the bottom edge.
                float top = RangesKt.coerceAtLeast(max, 1 + min);
                // x = index * step, so the last sample sits one step short of the right edge. For
                // example, width 300 with 3 samples gives x = 0, 100 and 200.
                float step = Size.getWidth(drawScope.getSize()) / values.length;
                Offset previous = null;
                int index = 0;
                for (float sample : values) {
                    // The minimum maps to the bottom (y = height) and top maps to y = 0. For
                    // example, with min -90, top -30 and sample -60, y is height / 2.
                    long point = OffsetKt.Offset(index * step, Size.getHeight(drawScope.getSize()) - (Size.getHeight(drawScope.getSize()) * ((sample - min) / (top - min))));
                    index++;
                    // The first sample only seeds previous, so n samples produce n - 1 segments.
                    if (previous != null) {
                        drawScope.drawLine(ThemePalette.currentTheme().accent, previous.getPackedValue(), point, 1.5f, 0, null, 1.0f, null, 3);
                    }
                    previous = new Offset(point);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                Intrinsics.checkNotNullParameter(values, "<this>");
                // Unlike variant 0, an empty series throws NoSuchElementException here.
                if (values.length == 0) {
                    throw new NoSuchElementException();
                }
                IntIterator minIterator = new IntRange(1, values.length - 1).iterator();
                float min = values[0];
                while (minIterator.hasNext()) {
                    min = Math.min(min, values[minIterator.nextInt()]);
                }
                if (values.length == 0) {
                    throw new NoSuchElementException();
                }
                IntIterator maxIterator = new IntRange(1, values.length - 1).iterator();
                float max = values[0];
                while (maxIterator.hasNext()) {
                    max = Math.max(max, values[maxIterator.nextInt()]);
                }
                // Same minimum span of 1 as variant 0. Equal samples give level 0, so every bar
                // has zero height.
                float top = Math.max(max, min + 1.0f);
                float barWidth = Size.getWidth(drawScope.getSize()) / values.length;
                int length = values.length;
                for (int index = 0; index < length; index++) {
                    // Clamped to 0–1. Samples always lie between min and max, so the clamp bounds
                    // the fraction.
                    float level = RangesKt.coerceIn((values[index] - min) / (top - min), 0.0f, 1.0f);
                    float barHeight = Size.getHeight(drawScope.getSize()) * level;
                    // The blend fraction equals level, so the tallest bar takes the second colour
                    // fully. Each bar is one pixel wider than barWidth and overlaps its right
                    // neighbour.
                    drawScope.drawRect(ColorKt.lerp(ColorKt.Color(4280869060L), ColorKt.Color(4294959181L), barHeight / Size.getHeight(drawScope.getSize())), OffsetKt.Offset(index * barWidth, Size.getHeight(drawScope.getSize()) - barHeight), SizeKt.Size(barWidth + 1, barHeight), 1.0f, null, null, 3);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object drawScope) {
        draw((DrawScope) drawScope);
        return kotlin.Unit.INSTANCE;
    }
}
