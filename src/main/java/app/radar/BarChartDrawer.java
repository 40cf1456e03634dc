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
    public final Advice bars;
    public final double maxValue;
    public final MutableState mode;

    public BarChartDrawer(Advice advice, double d, MutableState mutableState) {
        super(1);
        this.bars = advice;
        this.maxValue = d;
        this.mode = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        Advice advice = this.bars;
        int size = advice.uses.size();
        // With no scores the width is divided by zero, but the loop does not run, so nothing is
        // drawn.
        float barWidth = Size.getWidth(drawScope.getSize()) / size;
        Iterator it = advice.uses.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            float f = 0.0f;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ChannelScore channelScore = (ChannelScore) next;
            double d = channelScore.score;
            // Bar height on a logarithmic scale relative to the largest score.
            if (!(d <= 0.0d)) {
                // A score equal to maxValue fills the height (log10(100) / 2 = 1), and one
                // eleventh of it reaches half height. A score of zero or below keeps height 0.
                f = (float) (Math.log10(((d * 99) / this.maxValue) + 1) / 2.0d) * Size.getHeight(drawScope.getSize());
            }
            float f2 = f;
            Integer num = advice.best;
            int i3 = channelScore.channel;
            long j;
            if (num != null && i3 == num.intValue()) {
                j = ThemePalette.currentTheme().accent;
            } else {
                Integer num2 = advice.mine;
                if (num2 != null && i3 == num2.intValue()) {
                    j = ColorKt.Color(4283278335L);
                } else if (Intrinsics.areEqual((String) this.mode.getValue(), "5")) {
                    if (52 <= i3 && i3 < 145) {
                        j = ThemePalette.currentTheme().warn;
                    } else {
                        j = ThemePalette.currentTheme().muted;
                    }
                } else {
                    j = ThemePalette.currentTheme().muted;
                }
            }
            // Each bar fills the middle 70% of its slot. Example: 300 px and 3 bars give a slot of
            // 100, so the second bar starts at 115 and is 70 wide.
            drawScope.drawRect(Color.copy(j, 0.85f), OffsetKt.Offset((0.15f * barWidth) + (i * barWidth), Size.getHeight(drawScope.getSize()) - f2), SizeKt.Size(0.7f * barWidth, f2), 1.0f, null, null, 3);
            i = i2;
        }
        return Unit.INSTANCE;
    }
}
