package app.radar;

import androidx.compose.runtime.Composer;
import app.detect.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition entry for ScanControls. It replays the captured arguments with the composer it is
 * given.
 */
public final class ComposeContentLambda extends Lambda implements Function2 {
    public final boolean $showTitle;
    public final boolean $showSubtitle;
    public final boolean $showIcon;
    public final boolean $showAction;
    public final Function1 $title;
    public final Function1 $subtitle;
    public final Function1 $icon;
    public final Function1 $actions;
    public final int changedFlags;

    public ComposeContentLambda(boolean z, boolean z2, boolean z3, boolean z4, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
        super(2);
        this.$showTitle = z;
        this.$showSubtitle = z2;
        this.$showIcon = z3;
        this.$showAction = z4;
        this.$title = function1;
        this.$subtitle = function12;
        this.$icon = function13;
        this.$actions = function14;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppUtils.ScanControls(this.$showTitle, this.$showSubtitle, this.$showIcon, this.$showAction, this.$title, this.$subtitle, this.$icon, this.$actions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
