/*
 * Clears the view's keep-screen-on flag when disposed. Every classId value does the same thing, so
 * the id only records which effect created it.
 */
package app.radar;

import android.view.View;
import androidx.compose.runtime.DisposableEffectResult;

public final class KeepScreenOnDisposable implements DisposableEffectResult {
    public final int classId;
    public final View view;

    public KeepScreenOnDisposable(View view, int classId) {
        this.classId = classId;
        this.view = view;
    }

    @Override
    public final void dispose() {
        switch (this.classId) {
            case 0:
                this.view.setKeepScreenOn(false);
                return;
            case 1:
                this.view.setKeepScreenOn(false);
                return;
            default:
                this.view.setKeepScreenOn(false);
                return;
        }
    }
}
