/*
 * Runs one action when invoked, chosen by kind and the active flag. Kind 0 sets a BackCallback's
 * enabled flag; kind 1 clears or requests focus on a View; any other kind either sends ScanService
 * its stop action or starts it as a foreground service. invoke calls perform for every kind and
 * returns Unit.
 */
package app.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lanlenix.optiradar.MainActivity;
import com.lanlenix.optiradar.ScanService;

/**
 * Kind 0 sets the back callback's enabled flag, kind 1 toggles focus, and other kinds start or
 * stop ScanService.
 */
public final class ServiceToggleAction extends Lambda implements Function0 {
    public final int kind;
    /**
     * Its meaning depends on kind: the enabled value, clear versus request focus, or stop versus
     * start.
     */
    public final boolean active;
    public final Object target;

    public ServiceToggleAction(BackCallback backCallback, boolean active) {
        super(0);
        this.kind = 0;
        this.target = backCallback;
        this.active = active;
    }

    /**
     * KeyEvent.Callback is implemented by both View and Activity, so this constructor serves kind
     * 1 with a View and the service kinds with MainActivity.
     */
    public ServiceToggleAction(boolean active, KeyEvent.Callback callback, int kind) {
        super(0);
        this.kind = kind;
        this.active = active;
        this.target = callback;
    }

    public final void perform() {
        switch (this.kind) {
            case 0:
                BackCallback callback = (BackCallback) this.target;
                boolean enabled = this.active;
                callback.setEnabled(enabled);
                return;
            case 1:
                View focusable = (View) this.target;
                if (this.active) {
                    focusable.clearFocus();
                    return;
                } else {
                    focusable.requestFocus();
                    return;
                }
            default:
                // When active, startService is called with the stop action, and any Throwable from
                // it is caught so perform returns normally.
                if (this.active) {
                    MainActivity activity = (MainActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "ctx");
                    try {
                        activity.startService(new Intent(activity, ScanService.class).setAction("com.lanlenix.optiradar.STOP"));
                        return;
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                        return;
                    }
                }
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "ctx");
                // When inactive, ScanService is started without an action, and exceptions here are
                // not caught.
                activity.startForegroundService(new Intent(activity, ScanService.class));
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
