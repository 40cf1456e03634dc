package app.signal;

import app.radar.MotionDetector;
import app.radar.ShakeDetector;
import app.radar.SensorListener;
import app.radar.StepHeadingTracker;
import k0.DisposableEffectResult;
import k0.MutableState;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.View;

/**
 * Undoes the registration made for the matching kind. target and extra are cast per case, so they
 * must be passed in that order.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DisposeAction(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                LocationScanState state = (LocationScanState) target;
                PendingRequest request = (PendingRequest) extra;
                state.queue.l(request);
                return;
            }
            case 1: {
                EntryRegistry state2 = (EntryRegistry) target;
                RegistryEntry request2 = (RegistryEntry) extra;
                state2.entries.remove(request2);
                return;
            }
            case 2:
                ((a0.N_2) target).c.add(extra);
                return;
            case 3: {
                MutableState currentIntent = (MutableState) target;
                X.o_2 intent = (X.o_2) currentIntent.getValue();
                // A stored intent is handed to the callback at most once, and is then cleared even
                // when callback is null.
                if (intent != null) {
                    X.n_2 launch = new X.n_2(intent);
                    X.m_2 callback = (X.m_2) extra;
                    if (callback != null) {
                        callback.b(launch);
                    }
                    currentIntent.setValue(null);
                    return;
                }
                return;
            }
            case 4: {
                Context mContext = (Context) target;
                P0.X_2 callbacks = (P0.X_2) extra;
                // Callbacks must be unregistered from the same application context they were
                // registered on.
                mContext.getApplicationContext().unregisterComponentCallbacks(callbacks);
                return;
            }
            case 5: {
                SensorManager sensorManager = (SensorManager) target;
                SensorListener listener = (SensorListener) extra;
                // sensorManager may be null; then there is nothing to unregister.
                if (sensorManager != null) {
                    sensorManager.unregisterListener(listener);
                }
                return;
            }
            case 6: {
                MotionDetector pedometerEffect = (MotionDetector) target;
                SensorManager sensorManager2 = pedometerEffect.sensorManager;
                if (sensorManager2 != null) {
                    sensorManager2.unregisterListener(pedometerEffect);
                }
                View view = (View) extra;
                // Keep-screen-on is released together with the sensor listener, so the screen does
                // not stay on after disposal.
                view.setKeepScreenOn(false);
                return;
            }
            case 7: {
                androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) target;
                androidx.lifecycle.r_2 lifecycleEventObserver = (androidx.lifecycle.r_2) extra;
                lifecycleOwner.g().G(lifecycleEventObserver);
                return;
            }
            case 8: {
                SensorManager sensorManager3 = (SensorManager) target;
                ShakeDetector listener2 = (ShakeDetector) extra;
                if (sensorManager3 != null) {
                    sensorManager3.unregisterListener(listener2);
                }
                return;
            }
            default: {
                StepHeadingTracker pedometerEffect2 = (StepHeadingTracker) target;
                SensorManager sensorManager4 = pedometerEffect2.sensorManager;
                if (sensorManager4 != null) {
                    sensorManager4.unregisterListener(pedometerEffect2);
                }
                View view2 = (View) extra;
                view2.setKeepScreenOn(false);
                return;
            }
        }
    }
}
