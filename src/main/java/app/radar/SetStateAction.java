/*
 * A no-argument click handler that writes a captured place into a shared history target state,
 * either toggling it or setting it outright.
 */
package app.radar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SetStateAction extends Lambda implements Function0 {
    public final int variant;
    public final Place $place;
    public final MutableState $historyTarget$delegate;

    public SetStateAction(Place place, MutableState historyTarget, int variant) {
        super(0);
        this.variant = variant;
        this.$place = place;
        this.$historyTarget$delegate = historyTarget;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Variant 0 toggles between the place and null, while every other variant always assigns
        // the place, so repeated calls leave it selected.
        switch (this.variant) {
            case 0:
                // choosing the current place again clears it
                this.$historyTarget$delegate.setValue(
                        !Intrinsics.areEqual(this.$historyTarget$delegate.getValue(), this.$place) ? this.$place : null);
                break;
            default:
                this.$historyTarget$delegate.setValue(this.$place);
                break;
        }
        return unit;
    }
}
