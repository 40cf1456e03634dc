/*
 * Compose content lambda that renders a fixed label string as a Text, taking the composer and
 * change flags as its two arguments. invoke unboxes the arguments and calls draw. draw checks
 * whether the call can be skipped and otherwise emits Text at 12 sp or at the default size,
 * depending on variant. Variant and label are fixed at construction, and every variant runs the
 * same skip logic.
 */
package app.radar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * super(2) gives the Lambda base an arity of two, matching Function2.
 */
public final class LabelComposable extends Lambda implements Function2 {
    /**
     * No range check is made; negative values and values above 8 take the default branch.
     */
    public final int variant;
    public final String label;

    public LabelComposable(String label, int variant) {
        super(2);
        this.variant = variant;
        this.label = label;
    }

    // Variants 4, 8 and above use the default text size, the others 12 sp.
    public final void draw(Composer composer, int changed) {
        // Computed once for all branches. A skip happens only when this masked check holds and the
        // composer also reports skipping; otherwise the text is emitted again.
        boolean skip = (changed & 11) == 2;
        ComposerImpl composerImpl;
        switch (this.variant) {
            case 0:
                // When skip is false, the composer is never cast or queried.
                if (skip) {
                    // The cast to ComposerImpl runs only when skip is true, and it throws
                    // ClassCastException for any other Composer implementation.
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        // Returns without emitting Text, leaving the group's earlier output in
                        // place.
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Calls that pass 12 sp also pass 3072 and 131062 in the trailing integer
                // arguments, where the default-size calls pass 0 and 131070.
                TextKt.Text(this.label, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
            // Cases 1, 2 and 3 repeat case 0 step for step, so a change to the 12 sp text has to
            // be copied into all seven such cases.
            case 1:
                if (skip) {
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                TextKt.Text(this.label, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
            case 2:
                if (skip) {
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                TextKt.Text(this.label, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
            case 3:
                if (skip) {
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                TextKt.Text(this.label, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
            case 4:
                if (skip) {
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                // Passes 0L where the 12 sp cases pass a size, so no explicit size is given here.
                TextKt.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
            // Cases 5, 6 and 7 match case 0 again.
            case 5:
                if (skip) {
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                TextKt.Text(this.label, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
            case 6:
                if (skip) {
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                TextKt.Text(this.label, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
            case 7:
                if (skip) {
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                TextKt.Text(this.label, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                return;
            // Case 8 repeats case 4, using the default size.
            case 8:
                if (skip) {
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                TextKt.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
            // Reached by every variant outside 0 to 8, including negatives, and draws like case 4.
            default:
                if (skip) {
                    composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                TextKt.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
    }

    /**
     * composer must be a Composer and changed a Number, or the casts throw ClassCastException.
     * Every branch is identical, so variant only matters inside draw.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Unit result;
        switch (this.variant) {
            case 0:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
                break;
            case 1:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
                break;
            case 2:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
                break;
            case 3:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
                break;
            case 4:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
                break;
            case 5:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
                break;
            case 6:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
                break;
            case 7:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
                break;
            case 8:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
                break;
            default:
                this.draw((Composer)composer, ((Number)changed).intValue());
                result = Unit.INSTANCE;
        }

        // Always Unit.INSTANCE, whatever the variant.
        return result;
    }
}
