package app.ui;

import app.activity.Callback;
import app.fn.Fn0;
import app.runtime.MutableValue;
import app.runtime.ValueHolder;

public final class TorchCallbackState extends Callback {
    public final ValueHolder callbackState;

    public TorchCallbackState(boolean enabled, MutableValue callbackState) {
        super(enabled);
        this.callbackState = callbackState;
    }

    @Override
    public final void handle() {
        ((Fn0) this.callbackState.getValue()).invoke();
    }
}
