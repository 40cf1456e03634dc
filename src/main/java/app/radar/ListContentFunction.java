/*
 * A two-argument composable body that draws one of two charts over a captured sample list, chosen
 * by the variant fixed at construction.
 */
package app.radar;

import app.scan.ScanUtils;
import app.ui.util.ToolScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentFunction extends Lambda implements Function2 {
    public final int variant;
    public final List samples;
    public final int $$changed;

    public ListContentFunction(List samples, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.samples = samples;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        Composer uiComposer = (Composer) composer;
        ((Number) flagsArg).intValue();
        // Variant 0 renders ToolScreens.deltaChart and every other value falls through to
        // ScanUtils.SignalChart, both receiving the same samples and composer.
        switch (this.variant) {
            case 0:
                // The captured changed flags get bit 1 set and pass through updateChangedFlags
                // before reaching the chart.
                ToolScreens.deltaChart(this.samples, uiComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                ScanUtils.SignalChart(this.samples, uiComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return unit;
    }
}
