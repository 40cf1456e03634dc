/*
 * Renders a Compose canvas bar chart from an Advice. The canvas width is split into equal slots,
 * one per entry of its uses list, in list order. Each ChannelScore becomes a bottom-anchored
 * rectangle whose height is log-scaled against maxValue. Each bar's colour depends on its channel,
 * the Advice's best and mine fields, and the current mode string, which is read again on every
 * draw.
 */
package app.radar;

import java.util.Iterator;

import kotlin.Unit;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws one bar per channel score across the full canvas width. Colour goes by priority: best
 * channel (accent), then mine, then channels 52 to 144 in mode "5" (warn), then the default
 * (muted).
 */
public final class BarChartDrawer extends Lambda implements Function1 {
    /**
     * Holds the scores to draw, plus the optional best and mine channel numbers that pick the
     * highlight colours.
     */
    public final Advice bars;
    /**
     * Divisor for the height scale: a score equal to it fills the whole canvas height, and a
     * larger score overshoots the top.
     */
    public final double maxValue;
    public final MutableState mode;

    public BarChartDrawer(Advice bars, double maxValue, MutableState mode) {
        super(1);
        this.bars = bars;
        this.maxValue = maxValue;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        Advice advice = this.bars;
        int size = advice.uses.size();
        // Each bar owns an equal slot. With an empty list the loop below never runs, so nothing is
        // drawn.
        float barWidth = Size.getWidth(drawScope.getSize()) / size;
        Iterator it = advice.uses.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            float height = 0.0f;
            // Only reached if the running index wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ChannelScore channelScore = (ChannelScore) next;
            double score = channelScore.score;
            // Bar height on a logarithmic scale relative to the largest score.
            if (!(score <= 0.0d)) {
                // Example: a score equal to maxValue gives log10(100)/2 = 1, which is full height.
                // A score of maxValue/99 gives log10(2)/2, about 0.15 of the height. A zero or
                // negative score keeps height 0 and draws a flat bar.
                height = (float) (Math.log10(((score * 99) / this.maxValue) + 1) / 2.0d) * Size.getHeight(drawScope.getSize());
            }
            float barHeight = height;
            Integer best = advice.best;
            int channel = channelScore.channel;
            long color;
            if (best != null && channel == best.intValue()) {
                color = ThemePalette.currentTheme().accent;
            } else {
                Integer mine = advice.mine;
                if (mine != null && channel == mine.intValue()) {
                    // A fixed colour literal, used here instead of a theme colour.
                    color = ColorKt.Color(4283278335L);
                } else if (Intrinsics.areEqual((String) this.mode.getValue(), "5")) {
                    if (52 <= channel && channel < 145) {
                        color = ThemePalette.currentTheme().warn;
                    } else {
                        color = ThemePalette.currentTheme().muted;
                    }
                } else {
                    color = ThemePalette.currentTheme().muted;
                }
            }
            // The bar takes 70% of its slot, centred with 15% margins, at 85% alpha, and its top
            // sits at canvas height minus bar height. Example: a width of 300 with 10 bars gives
            // 30-px slots, so bar 2 spans x 64.5 to 85.5.
            drawScope.drawRect(Color.copy(color, 0.85f), OffsetKt.Offset((0.15f * barWidth) + (index * barWidth), Size.getHeight(drawScope.getSize()) - barHeight), SizeKt.Size(0.7f * barWidth, barHeight), 1.0f, null, null, 3);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
