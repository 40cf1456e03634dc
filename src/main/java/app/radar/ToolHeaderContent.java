/*
 * Supplies the content of a header row as a three-argument composable function. It draws a text
 * button whose click action is a SwitchRunnable built from the shared sample list, tracker and
 * estimate state held in the fields, together with the constant 8. The button's label comes from
 * DialogLambdas.restartLambda.
 */
package app.radar;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.radio.ui.SwitchRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolHeaderContent extends Lambda implements Function3 {
    public final SnapshotStateList samples;
    public final StepHeadingTracker tracker;
    public final MutableState estimate;

    public ToolHeaderContent(SnapshotStateList samples, StepHeadingTracker tracker, MutableState estimate) {
        super(3);
        this.samples = samples;
        this.tracker = tracker;
        this.estimate = estimate;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        RowScope row = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null row receiver fails here before anything is drawn.
        Intrinsics.checkNotNullParameter(row, "$this$ToolHeader");
        // 81 is binary 1010001. The panel is drawn unless those masked bits equal exactly 16
        // (binary 10000) and the composer is skipping, in which case the group is skipped.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            // Each composition that draws the button creates a new SwitchRunnable, and every one
            // shares the same three state objects.
            ButtonKt.TextButton(new SwitchRunnable(this.samples, this.tracker, this.estimate, 8), null, false, null, null, null, null, null, null, DialogLambdas.restartLambda, composer, 805306368, 510);
        } else {
            // Skipping leaves the previously drawn button in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
