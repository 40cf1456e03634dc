package app.radar;

import app.detect.AppUtils;
import app.radio.ui.SwitchRunnable;
import app.scan.ScanUtils;
import kotlin.jvm.functions.Function3;
import i2.Lambda;
import k0.Composer;
import k0.g0_2;
import k0.q_2;
import u0.ImageModel;
import X1.Unit;
import Y.SpacerModifiers;

public final class ToolHeaderContent extends Lambda implements Function3 {
    public final ImageModel theme;
    public final StepHeadingTracker navController;
    public final g0_2 onBack;

    public ToolHeaderContent(ImageModel imageModel, StepHeadingTracker stepHeadingTracker, g0_2 state) {
        super(3);
        this.theme = imageModel;
        this.navController = stepHeadingTracker;
        this.onBack = state;
    }

    @Override // h2.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SpacerModifiers spacerModifiers = (SpacerModifiers) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The receiver must be non-null. A null fails here, before the composer is used.
        ScanUtils.checkParameterNotNull(spacerModifiers, "$this$ToolHeader");
        // 81 is binary 1010001. The panel is drawn unless those masked bits equal exactly 16
        // (binary 10000) and G() returns true, in which case only U() runs.
        if ((intValue & 81) != 16 || !((q_2) composer).G()) {
            AppUtils.LensOptionsPanel(new SwitchRunnable(this.theme, this.navController, this.onBack, 8), null, false, null, null, null, null, null, null, ComposableLambdas2.micLambdaU, composer, 805306368, 510);
        } else {
            ((q_2) composer).U();
        }
        return Unit.a;
    }
}
