package app.ui;

import app.lang.VoidResult;
import app.scan.ScanUtils;

public final class LauncherWrapper extends ScanUtils {
    public final LauncherHolder holder;

    public LauncherWrapper(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void unregister() {
        // Always throws, because unregistering happens through TaskRunnable disposal instead.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public final void onResult(Object input) {
        // Forwards to the registered launcher. Before registration this throws instead of dropping
        // the input.
        ScanUtils launcher = this.holder.launcher;
        VoidResult result;
        if (launcher != null) {
            launcher.onResult(input);
            result = VoidResult.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
