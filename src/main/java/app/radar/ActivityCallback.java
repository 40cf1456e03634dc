/*
 * Routes one Kotlin single-argument callback to one of several MainActivity actions, chosen by the
 * kind number given at construction. invoke casts the argument to String for kinds 0, 1 and 3 and
 * sends it to handle. For kinds 2, 4 and any other number it casts to Boolean and sends it to
 * onToggle. invoke always returns Unit. The String actions share a summary, export the log or
 * export history. The Boolean actions switch location tracking, the API's LAN setting or the API
 * itself, and the last two save the settings and restart the local HTTP server while scanning.
 */
package app.radar;

import android.content.Context;

import app.ui.PendingAction;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCallback extends Lambda implements Function1 {
    /**
     * Fixed per instance; it decides both the argument type invoke expects and the branch taken,
     * so a wrong kind for a caller's argument type fails on the cast in invoke.
     */
    public final int kind;
    public final MainActivity $activity;

    public ActivityCallback(MainActivity mainActivity, int kind) {
        super(1);
        this.kind = kind;
        this.$activity = mainActivity;
    }

    /**
     * The name checked for null differs per branch ("it", "fmt", "pw"), so a null argument throws
     * naming the branch that received it.
     */
    public final void handle(String arg) {
        int kind = this.kind;
        MainActivity activity = this.$activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(arg, "it");
                MainActivity.shareSummary(activity, arg);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(arg, "fmt");
                Boolean bool = (Boolean) Settings.exportEncrypt.getValue();
                if (!bool.booleanValue()) {
                    activity.exportLog(arg, null);
                } else {
                    // With encrypted export on, nothing is exported now; the format is kept in a
                    // PendingAction with code 27 and placed in textPrompt for the activity to
                    // handle.
                    PendingAction pendingAction = new PendingAction(activity, 27, arg);
                    activity.textPrompt.setValue(pendingAction);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(arg, "pw");
                // This branch is reached only for kind 3 when called through invoke.
                activity.exportHistory(arg);
                break;
        }
    }

    /**
     * The activity is used both as the Context for location tracking and as the one passed to
     * LocalHttpServer.start.
     */
    public final void onToggle(boolean enabled) {
        int kind = this.kind;
        Context context = this.$activity;
        switch (kind) {
            case 2: {
                Intrinsics.checkNotNullParameter(context, "ctx");
                // The enabled flag is published before tracking starts or stops.
                BleWifiScanner.locationEnabled.setValue(Boolean.valueOf(enabled));
                LocationTracker locationTracker = LocationTracker.INSTANCE;
                // The application context is stored on both branches, so LocationTracker holds a
                // context even when tracking is being turned off.
                LocationTracker.context = context.getApplicationContext();
                if (enabled) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // The "gps" owner tag must match the one passed to stop below, or
                    // tracking is never released.
                    locationTracker.start(applicationContext, "gps");
                } else {
                    locationTracker.stop("gps");
                }
                break;
            }
            case 4: {
                Boolean value = Boolean.valueOf(enabled);
                Settings.apiLan.setValue(value);
                // The setting is saved before the API restarts, so the restarted server already
                // sees the new value.
                Settings.saveApi();
                // The API is restarted only while the scan service runs; otherwise the service
                // starts it with the new value.
                if (((Boolean) BleWifiScanner.scanning.getValue()).booleanValue()) {
                    LocalHttpServer.start(context);
                }
                break;
            }
            // Covers kind 5 and any kind other than 2 and 4; it differs from kind 4 only in
            // writing Settings.apiOn instead of Settings.apiLan.
            default: {
                Boolean value = Boolean.valueOf(enabled);
                Settings.apiOn.setValue(value);
                Settings.saveApi();
                if (((Boolean) BleWifiScanner.scanning.getValue()).booleanValue()) {
                    LocalHttpServer.start(context);
                }
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or wrongly typed argument fails here: unboxing a null Boolean throws
        // NullPointerException and a wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                handle((String) obj);
                break;
            case 1:
                handle((String) obj);
                break;
            case 2:
                onToggle(((Boolean) obj).booleanValue());
                break;
            case 3:
                handle((String) obj);
                break;
            case 4:
                onToggle(((Boolean) obj).booleanValue());
                break;
            default:
                onToggle(((Boolean) obj).booleanValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
