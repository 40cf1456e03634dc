package app.ui;

import android.content.Intent;
import android.view.KeyEvent;

import app.failure.Failures;
import app.fn.Fn0;
import app.lambda.LambdaBase;
import app.lang.VoidResult;
import app.scan.ScanUtils;
import app.view.Focusable;

import com.lanlenix.optiradar.MainActivity;
import com.lanlenix.optiradar.ScanService;

/**
 * Kind 0 sets the torch callback flag, kind 1 toggles focus, and other kinds start or stop
 * ScanService.
 */
public final class ServiceToggleAction extends LambdaBase implements Fn0 {
    public final int kind;
    public final boolean active;
    public final Object target;

    public ServiceToggleAction(TorchCallbackState torchCallbackState, boolean active) {
        super(0);
        this.kind = 0;
        this.target = torchCallbackState;
        this.active = active;
    }

    public ServiceToggleAction(boolean active, KeyEvent.Callback callback, int kind) {
        super(0);
        this.kind = kind;
        this.active = active;
        this.target = callback;
    }

    public final void perform() {
        switch (this.kind) {
            case 0:
                Callback callback = (TorchCallbackState) this.target;
                boolean enabled = this.active;
                // The flag is set before the listener runs, so the listener sees the new value.
                callback.enabled = enabled;
                Fn0 listener = callback.enabledChangedCallback;
                if (listener != null) {
                    listener.invoke();
                    return;
                }
                return;
            case 1:
                Focusable focusable = (Focusable) this.target;
                // True clears focus and false requests it.
                if (this.active) {
                    focusable.clearFocus();
                    return;
                } else {
                    focusable.requestFocus();
                    return;
                }
            default:
                // When active, a STOP action is sent to the service instead of starting it. Any
                // Throwable from startService is caught and not rethrown.
                if (this.active) {
                    int flags = ScanService.NO_FLAGS;
                    MainActivity mainActivity = (MainActivity) this.target;
                    ScanUtils.checkNotNullParameter(mainActivity, "ctx");
                    try {
                        mainActivity.startService(new Intent(mainActivity, ScanService.class).setAction("com.lanlenix.optiradar.STOP"));
                        return;
                    } catch (Throwable th) {
                        Failures.create(th);
                        return;
                    }
                }
                int flags2 = ScanService.NO_FLAGS;
                MainActivity mainActivity2 = (MainActivity) this.target;
                ScanUtils.checkNotNullParameter(mainActivity2, "ctx");
                // A service started this way must call startForeground soon after it starts.
                mainActivity2.startForegroundService(new Intent(mainActivity2, ScanService.class));
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                perform();
                return VoidResult.INSTANCE;
            case 1:
                perform();
                return VoidResult.INSTANCE;
            default:
                perform();
                return VoidResult.INSTANCE;
        }
    }
}
