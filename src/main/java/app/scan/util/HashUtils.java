package app.scan.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.radar.FinderTarget;
import app.radar.Sighting;
import app.radar.WifiNetworkInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The hash folds and string joins that the value classes share, and the small steps of the
 * screens' composables that the build outlined into shared helpers.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** One step of a 31-based hash fold: (acc + hash(value)) * factor. */
    public static int combineInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int combineLong(long value, int acc, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int combineFloat(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    public static int combineBoolean(boolean value, int acc, int factor) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /** A null value folds as 0. */
    public static int combineObject(Object value, int acc, int factor) {
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Closes the current replaceable group, opens the group key and reads its first remembered
     * value: the step between two remembered values of one screen.
     */
    public static Object nextRemembered(Composer composer, int key) {
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }

    /**
     * Sets a new layout node's measure policy and composition locals, and gives the setter of its
     * composite key hash, which the caller applies only when the hash changed.
     */
    public static Function2 setMeasurePolicyAndLocals(Composer composer, MeasurePolicy policy, Composer localsComposer, CompositionLocalMap locals) {
        Updater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(localsComposer, locals, ComposeUiNode.Companion.getSetCompositionLocalMap());
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    /**
     * remember { the handler of a list row's click }: it opens the device detail by setting
     * selected to the clicked item's target. Kind 13 (the Wi-Fi list) hands a network, 15 (the
     * history) a Sighting, 14 (trackers) and 16 (Bluetooth) a device address; the radar (12)
     * hands the target itself. The handler is stored as the current remembered value.
     */
    public static Function1 rememberCallback(MutableState selected, int kind, Composer composer) {
        Function1 onClick = item -> {
            FinderTarget target;
            switch (kind) {
                case 13:
                    target = new FinderTarget(((WifiNetworkInfo) item).bssid, true);
                    break;
                case 14:
                case 16:
                    target = new FinderTarget((String) item, false);
                    break;
                case 15:
                    Sighting sighting = (Sighting) item;
                    target = new FinderTarget(sighting.deviceId, Intrinsics.areEqual(sighting.transport, "wifi"));
                    break;
                default:
                    target = (FinderTarget) item;
                    break;
            }
            selected.setValue(target);
            return Unit.INSTANCE;
        };
        composer.updateRememberedValue(onClick);
        return onClick;
    }

    /**
     * remember { the text field's change handler }: it writes the typed text into the state. The
     * handler is stored as the current remembered value.
     */
    public static Function1 stateSetter(MutableState state, int kind, Composer composer) {
        Function1 onValueChange = text -> {
            state.setValue(text);
            return Unit.INSTANCE;
        };
        composer.updateRememberedValue(onValueChange);
        return onValueChange;
    }
}
