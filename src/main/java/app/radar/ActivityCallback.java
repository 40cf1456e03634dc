package app.radar;

import android.content.Context;
import android.content.SharedPreferences;

import app.detect.AppUtils;
import app.scan.ScanUtils;
import app.ui.PendingAction;
import com.lanlenix.optiradar.MainActivity;
import com.lanlenix.optiradar.ScanService;

public final class ActivityCallback extends i2.h_2 implements h2.c_2 {
    public final int kind;
    public final MainActivity $activity;

    public ActivityCallback(MainActivity mainActivity, int kind) {
        super(1);
        this.kind = kind;
        this.$activity = mainActivity;
    }

    /**
     * The argument means different things by kind: text to share (0), an export format (1), or a
     * password (3).
     */
    public final void handle(String arg) {
        int kind = this.kind;
        MainActivity activity = this.$activity;
        switch (kind) {
            case 0:
                ScanUtils.checkParameterNotNull(arg, "it");
                MainActivity.shareSummary(activity, arg);
                break;
            case 1:
                ScanUtils.checkParameterNotNull(arg, "fmt");
                Boolean bool = (Boolean) Settings.exportEncrypt.getValue();
                // Without encryption the export runs at once with no password. With encryption it
                // is held as a pending action, which gets the format.
                if (!bool.booleanValue()) {
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    activity.exportRegistry(arg, null);
                } else {
                    PendingAction pendingAction = new PendingAction(activity, 27, arg);
                    activity.pendingAction.setValue(pendingAction);
                }
                break;
            default:
                ScanUtils.checkParameterNotNull(arg, "pw");
                // This branch is reached only for kind 3 when called through l.
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                activity.exportHistoryCsv(arg);
                break;
        }
    }

    /**
     * Kind 2 toggles location tracking; kind 4 and higher kinds toggle the two saved AP settings.
     */
    public final void onToggle(boolean enabled) {
        int kind = this.kind;
        Context context = this.$activity;
        switch (kind) {
            case 2: {
                u0.x_2 devices = BleWifiScanner.devices;
                ScanUtils.checkParameterNotNull(context, "ctx");
                BleWifiScanner.locationEnabled.setValue(Boolean.valueOf(enabled));
                LocationTracker locationTracker = LocationTracker.instance;
                // The application context is stored, not the Activity, so the tracker does not
                // keep the screen alive after it closes.
                LocationTracker.appContext = context.getApplicationContext();
                if (enabled) {
                    Context applicationContext = context.getApplicationContext();
                    ScanUtils.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
                    // The "gps" owner tag must match the one passed to removeOwner below, or
                    // tracking is never released.
                    locationTracker.addOwner(applicationContext, "gps");
                } else {
                    locationTracker.removeOwner("gps");
                }
                break;
            }
            case 4: {
                SharedPreferences prefs = Settings.prefs;
                Boolean value = Boolean.valueOf(enabled);
                Settings.apLan.setValue(value);
                // The setting is saved before the scan refresh, so a refreshed scan already sees
                // the new value.
                Settings.saveApi();
                // A refresh is requested only when BLE is available; otherwise the new value waits
                // for the next scan.
                if (((Boolean) BleWifiScanner.bleAvailable.getValue()).booleanValue()) {
                    int noFlags = ScanService.NO_FLAGS;
                    AppUtils.requestScanRefresh(context);
                }
                break;
            }
            default: {
                SharedPreferences prefs = Settings.prefs;
                Boolean value = Boolean.valueOf(enabled);
                Settings.apOn.setValue(value);
                Settings.saveApi();
                if (((Boolean) BleWifiScanner.bleAvailable.getValue()).booleanValue()) {
                    int noFlags = ScanService.NO_FLAGS;
                    AppUtils.requestScanRefresh(context);
                }
                break;
            }
        }
    }

    @Override
    public final Object l(Object obj) {
        // Kinds 0, 1 and 3 expect a String and the rest expect a Boolean. A wrong type throws
        // ClassCastException.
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
        return X1.m_2.a;
    }
}
