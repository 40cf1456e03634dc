package app.radar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback extends Lambda implements Function0 {
    public final int kind;
    public final Function1 onError;
    public final BeaconDevice entry;

    public ErrorCallback(Function1 function1, BeaconDevice entry, int kind) {
        super(0);
        this.kind = kind;
        onError = function1;
        this.entry = entry;
    }

    /**
     * Passes only the entry's address to onError; kind plays no part here.
     */
    public final void deliver() {
        onError.invoke(entry.address);
    }

    @Override
    public final Object invoke() {
        deliver();
        return Unit.INSTANCE;
    }
}
