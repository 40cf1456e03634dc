/*
 * Forwards launch and getContract to the launcher stored in a shared LauncherHolder, which
 * registerLauncher fills only after this wrapper is built.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import kotlin.Unit;

public final class LauncherWrapper extends ActivityResultLauncher {
    /**
     * Shared with ScreenLambda kind 0, which writes its launcher field; this wrapper reads that
     * field at each call, not at construction.
     */
    public final LauncherHolder holder;

    public LauncherWrapper(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void unregister() {
        // Always throws, because unregistering happens through EffectDisposer disposal instead.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public final ActivityResultContract getContract() {
        return this.holder.launcher.getContract();
    }

    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        ActivityResultLauncher launcher = this.holder.launcher;
        Unit result;
        // A null launcher leaves result null, so the check below throws IllegalStateException
        // instead of launching.
        if (launcher != null) {
            launcher.launch(input, options);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
