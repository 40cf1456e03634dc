package app.radar;

import app.ui.util.ToolScreens;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.compose.runtime.MutableState;

import com.lanlenix.optiradar.ScanService;

import app.signal.DisposeAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One class, three behaviours chosen by kind. 0 is a light-sensor DisposableEffect, 1 is a gated
 * toggle (the recorder switch), and any other value stores the toggle and refreshes the scan
 * service (pocket mode).
 */
public final class ScanToggleLambda extends Lambda implements Function1 {
    public final int kind;
    public final Context context;
    public final MutableState state;

    public ScanToggleLambda(Context context, MutableState state, int kind) {
        super(1);
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    /**
     * This constructor always builds the gated toggle, kind 1.
     */
    public ScanToggleLambda(MutableState state, Context context) {
        super(1);
        this.kind = 1;
        this.state = state;
        this.context = context;
    }

    public final void onToggle(boolean enabled) {
        switch (kind) {
            case 1:
                // Switching on while Settings.logConsent is false only sets state to true and does
                // not call through (the consent dialog). Switching off always passes through.
                if (enabled && !((Boolean) Settings.logConsent.getValue()).booleanValue()) {
                    this.state.setValue(Boolean.TRUE);
                } else {
                    ToolScreens.setLogging(this.context, enabled);
                }
                return;
            default:
                this.state.setValue(Boolean.valueOf(enabled));
                // State is stored first, in every case. A running scan service is started again,
                // so it reads the settings it takes at start (pocket mode, the API).
                if (((Boolean)BleWifiScanner.scanning.getValue()).booleanValue()) {
                    int i = ScanService.NO_FLAGS;
                    this.context.startForegroundService(new Intent(this.context, ScanService.class));
                }
                return;
        }
    }

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object p) {
        switch (kind) {
            case 0: {
                // Listens to the light sensor while the effect is active.
                Intrinsics.checkNotNullParameter(p, "$this$DisposableEffect");
                SensorManager sensorManager = this.context.getSystemService(SensorManager.class);
                Sensor lightSensor;
                if (sensorManager != null) {
                    lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                } else {
                    lightSensor = null;
                }
                // The DisposeAction is returned even without a light sensor, and then
                // sensorManager may also be null.
                SensorListener listener = new SensorListener(0, this.state);
                if (lightSensor != null) {
                    sensorManager.registerListener(listener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
                return new DisposeAction(sensorManager, 5, listener);
            }
            case 1:
                onToggle(((Boolean)p).booleanValue());
                return Unit.INSTANCE;
            default:
                onToggle(((Boolean)p).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
