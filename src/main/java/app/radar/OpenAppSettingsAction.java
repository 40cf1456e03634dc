/*
 * Zero-argument callback that opens the system app-details settings screen for this app's own
 * package, started from the given activity. Both index values run identical code. Any exception
 * from starting the screen is caught and dropped, so the call does nothing when the screen cannot
 * open.
 */
package app.radar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanlenix.optiradar.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final MainActivity activity;
    /**
     * Only separates case 0 from the rest, and every value behaves the same.
     */
    public final int index;

    public OpenAppSettingsAction(MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    public final void openAppSettings() {
        Context context = this.activity;
        switch (this.index) {
            case 0:
                try {
                    // Builds a "package:" URI from the context's package name, which the
                    // app-details action uses to pick the app to show.
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", context.getPackageName(), null)));
                } catch (Throwable th) {
                    // The failure result is created and thrown away, so the exception never
                    // reaches the caller.
                    ResultKt.createFailure(th);
                }
                return;
            default:
                try {
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", context.getPackageName(), null)));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                openAppSettings();
                return unit;
            default:
                openAppSettings();
                return unit;
        }
    }
}
