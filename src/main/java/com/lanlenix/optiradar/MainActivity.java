package com.lanlenix.optiradar;

import A.s_2;

import C0.F_2;

import D1.n_2;

import M0.H_2;
import O0.g_2;
import O0.i_2;
import O0.j_2;
import P0.Z_2;
import Y.P_2;
import Y.Q_2;
import Y.u_2;

import a0.G_2;
import android.content.Intent;
import android.os.Build;
import androidx.compose.foundation.layout.c_2;
import androidx.lifecycle.f0_2;

import d0.f_2;

import e.h_2;

import f.a;
import f.b_2;

import i0.A_2;
import i0.r1_2;
import java.text.SimpleDateFormat;
import java.util.Locale;

import k0.K0_2;
import k0.T0_2;
import k0.X0_2;
import k0.d_2;
import k0.e0_2;
import k0.g0_2;
import k0.i1_2;
import k0.n0_2;
import k0.q_2;
import k0.r0_2;
import k0.w0_2;

import r.r_2;
import r.t_2;
import r.v_2;

import r2.C_2;

import radar.ActivityResultLambda;
import app.radar.BeaconDevice;
import radar.ComposableLambdas;
import radar.DeviceActionLambda;
import app.radar.DistanceResult;
import radar.DistanceText;
import app.radar.EddystoneFrame;
import app.radar.IBeacon;
import app.radar.Place;
import app.radar.ApLookup;
import app.radar.ThemePalette;

import w0.l_2;
import w0.o_2;

public final class MainActivity extends androidx.fragment.app.FragmentActivity {
    public static final int $stable;
    public final n0_2 permissionsGranted;
    public final h_2 permissionLauncher;
    public final n0_2 statusMessage;
    public final n0_2 textPrompt;
    public final h_2 contractLauncher;

    static {
        $stable = 0;
    }

    public MainActivity() {
        // All three states share one policy and start as FALSE, null and null. The readers below
        // rely on those starting values.
        Boolean initialFlag = Boolean.FALSE;
        i1_2 policy = i1_2.a;
        permissionsGranted = C_2.K(initialFlag, policy);
        b_2 requestContract = new b_2();
        // Both launchers are registered during construction, each with its own
        // ActivityResultLambda index, 0 or 1, so results from the two requests are told apart.
        permissionLauncher = p(new ActivityResultLambda(this, 0), requestContract);
        statusMessage = C_2.K(null, policy);
        textPrompt = C_2.K(null, policy);
        a contract = new a(0);
        contractLauncher = p(new ActivityResultLambda(this, 1), contract);
    }

    public static final DistanceResult distanceResultOf(g0_2 state) {
        // Returns null while textPrompt or statusMessage are still at their null start.
        return (DistanceResult) state.getValue();
    }

    public static final boolean isFlagSet(g0_2 state) {
        // Unboxing throws if the state holds null. permissionsGranted starts as FALSE, so it is safe to
        // read from construction on.
        return (Boolean) state.getValue();
    }

    /** Card for one detected device; tapping it starts the hot/cold search. */
    public static final void DeviceCard(MainActivity activity, BeaconDevice device, h2.a onClick, k0.m_2 composer, int changed) {
        activity.getClass();
        q_2 composerImpl = (q_2) composer;
        composerImpl.a0(1203519020);
        l_2 baseModifier = l_2.b;
        o_2 widthModifier = androidx.compose.foundation.layout.a.o(c_2.d(baseModifier, 1.0F), 0.0F, 6, 1);
        float spacing = 12;
        o_2 cardModifier = androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(widthModifier, f_2.a(spacing)), ThemePalette.currentTheme().cardBackground, F_2.a_2);
        composerImpl.Z(400938945);
        // The click wrapper is rebuilt only when the onClick bits in changed or the composer
        // report a new onClick. Otherwise the remembered wrapper is reused, so the card's click
        // modifier keeps the same instance across recompositions.
        int clickChanged = (changed & 0x70 ^ 0x30) > 32 && composerImpl.g(onClick) || (changed & 0x30) == 32 ? 1 : 0;
        Object remembered = composerImpl.P();
        // An empty slot means there is no wrapper yet, so one is always created on the first pass.
        if (clickChanged != 0 || remembered == k0.l_2.N) {
            remembered = new Y.l_2(onClick, 9);
            composerImpl.l0(remembered);
        }
        h2.a clickAction = (h2.a) remembered;
        composerImpl.t(false);
        o_2 contentModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.h(cardModifier, false, clickAction, 7), spacing);
        composerImpl.Z(-483455358);
        H_2 columnPolicy = u_2.a(Y.h_2.c, w0.a.X, composerImpl);
        composerImpl.Z(-1323940314);
        int columnHash = composerImpl.P;
        r0_2 columnLocals = composerImpl.p();
        j_2.G.getClass();
        O0.h_2 nodeFactory = i_2.b;
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(contentModifier);
        boolean validApplier = composerImpl.a instanceof d_2;
        String uidText = null;
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composerImpl.c0();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.o0();
        }
        g_2 setPolicy = i_2.e;
        i2.g_2.G(composerImpl, columnPolicy, setPolicy);
        g_2 setLocals = i_2.d;
        i2.g_2.G(composerImpl, columnLocals, setLocals);
        g_2 setHash = i_2.f;
        if (composerImpl.O || !n_2.A(composerImpl.P(), columnHash)) {
            s_2.s(columnHash, composerImpl, columnHash, setHash);
        }
        s_2.t(0, columnContent, new K0_2(composerImpl), composerImpl, 2058660585);
        w0.f_2 verticalCenter = w0.a.W;
        composerImpl.Z(693286680);
        H_2 rowPolicy = P_2.a(Y.h_2.a, verticalCenter, composerImpl);
        composerImpl.Z(-1323940314);
        int rowHash = composerImpl.P;
        r0_2 rowLocals = composerImpl.p();
        s0.c_2 rowContent = androidx.compose.ui.layout.a.h(baseModifier);
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composerImpl.c0();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.o0();
        }
        i2.g_2.G(composerImpl, rowPolicy, setPolicy);
        i2.g_2.G(composerImpl, rowLocals, setLocals);
        if (composerImpl.O || !n_2.A(composerImpl.P(), rowHash)) {
            s_2.s(rowHash, composerImpl, rowHash, setHash);
        }
        s_2.t(0, rowContent, new K0_2(composerImpl), composerImpl, 2058660585);
        String title = n_2.W0(device.displayName());
        long titleColor = C0.s_2.c;
        a1.l_2 titleWeight = a1.l_2.R;
        // The title takes the remaining row width through weight 1, which leaves the signal
        // indicator its own space at the row end.
        r1_2.b(title, Q_2.a(1.0F), titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196992, 0,
                131032);
        n_2.u(device.rssi, composerImpl, 0);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        // Each present field is followed by its separator. The transport label is always appended
        // last, so the line never ends on a dangling separator, e.g. only a local name "X" gives
        // "X · BLE".
        StringBuilder builder = new StringBuilder();
        String manufacturer = device.manufacturer;
        if (manufacturer != null) {
            builder.append(manufacturer);
            builder.append(" \u00b7 ");
        }
        String localName = device.localName;
        if (localName != null) {
            builder.append(localName);
            builder.append(" \u00b7 ");
        }
        String transportText = builder.append(n_2.A(device.transport, "BT") ? "BT cl\u00e1sico" : "BLE").toString();
        n_2.L(transportText, "toString(...)");
        r1_2.b(transportText, null, ThemePalette.currentTheme().muted, n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                3072, 0, 131058);
        String address = device.address;
        String shownAddress = n_2.W0(address);
        String distance = DistanceText.format(device.rssi, false, device.calibration, device.txPower);
        boolean noDistance = n_2.A(distance, "\u2014");
        String empty = "";
        // When the distance text is the dash placeholder the whole segment is dropped, separator
        // included.
        String distanceSuffix = !noDistance ? f0_2.s(" \u00b7 ", distance) : "";
        // The calibrated mark depends only on calibration being non-null. It can still appear when
        // the distance segment was dropped.
        String calibratedSuffix = device.calibration != null ? " (calibrado)" : "";
        r1_2.b(shownAddress + distanceSuffix + calibratedSuffix, null, ThemePalette.currentTheme().muted, n_2.o0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 3072, 0, 131058);
        String signature = device.signature;
        composerImpl.Z(1376592457);
        // Trusted signatures keep the muted colour and get the "(de confianza)" tag. Untrusted
        // ones use the warning colour.
        if (signature != null) {
            r1_2.b(s_2.p("\u26a0 ", signature, device.trusted ? " (de confianza)" : empty), null, device.trusted ? ThemePalette.currentTheme().muted : ThemePalette.currentTheme().warning, n_2.o0(12),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.t(false);
        composerImpl.Z(1376597670);
        X0_2 placeState = ApLookup.apSelection;
        Place place = (Place) placeState.getValue();
        // isHabitual receives whether the device carries a signature, not the signature text
        // itself.
        boolean hasSignature;
        if (device.signature != null) {
            hasSignature = true;
        } else {
            hasSignature = false;
        }
        if (ApLookup.isKnownAp(place, address, hasSignature)) {
            // The place is read again for its name. A null place passes null into the text instead
            // of failing.
            Place currentPlace = (Place) placeState.getValue();
            r1_2.b(s_2.p("\ud83c\udfe0 Habitual en \u00ab", currentPlace != null ? currentPlace.name : null, "\u00bb"), null, ThemePalette.currentTheme().muted,
                    n_2.o0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.t(false);
        String cameraHint = device.cameraHint;
        composerImpl.Z(1376603066);
        if (cameraHint != null) {
            // Camera hints use the danger colour and the bold weight so they stand out among the
            // muted detail lines.
            r1_2.b("\ud83d\udcf7 Posible c\u00e1mara: ".concat(cameraHint), null, ThemePalette.currentTheme().danger, n_2.o0(12), null, titleWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
        }
        composerImpl.t(false);
        String deviceClass = device.deviceClass;
        composerImpl.Z(1376607086);
        if (deviceClass != null) {
            r1_2.b("Clase: ".concat(deviceClass), null, ThemePalette.currentTheme().muted, n_2.o0(11), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.t(false);
        String note = device.note;
        composerImpl.Z(1376609644);
        if (note != null) {
            // The note is the only detail line in the primary text colour and 13 size, so it reads
            // above the muted lines.
            r1_2.b(note, null, titleColor, n_2.o0(13), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064,
                    0, 131026);
        }
        composerImpl.t(false);
        IBeacon iBeacon = device.iBeacon;
        composerImpl.Z(1376613284);
        if (iBeacon != null) {
            r1_2.b("\ud83d\udce1 iBeacon \u00b7 " + iBeacon.uuid + " \u00b7 major " + iBeacon.major + " \u00b7 minor " + iBeacon.minor, null,
                    ThemePalette.currentTheme().accent, n_2.o0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0,
                    131058);
        }
        composerImpl.t(false);
        EddystoneFrame eddystone = device.eddystone;
        composerImpl.Z(1376617811);
        if (eddystone != null) {
            // URL first, then the UID pair, then the frame's own label
            String label = eddystone.url;
            if (label == null) {
                String namespace = eddystone.namespace;
                if (namespace != null) {
                    uidText = "UID " + namespace + "/" + eddystone.instance;
                }
                if (uidText == null) {
                    label = eddystone.kind;
                } else {
                    label = uidText;
                }
            }
            r1_2.b(f0_2.s("\ud83d\udce1 Eddystone \u00b7 ", label), null, ThemePalette.currentTheme().accent, n_2.o0(11), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.t(false);
        composerImpl.Z(1376624292);
        // The services line appears only when at least one service is listed.
        if (!device.services.isEmpty()) {
            r1_2.b("Servicios: ".concat(Y1.o_2.A0(device.services, ", ", null, null, null, 62)), null, ThemePalette.currentTheme().muted, n_2.o0(11), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.t(false);
        r1_2.b("Toca para buscarlo (caliente/fr\u00edo)", null, ThemePalette.currentTheme().accent, n_2.o0(11), null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        w0_2 restartScope = composerImpl.x();
        if (restartScope != null) {
            // The restart scope re-runs this card with the same activity, device, callback and
            // flags.
            restartScope.d = new G_2(activity, device, onClick, changed, 7);
        }
    }

    /** Card for a device flagged by an alert, with its two action buttons. */
    public static final void AlertCard(MainActivity activity, BeaconDevice device, boolean highlighted, h2.c_2 onAction, k0.m_2 composer, int changed) {
        activity.getClass();
        q_2 composerImpl = (q_2) composer;
        composerImpl.a0(181555702);
        // Highlighted cards take a tint derived from the danger colour. All others use the plain
        // card background.
        long cardColor = highlighted ? C0.s_2.b(ThemePalette.currentTheme().danger, 0.12F) : ThemePalette.currentTheme().cardBackground;
        l_2 baseModifier = l_2.b;
        o_2 widthModifier = androidx.compose.foundation.layout.a.o(c_2.d(baseModifier, 1.0F), 0.0F, 6, 1);
        float spacing = 12;
        // Tapping the card sends the device to onAction through DeviceActionLambda with 1. The
        // second button uses 2, so the two must stay distinct.
        o_2 contentModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.h(androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(widthModifier,
                f_2.a(spacing)), cardColor, F_2.a_2), false, new DeviceActionLambda(onAction, device, 1), 7), spacing);
        composerImpl.Z(-483455358);
        H_2 columnPolicy = u_2.a(Y.h_2.c, w0.a.X, composerImpl);
        composerImpl.Z(-1323940314);
        int columnHash = composerImpl.P;
        r0_2 columnLocals = composerImpl.p();
        j_2.G.getClass();
        O0.h_2 nodeFactory = i_2.b;
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(contentModifier);
        boolean validApplier = composerImpl.a instanceof d_2;
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composerImpl.c0();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.o0();
        }
        g_2 setPolicy = i_2.e;
        i2.g_2.G(composerImpl, columnPolicy, setPolicy);
        g_2 setLocals = i_2.d;
        i2.g_2.G(composerImpl, columnLocals, setLocals);
        g_2 setHash = i_2.f;
        if (composerImpl.O || !n_2.A(composerImpl.P(), columnHash)) {
            s_2.s(columnHash, composerImpl, columnHash, setHash);
        }
        s_2.t(0, columnContent, new K0_2(composerImpl), composerImpl, 2058660585);
        w0.f_2 verticalCenter = w0.a.W;
        composerImpl.Z(693286680);
        Y.c_2 horizontalStart = Y.h_2.a;
        H_2 rowPolicy = P_2.a(horizontalStart, verticalCenter, composerImpl);
        composerImpl.Z(-1323940314);
        int rowHash = composerImpl.P;
        r0_2 rowLocals = composerImpl.p();
        s0.c_2 rowContent = androidx.compose.ui.layout.a.h(baseModifier);
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composerImpl.c0();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.o0();
        }
        i2.g_2.G(composerImpl, rowPolicy, setPolicy);
        i2.g_2.G(composerImpl, rowLocals, setLocals);
        if (composerImpl.O || !n_2.A(composerImpl.P(), rowHash)) {
            s_2.s(rowHash, composerImpl, rowHash, setHash);
        }
        s_2.t(0, rowContent, new K0_2(composerImpl), composerImpl, 2058660585);
        String signature = device.signature;
        // A device without a signature still gets a title, so the card never shows an empty
        // heading.
        String title = signature == null ? "Aparato sin firma conocida" : signature;
        // Highlighting also switches the title to the danger colour, not only the background.
        long titleColor = highlighted ? ThemePalette.currentTheme().danger : C0.s_2.c;
        a1.l_2 titleWeight = a1.l_2.S;
        r1_2.b(title, Q_2.a(1.0F), titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0,
                131032);
        n_2.u(device.rssi, composerImpl, 0);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        // Whole minutes only, by integer division: 59,999 ms gives 0 and hides the "contigo" part,
        // and 119,999 ms still reads as 1 min.
        int trackedMinutes = (int) (device.trackingMillis() / 60000L);
        r1_2.b(f0_2.j(n_2.W0(device.address), trackedMinutes >= 1 ? f0_2.h(" \u00b7 contigo ~", trackedMinutes, " min seguidos") : ""), null, ThemePalette.currentTheme().muted,
                n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        composerImpl.Z(802163676);
        int addressChanges = device.addressChanges;
        // Only a positive count shows the line. 1 reads "vez" and any larger count reads "veces".
        if (addressChanges > 0) {
            r1_2.b("\ud83d\udd01 Ha cambiado de direcci\u00f3n " + addressChanges + " " + (addressChanges == 1 ? "vez" : "veces")
                    + " (probablemente el mismo aparato)", null, ThemePalette.currentTheme().warning, n_2.o0(12), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.t(false);
        composerImpl.Z(693286680);
        H_2 buttonRowPolicy = P_2.a(horizontalStart, w0.a.V, composerImpl);
        composerImpl.Z(-1323940314);
        int buttonRowHash = composerImpl.P;
        r0_2 buttonRowLocals = composerImpl.p();
        s0.c_2 buttonRowContent = androidx.compose.ui.layout.a.h(baseModifier);
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composerImpl.c0();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.o0();
        }
        i2.g_2.G(composerImpl, buttonRowPolicy, setPolicy);
        i2.g_2.G(composerImpl, buttonRowLocals, setLocals);
        if (composerImpl.O || !n_2.A(composerImpl.P(), buttonRowHash)) {
            s_2.s(buttonRowHash, composerImpl, buttonRowHash, setHash);
        }
        buttonRowContent.j(new K0_2(composerImpl), composerImpl, 0);
        composerImpl.Z(2058660585);
        // The first button acts on the device directly. Only the second goes back through
        // onAction.
        D.f_2.m(new Z_2(14, device), null, false, null, null, null, null, null, null, ComposableLambdas.primaryButtonContent, composerImpl, 805306368, 510);
        D.f_2.m(new DeviceActionLambda(onAction, device, 2), null, false, null, null, null, null, null, null, ComposableLambdas.secondaryButtonContent, composerImpl, 805306368, 510);
        s_2.y(composerImpl, false, true, false, false);
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        w0_2 restartScope = composerImpl.x();
        if (restartScope != null) {
            restartScope.d = new A_2(activity, device, highlighted, onAction, changed, 2);
        }
    }

    /**
     * Asks for biometrics or the device credential before running the action;
     * when neither can be used the action runs straight away.
     */
    public static final void authenticateThen(MainActivity activity, h2.a onSuccess) {
        activity.getClass();
        r_2 biometricManager = r_2.c(activity);
        int biometricReady = biometricManager.a(15) == 0 ? 1 : 0;
        int sdkVersion = Build.VERSION.SDK_INT;
        int credentialReady;
        // The credential check runs only from SDK 30 up. Below that, credentialReady stays 0 even
        // if a PIN exists.
        if (sdkVersion >= 30 && biometricManager.a(32768) == 0) {
            credentialReady = 1;
        } else {
            credentialReady = 0;
        }
        // With neither biometrics nor a credential usable, the action runs at once, unguarded and
        // without any prompt.
        if (biometricReady == 0 && credentialReady == 0) {
            onSuccess.b();
        } else {
            v_2 callback = new v_2(1, onSuccess);
            r.u_2 prompt = new r.u_2(activity, D.f_2.N(activity), callback);
            t_2 promptInfo = new t_2();
            promptInfo.c = null;
            promptInfo.d = null;
            promptInfo.e = true;
            promptInfo.f = false;
            promptInfo.g = 0;
            promptInfo.a = "Desbloquear OptiRadar";
            promptInfo.b = "Tu huella, cara o el PIN del m\u00f3vil";
            if (sdkVersion >= 30 && credentialReady != 0) {
                // 32783 is 32768 | 15, so the prompt accepts both kinds checked above. No cancel
                // label is set on this path.
                promptInfo.g = 32783;
            } else {
                // On the biometric-only path a cancel label is always supplied alongside the
                // narrower authenticator set.
                promptInfo.g = 15;
                promptInfo.d = "Cancelar";
            }
            try {
                prompt.a(promptInfo.a());
            } catch (Throwable error) {
                P1.d_2.D(error);
            }
        }
    }

    public static final void shareSummary(MainActivity activity, String summary) {
        activity.getClass();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "OptiRadar \u2014 resumen");
        intent.putExtra("android.intent.extra.TEXT", summary);
        try {
            // With no app able to receive the share, the error is reported and nothing is sent. No
            // exception reaches the caller.
            activity.startActivity(Intent.createChooser(intent, "Compartir resumen"));
        } catch (Throwable error) {
            P1.d_2.D(error);
        }
    }

    public static String fileTimestamp() {
        // Minute resolution in the default time zone, with fields ordered so that plain string
        // order matches time order. Two calls within the same minute return the same text.
        return new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault())
                .format(Long.valueOf(System.currentTimeMillis()));
    }

    public static final String stringOf(g0_2 state) {
        return (String) state.getValue();
    }

    public static final int intOf(e0_2 state) {
        return ((T0_2) state).h();
    }
}
