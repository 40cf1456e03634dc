package app.radar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddressAction extends Lambda implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final BeaconDevice entry;

    public AddressAction(Function1 onAction, BeaconDevice entry, int kind) {
        super(0);
        this.kind = kind;
        this.onAction = onAction;
        this.entry = entry;
    }

    /**
     * Passes only the entry's address to onAction; kind plays no part here.
     */
    public final void deliver() {
        onAction.invoke(entry.address);
    }

    @Override
    public final Object invoke() {
        deliver();
        return Unit.INSTANCE;
    }
}
