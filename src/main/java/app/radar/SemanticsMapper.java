/*
 * A single Function1 class whose behaviour is chosen by a variant number. Its shared instances
 * mark a semantics node as invisible to accessibility and build list keys from devices, networks
 * and sessions. Others format labels, and two flip a settings toggle and then call its save
 * method. invoke dispatches on the variant, and deviceKey builds the prefixed keys for variants 1
 * to 3.
 */
package app.radar;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.scan.ScanUtils;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Single-argument lambdas chosen by variant: semantics marker, list keys, labels and settings toggles */
public final class SemanticsMapper extends Lambda implements Function1 {

    /**
     * These variant numbers drive both invoke and deviceKey. Variant 18 falls to the default branch
     * of invoke, which does the same as variant 0.
     */
    public static final SemanticsMapper markSemantics = new SemanticsMapper(0);
    /**
     * The three device-key variants add different prefixes, so one address listed in several lists
     * yields distinct keys.
     */
    public static final SemanticsMapper fPrefixKey = new SemanticsMapper(1);
    public static final SemanticsMapper bPrefixKey = new SemanticsMapper(2);
    public static final SemanticsMapper nPrefixKey = new SemanticsMapper(3);
    /**
     * Variants 4, 5, 6, 8 and 11 ignore their argument and always return null.
     */
    public static final SemanticsMapper alwaysNull = new SemanticsMapper(4);
    public static final SemanticsMapper alwaysNullSecond = new SemanticsMapper(5);
    public static final SemanticsMapper alwaysNullThird = new SemanticsMapper(6);
    public static final SemanticsMapper wifiBssidKey = new SemanticsMapper(7);
    public static final SemanticsMapper alwaysNullFourth = new SemanticsMapper(8);
    public static final SemanticsMapper maskedLabel = new SemanticsMapper(9);
    public static final SemanticsMapper sessionStartKey = new SemanticsMapper(10);
    public static final SemanticsMapper alwaysNullFifth = new SemanticsMapper(11);
    public static final SemanticsMapper peakLabel = new SemanticsMapper(12);
    public static final SemanticsMapper hexByte = new SemanticsMapper(13);
    public static final SemanticsMapper stepTitle = new SemanticsMapper(14);
    public static final SemanticsMapper stepTitleAlt = new SemanticsMapper(15);
    public static final SemanticsMapper cellWatchToggle = new SemanticsMapper(16);
    public static final SemanticsMapper exportRoundingToggle = new SemanticsMapper(17);
    public static final SemanticsMapper markSemanticsAlt = new SemanticsMapper(18);

    /**
     * Shared by invoke and deviceKey and fixed at construction.
     */
    public final int variant;

    public SemanticsMapper(int variant) {
        super(1);
        this.variant = variant;
    }

    /**
     * Builds a prefix plus the device address, for example "f_" + "AA:BB" gives "f_AA:BB". Any
     * variant other than 1 or 2 that reaches this method gets the "n_" prefix.
     */
    public final Object deviceKey(BeaconDevice device) {
        switch (this.variant) {
            case 1:
                Intrinsics.checkNotNullParameter(device, "it");
                return "f_" + device.address;
            case 2:
                Intrinsics.checkNotNullParameter(device, "it");
                return "b_" + device.address;
            default:
                Intrinsics.checkNotNullParameter(device, "it");
                return "n_" + device.address;
        }
    }

    @Override
    public final Object invoke(Object value) {
        // Returned by the branches that act through side effects instead of producing a value.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The argument must be the semantics receiver. Setting the invisible-to-user
                // property hides the node from accessibility services.
                SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) value;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                ((SemanticsConfiguration) semanticsScope).set(SemanticsProperties.INSTANCE.getInvisibleToUser(), unit);
                return unit;
            case 1:
                return deviceKey((BeaconDevice) value);
            case 2:
                return deviceKey((BeaconDevice) value);
            case 3:
                return deviceKey((BeaconDevice) value);
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                // A value of any other type throws ClassCastException. The returned key is the
                // network's BSSID.
                WifiNetworkInfo wifiNetworkInfo = (WifiNetworkInfo) value;
                Intrinsics.checkNotNullParameter(wifiNetworkInfo, "it");
                return wifiNetworkInfo.bssid;
            case 8:
                return null;
            case 9:
                ScanResultItem scanResultItem = (ScanResultItem) value;
                Intrinsics.checkNotNullParameter(scanResultItem, "it");
                // Returns whatever ScanUtils.masked gives for the item's label.
                return ScanUtils.masked(scanResultItem.label);
            case 10:
                Session session = (Session) value;
                Intrinsics.checkNotNullParameter(session, "it");
                // The key is the session's start time, so two sessions with the same start time
                // would share a key.
                return session.startTime;
            case 11:
                return null;
            case 12:
                Peak peak = (Peak) value;
                Intrinsics.checkNotNullParameter(peak, "it");
                // For example, 433920000 Hz with aboveFloor 12.4 gives "433.920 MHz (+12 dB)". The
                // output uses the default locale.
                String formattedPeak = String.format("%.3f MHz (+%.0f dB)", Arrays.copyOf(new Object[]{Double.valueOf(peak.hz / 1000000.0d), Float.valueOf(peak.aboveFloor)}, 2));
                return formattedPeak;
            case 13:
                // Any Number is narrowed to a byte first. For example, 255 becomes -1 and formats
                // as "ff", and 300 becomes 44 and formats as "2c".
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
            case 14:
                ResolutionStep step = (ResolutionStep) value;
                Intrinsics.checkNotNullParameter(step, "it");
                return step.title;
            case 15:
                ResolutionStep step2 = (ResolutionStep) value;
                Intrinsics.checkNotNullParameter(step2, "it");
                // Identical to variant 14: both return the step's title.
                return step2.title;
            case 16:
                ((Boolean) value).booleanValue();
                // A non-Boolean throws ClassCastException before the setting changes. The value is
                // stored before the save call runs.
                Settings.cellWatch.setValue(((Boolean) value).booleanValue());
                Settings.savePocket();
                return unit;
            case 17:
                ((Boolean) value).booleanValue();
                // Export rounding is saved through saveLogging, unlike the cell watch toggle,
                // which uses savePocket.
                Settings.exportRoundCoords.setValue(((Boolean) value).booleanValue());
                Settings.saveLogging();
                return unit;
            // Covers variant 18 and any unlisted value, behaving exactly like variant 0.
            default:
                SemanticsPropertyReceiver semanticsScope2 = (SemanticsPropertyReceiver) value;
                Intrinsics.checkNotNullParameter(semanticsScope2, "$this$semantics");
                ((SemanticsConfiguration) semanticsScope2).set(SemanticsProperties.INSTANCE.getInvisibleToUser(), unit);
                return unit;
        }
    }
}
