package app.ui.util;

import kotlin.jvm.functions.Function1;

/**
 * A posted task whose kind picks what it does with its two values. Kind 6 hands the lens finder's
 * glint list to its callback.
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public CallbackTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                ((Function1) this.target).invoke(this.argument);
                return;
        }
    }
}
