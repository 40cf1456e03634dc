package app.radar;

import functions.Callback0;
import kotlin.jvm.internal.Lambda;
import runtime.ValueHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action bound to one place. Variant 0 toggles the selection; any other variant selects it.
 */
public final class SetStateAction extends Lambda implements Callback0 {
    public final int variant;
    public final Place $place;
    public final ValueHolder $historyTarget$delegate;

    public SetStateAction(Place place, ValueHolder historyTarget, int variant) {
        super(0);
        this.variant = variant;
        this.$place = place;
        this.$historyTarget$delegate = historyTarget;
    }

    @Override
    public final Object invoke() {
        core.UnitValue unit = core.UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                // choosing the current place again clears it
                this.$historyTarget$delegate.setValue(
                        !Intrinsics.areEqual((Place) this.$historyTarget$delegate.getValue(), this.$place) ? this.$place : null);
                break;
            default:
                // Selecting again keeps the place selected rather than clearing it.
                this.$historyTarget$delegate.setValue(this.$place);
                break;
        }
        return unit;
    }
}
