package app.ui;

import app.camera.CameraSupport;
import app.fn.Fn0;
import app.fn.Fn2;
import app.lambda.LambdaBase;
import app.lang.VoidResult;
import app.runtime.NodeComposer;

public final class ComposeInvoker extends LambdaBase implements Fn2 {
    public final boolean enabled;
    public final Fn0 onClick;
    public final int changed;
    public final int defaults;

    public ComposeInvoker(boolean enabled, Fn0 onClick, int changed, int defaults) {
        super(2);
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        NodeComposer composer = (NodeComposer) composerArg;
        ((Number) changedArg).intValue();
        int i = this.changed;
        int i2 = this.defaults;
        // The stored changed flags are reused with their lowest bit forced on.
        CameraSupport.toggle(this.enabled, this.onClick, composer, i | 1, i2);
        return VoidResult.INSTANCE;
    }
}
