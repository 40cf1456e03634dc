/*
 * Holds the user settings as process-wide Compose snapshot states, loads them once from
 * SharedPreferences, writes groups of them back, and applies the list filters to BLE device and
 * Wi-Fi scan results. Until load runs, the states keep the initial values from the static block,
 * and every save method returns without writing because prefs is still null. filterDevices and
 * filterNetworks read the filter states on each call, so a change takes effect the next time a
 * list is filtered. The trusted-address list lives in BleWifiScanner.trustedAddresses: load
 * refills it and saveTrusted persists it.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;

import app.scan.ScanUtils;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import kotlin.collections.SetsKt;
import kotlin.Result;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class Settings {
    /**
     * Null until load runs. load's first check relies on it, so only the first call reads storage,
     * and every save method skips writing while it is null.
     */
    public static SharedPreferences prefs;
    public static final MutableState hideTrusted;
    public static final MutableState namedOnly;
    public static final MutableState hideHiddenWifi;
    /**
     * 0, the initial value, turns the distance filter off. A positive value is the limit in meters
     * that the RSSI distance estimates are compared against.
     */
    public static final MutableIntState maxMeters;
    public static final MutableState pocket;
    public static final MutableState cellWatch;
    public static final MutableState logging;
    public static final MutableState maskPii;
    public static final MutableIntState logRetentionDays;
    public static final MutableState exportRoundCoords;
    public static final MutableState logConsent;
    public static final MutableState guardRhythm;
    public static final MutableState guardZone;
    public static final MutableState newDeviceAlert;
    public static final MutableState hideUsual;
    public static final MutableState apiOn;
    public static final MutableState apiLan;
    /**
     * Empty until load runs. load reuses the stored token, or creates and saves a new one on first
     * run.
     */
    public static final MutableState apiToken;
    public static final MutableState appLock;
    public static final MutableState exportEncrypt;

    static {
        Boolean falseValue = Boolean.FALSE;
        // With structural equality, writing a value equal to the current one is not treated as a
        // change, so reloading the same settings does not invalidate readers.
        SnapshotMutationPolicy equalityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        hideTrusted = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        namedOnly = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        hideHiddenWifi = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        maxMeters = SnapshotIntStateKt.mutableIntStateOf(0);
        pocket = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        // This is the only flag that starts true. load uses the same default for a missing key, so
        // the initial value and the stored default agree.
        cellWatch = SnapshotStateKt.mutableStateOf(Boolean.TRUE, equalityPolicy);
        logging = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        maskPii = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        logRetentionDays = SnapshotIntStateKt.mutableIntStateOf(0);
        exportRoundCoords = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        logConsent = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        // The enum defaults here match the fallbacks load uses when a stored name is absent or
        // unknown.
        guardRhythm = SnapshotStateKt.mutableStateOf(SampleInterval.CONTINUO, equalityPolicy);
        guardZone = SnapshotStateKt.mutableStateOf(GuardZone.SIEMPRE, equalityPolicy);
        newDeviceAlert = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        hideUsual = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        apiOn = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        apiLan = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        apiToken = SnapshotStateKt.mutableStateOf("", equalityPolicy);
        appLock = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
        exportEncrypt = SnapshotStateKt.mutableStateOf(falseValue, equalityPolicy);
    }

    /**
     * Builds a new list of the devices that pass the filters and leaves the input untouched. A
     * device with a non-null trackerName that is not trusted skips every filter and is always
     * kept. Any other device is dropped if it is trusted while hideTrusted is on, has a blank
     * displayName while namedOnly is on, is known at the current place while hideUsual is on, or
     * is estimated farther away than maxMeters.
     */
    public static final ArrayList filterDevices(List devices) {
        ArrayList kept = new ArrayList();
        for (Object item : devices) {
            BeaconDevice device = (BeaconDevice) item;
            if (device.trackerName == null || device.trusted) {
                if ((((Boolean) hideTrusted.getValue()).booleanValue() && device.trusted) || (((Boolean) namedOnly.getValue()).booleanValue() && StringsKt.isBlank(device.displayName))) {
                    continue;
                }
                if (isHideUsual()) {
                    Place place = (Place) ApLookup.currentPlace.getValue();
                    // Inside this branch, a non-null trackerName occurs only for trusted devices,
                    // because untrusted ones skipped the filters.
                    boolean hasLocalName = device.trackerName != null;
                    if (ApLookup.isKnownAp(place, device.address, hasLocalName)) {
                        continue;
                    }
                }
                IntState maxMetersState = maxMeters;
                if (maxMetersState.getIntValue() > 0) {
                    int rssi = device.smoothedRssi;
                    Integer txPower = device.txPower;
                    double distance;
                    // Distance estimate in meters from RSSI; NaN when the reading is out of range
                    if (rssi < 0 && rssi > -127) {
                        // Log-distance estimate, with txPower defaulting to -59 and a divisor of
                        // 23. Example: with txPower null and rssi -82, the result is
                        // 10^((-59+82)/23) = 10^1 = 10 m, which is dropped when maxMeters is 5. An
                        // rssi of 0, or one at or below -127, gives NaN, and the device is kept.
                        distance = Math.pow(10.0d, ((txPower != null ? txPower.intValue() : -59.0d) - rssi) / 23.0d);
                    } else {
                        distance = Double.NaN;
                    }
                    if (!Double.isNaN(distance) && distance > maxMetersState.getIntValue()) {
                        continue;
                    }
                }
            }
            kept.add(item);
        }
        return kept;
    }

    /**
     * Same filtering for Wi-Fi records. The usual-place check uses bssid and always
     * passes false for the local-name flag.
     */
    public static final ArrayList filterNetworks(List networks) {
        ArrayList kept = new ArrayList();
        for (Object item : networks) {
            WifiNetworkInfo network = (WifiNetworkInfo) item;
            // A network is skipped when hideHiddenWifi is on and its ssid is blank, or when
            // hideUsual is on and its bssid counts as known for the current place.
            if ((((Boolean) hideHiddenWifi.getValue()).booleanValue() && StringsKt.isBlank(network.ssid)) || (isHideUsual() && ApLookup.isKnownAp((Place) ApLookup.currentPlace.getValue(), network.bssid, false))) {
                continue;
            }
            IntState maxMetersState = maxMeters;
            if (maxMetersState.getIntValue() > 0) {
                int rssi = network.rssi;
                double distance;
                // Distance estimate in meters from RSSI; NaN when the reading is out of range
                if (rssi < 0 && rssi > -127) {
                    // Uses a fixed reference of -45 and a divisor of 30, with no txPower term.
                    // Example: rssi -75 gives 10^((-45+75)/30) = 10 m, and rssi -45 gives 10^0 = 1
                    // m.
                    distance = Math.pow(10.0d, (-45.0d - rssi) / 30.0d);
                } else {
                    distance = Double.NaN;
                }
                if (!Double.isNaN(distance) && distance > maxMetersState.getIntValue()) {
                    continue;
                }
            }
            kept.add(item);
        }
        return kept;
    }

    /**
     * Reads the same five states that the two filters read. When it returns false, filterDevices
     * and filterNetworks both keep every item.
     */
    public static final boolean anyFilterActive() {
        return ((Boolean) hideTrusted.getValue()).booleanValue() || ((Boolean) namedOnly.getValue()).booleanValue() || ((Boolean) hideHiddenWifi.getValue()).booleanValue() || maxMeters.getIntValue() > 0 || isHideUsual();
    }

    public static final boolean isHideUsual() {
        return ((Boolean) hideUsual.getValue()).booleanValue();
    }

    public static final boolean isLogging() {
        return ((Boolean) logging.getValue()).booleanValue();
    }

    public static final int getMaxMeters() {
        return maxMeters.getIntValue();
    }

    /**
     * Copies the stored settings into the states once per process, and any later call returns at
     * once, even with a different Context. Each default passed to a getter equals that state's
     * initial value, so a missing key leaves the state as it started.
     */
    public static final void load(Context context) {
        Object rhythm;
        Object zone;
        if (prefs != null) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE. prefs is assigned before any value is read, so once this
        // line has run, every later call to load returns early.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("optiradar", 0);
        prefs = sharedPreferences;
        hideTrusted.setValue(Boolean.valueOf(sharedPreferences.getBoolean("f_hideTrusted", false)));
        namedOnly.setValue(Boolean.valueOf(sharedPreferences.getBoolean("f_namedOnly", false)));
        hideHiddenWifi.setValue(Boolean.valueOf(sharedPreferences.getBoolean("f_hideHiddenWifi", false)));
        maxMeters.setIntValue(sharedPreferences.getInt("f_maxMeters", 0));
        pocket.setValue(Boolean.valueOf(sharedPreferences.getBoolean("pocket", false)));
        cellWatch.setValue(Boolean.valueOf(sharedPreferences.getBoolean("cellWatch", true)));
        logging.setValue(Boolean.valueOf(sharedPreferences.getBoolean("logging", false)));
        maskPii.setValue(Boolean.valueOf(sharedPreferences.getBoolean("maskPii", false)));
        logRetentionDays.setIntValue(sharedPreferences.getInt("logRetentionDays", 0));
        exportRoundCoords.setValue(Boolean.valueOf(sharedPreferences.getBoolean("exportRoundCoords", false)));
        logConsent.setValue(Boolean.valueOf(sharedPreferences.getBoolean("logConsent", false)));
        // The enum name is parsed in runCatching style. valueOf throws for a name no constant has,
        // the throwable is wrapped as a failure, and the failure is then replaced by CONTINUO, so
        // an unknown stored name ends up as CONTINUO.
        try {
            String rhythmName = sharedPreferences.getString("guardRhythm", "CONTINUO");
            rhythm = SampleInterval.valueOf(rhythmName);
        } catch (Throwable e) {
            rhythm = ResultKt.createFailure(e);
        }
        if (rhythm instanceof Result.Failure) {
            rhythm = SampleInterval.CONTINUO;
        }
        guardRhythm.setValue((SampleInterval) rhythm);
        try {
            // The same parse-or-fallback as the rhythm above, with SIEMPRE as the fallback.
            String zoneName = sharedPreferences.getString("guardZone", "SIEMPRE");
            zone = GuardZone.valueOf(zoneName);
        } catch (Throwable e2) {
            zone = ResultKt.createFailure(e2);
        }
        if (zone instanceof Result.Failure) {
            zone = GuardZone.SIEMPRE;
        }
        guardZone.setValue((GuardZone) zone);
        newDeviceAlert.setValue(Boolean.valueOf(sharedPreferences.getBoolean("newDeviceAlert", false)));
        hideUsual.setValue(Boolean.valueOf(sharedPreferences.getBoolean("f_hideUsual", false)));
        appLock.setValue(Boolean.valueOf(sharedPreferences.getBoolean("appLock", false)));
        exportEncrypt.setValue(Boolean.valueOf(sharedPreferences.getBoolean("exportEncrypt", false)));
        apiOn.setValue(Boolean.valueOf(sharedPreferences.getBoolean("apiOn", false)));
        apiLan.setValue(Boolean.valueOf(sharedPreferences.getBoolean("apiLan", false)));
        // A null result means the key was never written. In that case a token comes from
        // ScanUtils.randomId and is saved with apply, which writes asynchronously, so later runs
        // reuse the same token.
        String token = sharedPreferences.getString("apiToken", null);
        if (token == null) {
            String generatedToken = ScanUtils.randomId();
            sharedPreferences.edit().putString("apiToken", generatedToken).apply();
            token = generatedToken;
        }
        apiToken.setValue(token);
        // The shared list is cleared first, so afterwards it matches the stored set instead of
        // adding to earlier contents.
        List trustedAddresses = BleWifiScanner.trustedAddresses;
        trustedAddresses.clear();
        Set<String> storedTrusted = sharedPreferences.getStringSet("trusted", SetsKt.emptySet());
        if (storedTrusted == null) {
            storedTrusted = SetsKt.emptySet();
        }
        // The set returned by getStringSet is only copied from, because Android forbids modifying
        // it.
        trustedAddresses.addAll(storedTrusted);
    }

    /**
     * Writes apiOn, apiLan and apiToken in one editor and commits them with apply. Like every save
     * method here, it does nothing before load has set prefs.
     */
    public static final void saveApi() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean("apiOn", ((Boolean) apiOn.getValue()).booleanValue());
                if (editorPutBoolean != null) {
                    SharedPreferences.Editor editorPutBoolean2 = editorPutBoolean.putBoolean("apiLan", ((Boolean) apiLan.getValue()).booleanValue());
                    if (editorPutBoolean2 != null) {
                        SharedPreferences.Editor editorPutString = editorPutBoolean2.putString("apiToken", (String) apiToken.getValue());
                        if (editorPutString != null) {
                            editorPutString.apply();
                        }
                    }
                }
            }
        }
    }

    /**
     * Persists the five filter states under the same keys load reads, so the filters survive a
     * restart. Call it after changing any filter state.
     */
    public static final void saveFilters() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean("f_hideTrusted", ((Boolean) hideTrusted.getValue()).booleanValue());
                if (editorPutBoolean != null) {
                    SharedPreferences.Editor editorPutBoolean2 = editorPutBoolean.putBoolean("f_namedOnly", ((Boolean) namedOnly.getValue()).booleanValue());
                    if (editorPutBoolean2 != null) {
                        SharedPreferences.Editor editorPutBoolean3 = editorPutBoolean2.putBoolean("f_hideHiddenWifi", ((Boolean) hideHiddenWifi.getValue()).booleanValue());
                        if (editorPutBoolean3 != null) {
                            SharedPreferences.Editor editorPutInt = editorPutBoolean3.putInt("f_maxMeters", maxMeters.getIntValue());
                            if (editorPutInt != null) {
                                SharedPreferences.Editor editorPutBoolean4 = editorPutInt.putBoolean("f_hideUsual", isHideUsual());
                                if (editorPutBoolean4 != null) {
                                    editorPutBoolean4.apply();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The enums are stored by name(), which load parses back with valueOf. Renaming a constant
     * makes a previously stored name fall back to the default.
     */
    public static final void saveGuard() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutString = editorEdit.putString("guardRhythm", ((SampleInterval) guardRhythm.getValue()).name());
                if (editorPutString != null) {
                    SharedPreferences.Editor editorPutString2 = editorPutString.putString("guardZone", ((GuardZone) guardZone.getValue()).name());
                    if (editorPutString2 != null) {
                        SharedPreferences.Editor editorPutBoolean = editorPutString2.putBoolean("newDeviceAlert", ((Boolean) newDeviceAlert.getValue()).booleanValue());
                        if (editorPutBoolean != null) {
                            editorPutBoolean.apply();
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves only the retention days and coordinate rounding. The logging flag itself is written by
     * saveConsent.
     */
    public static final void saveLogging() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutInt = editorEdit.putInt("logRetentionDays", logRetentionDays.getIntValue());
                if (editorPutInt != null) {
                    SharedPreferences.Editor editorPutBoolean = editorPutInt.putBoolean("exportRoundCoords", ((Boolean) exportRoundCoords.getValue()).booleanValue());
                    if (editorPutBoolean != null) {
                        editorPutBoolean.apply();
                    }
                }
            }
        }
    }

    /** Consent to keep a log, and whether the scan's radio records go into it. */
    public static final void saveConsent() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean("logConsent", ((Boolean) logConsent.getValue()).booleanValue()).putBoolean("logging", isLogging()).apply();
        }
    }

    /** The current theme's id, under the key MainActivity.onCreate reads back. */
    public static final void saveTheme() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString("theme", ThemePalette.currentTheme().id).apply();
        }
    }

    /**
     * Saves pocket and cellWatch together, under the keys load reads back.
     */
    public static final void savePocket() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean("pocket", ((Boolean) pocket.getValue()).booleanValue());
                if (editorPutBoolean != null) {
                    SharedPreferences.Editor editorPutBoolean2 = editorPutBoolean.putBoolean("cellWatch", ((Boolean) cellWatch.getValue()).booleanValue());
                    if (editorPutBoolean2 != null) {
                        editorPutBoolean2.apply();
                    }
                }
            }
        }
    }

    public static final void saveTrusted() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                // The list is copied into a new HashSet because putStringSet takes a Set.
                // Duplicate addresses in the list collapse into one entry, and later changes to
                // the list do not alter what was handed to the editor.
                SharedPreferences.Editor editorPutStringSet = editorEdit.putStringSet("trusted", new HashSet(BleWifiScanner.trustedAddresses));
                if (editorPutStringSet != null) {
                    editorPutStringSet.apply();
                }
            }
        }
    }
}
