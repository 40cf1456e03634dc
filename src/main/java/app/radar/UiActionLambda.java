/*
 * A no-argument callback whose index picks one action on a single MutableState. Most indexes set
 * the state to false, true or null, toggle it, or store an export format name. Index 2 empties the
 * shared device history and saves it. Index 15 starts a new scan report using the trimmed text in
 * the state. invoke sends every index to runAction and returns Unit.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class UiActionLambda extends Lambda implements Function0 {
    /**
     * This chooses the case in runAction. Any value outside 0 to 28 falls to the default, which
     * stores true.
     */
    public final int index;
    /**
     * The type of value held depends on the index. Toggles (5, 10, 11) need a non-null Boolean,
     * case 15 needs a String, and the other cases only write.
     */
    public final MutableState state;

    public UiActionLambda(MutableState state, int index) {
        super(0);
        this.index = index;
        this.state = state;
    }

    /**
     * Performs the single action selected by index. Each case writes the state once, except case
     * 2, which also touches DeviceHistory, and case 15, which reads the state and writes
     * ScanReport.
     */
    public final void runAction() {
        switch (this.index) {
            case 0:
                int stable = MainActivity.$stable;
                this.state.setValue(Boolean.FALSE);
                return;
            case 1:
                int stable2 = MainActivity.$stable;
                this.state.setValue(Boolean.FALSE);
                return;
            case 2:
                DeviceHistory deviceHistory = DeviceHistory.INSTANCE;
                // The list is cleared and marked changed while holding the DeviceHistory lock. The
                // snapshot and save below run after the lock is released.
                synchronized (deviceHistory) {
                    DeviceHistory.devices.clear();
                    DeviceHistory.changed = true;
                }
                ArrayList changedDevices = deviceHistory.takeChangedSnapshot();
                // When takeChangedSnapshot returns null, nothing is saved, but the state is still
                // set to false.
                if (changedDevices != null) {
                    DeviceHistory.save(DeviceHistory.toJson(changedDevices));
                }
                int stable3 = MainActivity.$stable;
                this.state.setValue(Boolean.FALSE);
                return;
            case 3:
                int stable4 = MainActivity.$stable;
                this.state.setValue(Boolean.FALSE);
                return;
            case 4:
                int stable5 = MainActivity.$stable;
                this.state.setValue(Boolean.TRUE);
                return;
            case 5:
                int stable6 = MainActivity.$stable;
                // This flips the current Boolean. A null value makes the unboxing throw.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return;
            case 8:
                this.state.setValue(null);
                return;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return;
            case 10:
                int i = RadarScreen.stable;
                // This toggles the value in the same way as case 5.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return;
            case 11:
                int i2 = RadarScreen.stable;
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return;
            case 12:
                this.state.setValue(null);
                return;
            case 13:
                this.state.setValue(null);
                return;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return;
            case 15:
                // Starts a new report under the trimmed name
                // The state must hold a String here, or the cast fails.
                String name = StringsKt.trim((CharSequence) (String) this.state.getValue()).toString();
                long now = System.currentTimeMillis();
                Intrinsics.checkNotNullParameter(name, "name");
                // The previous report's steps and notes are cleared before the new name and start
                // time are stored, and scanning is switched on last. Example: "  Kitchen " becomes
                // "Kitchen".
                ScanReport.stepStatuses.clear();
                ScanReport.stepNotes.clear();
                ScanReport.placeNameState.setValue(name);
                ScanReport.lastScanTime = now;
                ScanReport.scanning = true;
                return;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return;
            case 17:
                // Cases 17 to 20 each store a format key: json, csv, geojson or kml.
                this.state.setValue("json");
                return;
            case 18:
                this.state.setValue("csv");
                return;
            case 19:
                this.state.setValue("geojson");
                return;
            case 20:
                this.state.setValue("kml");
                return;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return;
            case 24:
                this.state.setValue(null);
                return;
            case 25:
                this.state.setValue(null);
                return;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return;
            default:
                this.state.setValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10:
                runAction();
                return unit;
            case 11:
                runAction();
                return unit;
            case 12:
                runAction();
                return unit;
            case 13:
                runAction();
                return unit;
            case 14:
                runAction();
                return unit;
            case 15:
                runAction();
                return unit;
            case 16:
                runAction();
                return unit;
            case 17:
                runAction();
                return unit;
            case 18:
                runAction();
                return unit;
            case 19:
                runAction();
                return unit;
            case 20:
                runAction();
                return unit;
            case 21:
                runAction();
                return unit;
            case 22:
                runAction();
                return unit;
            case 23:
                runAction();
                return unit;
            case 24:
                runAction();
                return unit;
            case 25:
                runAction();
                return unit;
            case 26:
                runAction();
                return unit;
            case 27:
                runAction();
                return unit;
            case 28:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
