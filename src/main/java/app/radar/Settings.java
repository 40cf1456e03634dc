package app.radar;

import android.content.Context;
import android.content.SharedPreferences;

import app.scan.util.ScanUtils;
import flow.FlowFactory;
import kotlin.Result;
import kotlin.ResultKt;
import sets.EmptySets;
import snapshot.StateSet;
import state.EqualityPolicy;
import state.IntValue;
import state.MutableIntValue;
import state.MutableValue;
import text.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App settings held as observable state and backed by the "optiradar" preferences file. The static
 * defaults apply until load runs.
 */
public abstract class Settings {
    public static SharedPreferences prefs;
    public static final MutableValue hideTrusted;
    public static final MutableValue namedOnly;
    public static final MutableValue hideHiddenWifi;
    public static final MutableIntValue maxMeters;
    public static final MutableValue pocket;
    public static final MutableValue cellWatch;
    public static final MutableValue logging;
    public static final MutableValue maskPii;
    public static final MutableIntValue logRetentionDays;
    public static final MutableValue exportRoundCoords;
    public static final MutableValue logConsent;
    public static final MutableValue guardRhythm;
    public static final MutableValue guardZone;
    public static final MutableValue newDeviceAlert;
    public static final MutableValue hideUsual;
    public static final MutableValue apiOn;
    public static final MutableValue apiLan;
    public static final MutableValue apiToken;
    public static final MutableValue appLock;
    public static final MutableValue exportEncrypt;

    static {
        Boolean falseValue = Boolean.FALSE;
        EqualityPolicy equalityPolicy = EqualityPolicy.INSTANCE;
        hideTrusted = FlowFactory.stateOf(falseValue, equalityPolicy);
        namedOnly = FlowFactory.stateOf(falseValue, equalityPolicy);
        hideHiddenWifi = FlowFactory.stateOf(falseValue, equalityPolicy);
        maxMeters = ScanUtils.createIntState(0);
        pocket = FlowFactory.stateOf(falseValue, equalityPolicy);
        cellWatch = FlowFactory.stateOf(Boolean.TRUE, equalityPolicy);
        logging = FlowFactory.stateOf(falseValue, equalityPolicy);
        maskPii = FlowFactory.stateOf(falseValue, equalityPolicy);
        logRetentionDays = ScanUtils.createIntState(0);
        exportRoundCoords = FlowFactory.stateOf(falseValue, equalityPolicy);
        logConsent = FlowFactory.stateOf(falseValue, equalityPolicy);
        guardRhythm = FlowFactory.stateOf(GuardRhythm.CONTINUO, equalityPolicy);
        guardZone = FlowFactory.stateOf(GuardZone.SIEMPRE, equalityPolicy);
        newDeviceAlert = FlowFactory.stateOf(falseValue, equalityPolicy);
        hideUsual = FlowFactory.stateOf(falseValue, equalityPolicy);
        apiOn = FlowFactory.stateOf(falseValue, equalityPolicy);
        apiLan = FlowFactory.stateOf(falseValue, equalityPolicy);
        apiToken = FlowFactory.stateOf("", equalityPolicy);
        appLock = FlowFactory.stateOf(falseValue, equalityPolicy);
        exportEncrypt = FlowFactory.stateOf(falseValue, equalityPolicy);
    }

    /**
     * Returns the records that pass the current filters, in input order. A record with a local
     * name that is not named skips every filter and is always kept.
     */
    public static final ArrayList filterAlerts(List list) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            ScanRecord2 scanRecord2 = (ScanRecord2) obj;
            if (scanRecord2.localName == null || scanRecord2.named) {
                // hideTrusted drops named records. namedOnly drops records whose display name is
                // blank.
                if ((((Boolean) hideTrusted.getValue()).booleanValue() && scanRecord2.named) || (((Boolean) namedOnly.getValue()).booleanValue() && StringUtils.isBlank(scanRecord2.displayName))) {
                    continue;
                }
                if (isHideUsual()) {
                    Place place = (Place) HideRules.placeState.getValue();
                    boolean hasLocalName = scanRecord2.localName != null;
                    if (HideRules.isHidden(place, scanRecord2.address, hasLocalName)) {
                        continue;
                    }
                }
                // A limit of 0 or less turns the distance filter off.
                IntValue maxMetersState = maxMeters;
                if (maxMetersState.getInt() > 0) {
                    int rssi = scanRecord2.lastRssi;
                    Integer txPower = scanRecord2.txPower;
                    double distance;
                    // Distance estimate in meters from RSSI; NaN when the reading is out of range
                    if (rssi < 0 && rssi > -127) {
                        // Path-loss estimate that uses -59 when txPower is missing. With rssi -82
                        // it gives 10^((-59+82)/23) = 10 m. Readings of 0 or -127 and below give
                        // NaN.
                        distance = Math.pow(10.0d, ((txPower != null ? txPower.intValue() : -59.0d) - rssi) / 23.0d);
                    } else {
                        distance = Double.NaN;
                    }
                    // A NaN estimate keeps the record. Only estimates strictly above the limit are
                    // dropped, so with a 10 m limit an estimate of exactly 10 m stays.
                    if (!Double.isNaN(distance) && distance > maxMetersState.getInt()) {
                        continue;
                    }
                }
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Same filtering for cell and Wi-Fi records. The usual-place check uses bssid and always
     * passes false for the local-name flag.
     */
    public static final ArrayList filterCells(List list) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            CellScanRecord cellScanRecord = (CellScanRecord) obj;
            if ((((Boolean) hideHiddenWifi.getValue()).booleanValue() && StringUtils.isBlank(cellScanRecord.ssid)) || (isHideUsual() && HideRules.isHidden((Place) HideRules.placeState.getValue(), cellScanRecord.bssid, false))) {
                continue;
            }
            IntValue maxMetersState = maxMeters;
            if (maxMetersState.getInt() > 0) {
                int rssi = cellScanRecord.rssi;
                double distance;
                // Distance estimate in meters from RSSI; NaN when the reading is out of range
                if (rssi < 0 && rssi > -127) {
                    // Fixed reference of -45 with divisor 30: rssi -75 gives 10^((-45+75)/30) = 10
                    // m, and -105 gives 100 m.
                    distance = Math.pow(10.0d, (-45.0d - rssi) / 30.0d);
                } else {
                    distance = Double.NaN;
                }
                if (!Double.isNaN(distance) && distance > maxMetersState.getInt()) {
                    continue;
                }
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Mirrors the conditions the two filter methods check, including a distance limit above 0.
     */
    public static final boolean anyFilterActive() {
        return ((Boolean) hideTrusted.getValue()).booleanValue() || ((Boolean) namedOnly.getValue()).booleanValue() || ((Boolean) hideHiddenWifi.getValue()).booleanValue() || maxMeters.getInt() > 0 || isHideUsual();
    }

    public static final boolean isHideUsual() {
        return ((Boolean) hideUsual.getValue()).booleanValue();
    }

    public static final boolean isLogging() {
        return ((Boolean) logging.getValue()).booleanValue();
    }

    public static final int getMaxMeters() {
        return maxMeters.getInt();
    }

    /**
     * Runs once per process. prefs is set on the first call, and every later call returns at the
     * guard.
     */
    public static final void load(Context context) {
        Object result;
        Object result2;
        if (prefs != null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("optiradar", 0);
        // Assigned before the values are read. The save methods do nothing while prefs is null, so
        // nothing is written before load.
        prefs = sharedPreferences;
        hideTrusted.setValue(Boolean.valueOf(sharedPreferences.getBoolean("f_hideTrusted", false)));
        namedOnly.setValue(Boolean.valueOf(sharedPreferences.getBoolean("f_namedOnly", false)));
        hideHiddenWifi.setValue(Boolean.valueOf(sharedPreferences.getBoolean("f_hideHiddenWifi", false)));
        maxMeters.setInt(sharedPreferences.getInt("f_maxMeters", 0));
        pocket.setValue(Boolean.valueOf(sharedPreferences.getBoolean("pocket", false)));
        cellWatch.setValue(Boolean.valueOf(sharedPreferences.getBoolean("cellWatch", true)));
        logging.setValue(Boolean.valueOf(sharedPreferences.getBoolean("logging", false)));
        maskPii.setValue(Boolean.valueOf(sharedPreferences.getBoolean("maskPii", false)));
        logRetentionDays.setInt(sharedPreferences.getInt("logRetentionDays", 0));
        exportRoundCoords.setValue(Boolean.valueOf(sharedPreferences.getBoolean("exportRoundCoords", false)));
        logConsent.setValue(Boolean.valueOf(sharedPreferences.getBoolean("logConsent", false)));
        // Enum names are stored as text. An unknown or null name makes valueOf throw, and the
        // caught failure falls back to the default below.
        try {
            String rhythmName = sharedPreferences.getString("guardRhythm", "CONTINUO");
            result = GuardRhythm.valueOf(rhythmName);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            result = GuardRhythm.CONTINUO;
        }
        guardRhythm.setValue((GuardRhythm) result);
        try {
            String zoneName = sharedPreferences.getString("guardZone", "SIEMPRE");
            result2 = GuardZone.valueOf(zoneName);
        } catch (Throwable e2) {
            result2 = ResultKt.createFailure(e2);
        }
        if (result2 instanceof Result.Failure) {
            result2 = GuardZone.SIEMPRE;
        }
        guardZone.setValue((GuardZone) result2);
        newDeviceAlert.setValue(Boolean.valueOf(sharedPreferences.getBoolean("newDeviceAlert", false)));
        hideUsual.setValue(Boolean.valueOf(sharedPreferences.getBoolean("f_hideUsual", false)));
        appLock.setValue(Boolean.valueOf(sharedPreferences.getBoolean("appLock", false)));
        exportEncrypt.setValue(Boolean.valueOf(sharedPreferences.getBoolean("exportEncrypt", false)));
        apiOn.setValue(Boolean.valueOf(sharedPreferences.getBoolean("apiOn", false)));
        apiLan.setValue(Boolean.valueOf(sharedPreferences.getBoolean("apiLan", false)));
        // The token is generated only when none is stored, then persisted, so it stays the same
        // across restarts.
        String token = sharedPreferences.getString("apiToken", null);
        if (token == null) {
            String generatedToken = ScanUtils.randomId();
            sharedPreferences.edit().putString("apiToken", generatedToken).apply();
            token = generatedToken;
        }
        apiToken.setValue(token);
        // Clearing first makes the trusted set mirror the stored one exactly. The null check
        // covers getStringSet returning null.
        StateSet trustedSet = TrustedStore.trusted;
        trustedSet.clear();
        Set<String> stringSet = sharedPreferences.getStringSet("trusted", EmptySets.INSTANCE);
        if (stringSet == null) {
            stringSet = EmptySets.INSTANCE;
        }
        trustedSet.addAll(stringSet);
    }

    /**
     * Like the other save methods, this writes only its own group of keys, asynchronously through
     * apply, and does nothing before load.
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
                            SharedPreferences.Editor editorPutInt = editorPutBoolean3.putInt("f_maxMeters", maxMeters.getInt());
                            if (editorPutInt != null) {
                                // The key must stay "f_hideUsual" to match what load reads.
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

    public static final void saveGuard() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                // Stores name(), which load parses back with valueOf. Renaming a constant makes
                // the stored value fall back to its default.
                SharedPreferences.Editor editorPutString = editorEdit.putString("guardRhythm", ((GuardRhythm) guardRhythm.getValue()).name());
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

    public static final void saveLogging() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutInt = editorEdit.putInt("logRetentionDays", logRetentionDays.getInt());
                if (editorPutInt != null) {
                    SharedPreferences.Editor editorPutBoolean = editorPutInt.putBoolean("exportRoundCoords", ((Boolean) exportRoundCoords.getValue()).booleanValue());
                    if (editorPutBoolean != null) {
                        editorPutBoolean.apply();
                    }
                }
            }
        }
    }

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
                // Stores a copy, so the preferences hold a snapshot rather than the live
                // observable set.
                SharedPreferences.Editor editorPutStringSet = editorEdit.putStringSet("trusted", new HashSet(TrustedStore.trusted));
                if (editorPutStringSet != null) {
                    editorPutStringSet.apply();
                }
            }
        }
    }
}
