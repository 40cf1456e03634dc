/*
 * Requests one runtime permission through the given launcher when invoked: the camera for kind 0
 * and audio recording for any other kind.
 */
package app.radar;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequestAction extends Lambda implements Function0 {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public PermissionRequestAction(ActivityResultLauncher launcher, int kind) {
        super(0);
        this.kind = kind;
        this.launcher = launcher;
    }

    public final void requestPermission() {
        switch (kind) {
            case 0:
                // The launcher receives only the permission name; the answer goes to the callback
                // the launcher was registered with.
                this.launcher.launch("android.permission.CAMERA");
                return;
            case 1:
                this.launcher.launch("android.permission.RECORD_AUDIO");
                return;
            default:
                this.launcher.launch("android.permission.RECORD_AUDIO");
                return;
        }
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        requestPermission();
        return Unit.INSTANCE;
    }
}
