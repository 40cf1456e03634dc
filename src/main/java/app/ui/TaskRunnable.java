package app.ui;

import android.hardware.SensorManager;

import androidx.lifecycle.h0_2;

import app.activity.Cancelable;
import app.flow.Sink;
import app.group.Group;
import app.lang.VoidResult;
import app.popup.DialogHost;
import app.popup.PopupRoot;
import app.popup.ScanDialog;
import app.radar.OrientationSensor;
import app.runtime.EffectHandle;
import app.scan.ScanUtils;
import app.state.Slot;
import app.state.StackState;
import app.view.CompositionHandle;
import app.view.Wrapper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Undoes what the matching bindSession or register step set up. The kind picks which target type
 * gets released.
 */
public final class TaskRunnable implements EffectHandle {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object obj = this.target;
        VoidResult result = null;
        switch (i) {
            case 0:
                ScanUtils launcher = ((LauncherHolder) obj).launcher;
                if (launcher != null) {
                    launcher.unregister();
                    result = VoidResult.INSTANCE;
                }
                // Disposing before a launcher was registered is treated as an error, not a no-op.
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                }
                return;
            case 1:
                // Iteration runs over a snapshot, so cancel() may remove entries from the list
                // without breaking the loop.
                for (Cancelable cancelable : (CopyOnWriteArrayList<Cancelable>) ((TorchCallbackState) obj).cancellables) {
                    cancelable.cancel();
                }
                return;
            case 2:
                ((Sink) obj).finish();
                return;
            case 3:
                ((Slot) obj).content = null;
                return;
            case 4:
                StackState stack = (StackState) obj;
                // The size is read once, so exactly as many pops happen as there were entries when
                // dispose began.
                int size = stack.entries.size();
                for (int index = 0; index < size; index++) {
                    stack.pop();
                }
                return;
            case 5:
                ((Group) obj).release();
                return;
            case 6:
                ((Wrapper) obj).delegate.release();
                return;
            case 7:
                ScanDialog dialog = (ScanDialog) obj;
                dialog.dismiss();
                DialogHost host = dialog.host;
                CompositionHandle composition = host.composition;
                if (composition != null) {
                    composition.dispose();
                }
                // The composition is cleared and layout is requested even when none was set.
                host.composition = null;
                host.requestLayout();
                return;
            case 8:
                PopupRoot popupRoot = (PopupRoot) obj;
                CompositionHandle composition2 = popupRoot.composition;
                if (composition2 != null) {
                    composition2.dispose();
                }
                popupRoot.composition = null;
                popupRoot.requestLayout();
                h0_2.I(popupRoot, null);
                // Pairs with addView in ScreenLambda.bindSession and removes the window
                // synchronously.
                popupRoot.windowManager.removeViewImmediate(popupRoot);
                return;
            case 9:
                ((ExecutorService) obj).shutdown();
                return;
            default:
                OrientationSensor orientationSensor = (OrientationSensor) obj;
                SensorManager sensorManager = orientationSensor.sensorManager;
                // With no sensor manager there is no listener to unregister.
                if (sensorManager != null) {
                    sensorManager.unregisterListener(orientationSensor);
                    return;
                }
                return;
        }
    }
}
