/*
 * Wraps a one-argument function and a string into a no-argument function; calling it hands the
 * string to the target once.
 */
package app.radar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Every kind makes the same call, target.invoke(value); kind picks a branch but changes nothing.
 */
public final class MessageSender extends Lambda implements Function0 {
    public final int kind;
    /**
     * Must be non-null: run calls it without a check.
     */
    public final Function1 target;
    public final String value;

    public MessageSender(Function1 target, String value, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public final void run() {
        int kind = this.kind;
        String value = this.value;
        Function1 target = this.target;
        switch (kind) {
            case 0:
                // The target's return value is dropped, and any exception it throws reaches the
                // caller of invoke or run.
                target.invoke(value);
                return;
            case 1:
                target.invoke(value);
                return;
            default:
                target.invoke(value);
                return;
        }
    }

    /**
     * Sends once and returns Unit.INSTANCE whatever the kind.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
