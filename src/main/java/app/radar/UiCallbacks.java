/*
 * One Function1 class serving many small UI callbacks, each a static singleton chosen by
 * actionIndex. Indices 0 and 7 check an encrypted note. Indices 1–3, 12–14 and 19 set semantics.
 * Indices 20–31 are Settings toggles that update a MutableState and persist it. Index 4 is a
 * miss-count predicate, 5 and 6 build table rows and HTML cells, and 8–11 and 15–18 pick item keys
 * or content types. invoke(Object) casts its argument by index and either returns a result
 * directly or calls a typed overload and returns Unit. The typed overloads switch on the same
 * index again, so both switches must stay in step.
 */
package app.radar;

import android.content.SharedPreferences;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.security.SecureRandom;

import org.json.JSONArray;

import app.scan.util.HashUtils;
import androidx.compose.runtime.MutableState;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class UiCallbacks extends Lambda implements Function1 {
    /**
     * Every instance used is one of these singletons. Its index selects its branch in
     * invoke(Object) and in whichever typed overload that branch calls.
     */
    public static final UiCallbacks noteDecrypts = new UiCallbacks(0);
    public static final UiCallbacks toolsIconSemantics = new UiCallbacks(1);
    public static final UiCallbacks settingsIconSemantics = new UiCallbacks(2);
    public static final UiCallbacks radarIconSemantics = new UiCallbacks(3);
    public static final UiCallbacks glintTrackLost = new UiCallbacks(4);
    public static final UiCallbacks sightingRow = new UiCallbacks(5);
    public static final UiCallbacks tableCell = new UiCallbacks(6);
    public static final UiCallbacks validateJsonArray = new UiCallbacks(7);
    public static final UiCallbacks findingTitle = new UiCallbacks(8);
    public static final UiCallbacks limitationKey = new UiCallbacks(9);
    public static final UiCallbacks findingContentType = new UiCallbacks(10);
    public static final UiCallbacks limitationContentType = new UiCallbacks(11);
    public static final UiCallbacks sensorToolsTitle = new UiCallbacks(12);
    public static final UiCallbacks settingsTitle = new UiCallbacks(13);
    public static final UiCallbacks radarViewTitle = new UiCallbacks(14);
    public static final UiCallbacks beaconAddress = new UiCallbacks(15);
    public static final UiCallbacks beaconContentType = new UiCallbacks(16);
    public static final UiCallbacks sightingDeviceId = new UiCallbacks(17);
    public static final UiCallbacks sightingContentType = new UiCallbacks(18);
    public static final UiCallbacks hideFromAccessibility = new UiCallbacks(19);
    public static final UiCallbacks appLockToggle = new UiCallbacks(20);
    public static final UiCallbacks exportEncryptToggle = new UiCallbacks(21);
    public static final UiCallbacks maskPiiToggle = new UiCallbacks(22);
    public static final UiCallbacks hideTrustedToggle = new UiCallbacks(23);
    public static final UiCallbacks namedOnlyToggle = new UiCallbacks(24);
    public static final UiCallbacks hideHiddenWifiToggle = new UiCallbacks(25);
    public static final UiCallbacks hideUsualToggle = new UiCallbacks(26);
    public static final UiCallbacks pocketToggle = new UiCallbacks(27);
    public static final UiCallbacks cellWatchToggle = new UiCallbacks(28);
    public static final UiCallbacks newDeviceAlertToggle = new UiCallbacks(29);
    public static final UiCallbacks logConsentToggle = new UiCallbacks(30);
    public static final UiCallbacks loggingToggle = new UiCallbacks(31);
    /**
     * Fixed at construction and never changed, so each singleton always takes the same branch.
     */
    public final int actionIndex;

    public UiCallbacks(int index) {
        super(1);
        actionIndex = index;
    }

    /**
     * Reached from invoke(Object) only for indices 0 and 7. Index 7 runs the default branch.
     */
    public final Boolean invoke(String note) {
        try {
            switch (actionIndex) {
                // true when the note decrypts at all
                case 0: {
                    Intrinsics.checkNotNullParameter(note, "it");
                    Object decrypted;
                    try {
                        SecureRandom random = CipherUtil.random;
                        // Decrypts with CryptoKeys.masterKey. Any throwable, including one from
                        // decrypt, becomes a Result failure instead of propagating.
                        decrypted = CipherUtil.decrypt(CryptoKeys.masterKey, note);
                    } catch (Throwable th) {
                        decrypted = ResultKt.createFailure(th);
                    }
                    // A failed decryption or a null plaintext returns false rather than throwing.
                    return (String) (!(decrypted instanceof Result.Failure) ? decrypted : null) != null;
                }
                // true when the note decrypts to a JSON array, throws otherwise
                default: {
                    Intrinsics.checkNotNullParameter(note, "it");
                    Object decrypted;
                    try {
                        SecureRandom random = CipherUtil.random;
                        decrypted = CipherUtil.decrypt(CryptoKeys.masterKey, note);
                    } catch (Throwable th) {
                        decrypted = ResultKt.createFailure(th);
                    }
                    String json = (String) (!(decrypted instanceof Result.Failure) ? decrypted : null);
                    // Unlike index 0, a failed decryption reaches here as null and checkNotNull
                    // throws, so failure surfaces as an exception.
                    Intrinsics.checkNotNull(json);
                    // The parsed array is discarded; only the exception matters. A JSON object or
                    // malformed text throws JSONException.
                    new JSONArray(json);
                    return Boolean.TRUE;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unchanged, so callers see the null-check
            // or JSON exception itself rather than a wrapper.
            throw sneakyThrow(th);
        }
    }

    /**
     * Indices 1–3 only check the receiver and set nothing. Under clearAndSetSemantics, that leaves
     * the node with empty semantics. Indices 12–14 set a fixed content description. The default,
     * reached for 19, marks the node invisible to accessibility services.
     */
    public final void invoke(SemanticsPropertyReceiver receiver) {
        switch (actionIndex) {
            case 1:
                Intrinsics.checkNotNullParameter(receiver, "$this$clearAndSetSemantics");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(receiver, "$this$clearAndSetSemantics");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(receiver, "$this$clearAndSetSemantics");
                return;
            case 12:
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "Herramientas de sensores");
                return;
            case 13:
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "Ajustes");
                return;
            case 14:
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, "Vista radar");
                return;
            default: {
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getInvisibleToUser();
                ((SemanticsConfiguration) receiver).set(key, Unit.INSTANCE);
                return;
            }
        }
    }

    /**
     * The MutableState is always updated first. For 20–22, if Settings.prefs is null the UI still
     * changes but nothing is written. Each of these writes its own key and commits asynchronously
     * with apply.
     */
    public final void invoke(boolean checked) {
        switch (actionIndex) {
            case 20: {
                SharedPreferences sp = Settings.prefs;
                MutableState state = Settings.appLock;
                state.setValue(Boolean.valueOf(checked));
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null) {
                        // The value is read back from the state rather than taken from checked;
                        // right after setValue the two are equal.
                        SharedPreferences.Editor putBoolean = editor.putBoolean("appLock", ((Boolean) state.getValue()).booleanValue());
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                return;
            }
            case 21: {
                SharedPreferences sp = Settings.prefs;
                MutableState state = Settings.exportEncrypt;
                state.setValue(Boolean.valueOf(checked));
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null) {
                        SharedPreferences.Editor putBoolean = editor.putBoolean("exportEncrypt", ((Boolean) state.getValue()).booleanValue());
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                return;
            }
            case 22: {
                SharedPreferences sp = Settings.prefs;
                MutableState state = Settings.maskPii;
                state.setValue(Boolean.valueOf(checked));
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null) {
                        SharedPreferences.Editor putBoolean = editor.putBoolean("maskPii", ((Boolean) state.getValue()).booleanValue());
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                return;
            }
            // Indices 23 to 26 persist through saveFilters, 27 and 28 through savePocket, 30 and
            // 31 through saveConsent, and the default (29) through saveGuard.
            case 23: {
                Settings.hideTrusted.setValue(Boolean.valueOf(checked));
                Settings.saveFilters();
                return;
            }
            case 24: {
                Settings.namedOnly.setValue(Boolean.valueOf(checked));
                Settings.saveFilters();
                return;
            }
            case 25: {
                Settings.hideHiddenWifi.setValue(Boolean.valueOf(checked));
                Settings.saveFilters();
                return;
            }
            case 26: {
                Settings.hideUsual.setValue(Boolean.valueOf(checked));
                Settings.saveFilters();
                return;
            }
            case 27: {
                Settings.pocket.setValue(Boolean.valueOf(checked));
                Settings.savePocket();
                return;
            }
            case 28: {
                Settings.cellWatch.setValue(Boolean.valueOf(checked));
                Settings.savePocket();
                return;
            }
            case 30: {
                Settings.logConsent.setValue(Boolean.valueOf(checked));
                Settings.saveConsent();
                return;
            }
            case 31: {
                Settings.logging.setValue(Boolean.valueOf(checked));
                Settings.saveConsent();
                return;
            }
            // The default covers 29 and any index not listed above, so a stray index would toggle
            // newDeviceAlert.
            default: {
                Settings.newDeviceAlert.setValue(Boolean.valueOf(checked));
                Settings.saveGuard();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (actionIndex) {
            case 0:
                return invoke((String) o);
            case 1:
                invoke((SemanticsPropertyReceiver) o);
                return unit;
            case 2:
                invoke((SemanticsPropertyReceiver) o);
                return unit;
            case 3:
                invoke((SemanticsPropertyReceiver) o);
                return unit;
            case 4: {
                // The argument is cast without a check, so passing a non-GlintTrack throws
                // ClassCastException before the null check.
                GlintTrack reading = (GlintTrack) o;
                Intrinsics.checkNotNullParameter(reading, "it");
                // Strictly greater than 6: 7 misses pass, 6 do not.
                return reading.misses > 6;
            }
            case 5: {
                Sighting sighting = (Sighting) o;
                Intrinsics.checkNotNullParameter(sighting, "it");
                String label = sighting.label;
                // A blank label becomes a generic name, and a missing vendor or type becomes a
                // dash, so every row always has five cells.
                if (StringsKt.isBlank(label)) {
                    label = "Dispositivo";
                }
                String vendor = sighting.vendor != null ? sighting.vendor : "—";
                String deviceType = sighting.deviceType != null ? sighting.deviceType : "—";
                // Column order is label, vendor, type, signal, distance. For example, rssi -70
                // gives "-70 dBm" in the fourth cell.
                return CollectionsKt.listOf(new String[]{label, vendor, deviceType, sighting.rssi + " dBm", RadarUtils.formatDistance(sighting.rssi, false, null, null)});
            }
            case 6: {
                String text = (String) o;
                Intrinsics.checkNotNullParameter(text, "it");
                // The text is passed through DeviceHistory.escapeHtml before being wrapped in a td
                // element.
                return HashUtils.concat("<td>", DeviceHistory.escapeHtml(text), "</td>");
            }
            case 7:
                return invoke((String) o);
            case 8: {
                Finding finding = (Finding) o;
                Intrinsics.checkNotNullParameter(finding, "it");
                // The key is the title itself, so findings with equal titles get equal keys.
                return finding.title;
            }
            case 9: {
                Limitation limitation = (Limitation) o;
                Intrinsics.checkNotNullParameter(limitation, "it");
                // The "lim_" prefix sets limitation keys apart from finding keys, which are bare
                // titles. For example, a limitation titled "GPS" gets the key "lim_GPS".
                StringBuilder sb = new StringBuilder("lim_");
                sb.append(limitation.title);
                return sb.toString();
            }
            case 10: {
                // Indices 10, 11, 16 and 18 all return null, so every item they cover shares one
                // content type.
                return null;
            }
            case 11: {
                return null;
            }
            case 12:
                invoke((SemanticsPropertyReceiver) o);
                return unit;
            case 13:
                invoke((SemanticsPropertyReceiver) o);
                return unit;
            case 14:
                invoke((SemanticsPropertyReceiver) o);
                return unit;
            case 15: {
                BeaconDevice device = (BeaconDevice) o;
                Intrinsics.checkNotNullParameter(device, "it");
                // The device's MAC address serves as its item key.
                return device.address;
            }
            case 16: {
                return null;
            }
            case 17: {
                Sighting sighting = (Sighting) o;
                Intrinsics.checkNotNullParameter(sighting, "it");
                // The sighting's deviceId serves as its item key.
                return sighting.deviceId;
            }
            case 18: {
                return null;
            }
            case 19:
                invoke((SemanticsPropertyReceiver) o);
                return unit;
            case 20:
                invoke(((Boolean) o).booleanValue());
                return unit;
            case 21:
                invoke(((Boolean) o).booleanValue());
                return unit;
            case 22:
                invoke(((Boolean) o).booleanValue());
                return unit;
            case 23:
                invoke(((Boolean) o).booleanValue());
                return unit;
            case 24:
                invoke(((Boolean) o).booleanValue());
                return unit;
            case 25:
                invoke(((Boolean) o).booleanValue());
                return unit;
            case 26:
                invoke(((Boolean) o).booleanValue());
                return unit;
            case 27:
                invoke(((Boolean) o).booleanValue());
                return unit;
            case 28:
                invoke(((Boolean) o).booleanValue());
                return unit;
            default:
                // This covers 29, 30 and 31. invoke(boolean) then tells them apart with its own
                // cases.
                invoke(((Boolean) o).booleanValue());
                return unit;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable propagates unchanged. The return type exists only so callers can
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
