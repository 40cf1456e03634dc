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
import V.X_2;
import app.radar.ActivityAction;
import app.radar.ActivityCallback;
import app.radar.ActivityRestart;
import app.radar.AppTheme;
import app.radar.ComposableLabels;
import app.radar.DeviceHistory;
import app.radar.LockScreenRestart;
import app.radar.SemanticsBlocks;
import app.radar.UnlockEffect;
import Y.J_2;
import Y.e_2;
import i0.J0_2;
import java.util.List;
import java.util.ListIterator;
import P0.o0_2;
import V.z_2;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.FileProvider;
import androidx.lifecycle.h0_2;
import i0.L_2;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import radar.Alerts;
import radar.AppVisibility;
import radar.Device;
import radar.ExportFiles;
import app.radar.Settings;
import radar.Labels;
import radar.ScanLog;
import app.radar.BleWifiScanner;
import radar.ScreenContent;
import radar.Semantics;
import radar.Startup;
import radar.Theme;
import radar.ThemeOption;
import radar.WifiListContent;
import radar.WifiListRestart;
import radar.WifiResult;
import app.ui.BranchingLambda;
import app.ui.ServiceToggleAction;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import androidx.lifecycle.LifecycleOwner;
import collections.ArraysKt;
import collections.CollectionOps;
import flow.FlowFactory;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import app.scan.util.HashUtils;
import helpers.StateFactory;
import lambdas.ComposableLambda;
import layouts.Arrangements;
import layouts.BoxLayout;
import layouts.HorizontalArrangement;
import layouts.PaddingValues;
import layouts.RowLayout;
import layouts.SpacerModifiers;
import layouts.VerticalArrangement;
import marker.EmptyMarker;
import material.SwitchControl;
import material.TabBar;
import material.TextLayout;
import material.TopBar;
import measure.MeasureResult;
import node.NodeFactories;
import node.NodeFactory;
import node.NodeUpdater;
import outcome.Failure;
import palette.TextColors;
import platform.FontFamilies;
import platform.LocalOwners;
import app.radar.ActivityContent;
import app.radar.ArmingAction;
import app.radar.CounterTicker3;
import app.radar.DelayedActivityReset;
import app.radar.FinderTarget;
import app.radar.MainScreenContent;
import app.radar.MotionState2;
import radar.OpenSettingsCallback;
import app.radar.PermissionStatusContent;
import app.radar.RadarScreen;
import app.radar.ReportTask;
import app.radar.ScanButtonLabel;
import app.radar.ScanColors;
import app.radar.SettingsContent;
import app.radar.SsidInputHandler;
import app.radar.SweepStarter;
import app.radar.UiCallbacks;
import results.ResultKt;
import runtime.Applier;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.CompositeKeys;
import runtime.EffectHelpers;
import runtime.IntState;
import runtime.MutableIntState;
import runtime.MutableState;
import runtime.MutableValue;
import runtime.RecomposeScope;
import runtime.RestartScope;
import runtime.SnapshotState;
import scan.ScanUtils;
import semantics.SizeModifiers;
import shapes.CornerShapes;
import strings.StringUtils;
import text.FontWeight;
import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import app.util.WifiUtils;
import app.detect.AppUtils;
import widgets.IconSet;
import android.content.Context;
import androidx.compose.foundation.BorderModifierNodeElement;
import buttons.Buttons;
import collections.Joins;
import collections.Lists;
import common.CommonKit;
import defaults.RestartLambda;
import dialogs.EditFields;
import direction.Compass;
import draw.RotationLayer;
import effects.SensorEffect;
import errors.ComposeChecks;
import functions.Action;
import java.util.Arrays;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.InvokeAction;
import layout.RowPolicies;
import layout.RowWeights;
import material.Dialogs;
import material.TextViews;
import materialize.Materializer;
import measure.LayoutPolicy;
import node.KeySetter;
import node.LayerBlock;
import paint.Colors;
import paint.FlatBrush;
import platform.ClickAction;
import platform.FontWeights;
import platform.Locals;
import app.radar.BearingResult;
import app.radar.BearingTracker;
import app.radar.Confidence;
import radar.DialogButtonContent;
import radar.DistanceFormat;
import app.radar.OrientationSensor;
import radar.RenameConfirmContent;
import radar.RttRangingEffect;
import app.radar.ScanStates;
import app.radar.SignalSampler;
import radar.SignalScreenContent;
import app.radar.WifiNetworkInfo;
import runtime.ComposerApi;
import runtime.ComposerCompanion;
import runtime.ComposerCore;
import runtime.Effects;
import runtime.IntHolder;
import runtime.LocalsMap;
import runtime.NodeApplier;
import runtime.ObservedState;
import runtime.SnapshotIntHolder;
import runtime.ValueHolder;
import shapes.OutlineShape;
import shapes.Shapes;
import snapshot.StateList;
import strings.Texts;
import support.ComposeSupport;
import support.SupportKit;
import text.Weight;
import ui.BoxAlign;
import ui.HorizontalAlign;
import ui.ModifierRoot;
import ui.UiModifier;
import ui.VerticalAlign;

/**
 * Activity whose Content shows exactly one screen at a time. Overlay screens are checked in a
 * fixed order: locked, finder, device detail, radar, info, tutorial, each named tool, notice,
 * tools menu. Only when none applies is the main column drawn.
 *
 * Activity hosting the radar screens. statusMessage is an observed state, so the screen that reads
 * it recomposes whenever a new message is posted.
 */
public final class MainActivity extends androidx.fragment.app.FragmentActivity {
    public static final int $stable;
    /**
     * Gates the scan buttons and the device lists. While it holds false, PermissionIntroScreen is
     * drawn in place of the lists.
     */
    public final n0_2 permissionsGranted;
    public final h_2 permissionLauncher;
    /**
     * A non-null value is shown as an accent line under the notices. It also keys the effect that
     * clears it.
     */
    public final n0_2 statusMessage;
    /**
     * A non-null value opens the text-input dialog at the top of Content.
     */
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

    // Part of the MainActivity class: the screens for the scan history, the locked
    // state, the permissions explanation and a labelled switch row.

    // ── History screen ──────────────────────────────────────────────────

    public final void HistoryScreen(int screenIndex, h2.c_2 onDeviceClick, k0.m_2 composerArg, int changed) {
        q_2 composer = (q_2) composerArg;
        composer.a0(-1589377759);
        DeviceHistory store = DeviceHistory.INSTANCE;
        List devices = store.listDevices();
        List followers = store.getDevicesSeenAtLeast(2);
        composer.Z(-105670362);
        Object remembered = composer.P();
        a0.f_2 empty = k0.l_2.N;
        // The formatter is built only when the slot still holds the empty marker, and is kept
        // across recompositions. The default locale is read only at that point, so a later locale
        // change keeps the old one until the slot is recreated. The pattern gives text such as
        // "05/03 14:07".
        if (remembered == empty) {
            remembered = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
            composer.l0(remembered);
        }
        SimpleDateFormat format = (SimpleDateFormat) remembered;
        Object rememberedState = s_2.o(composer, false, -105666765);
        if (rememberedState == empty) {
            // The flag starts as false, so the screen first opens without the confirmation dialog.
            rememberedState = C_2.K(Boolean.FALSE, i1_2.a);
            composer.l0(rememberedState);
        }
        g0_2 showClearDialog = (g0_2) rememberedState;
        composer.t(false);
        composer.Z(-105665106);
        // Confirmation dialog before the whole history is cleared
        if ((Boolean) showClearDialog.getValue()) {
            // The count is read from devices on every composition, so it matches the history the
            // dialog would clear.
            String message = "Se borrar\u00e1n los " + devices.size()
                    + " dispositivos/redes guardados y el registro de seguimiento. No se puede deshacer.";
            composer.Z(-105657798);
            Object confirmSlot = composer.P();
            // Both dialog callbacks are built from the same remembered showClearDialog. A stored
            // slot is reused rather than rebuilt.
            h2.a onConfirm = (h2.a) (confirmSlot == empty ? f0_2.e(showClearDialog, 2, composer) : confirmSlot);
            Object dismissSlot = s_2.o(composer, false, -105656055);
            h2.a onDismiss = (h2.a) (dismissSlot == empty ? f0_2.e(showClearDialog, 3, composer) : dismissSlot);
            composer.t(false);
            n_2.e("\u00bfVaciar el historial?", message, null, onConfirm, onDismiss, composer, 27654, 4);
        }
        composer.t(false);
        composer.Z(-483455358);
        l_2 modifier = l_2.b;
        H_2 columnPolicy = u_2.a(Y.h_2.c, w0.a.X, composer);
        composer.Z(-1323940314);
        int columnHash = composer.P;
        r0_2 columnLocals = composer.p();
        j_2.G.getClass();
        O0.h_2 nodeFactory = i_2.b;
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(modifier);
        // This check is computed once and reused for both button rows. If E.f_2.L() returns, throw
        // null raises a NullPointerException.
        boolean validApplier = composer.a instanceof d_2;
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composer.c0();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.o0();
        }
        g_2 setMeasurePolicy = i_2.e;
        i2.g_2.G(composer, columnPolicy, setMeasurePolicy);
        g_2 setLocals = i_2.d;
        i2.g_2.G(composer, columnLocals, setLocals);
        g_2 setHash = i_2.f;
        // When composer.O is set, the hash is always written. Otherwise it is written only when
        // the stored value differs from columnHash.
        if (composer.O || !n_2.A(composer.P(), columnHash)) {
            s_2.s(columnHash, composer, columnHash, setHash);
        }
        s_2.t(0, columnContent, new K0_2(composer), composer, 2058660585);
        composer.Z(114109005);
        o_2 firstRowModifier = c_2.d(modifier, 1.0F);
        // The value 8 sets the spacing in both rows, the horizontal padding of every button and
        // the padding of the summary text. Changing it moves all of them.
        float gap = 8;
        e_2 firstRowArrangement = new e_2(gap);
        composer.Z(693286680);
        w0.f_2 verticalAlignment = w0.a.V;
        H_2 firstRowPolicy = P_2.a(firstRowArrangement, verticalAlignment, composer);
        composer.Z(-1323940314);
        int firstRowHash = composer.P;
        r0_2 firstRowLocals = composer.p();
        s0.c_2 firstRowContent = androidx.compose.ui.layout.a.h(firstRowModifier);
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composer.c0();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.o0();
        }
        i2.g_2.G(composer, firstRowPolicy, setMeasurePolicy);
        i2.g_2.G(composer, firstRowLocals, setLocals);
        if (composer.O || !n_2.A(composer.P(), firstRowHash)) {
            s_2.s(firstRowHash, composer, firstRowHash, setHash);
        }
        firstRowContent.j(new K0_2(composer), composer, 0);
        composer.Z(2058660585);
        ActivityAction firstAction = new ActivityAction(this, 3);
        o_2 weight = Q_2.a(1.0F);
        // The value 6 is the vertical padding of all four buttons and also the spacer between the
        // two rows.
        float verticalPadding = 6;
        D.f_2.b(firstAction, weight, false, null, null, null, null,
                new J_2(gap, verticalPadding, gap, verticalPadding), null, ComposableLabels.historyPrimaryLabel,
                composer, 817889280, 380);
        D.f_2.b(new ActivityAction(this, 4), Q_2.a(1.0F), false, null, null, null, null,
                new J_2(gap, verticalPadding, gap, verticalPadding), null, ComposableLabels.historySecondaryLabel,
                composer, 817889280, 380);
        s_2.y(composer, false, true, false, false);
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, verticalPadding), composer);
        o_2 secondRowModifier = c_2.d(modifier, 1.0F);
        e_2 secondRowArrangement = new e_2(gap);
        composer.Z(693286680);
        H_2 secondRowPolicy = P_2.a(secondRowArrangement, verticalAlignment, composer);
        composer.Z(-1323940314);
        int secondRowHash = composer.P;
        r0_2 secondRowLocals = composer.p();
        s0.c_2 secondRowContent = androidx.compose.ui.layout.a.h(secondRowModifier);
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composer.c0();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.o0();
        }
        i2.g_2.G(composer, secondRowPolicy, setMeasurePolicy);
        i2.g_2.G(composer, secondRowLocals, setLocals);
        if (composer.O || !n_2.A(composer.P(), secondRowHash)) {
            s_2.s(secondRowHash, composer, secondRowHash, setHash);
        }
        secondRowContent.j(new K0_2(composer), composer, 0);
        composer.Z(2058660585);
        D.f_2.b(new ActivityAction(this, 5), Q_2.a(1.0F), false, null, null, null, null,
                new J_2(gap, verticalPadding, gap, verticalPadding), null, ComposableLabels.historyTertiaryLabel,
                composer, 817889280, 380);
        composer.Z(1313574790);
        Object clearSlot = composer.P();
        h2.a onClearClick = (h2.a) (clearSlot == empty ? f0_2.e(showClearDialog, 4, composer) : clearSlot);
        composer.t(false);
        D.f_2.k(onClearClick, Q_2.a(1.0F), false, null, null, null, null,
                new J_2(gap, verticalPadding, gap, verticalPadding), null, ComposableLabels.clearHistoryLabel,
                composer, 817889286, 380);
        s_2.y(composer, false, true, false, false);
        // The warning suffix and the warning colour at 211 test the same followers.isEmpty()
        // condition. Change both together, or the text and colour will disagree. With 12 entries
        // and no followers, this is "12 dispositivos/redes guardados" in textMuted.
        String summary = devices.size() + " dispositivos/redes guardados" + (!followers.isEmpty()
                ? f0_2.h(" \u00b7 \u26a0 ", followers.size(), " te han seguido por varios lugares") : "");
        long summaryColor = !followers.isEmpty() ? AppTheme.colors().warning : AppTheme.colors().textMuted;
        long summarySize = n_2.o0(12);
        r1_2.b(summary, androidx.compose.foundation.layout.a.o(modifier, 0.0F, gap, 1), summaryColor, summarySize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
        composer.Z(-1658842306);
        // Each branch makes exactly two composer.t(false) calls, so the sequence of calls is the
        // same whichever branch runs.
        if (devices.isEmpty()) {
            n_2.h(6, composer, "A\u00fan no hay historial. Pulsa \u00abEscanear\u00bb y deja que registre.");
            composer.t(false);
            composer.t(false);
        } else {
            composer.t(false);
            C_2.a(null, null, null, false, null, null, null, false,
                    new c.g_2(devices, onDeviceClick, format, 19), composer, 0, 255);
            composer.t(false);
        }
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        w0_2 scope = composer.x();
        if (scope != null) {
            // The restart scope reruns the screen with the same screenIndex, onDeviceClick and
            // changed.
            scope.d = new Z.o_2(this, screenIndex, onDeviceClick, changed, 1);
        }
    }

    public final void LockedScreen(h2.a onUnlock, k0.m_2 composerArg, int changed) {
        q_2 composer = (q_2) composerArg;
        composer.a0(-91045453);
        // The effect here and the button at 282 are both handed the same onUnlock.
        k0.r_2.c(X1.m_2.a, new UnlockEffect(this, onUnlock, null), composer);
        l_2 modifier = l_2.b;
        o_2 columnModifier = androidx.compose.foundation.layout.a.m(c_2.c, 32);
        w0.e_2 horizontalAlignment = w0.a.Y;
        Y.b_2 verticalArrangement = Y.h_2.e;
        composer.Z(-483455358);
        H_2 columnPolicy = u_2.a(verticalArrangement, horizontalAlignment, composer);
        composer.Z(-1323940314);
        int columnHash = composer.P;
        r0_2 columnLocals = composer.p();
        j_2.G.getClass();
        O0.h_2 nodeFactory = i_2.b;
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(columnModifier);
        if (!(composer.a instanceof d_2)) {
            E.f_2.L();
            throw null;
        }
        composer.c0();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.o0();
        }
        i2.g_2.G(composer, columnPolicy, i_2.e);
        i2.g_2.G(composer, columnLocals, i_2.d);
        g_2 setHash = i_2.f;
        if (composer.O || !n_2.A(composer.P(), columnHash)) {
            s_2.s(columnHash, composer, columnHash, setHash);
        }
        s_2.t(0, columnContent, new K0_2(composer), composer, 2058660585);
        r1_2.b("\ud83d\udd12", null, 0L, n_2.o0(48), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3078, 0, 131062);
        long titleColor = C0.s_2.c;
        a1.l_2 titleWeight = a1.l_2.S;
        long titleSize = n_2.o0(20);
        r1_2.b("OptiRadar bloqueado", androidx.compose.foundation.layout.a.q(modifier, 0.0F, 12, 0.0F, 0.0F, 13),
                titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200118, 0, 131024);
        long hintColor = AppTheme.colors().textMuted;
        long hintSize = n_2.o0(13);
        r1_2.b("Usa tu huella, cara o el PIN del m\u00f3vil para entrar.",
                androidx.compose.foundation.layout.a.q(modifier, 0.0F, 6, 0.0F, 0.0F, 13), hintColor, hintSize, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
        D.f_2.b(new X_2(this, 20, onUnlock), androidx.compose.foundation.layout.a.q(modifier, 0.0F, 20, 0.0F, 0.0F, 13),
                false, null, null, null, null, null, null, ComposableLabels.unlockLabel, composer, 805306416, 508);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        w0_2 scope = composer.x();
        if (scope != null) {
            // The restart scope reruns the lock screen with the same onUnlock and changed.
            scope.d = new LockScreenRestart(this, onUnlock, changed, 0);
        }
    }

    public final void PermissionIntroScreen(k0.m_2 composerArg, int changed) {
        q_2 composer = (q_2) composerArg;
        composer.a0(181695883);
        l_2 modifier = l_2.b;
        o_2 columnModifier = androidx.compose.foundation.a.l(c_2.c, androidx.compose.foundation.a.j(composer));
        w0.e_2 horizontalAlignment = w0.a.Y;
        composer.Z(-483455358);
        H_2 columnPolicy = u_2.a(Y.h_2.c, horizontalAlignment, composer);
        composer.Z(-1323940314);
        int columnHash = composer.P;
        r0_2 columnLocals = composer.p();
        j_2.G.getClass();
        O0.h_2 nodeFactory = i_2.b;
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(columnModifier);
        boolean validApplier = composer.a instanceof d_2;
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composer.c0();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.o0();
        }
        i2.g_2.G(composer, columnPolicy, i_2.e);
        i2.g_2.G(composer, columnLocals, i_2.d);
        g_2 setHash = i_2.f;
        if (composer.O || !n_2.A(composer.P(), columnHash)) {
            s_2.s(columnHash, composer, columnHash, setHash);
        }
        s_2.t(0, columnContent, new K0_2(composer), composer, 2058660585);
        // The value 16 is used both for the top spacer and for the padding of the legacy note at
        // 417.
        float largeGap = 16;
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, largeGap), composer);
        r1_2.b("\ud83d\udce1", null, 0L, n_2.o0(48), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3078, 0, 131062);
        long titleColor = C0.s_2.c;
        a1.l_2 titleWeight = a1.l_2.R;
        long titleSize = n_2.o0(16);
        // gap and smallGap are reused for the heading padding, card spacing, note padding and the
        // spacers between the two buttons.
        float gap = 8;
        float smallGap = 4;
        r1_2.b("Antes de empezar: qu\u00e9 permisos pide y para qu\u00e9",
                T0.k_2.a(androidx.compose.foundation.layout.a.q(modifier, 0.0F, gap, 0.0F, smallGap, 5), false,
                        SemanticsBlocks.heading), titleColor, titleSize,
                null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        // Title and explanation of each permission, depending on the Android version
        Z1.a permissions = new Z1.a();
        permissions.add(new X1.e_2("\ud83d\udd35 Dispositivos cercanos (Bluetooth)",
                "Para ver los aparatos Bluetooth de alrededor y detectar rastreadores. Es el \u00fanico imprescindible."));
        int sdk = Build.VERSION.SDK_INT;
        // Cards are added in a fixed order: Bluetooth, Wi-Fi, location, notifications. From API 33
        // there are four cards. At 32 or lower there are only Bluetooth and location.
        if (sdk >= 33) {
            permissions.add(new X1.e_2("\ud83d\udcf6 Dispositivos Wi-Fi cercanos", "Para listar las redes Wi-Fi de alrededor."));
        }
        permissions.add(new X1.e_2("\ud83d\udccd Ubicaci\u00f3n",
                "Android solo entrega la lista de redes Wi-Fi a apps con ubicaci\u00f3n. OptiRadar solo guarda tu posici\u00f3n si T\u00da activas el modo seguimiento o el modo registro. Si la niegas, el Bluetooth funciona igual."));
        if (sdk >= 33) {
            permissions.add(new X1.e_2("\ud83d\udd14 Notificaciones",
                    "Para avisarte si un rastreador te acompa\u00f1a aunque no tengas la app abierta."));
        }
        Z1.a permissionList = P1.d_2.x(permissions);
        composer.Z(1100756748);
        // The cards are shown in the order they were added above. Each card builds its own column
        // node, reusing validApplier from the outer column.
        ListIterator iterator = permissionList.listIterator(0);
        while (true) {
            u0.C_2 items = (u0.C_2) iterator;
            if (!items.hasNext()) {
                break;
            }
            X1.e_2 entry = (X1.e_2) items.next();
            String title = (String) entry.N;
            String description = (String) entry.O;
            o_2 itemModifier = androidx.compose.foundation.layout.a.o(c_2.d(modifier, 1.0F), 0.0F, smallGap, 1);
            // The same 12 is passed to f_2.a and to the outer padding call, so each card's two
            // uses of it stay equal.
            float cardPadding = 12;
            o_2 cardModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(itemModifier,
                    f_2.a(cardPadding)), AppTheme.colors().card, F_2.a_2), cardPadding);
            composer.Z(-483455358);
            H_2 cardPolicy = u_2.a(Y.h_2.c, w0.a.X, composer);
            composer.Z(-1323940314);
            int cardHash = composer.P;
            r0_2 cardLocals = composer.p();
            j_2.G.getClass();
            O0.h_2 cardNodeFactory = i_2.b;
            s0.c_2 cardContent = androidx.compose.ui.layout.a.h(cardModifier);
            if (!validApplier) {
                E.f_2.L();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.o(cardNodeFactory);
            } else {
                composer.o0();
            }
            i2.g_2.G(composer, cardPolicy, i_2.e);
            i2.g_2.G(composer, cardLocals, i_2.d);
            g_2 setCardHash = i_2.f;
            if (composer.O || !n_2.A(composer.P(), cardHash)) {
                s_2.s(cardHash, composer, cardHash, setCardHash);
            }
            s_2.t(0, cardContent, new K0_2(composer), composer, 2058660585);
            long itemTitleColor = C0.s_2.c;
            a1.l_2 itemTitleWeight = a1.l_2.R;
            r1_2.b(title, null, itemTitleColor, n_2.o0(14), null, itemTitleWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 200064, 0, 131026);
            r1_2.b(description, null, AppTheme.colors().textMuted, n_2.o0(12), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058);
            s_2.y(composer, false, true, false, false);
        }
        composer.t(false);
        long noteColor = AppTheme.colors().textMuted;
        long noteSize = n_2.o0(12);
        r1_2.b("C\u00e1mara, micr\u00f3fono y actividad f\u00edsica se piden solo si abres la herramienta que los usa. OptiRadar no se conecta a internet: lo detectado se queda en tu m\u00f3vil. La red solo se usa, si t\u00fa lo pides, para buscar c\u00e1maras en tu propia Wi-Fi.",
                androidx.compose.foundation.layout.a.o(modifier, 0.0F, gap, 1), noteColor, noteSize, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, gap), composer);
        D.f_2.b(new ActivityAction(this, 6), null, false, null, null, null, null, null, null,
                ComposableLabels.grantPermissionsLabel, composer, 805306368, 510);
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, smallGap), composer);
        D.f_2.m(new ActivityCallback(this, 1), null, false, null, null, null, null, null, null,
                ComposableLabels.skipPermissionsLabel, composer, 805306368, 510);
        composer.Z(1100801208);
        // This is the complement of sdk >= 33 above, so the note appears exactly when the Wi-Fi
        // and notification cards are absent. Both thresholds must move together.
        if (Build.VERSION.SDK_INT <= 32) {
            long legacyNoteColor = AppTheme.colors().textMuted;
            long legacyNoteSize = n_2.o0(11);
            o_2 legacyNoteModifier = androidx.compose.foundation.layout.a.m(modifier, largeGap);
            r1_2.b("En este Android tambi\u00e9n pide \u00abubicaci\u00f3n\u00bb: es un requisito del sistema para ver redes Wi-Fi; OptiRadar no usa tu ubicaci\u00f3n.",
                    legacyNoteModifier, legacyNoteColor, legacyNoteSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3126, 0, 131056);
        }
        s_2.y(composer, false, false, true, false);
        composer.t(false);
        w0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new ActivityRestart(this, changed, 23);
        }
    }

    public final void SwitchRow(String label, boolean checked, h2.c_2 onCheckedChange, k0.m_2 composerArg, int changed) {
        q_2 composer = (q_2) composerArg;
        composer.a0(-939755525);
        // Change flags of the three parameters
        int dirty;
        // Each parameter owns a three-bit slot in changed: label uses bits 1-3 (0xe), checked uses
        // bits 4-6 (0x70) and onCheckedChange uses bits 7-9 (0x380). A slot the caller already
        // filled is taken as it is. Only an empty slot is filled here, with 4 when
        // composer.g(label) returns true and 2 otherwise.
        if ((changed & 0xe) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            // This is the same encoding for checked, three bits higher: 32 or 16.
            dirty |= composer.h(checked) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            // This is the same encoding for onCheckedChange, six bits higher: 256 or 128.
            dirty |= composer.i(onCheckedChange) ? 256 : 128;
        }
        // The skip test keeps one bit pair from each three-bit slot, plus bit 0. It passes only
        // when every slot reads 2 and bit 0 is clear: 2 | 16 | 128 = 146, and 146 & 0x2db = 146.
        // If label was found different, its slot holds 4, so 148 & 0x2db = 144 and the row is
        // drawn again. Even on a match, composer.G() must also return true.
        if ((dirty & 0x2db) == 146 && composer.G()) {
            composer.U();
        } else {
            w0.f_2 verticalAlignment = w0.a.W;
            o_2 rowSize = c_2.g(c_2.d(l_2.b, 1.0F), 48, Float.NaN);
            T0.f_2 switchRole = new T0.f_2(2);
            // The checked value and onCheckedChange are attached to the full-width, 48-high row
            // modifier. Any change to either parameter has to reach this modifier as well as the
            // switch call below.
            o_2 rowModifier = n_2.R(rowSize, new c0.c_2(checked, true, switchRole, onCheckedChange));
            composer.Z(693286680);
            H_2 rowPolicy = P_2.a(Y.h_2.a, verticalAlignment, composer);
            composer.Z(-1323940314);
            int rowHash = composer.P;
            r0_2 rowLocals = composer.p();
            j_2.G.getClass();
            O0.h_2 nodeFactory = i_2.b;
            s0.c_2 rowContent = androidx.compose.ui.layout.a.h(rowModifier);
            if (!(composer.a instanceof d_2)) {
                E.f_2.L();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.o0();
            }
            i2.g_2.G(composer, rowPolicy, i_2.e);
            i2.g_2.G(composer, rowLocals, i_2.d);
            g_2 setHash = i_2.f;
            if (composer.O || !n_2.A(composer.P(), rowHash)) {
                s_2.s(rowHash, composer, rowHash, setHash);
            }
            s_2.t(0, rowContent, new K0_2(composer), composer, 2058660585);
            long labelColor = C0.s_2.c;
            long labelSize = n_2.o0(13);
            r1_2.b(label, Q_2.a(1.0F), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0xd80, 0, 131056);
            // checked sits in bits 4-6 of dirty but is the first argument here, so it is shifted
            // down by 3 into bits 1-3. For example, dirty 146 gives 146 >> 3 = 18, then & 0xe = 2,
            // then | 0x30 = 50.
            J0_2.a(checked, null, null, null, false, null, null, composer, dirty >> 3 & 0xe | 0x30, 124);
            s_2.y(composer, false, true, false, false);
        }
        w0_2 scope = composer.x();
        if (scope != null) {
            // The restart scope gets the caller's original changed, not dirty, so a rerun works
            // out the flags again.
            scope.d = new A_2(this, label, checked, onCheckedChange, changed, 1);
        }
    }

    public final void sectionTitle(int changed, k0.m_2 composerParam, String text) {
        q_2 composer = (q_2) composerParam;
        composer.a0(772408149);
        int dirty;
        // The low bits of changed describe text. When the caller leaves them unset, text is
        // compared with the stored value: 4 if it differs, 2 if not.
        if ((changed & 0xe) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Drawing is skipped only when text is known unchanged and the composer allows skipping.
        if ((dirty & 0xb) == 2 && composer.G()) {
            composer.U();
        } else {
            long textColor = Theme.colors().text;
            a1.l_2 weight = a1.l_2.R;
            long fontSize = n_2.o0(15);
            r1_2.b(text, T0.k_2.a(androidx.compose.foundation.layout.a.q(l_2.b, 0.0F, 18, 0.0F, 6, 5), false, Semantics.heading), textColor,
                    fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x30c00, 0,
                    131024);
        }
        w0_2 scope = composer.x();
        if (scope != null) {
            // The restart block captures the same arguments, so this title can recompose on its
            // own.
            scope.d = new z_2(this, text, changed, 9);
        }
    }

    public final void trackerList(int changed, List flagged, h2.c_2 itemContent, k0.m_2 composerParam, int changed1) {
        q_2 composer = (q_2) composerParam;
        composer.a0(956252544);
        ArrayList allDevices = BleWifiScanner.getNamedUntrackedDevices();
        // Others are all devices not already in flagged. Suspects are drawn from
        // BleWifiScanner.getDevicesSeenSince(60000L) and are not filtered against either list.
        ArrayList others = new ArrayList<>();
        for (Object item : allDevices) {
            if (!flagged.contains((Device) item)) {
                others.add(item);
            }
        }
        Iterable recent = BleWifiScanner.getDevicesSeenSince(60000L);
        ArrayList suspects = new ArrayList<>();
        // Unlabelled, untrusted, unnamed devices seen over at least ten minutes
        for (Object item : recent) {
            Device device = (Device) item;
            boolean labelled = device.label != null;
            boolean trusted = device.trusted;
            boolean named = !q2.h_2.E1(device.name);
            int sightings = device.sightings;
            long span = device.span();
            // A single sighting is enough if the device has been seen over a span of 600000 ms.
            if (!labelled && !trusted && !named && sightings >= 1 && span >= 600000L) {
                suspects.add(item);
            }
        }
        composer.Z(-483455358);
        l_2 modifier = l_2.b;
        H_2 measurePolicy = u_2.a(Y.h_2.c, w0.a.X, composer);
        composer.Z(-1323940314);
        int keyHash = composer.P;
        r0_2 locals = composer.p();
        O0.h_2 factory = i_2.b;
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(modifier);
        // Layout nodes need a d_2 applier. Any other applier ends composition with an exception.
        if (!(composer.a instanceof d_2)) {
            E.f_2.L();
            throw null;
        }
        composer.c0();
        // While inserting, a new node is made with the factory. Otherwise the existing node is
        // reused.
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.o0();
        }
        i2.g_2.G(composer, measurePolicy, i_2.e);
        i2.g_2.G(composer, locals, i_2.d);
        g_2 setKeyHash = i_2.f;
        // The key hash is written only on insert or when the stored value differs.
        if (composer.O || !n_2.A(composer.P(), keyHash)) {
            s_2.s(keyHash, composer, keyHash, setKeyHash);
        }
        s_2.t(0, columnContent, new K0_2(composer), composer, 2058660585);
        composer.Z(-623385551);
        long mutedColor = Theme.colors().muted;
        long fontSize = n_2.o0(12);
        r1_2.b("Un rastreador que te acompa\u00f1a y no es tuyo podr\u00eda estar sigui\u00e9ndote. Marca como \u00abde confianza\u00bb los tuyos.",
                androidx.compose.foundation.layout.a.q(modifier, 0.0F, 0.0F, 0.0F, 8, 7), mutedColor, fontSize, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
        composer.Z(1503918015);
        // The empty text appears only when all three lists are empty. Both branches close the same
        // two groups, so their counts must stay equal.
        if (flagged.isEmpty() && others.isEmpty() && suspects.isEmpty()) {
            n_2.h(6, composer, "Sin rastreadores por ahora.");
            composer.t(false);
            composer.t(false);
        } else {
            composer.t(false);
            C_2.a(null, null, null, false, null, null, null, false, new c.d_2(flagged, suspects, others, this, itemContent, 3), composer, 0,
                    255);
            composer.t(false);
        }
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        w0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new a0.r_2(changed, changed1, this, flagged, itemContent);
        }
    }

    public final void WifiList(List results, h2.c_2 itemContent, k0.m_2 composerParam, int changed) {
        q_2 composer = (q_2) composerParam;
        composer.a0(631298549);
        composer.Z(-356640796);
        // The toggle state is created only when the slot is empty, so it survives recomposition
        // and starts off (show all).
        Object remembered = composer.P();
        a0.f_2 emptySlot = k0.l_2.N;
        if (remembered == emptySlot) {
            remembered = C_2.K(Boolean.FALSE, i1_2.a);
            composer.l0(remembered);
        }
        g0_2 camerasOnly = (g0_2) remembered;
        composer.t(false);
        int cameraCount;
        if (results instanceof Collection && results.isEmpty()) {
            cameraCount = 0;
        } else {
            Iterator iterator = results.iterator();
            cameraCount = 0;
            while (iterator.hasNext()) {
                // Counts results with a camera match. The counter is checked for overflow and
                // throws rather than wrapping to a negative count.
                if (((WifiResult) iterator.next()).cameraMatch != null && ++cameraCount < 0) {
                    P1.d_2.e0();
                    throw null;
                }
            }
        }
        List shown;
        // With the toggle on, only camera matches are kept, in their original order. Otherwise the
        // list comes from Y1.o_2.K0.
        if ((Boolean) camerasOnly.getValue()) {
            ArrayList cameras = new ArrayList<>();
            shown = cameras;
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (((WifiResult) item).cameraMatch != null) {
                    cameras.add(item);
                }
            }
        } else {
            shown = Y1.o_2.K0(results, new O0.n_2(16));
        }
        composer.Z(-356633688);
        if (results.isEmpty()) {
            // Message precedence: active filters first, then missing fine location permission,
            // then idle versus scanning.
            n_2.h(0, composer,
                    Settings.anyFilterActive() ? "Nada que mostrar con los filtros actuales."
                    : checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
                    ? !((Boolean) BleWifiScanner.scanning.getValue()).booleanValue() ? "Pulsa \u00abEscanear\u00bb para empezar."
                    : "Buscando redes Wi-Fi\u2026"
                    : "Android necesita el permiso de ubicaci\u00f3n para listar las redes Wi-Fi (OptiRadar no usa tu ubicaci\u00f3n).");
            // The early return still closes the open group and registers the restart block, so the
            // composer stays balanced.
            composer.t(false);
            w0_2 scope = composer.x();
            if (scope != null) {
                scope.d = new WifiListRestart(changed, 2, this, results, itemContent);
            }
            return;
        }
        composer.t(false);
        composer.Z(-483455358);
        l_2 modifier = l_2.b;
        H_2 columnPolicy = u_2.a(Y.h_2.c, w0.a.X, composer);
        composer.Z(-1323940314);
        int keyHash = composer.P;
        r0_2 locals = composer.p();
        O0.h_2 factory = i_2.b;
        s0.c_2 columnContent = androidx.compose.ui.layout.a.h(modifier);
        boolean validApplier = composer.a instanceof d_2;
        if (!validApplier) {
            E.f_2.L();
            throw null;
        }
        composer.c0();
        if (composer.O) {
            composer.o(factory);
        } else {
            composer.o0();
        }
        g_2 setPolicy = i_2.e;
        i2.g_2.G(composer, columnPolicy, setPolicy);
        g_2 setLocals = i_2.d;
        i2.g_2.G(composer, locals, setLocals);
        g_2 setKeyHash = i_2.f;
        if (composer.O || !n_2.A(composer.P(), keyHash)) {
            s_2.s(keyHash, composer, keyHash, setKeyHash);
        }
        s_2.t(0, columnContent, new K0_2(composer), composer, 2058660585);
        composer.Z(-2073760999);
        // Banner with the camera count and the "cameras only" toggle
        if (cameraCount > 0 || (Boolean) camerasOnly.getValue()) {
            w0.f_2 centerVertically = w0.a.W;
            o_2 fullWidth = c_2.d(modifier, 1.0F);
            float corner = 12;
            o_2 bannerModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(fullWidth,
                    f_2.a(corner)), C0.s_2.b(Theme.colors().accent, 0.12F), F_2.a_2), corner, 4);
            composer.Z(693286680);
            H_2 rowPolicy = P_2.a(Y.h_2.a, centerVertically, composer);
            composer.Z(-1323940314);
            int rowKeyHash = composer.P;
            r0_2 rowLocals = composer.p();
            s0.c_2 rowLayout = androidx.compose.ui.layout.a.h(bannerModifier);
            if (!validApplier) {
                E.f_2.L();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.o(factory);
            } else {
                composer.o0();
            }
            i2.g_2.G(composer, rowPolicy, setPolicy);
            i2.g_2.G(composer, rowLocals, setLocals);
            if (composer.O || !n_2.A(composer.P(), rowKeyHash)) {
                s_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            rowLayout.j(new K0_2(composer), composer, 0);
            composer.Z(2058660585);
            String bannerText = f0_2.h("\ud83d\udcf7 ", cameraCount, " red(es) podr\u00edan ser c\u00e1maras");
            long accentColor = Theme.colors().accent;
            long fontSize = n_2.o0(13);
            a1.l_2 weight = a1.l_2.R;
            r1_2.b(bannerText, Q_2.a(1.0F), accentColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680,
                    0, 131024);
            boolean checked = (Boolean) camerasOnly.getValue();
            composer.Z(-423487048);
            Object rememberedToggle = composer.P();
            h2.a toggle = (h2.a) (rememberedToggle == emptySlot ? f0_2.e(camerasOnly, 5, composer) : rememberedToggle);
            composer.t(false);
            L_2.a(checked, toggle, Labels.cameraFilter, null, false, null, null, null, null, null, null, null, composer, 432, 0, 4088);
            s_2.y(composer, false, true, false, false);
        }
        composer.t(false);
        C_2.a(null, null, null, false, null, null, null, false, new WifiListContent(shown, itemContent), composer, 0, 255);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        w0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new WifiListRestart(changed, 3, this, results, itemContent);
        }
    }

    public final Uri writeExportFile(String name, String content) throws IOException {
        File dir = new File(getCacheDir(), "export");
        dir.mkdirs();
        // Old exports are purged before each write, so the cache folder does not keep growing.
        ExportFiles.purgeOld(dir, System.currentTimeMillis());
        File file = new File(dir, name);
        D.f_2.t0(file, content);
        // The authority is the package name plus ".files" and must match the FileProvider declared
        // for this app.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".files", file);
        return uri;
    }

    public final void exportHistory(String password) {
        try {
            DeviceHistory history = DeviceHistory.INSTANCE;
            ArrayList pending = history.takeChangedSnapshot();
            // An unsaved scan run is saved first, so the CSV includes it.
            if (pending != null) {
                DeviceHistory.save(DeviceHistory.toJson(pending));
            }
            String fileName = "optiradar_" + fileTimestamp() + ".csv";
            String csv = history.exportCsv();
            if (password != null) {
                shareEncryptedZip(fileName, csv, "OptiRadar \u2014 historial (cifrado)", "Exportar historial cifrado", password);
                return;
            }
            Uri uri = writeExportFile(fileName, csv);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/csv");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Flag 1 grants the receiving app read access to the shared URI.
            intent.addFlags(1);
            startActivity(Intent.createChooser(intent, "Exportar historial (CSV)"));
        } catch (Throwable e) {
            // Any failure is caught here, and unlike exportLog no message is set.
            P1.d_2.D(e);
        }
    }

    public final void exportLog(String format, String password) {
        Object result;
        try {
            List entries = ScanLog.entries(this);
            // An empty log produces a message and no file.
            if (entries.isEmpty()) {
                setMessage("No hay nada registrado todav\u00eda.");
                return;
            }
            boolean excludeGroups = (Boolean) Filters.exportSetting.getValue();
            // File name, MIME type and content for the chosen format
            X1.i_2 export;
            // Any format other than kml, csv or geojson is exported as JSON.
            switch (format) {
                case "kml":
                    export = new X1.i_2("optiradar_registro_" + fileTimestamp() + ".kml",
                            "application/vnd.google-earth.kml+xml", A.d_2.V0(entries, excludeGroups));
                    break;
                case "csv":
                    export = new X1.i_2("optiradar_registro_" + fileTimestamp() + ".csv", "text/csv", A.d_2.N0(entries, excludeGroups));
                    break;
                case "geojson":
                    export = new X1.i_2("optiradar_registro_" + fileTimestamp() + ".geojson", "application/geo+json",
                            A.d_2.R0(entries, excludeGroups));
                    break;
                default:
                    export = new X1.i_2("optiradar_registro_" + fileTimestamp() + ".json", "application/json", A.d_2.U0(entries, excludeGroups));
                    break;
            }
            String fileName = (String) export.N;
            String mimeType = (String) export.O;
            String content = (String) export.P;
            // The encrypted path returns before result is set. A failure inside it still reaches
            // the catch and sets the message.
            if (password != null) {
                shareEncryptedZip(fileName, content, "OptiRadar \u2014 registro (cifrado)", "Exportar registro cifrado", password);
                return;
            }
            Uri uri = writeExportFile(fileName, content);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.SUBJECT", "OptiRadar \u2014 registro");
            intent.addFlags(1);
            startActivity(Intent.createChooser(intent, "Exportar registro (" + format + ")"));
            result = X1.m_2.a;
        } catch (Throwable e) {
            result = P1.d_2.D(e);
        }
        // Only a failure result from the catch shows the error message.
        if (X1.g_2.a(result) != null) {
            setMessage("No se pudo exportar.");
        }
    }

    public final boolean hasScanPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        // From API 31, Bluetooth scan and connect are required. Below that, fine location is
        // required instead. All listed permissions must be granted for a true result.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        } else {
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
        }
        String[] required = permissions.toArray(new String[0]);
        for (String permission : required) {
            if (checkSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public final void setMessage(String message) {
        statusMessage.setValue(message);
    }

    public final void shareEncryptedZip(String fileName, String content, String subject, String chooserTitle, String password) throws IOException {
        File dir = new File(getCacheDir(), "export");
        dir.mkdirs();
        ExportFiles.purgeOld(dir, System.currentTimeMillis());
        // With -1 the full name is kept as the base, and ".zip" is appended either way.
        int dotIndex = q2.h_2.F1(fileName);
        String baseName;
        if (dotIndex == -1) {
            baseName = fileName;
        } else {
            baseName = fileName.substring(0, dotIndex);
        }
        String zipName = baseName.concat(".zip");
        File zipFile = new File(dir, zipName);
        byte[] bytes = content.getBytes(q2.a.a);
        char[] passwordChars = password.toCharArray();
        // A zip left from an earlier export is removed, so the archive holds only the entry added
        // below.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        // Password-protected archive holding the single export file
        z2.a zip = new z2.a();
        zip.S = new i.c_2(16);
        zip.V = 4096;
        zip.W = new ArrayList<>();
        zip.X = true;
        zip.N = zipFile;
        zip.R = passwordChars;
        zip.Q = false;
        I2.a zipSettings = new I2.a();
        zipSettings.c = 1;
        zip.P = zipSettings;
        try {
            G2.l_2 entryParams = new G2.l_2();
            entryParams.c = true;
            entryParams.d = 4;
            entryParams.e = 3;
            // The entry keeps the original file name, extension included, so the unzipped file
            // opens as before.
            entryParams.h = fileName;
            zip.c(new ByteArrayInputStream(bytes), entryParams);
        } catch (Throwable e) {
            // The archive is closed on both paths. On failure the original exception is rethrown
            // after closing.
            try {
                throw e;
            } finally {
                n_2.N(zip, e);
            }
        }
        n_2.N(zip, null);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".files", zipFile);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/zip");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.addFlags(1);
        startActivity(Intent.createChooser(intent, chooserTitle));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stores are initialised before the content is set, so the first composition sees loaded
        // state.
        Startup.init(this);
        DeviceHistory.INSTANCE.load(this);
        Settings.load(this);
        Alerts.init(this);
        // With no saved value the key is "dark". The first theme whose key matches is used.
        String themeKey = getSharedPreferences("optiradar", 0).getString("theme", "dark");
        // Saved theme, or the default one when the key is unknown
        Iterator iterator = Theme.all.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!n_2.A(((ThemeOption) found).key, themeKey));
        ThemeOption theme = (ThemeOption) found;
        if (theme == null) {
            theme = Theme.DEFAULT;
        }
        Theme.current.setValue(theme);
        // Permission state is set before the content is built, so the first screen reflects it.
        Boolean granted = hasScanPermissions();
        permissionsGranted.setValue(granted);
        new Thread(new androidx.lifecycle.F_2(2, this)).start();
        ScreenContent screenContent = new ScreenContent(this, 3);
        s0.c_2 content = new s0.c_2(-1545339839, screenContent, true);
        ViewGroup.LayoutParams layoutParams = c.j_2.a;
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        o0_2 existingView;
        if (childAt instanceof o0_2) {
            existingView = (o0_2) childAt;
        } else {
            existingView = null;
        }
        // An existing compose view under the content root is reused. Otherwise a new one is
        // created and set as the content view.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            o0_2 composeView = new o0_2(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = getWindow().getDecorView();
            // Each of these three is set on the decor view only when its getter returns null, so
            // values already present are kept.
            if (h0_2.u(decorView) == null) {
                h0_2.I(decorView, this);
            }
            if (E.f_2.F(decorView) == null) {
                E.f_2.Z(decorView, this);
            }
            if (D.f_2.I(decorView) == null) {
                D.f_2.k0(decorView, this);
            }
            setContentView(composeView, layoutParams);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppVisibility.visible.setValue(Boolean.TRUE);
        BleWifiScanner.appForeground = true;
        // Returning to the foreground requests a fresh scan. update applies both flags.
        Scanner.rescanPending = true;
        BleWifiScanner.restartBleScan();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppVisibility.visible.setValue(Boolean.FALSE);
        // rescanPending is left as is here. Only the foreground flag changes before update.
        BleWifiScanner.appForeground = false;
        BleWifiScanner.restartBleScan();
    }

    /**
     * Every early return closes the replaceable groups it opened, then the restart group, before
     * returning. Each exit passes its own index to updateRecomposeScope; keep the indices distinct
     * when adding a screen.
     */
    public final void Content(Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1769611602);
        comp.startReplaceableGroup(-983756813);
        // Created with 0 only on first composition and then reused. The three cached lists and
        // several screens read this counter to know when to refresh.
        Object counterSlot = comp.rememberedValue();
        EmptyMarker empty = ComposerConstants.EMPTY;
        if (counterSlot == empty) {
            counterSlot = StateFactory.mutableIntStateOf(0);
            comp.updateRememberedValue(counterSlot);
        }
        IntState refreshCounter = (IntState) counterSlot;
        comp.endReplaceableGroup();
        LifecycleOwner lifecycleOwner = (LifecycleOwner) comp.consume(LocalOwners.lifecycleOwner);
        comp.startReplaceableGroup(-983748685);
        Object resumedSlot = comp.rememberedValue();
        if (resumedSlot == empty) {
            // Starts as true, so the ticker effect below runs from the first composition.
            resumedSlot = FlowFactory.mutableStateOf(Boolean.TRUE);
            comp.updateRememberedValue(resumedSlot);
        }
        MutableState resumed = (MutableState) resumedSlot;
        // Settings.lockOnStart is read only when this slot is first filled. Later changes to that
        // setting do not reset the locked state while this composition lives.
        Object lockedSlot = f0_2.f(comp, -983746884);
        if (lockedSlot == empty) {
            Boolean initial = (Boolean) Settings.lockOnStart.getValue();
            lockedSlot = FlowFactory.mutableStateOf(initial);
            comp.updateRememberedValue(lockedSlot);
        }
        MutableState locked = (MutableState) lockedSlot;
        comp.endReplaceableGroup();
        // Keyed on the lifecycle owner: a different owner disposes the old effect and registers it
        // again with the same resumed and locked states.
        EffectHelpers.disposableEffect(lifecycleOwner, new BranchingLambda(lifecycleOwner, resumed, locked), comp);
        Boolean resumedValue = (Boolean) resumed.getValue();
        comp.startReplaceableGroup(-983726329);
        // Remembered so the same ticker instance is handed to the effect on every composition.
        Object tickerSlot = comp.rememberedValue();
        if (tickerSlot == empty) {
            tickerSlot = new CounterTicker3(resumed, refreshCounter, null);
            comp.updateRememberedValue(tickerSlot);
        }
        Function2 ticker = (Function2) tickerSlot;
        comp.endReplaceableGroup();
        // Keyed on the resumed value, so each flip cancels the running ticker coroutine and starts
        // it again.
        EffectHelpers.launchedEffect(resumedValue, ticker, comp);
        comp.startReplaceableGroup(-983724335);
        // Checked before any other state is created. While it holds, the states further down are
        // not remembered at all, and they start fresh once it stops holding.
        if (isFlagSet(locked)) {
            comp.startReplaceableGroup(-983723292);
            Object closeSlot = comp.rememberedValue();
            // Close actions are built once. When the slot already holds one, the stored one is
            // reused.
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(locked, 9, comp) : closeSlot);
            comp.endReplaceableGroup();
            LockedScreen(onClose, comp, 70);
            comp.endReplaceableGroup();
            // Both groups opened above are closed on this path before returning.
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 16, scope);
            }
            return;
        }
        // The tab, selection, overlay and tool states share the group opened before the locked
        // check. Keep them together and before the branches, so the slot layout is the same
        // whichever screen is shown.
        Object tabSlot = f0_2.f(comp, -983721709);
        if (tabSlot == empty) {
            tabSlot = StateFactory.mutableIntStateOf(0);
            comp.updateRememberedValue(tabSlot);
        }
        IntState selectedTab = (IntState) tabSlot;
        Object selectedSlot = f0_2.f(comp, -983719902);
        if (selectedSlot == empty) {
            selectedSlot = FlowFactory.mutableStateOf(null);
            comp.updateRememberedValue(selectedSlot);
        }
        MutableState selected = (MutableState) selectedSlot;
        Object radarSlot = f0_2.f(comp, -983716460);
        if (radarSlot == empty) {
            radarSlot = FlowFactory.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(radarSlot);
        }
        MutableState radarOpen = (MutableState) radarSlot;
        Object infoSlot = f0_2.f(comp, -983714444);
        if (infoSlot == empty) {
            infoSlot = FlowFactory.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(infoSlot);
        }
        MutableState infoOpen = (MutableState) infoSlot;
        Object noticeSlot = f0_2.f(comp, -983712492);
        if (noticeSlot == empty) {
            noticeSlot = FlowFactory.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(noticeSlot);
        }
        MutableState noticeOpen = (MutableState) noticeSlot;
        Object tutorialSlot = f0_2.f(comp, -983710604);
        if (tutorialSlot == empty) {
            tutorialSlot = FlowFactory.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(tutorialSlot);
        }
        MutableState tutorialOpen = (MutableState) tutorialSlot;
        Object menuSlot = f0_2.f(comp, -983708684);
        if (menuSlot == empty) {
            menuSlot = FlowFactory.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(menuSlot);
        }
        MutableState toolsMenuOpen = (MutableState) menuSlot;
        Object toolSlot = f0_2.f(comp, -983706916);
        if (toolSlot == empty) {
            toolSlot = FlowFactory.mutableStateOf(null);
            comp.updateRememberedValue(toolSlot);
        }
        MutableState toolState = (MutableState) toolSlot;
        Object finderSlot = f0_2.f(comp, -983704094);
        if (finderSlot == empty) {
            finderSlot = FlowFactory.mutableStateOf(null);
            comp.updateRememberedValue(finderSlot);
        }
        MutableState finder = (MutableState) finderSlot;
        comp.endReplaceableGroup();
        String tool = stringOf(toolState);
        Boolean noticeValue = (Boolean) noticeOpen.getValue();
        Boolean tutorialValue = (Boolean) tutorialOpen.getValue();
        comp.startReplaceableGroup(-983697043);
        Object toolEffectSlot = comp.rememberedValue();
        if (toolEffectSlot == empty) {
            toolEffectSlot = new SweepStarter(toolState, noticeOpen, tutorialOpen, toolsMenuOpen, null);
            comp.updateRememberedValue(toolEffectSlot);
        }
        Function2 toolEffect = (Function2) toolEffectSlot;
        comp.endReplaceableGroup();
        // Restarts whenever the tool name, the notice flag or the tutorial flag changes. All four
        // related states are handed to the effect so it can change them.
        EffectHelpers.launchedEffectMultiKey(tool, noticeValue, tutorialValue, toolEffect, comp);
        MutableValue message = statusMessage;
        String messageValue = (String) message.getValue();
        // The group wraps the optional effect, so its presence or absence does not shift the slots
        // that follow.
        comp.startReplaceableGroup(-983690615);
        if (messageValue != null) {
            // Keyed on the message text. A different message restarts the effect; setting the same
            // text again leaves the state unchanged and does not.
            EffectHelpers.launchedEffect(messageValue, new DelayedActivityReset(this, null), comp);
        }
        comp.endReplaceableGroup();
        Function1 prompt = (Function1) textPrompt.getValue();
        comp.startReplaceableGroup(-983683008);
        if (prompt != null) {
            comp.startReplaceableGroup(-2048313488);
            // Remembered inside the prompt branch, so the typed text is dropped when the prompt
            // closes. Each new prompt starts with an empty field.
            Object inputSlot = comp.rememberedValue();
            if (inputSlot == empty) {
                inputSlot = FlowFactory.mutableStateOf("");
                comp.updateRememberedValue(inputSlot);
            }
            MutableState input = (MutableState) inputSlot;
            comp.endReplaceableGroup();
            TopBar.dialog(new ReportTask(this, 1),
                    composables.ComposableLambdas.composableLambda(comp, 757415989, new IconSet(input, 11, this)), null,
                    composables.ComposableLambdas.composableLambda(comp, -1437812877, new MainScreenContent(this, 0)), null,
                    ScanColors.promptIcon,
                    composables.ComposableLambdas.composableLambda(comp, 1711794768, new SettingsContent(input, 0)), null, 0L, 0L,
                    0L, 0L, 0.0F, null, comp, 1772592, 0, 16276);
        }
        comp.endReplaceableGroup();
        // An open finder, device detail, screen or tool replaces the main content
        comp.startReplaceableGroup(-983645470);
        // The finder is read twice, and each read is null-checked on its own.
        if ((FinderTarget) finder.getValue() != null) {
            FinderTarget target = (FinderTarget) finder.getValue();
            ScanUtils.checkNotNull(target);
            boolean wifi = target.getWifi();
            FinderTarget target2 = (FinderTarget) finder.getValue();
            ScanUtils.checkNotNull(target2);
            String targetId = target2.getTargetId();
            comp.startReplaceableGroup(-983643775);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(finder, 28, comp) : closeSlot);
            comp.endReplaceableGroup();
            ResultKt.finderScreen(wifi, targetId, onClose, comp, 384);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 22, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983642596);
        // Reached only when no finder target is set, so an open finder takes precedence over the
        // device detail.
        if ((FinderTarget) selected.getValue() != null) {
            FinderTarget device = (FinderTarget) selected.getValue();
            ScanUtils.checkNotNull(device);
            // Passing the counter makes the detail screen recompose on every refresh tick.
            int count = intOf(refreshCounter);
            comp.startReplaceableGroup(-983640765);
            Object findSlot = comp.rememberedValue();
            if (findSlot == empty) {
                findSlot = new ArmingAction(selected, finder, 2);
                comp.updateRememberedValue(findSlot);
            }
            Function0 onFind = (Function0) findSlot;
            Object backSlot = f0_2.f(comp, -983640157);
            Function0 onBack = (Function0) (backSlot == empty ? HashUtils.rememberAction(selected, 1, comp) : backSlot);
            comp.endReplaceableGroup();
            DeviceSignalScreen(device, count, onFind, onBack, comp, 36224);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 0, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983638930);
        // The radar screen is reachable only when no finder target and no selected device are set.
        if (isFlagSet(radarOpen)) {
            int count = intOf(refreshCounter);
            comp.startReplaceableGroup(-983637599);
            Object selectSlot = comp.rememberedValue();
            Function1 onSelect = (Function1) (selectSlot == empty ? HashUtils.rememberCallback(selected, 12, comp) : selectSlot);
            Object closeSlot = f0_2.f(comp, -983637049);
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(radarOpen, 2, comp) : closeSlot);
            comp.endReplaceableGroup();
            RadarScreen.show(count, onSelect, onClose, comp, 432);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 1, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983635721);
        if (isFlagSet(infoOpen)) {
            comp.startReplaceableGroup(-983634646);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(infoOpen, 3, comp) : closeSlot);
            comp.endReplaceableGroup();
            InfoScreen(onClose, comp, 70);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 2, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983633237);
        if ((Boolean) tutorialOpen.getValue()) {
            comp.startReplaceableGroup(-983632410);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(tutorialOpen, 4, comp) : closeSlot);
            comp.endReplaceableGroup();
            AppUtils.tutorialScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 3, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983630902);
        // Tool names are matched as exact strings. A null or unknown name matches none of these
        // branches and falls through to the notice, the tools menu and then the main column.
        if (ScanUtils.areEqual(stringOf(toolState), "sweep")) {
            comp.startReplaceableGroup(-983629257);
            Object handlerSlot = comp.rememberedValue();
            if (handlerSlot == empty) {
                handlerSlot = new SsidInputHandler(toolState, noticeOpen, tutorialOpen, 0);
                comp.updateRememberedValue(handlerSlot);
            }
            Function1 onSsid = (Function1) handlerSlot;
            comp.endReplaceableGroup();
            ActivityCallback callback = new ActivityCallback(this, 0);
            comp.startReplaceableGroup(-983623615);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 5, comp) : closeSlot);
            comp.endReplaceableGroup();
            h0_2.g(onSsid, callback, onClose, comp, 390);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 4, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983621876);
        if (ScanUtils.areEqual(stringOf(toolState), "cell")) {
            comp.startReplaceableGroup(-983620863);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 6, comp) : closeSlot);
            comp.endReplaceableGroup();
            ResultKt.cellScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 5, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983619734);
        if (ScanUtils.areEqual(stringOf(toolState), "sdr")) {
            comp.startReplaceableGroup(-983618783);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 7, comp) : closeSlot);
            comp.endReplaceableGroup();
            ScanUtils.sdrScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 6, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983617654);
        if (ScanUtils.areEqual(stringOf(toolState), "lan")) {
            comp.startReplaceableGroup(-983616703);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 8, comp) : closeSlot);
            comp.endReplaceableGroup();
            ScanUtils.lanScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 7, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983615569);
        if (ScanUtils.areEqual(stringOf(toolState), "drones")) {
            comp.startReplaceableGroup(-983614463);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 10, comp) : closeSlot);
            comp.endReplaceableGroup();
            ResultKt.dronesScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 8, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983613326);
        if (ScanUtils.areEqual(stringOf(toolState), "library")) {
            comp.startReplaceableGroup(-983612127);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 11, comp) : closeSlot);
            comp.endReplaceableGroup();
            ScanUtils.libraryScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 9, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983610988);
        if (ScanUtils.areEqual(stringOf(toolState), "caps")) {
            comp.startReplaceableGroup(-983609727);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 12, comp) : closeSlot);
            comp.endReplaceableGroup();
            h0_2.a(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 10, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983608594);
        if (ScanUtils.areEqual(stringOf(toolState), "place")) {
            comp.startReplaceableGroup(-983607519);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 13, comp) : closeSlot);
            comp.endReplaceableGroup();
            ScanUtils.placeScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 11, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983606384);
        if (ScanUtils.areEqual(stringOf(toolState), "motion")) {
            comp.startReplaceableGroup(-983605247);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 14, comp) : closeSlot);
            comp.endReplaceableGroup();
            ResultKt.motionScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 12, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983604111);
        if (ScanUtils.areEqual(stringOf(toolState), "wifi")) {
            comp.startReplaceableGroup(-983602943);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 15, comp) : closeSlot);
            comp.endReplaceableGroup();
            AppUtils.wifiScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 13, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983601810);
        if (ScanUtils.areEqual(stringOf(toolState), "ultra")) {
            comp.startReplaceableGroup(-983600735);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 16, comp) : closeSlot);
            comp.endReplaceableGroup();
            ResultKt.ultraScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 14, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983599383);
        // The recorder gets three separate actions on the tool state, each remembered under its
        // own key and id.
        if (ScanUtils.areEqual(stringOf(toolState), "rec")) {
            ActivityCallback recordCallback = new ActivityCallback(this, 1);
            ReportTask reportTask = new ReportTask(this, 0);
            comp.startReplaceableGroup(-983593245);
            Object firstSlot = comp.rememberedValue();
            Function0 firstAction = (Function0) (firstSlot == empty ? HashUtils.rememberAction(toolState, 17, comp) : firstSlot);
            Object secondSlot = f0_2.f(comp, -983592218);
            Function0 secondAction = (Function0) (secondSlot == empty ? HashUtils.rememberAction(toolState, 18, comp) : secondSlot);
            Object thirdSlot = f0_2.f(comp, -983591519);
            Function0 thirdAction = (Function0) (thirdSlot == empty ? HashUtils.rememberAction(toolState, 19, comp) : thirdSlot);
            comp.endReplaceableGroup();
            ResultKt.recorderScreen(recordCallback, reportTask, firstAction, secondAction, thirdAction, comp, 28032, 0);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 15, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983590377);
        if (ScanUtils.areEqual(stringOf(toolState), "recsess")) {
            comp.startReplaceableGroup(-983589054);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 20, comp) : closeSlot);
            comp.endReplaceableGroup();
            AppUtils.sessionsScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 17, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983587891);
        if (ScanUtils.areEqual(stringOf(toolState), "heat")) {
            comp.startReplaceableGroup(-983586878);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolState, 21, comp) : closeSlot);
            comp.endReplaceableGroup();
            ResultKt.heatScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 18, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983585681);
        // Shown only when no tool screen matched above.
        if ((Boolean) noticeOpen.getValue()) {
            comp.startReplaceableGroup(-983584475);
            Object tutorialActionSlot = comp.rememberedValue();
            Function0 onTutorial = (Function0) (tutorialActionSlot == empty ? HashUtils.rememberAction(tutorialOpen, 22, comp) : tutorialActionSlot);
            Object closeSlot = f0_2.f(comp, -983583800);
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(noticeOpen, 23, comp) : closeSlot);
            comp.endReplaceableGroup();
            h0_2.d(onTutorial, onClose, comp, 54);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 19, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983582286);
        // Last overlay checked. Below this point the main column is drawn.
        if (isFlagSet(toolsMenuOpen)) {
            comp.startReplaceableGroup(-983581049);
            Object closeSlot = comp.rememberedValue();
            Function0 onClose = (Function0) (closeSlot == empty ? HashUtils.rememberAction(toolsMenuOpen, 24, comp) : closeSlot);
            Object pickSlot = f0_2.f(comp, -983580207);
            if (pickSlot == empty) {
                pickSlot = new SsidInputHandler(noticeOpen, tutorialOpen, toolState, 1);
                comp.updateRememberedValue(pickSlot);
            }
            Function1 onPick = (Function1) pickSlot;
            comp.endReplaceableGroup();
            ResultKt.toolsMenu(onClose, onPick, comp, 54);
            comp.endReplaceableGroup();
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                HashUtils.updateRecomposeScope(this, changed, 20, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Root column of the main screen.
        Modifier rootModifier = androidx.compose.foundation.layout.a.m(c_2.c(), 16);
        comp.startReplaceableGroup(-483455358);
        VerticalArrangement columnArrangement = Arrangements.top;
        HorizontalAlignment columnAlignment = Alignments.start;
        MeasureResult columnPolicy = BoxLayout.measurePolicy(columnArrangement, columnAlignment, comp);
        comp.startReplaceableGroup(-1323940314);
        int columnHash = WifiUtils.compositeKeyHash(comp);
        RecomposeScope columnLocals = comp.getCurrentCompositionLocalMap();
        NodeFactory columnFactory = NodeFactories.create();
        ComposableLambda columnContent = androidx.compose.ui.layout.a.h(rootModifier);
        // Node creation needs the expected applier type; any other applier ends this path with an
        // exception.
        if (!(comp.getApplier() instanceof Applier)) {
            WifiUtils.invalidApplier();
            throw null;
        }
        comp.startReusableNode();
        // A new node is created only while inserting. On later compositions the existing node is
        // reused.
        if (comp.getInserting()) {
            comp.createNode(columnFactory);
        } else {
            comp.useNode();
        }
        NodeUpdater columnUpdater = f0_2.d(comp, columnPolicy, comp, columnLocals);
        // The composite key hash is written only on insert or when it differs from the stored one.
        if (comp.getInserting() || !ScanUtils.areEqual(comp.rememberedValue(), columnHash)) {
            HashUtils.setNodeValue(columnHash, comp, columnHash, columnUpdater);
        }
        HashUtils.invokeNodeContent(0, columnContent, CompositeKeys.of(comp), comp, 2058660585);
        comp.startReplaceableGroup(930389857);
        VerticalAlignment rowAlignment = Alignments.centerVertically;
        comp.startReplaceableGroup(693286680);
        HorizontalArrangement rowArrangement = Arrangements.start;
        MeasureResult rowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, comp);
        comp.startReplaceableGroup(-1323940314);
        int rowHash = WifiUtils.compositeKeyHash(comp);
        RecomposeScope rowLocals = comp.getCurrentCompositionLocalMap();
        NodeFactory rowFactory = NodeFactories.create();
        ComposableLambda rowContent = androidx.compose.ui.layout.a.h(companion);
        if (!(comp.getApplier() instanceof Applier)) {
            WifiUtils.invalidApplier();
            throw null;
        }
        comp.startReusableNode();
        if (comp.getInserting()) {
            comp.createNode(rowFactory);
        } else {
            comp.useNode();
        }
        NodeUpdater rowUpdater = f0_2.d(comp, rowPolicy, comp, rowLocals);
        if (comp.getInserting() || !ScanUtils.areEqual(comp.rememberedValue(), rowHash)) {
            HashUtils.setNodeValue(rowHash, comp, rowHash, rowUpdater);
        }
        HashUtils.invokeNodeContent(0, rowContent, CompositeKeys.of(comp), comp, 2058660585);
        // The title column takes all spare width, which pushes the icon buttons to the end of the
        // row.
        Modifier weighted = SpacerModifiers.weight(1.0F);
        comp.startReplaceableGroup(-483455358);
        MeasureResult titlePolicy = BoxLayout.measurePolicy(columnArrangement, columnAlignment, comp);
        comp.startReplaceableGroup(-1323940314);
        int titleHash = WifiUtils.compositeKeyHash(comp);
        RecomposeScope titleLocals = comp.getCurrentCompositionLocalMap();
        NodeFactory titleFactory = NodeFactories.create();
        ComposableLambda titleContent = androidx.compose.ui.layout.a.h(weighted);
        if (!(comp.getApplier() instanceof Applier)) {
            WifiUtils.invalidApplier();
            throw null;
        }
        comp.startReusableNode();
        if (comp.getInserting()) {
            comp.createNode(titleFactory);
        } else {
            comp.useNode();
        }
        NodeUpdater titleUpdater = f0_2.d(comp, titlePolicy, comp, titleLocals);
        if (comp.getInserting() || !ScanUtils.areEqual(comp.rememberedValue(), titleHash)) {
            HashUtils.setNodeValue(titleHash, comp, titleHash, titleUpdater);
        }
        HashUtils.invokeNodeContent(0, titleContent, CompositeKeys.of(comp), comp, 2058660585);
        long titleSize = ScanUtils.sp(23);
        FontWeight titleWeight = FontFamilies.titleWeight();
        TextLayout.text("OptiRadar", null, TextColors.primary(), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                false, 1, 0, null, null, comp, 200070, 3456, 118738);
        TextLayout.text("Qu\u00e9 hay a tu alrededor", null, ThemePalette.secondaryText(), ScanUtils.sp(12), null, null,
                null, 0L, null, null, 0L, 0, false, 2, 0, null, null, comp, 3078, 3072, 122866);
        comp.endReplaceableGroup();
        comp.endNode();
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();
        // Icon buttons use no inner padding and a fixed 48 square size.
        float zero = 0;
        PaddingValues noPadding = new PaddingValues(zero, zero, zero, zero);
        float buttonSize = 48;
        Modifier menuModifier = SizeModifiers.testTag(c_2.j(buttonSize), UiCallbacks.menuButton);
        comp.startReplaceableGroup(1956684516);
        Object menuButtonSlot = comp.rememberedValue();
        Function0 openMenu = (Function0) (menuButtonSlot == empty ? HashUtils.rememberAction(toolsMenuOpen, 25, comp) : menuButtonSlot);
        comp.endReplaceableGroup();
        AppUtils.outlinedButton(openMenu, menuModifier, false, null, null, null, null, noPadding, null,
                ScanColors.menuIcon, comp, 817889286, 380);
        PaddingValues noPadding2 = new PaddingValues(zero, zero, zero, zero);
        Modifier infoModifier = SizeModifiers.testTag(c_2.j(buttonSize), UiCallbacks.infoButton);
        comp.startReplaceableGroup(1956697639);
        Object infoButtonSlot = comp.rememberedValue();
        Function0 openInfo = (Function0) (infoButtonSlot == empty ? HashUtils.rememberAction(infoOpen, 26, comp) : infoButtonSlot);
        comp.endReplaceableGroup();
        AppUtils.outlinedButton(openInfo, infoModifier, false, null, null, null, null, noPadding2, null,
                ScanColors.infoIcon, comp, 817889286, 380);
        comp.startReplaceableGroup(1956707313);
        MutableValue granted = permissionsGranted;
        // The radar button appears only when permissions are granted and the scanner is running.
        if ((Boolean) granted.getValue()) {
            if ((Boolean) BleWifiScanner.running().getValue()) {
                PaddingValues noPadding3 = new PaddingValues(zero, zero, zero, zero);
                Modifier radarModifier = SizeModifiers.testTag(c_2.j(buttonSize), UiCallbacks.radarButton);
                comp.startReplaceableGroup(1956709508);
                Object radarButtonSlot = comp.rememberedValue();
                Function0 openRadar = (Function0) (radarButtonSlot == empty ? HashUtils.rememberAction(radarOpen, 27, comp) : radarButtonSlot);
                comp.endReplaceableGroup();
                AppUtils.outlinedButton(openRadar, radarModifier, false, null, null, null, null, noPadding3, null,
                        ScanColors.radarIcon, comp, 817889286, 380);
            }
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(1956720094);
        // The action and the label capture the same running value, so the button always acts on
        // the state it displays.
        if ((Boolean) granted.getValue()) {
            boolean running = (Boolean) BleWifiScanner.running().getValue();
            AppUtils.textButton(new ServiceToggleAction(running, this, 2), null, false, null, null, null, null, null, null,
                    composables.ComposableLambdas.composableLambda(comp, 2051649902, new ScanButtonLabel(running)), comp, 805306368,
                    510);
        }
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();
        comp.endNode();
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();
        androidx.compose.foundation.layout.a.c(c_2.f(companion, 10), comp);
        comp.startReplaceableGroup(-2048140548);
        // Both branches close this group plus the group opened at the start of the column's
        // content. The granted branch closes the latter only after the tabs are drawn.
        if (!(Boolean) granted.getValue()) {
            PermissionIntroScreen(comp, 8);
            comp.endReplaceableGroup();
            comp.endReplaceableGroup();
        } else {
            comp.endReplaceableGroup();
            intOf(refreshCounter);
            // The lists are recomputed whenever the refresh counter changes
            int count = intOf(refreshCounter);
            comp.startReplaceableGroup(-2048129532);
            // changed() is called first and on every pass, since it consumes a slot of its own.
            // Moving it behind the empty check in a short-circuit would misalign the slots.
            boolean countChanged = comp.changed(count);
            Object bluetoothSlot = comp.rememberedValue();
            if (countChanged || bluetoothSlot == empty) {
                // Recomputed only when the counter moves or the slot is new. For example, a
                // counter going from 4 to 5 rebuilds all three lists on the next composition,
                // while staying at 5 reuses them.
                bluetoothSlot = Settings.filterBluetooth(BleWifiScanner.bluetoothDevices());
                comp.updateRememberedValue(bluetoothSlot);
            }
            List bluetoothList = (List) bluetoothSlot;
            comp.endReplaceableGroup();
            int count2 = intOf(refreshCounter);
            comp.startReplaceableGroup(-2048127002);
            boolean count2Changed = comp.changed(count2);
            Object wifiSlot = comp.rememberedValue();
            if (count2Changed || wifiSlot == empty) {
                wifiSlot = Settings.filterWifi(BleWifiScanner.wifiNetworks());
                comp.updateRememberedValue(wifiSlot);
            }
            List wifiList = (List) wifiSlot;
            comp.endReplaceableGroup();
            int count3 = intOf(refreshCounter);
            comp.startReplaceableGroup(-2048124395);
            boolean count3Changed = comp.changed(count3);
            Object suspectsSlot = comp.rememberedValue();
            if (count3Changed || suspectsSlot == empty) {
                // The suspect list is taken without any settings filter, unlike the Bluetooth and
                // Wi-Fi lists.
                suspectsSlot = BleWifiScanner.suspects();
                comp.updateRememberedValue(suspectsSlot);
            }
            List suspectList = (List) suspectsSlot;
            comp.endReplaceableGroup();
            Modifier fullWidth = c_2.e(companion);
            // 12 is used both as the card's corner radius and as a padding; 6 is the other card
            // padding and also the top gap above each notice line.
            float cardPadding = 12;
            Modifier card = androidx.compose.foundation.a.d(
                    androidx.compose.ui.draw.a.b(fullWidth, CornerShapes.rounded(cardPadding)), ThemePalette.surface());
            float gap = 6;
            Modifier cardModifier = androidx.compose.foundation.layout.a.n(card, cardPadding, gap);
            comp.startReplaceableGroup(693286680);
            MeasureResult cardPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, comp);
            comp.startReplaceableGroup(-1323940314);
            int cardHash = WifiUtils.compositeKeyHash(comp);
            RecomposeScope cardLocals = comp.getCurrentCompositionLocalMap();
            NodeFactory cardFactory = NodeFactories.create();
            ComposableLambda cardContent = androidx.compose.ui.layout.a.h(cardModifier);
            if (!(comp.getApplier() instanceof Applier)) {
                WifiUtils.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(cardFactory);
            } else {
                comp.useNode();
            }
            NodeUpdater cardUpdater = f0_2.d(comp, cardPolicy, comp, cardLocals);
            if (comp.getInserting() || !ScanUtils.areEqual(comp.rememberedValue(), cardHash)) {
                HashUtils.setNodeValue(cardHash, comp, cardHash, cardUpdater);
            }
            HashUtils.invokeNodeContent(0, cardContent, CompositeKeys.of(comp), comp, 2058660585);
            Modifier labelModifier = SpacerModifiers.weight(1.0F);
            comp.startReplaceableGroup(-483455358);
            MeasureResult labelPolicy = BoxLayout.measurePolicy(columnArrangement, columnAlignment, comp);
            comp.startReplaceableGroup(-1323940314);
            int labelHash = WifiUtils.compositeKeyHash(comp);
            RecomposeScope labelLocals = comp.getCurrentCompositionLocalMap();
            NodeFactory labelFactory = NodeFactories.create();
            ComposableLambda labelContent = androidx.compose.ui.layout.a.h(labelModifier);
            if (!(comp.getApplier() instanceof Applier)) {
                WifiUtils.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(labelFactory);
            } else {
                comp.useNode();
            }
            NodeUpdater labelUpdater = f0_2.d(comp, labelPolicy, comp, labelLocals);
            if (comp.getInserting() || !ScanUtils.areEqual(comp.rememberedValue(), labelHash)) {
                HashUtils.setNodeValue(labelHash, comp, labelHash, labelUpdater);
            }
            labelContent.invoke(CompositeKeys.of(comp), comp, 0);
            comp.startReplaceableGroup(2058660585);
            TextLayout.text("Modo seguimiento (GPS)", null, TextColors.primary(), ScanUtils.sp(13), null,
                    FontFamilies.labelWeight(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 200070, 0,
                    131026);
            MutableValue tracking = BleWifiScanner.trackingMode;
            // The subtitle switches between two fixed texts depending on the tracking flag. The
            // switch reads the same flag.
            TextLayout.text(((Boolean) tracking.getValue()).booleanValue()
                    ? "Anota los lugares: avisa si un rastreador va contigo a varios sitios"
                    : "Apagado \u00b7 se usa solo en tu m\u00f3vil, nada sale", null, ThemePalette.secondaryText(),
                    ScanUtils.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3072, 0,
                    131058);
            comp.endReplaceableGroup();
            comp.endNode();
            comp.endReplaceableGroup();
            comp.endReplaceableGroup();
            SwitchControl.toggle((Boolean) tracking.getValue(), new ActivityCallback(this, 2), null, null, false, null,
                    null, comp, 0, 124);
            comp.endReplaceableGroup();
            comp.endNode();
            comp.endReplaceableGroup();
            comp.endReplaceableGroup();
            Place place = (Place) ApLookup.currentPlace.getValue();
            MotionState2 motion = (MotionState2) ApLookup.currentMotion.getValue();
            comp.startReplaceableGroup(-2048093086);
            // The summary needs the scanner running and at least one of a known place or a motion
            // other than DESCONOCIDO.
            if ((Boolean) BleWifiScanner.running().getValue() && (place != null || motion != MotionState2.DESCONOCIDO)) {
                String[] parts = new String[2];
                parts[0] = place != null ? f0_2.m(new StringBuilder("\ud83d\udccd En \u00ab"), place.name, "\u00bb") : null;
                String motionLabel = motion.getLabel();
                // A blank motion label is treated as absent, so it adds neither text nor
                // separator.
                if (StringUtils.isBlank(motionLabel)) {
                    motionLabel = null;
                }
                parts[1] = motionLabel != null ? "\ud83d\udeb6 ".concat(motionLabel) : null;
                // Absent parts are removed before joining. With both parts they are separated by a
                // middle dot; with only one, it stands alone with no separator.
                String summary = CollectionOps.joinToString(ArraysKt.filterNotNull(parts), " \u00b7 ", null, null, null, 62);
                long color = ThemePalette.secondaryText();
                long size = ScanUtils.sp(12);
                TextLayout.text(summary, androidx.compose.foundation.layout.a.q(companion, 0.0F, gap, 0.0F, 0.0F, 13),
                        color, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3120, 0,
                        131056);
            }
            comp.endReplaceableGroup();
            comp.startReplaceableGroup(-2048081982);
            // Shown whenever the guardian pause flag is set, whether or not a scan is running.
            if ((Boolean) BleWifiScanner.guardianPaused.getValue()) {
                long color = ThemePalette.warning();
                long size = ScanUtils.sp(12);
                TextLayout.text("\ud83d\udee1\ufe0f Guardi\u00e1n: radar en pausa ahora (entre r\u00e1fagas o fuera de zona). Se cambia en \u2699\ufe0f.",
                        androidx.compose.foundation.layout.a.q(companion, 0.0F, gap, 0.0F, 0.0F, 13), color, size, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3126, 0, 131056);
            }
            comp.endReplaceableGroup();
            comp.startReplaceableGroup(-2048073852);
            // Shown whenever any settings filter is active, independent of the list contents.
            if (Settings.hasActiveFilters()) {
                long color = ThemePalette.warning();
                long size = ScanUtils.sp(11);
                TextLayout.text("\ud83d\udd0e Filtros activos (se cambian en \u2699\ufe0f). Los rastreadores desconocidos siempre se muestran.",
                        androidx.compose.foundation.layout.a.q(companion, 0.0F, gap, 0.0F, 0.0F, 13), color, size, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3126, 0, 131056);
            }
            comp.endReplaceableGroup();
            comp.startReplaceableGroup(-2048061102);
            // POST_NOTIFICATIONS is a runtime permission only from API 33. A result other than 0
            // (PERMISSION_GRANTED) means it is missing. Tapping the line opens settings.
            if ((Boolean) BleWifiScanner.running().getValue() && Build.VERSION.SDK_INT >= 33
                    && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                long color = ThemePalette.warning();
                long size = ScanUtils.sp(12);
                TextLayout.text("\ud83d\udd14 Notificaciones desactivadas: no ver\u00e1s los avisos de rastreador. Toca para activarlas.",
                        androidx.compose.foundation.a.h(
                                androidx.compose.foundation.layout.a.q(companion, 0.0F, gap, 0.0F, 0.0F, 13), false,
                                new OpenSettingsCallback(this, 0), 7),
                        color, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3078, 0,
                        131056);
            }
            comp.endReplaceableGroup();
            String currentMessage = (String) message.getValue();
            comp.startReplaceableGroup(-2048037428);
            if (currentMessage != null) {
                long color = ThemePalette.accent();
                long size = ScanUtils.sp(12);
                TextLayout.text(currentMessage,
                        androidx.compose.foundation.layout.a.q(companion, 0.0F, gap, 0.0F, 0.0F, 13), color, size, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3120, 0, 131056);
            }
            comp.endReplaceableGroup();
            float spacing = 8;
            // Spacers of 8 separate the notices, the tab row and the tab content.
            androidx.compose.foundation.layout.a.c(c_2.f(companion, spacing), comp);
            MutableIntState tabs = (MutableIntState) selectedTab;
            TabBar.tabRow(tabs.getIntValue(), null, ThemePalette.scheme().tabBackground, ThemePalette.accent(), null, null,
                    composables.ComposableLambdas.composableLambda(comp, 708683360,
                            new PermissionStatusContent(selectedTab, bluetoothList, wifiList, suspectList, 0)),
                    comp, 1572864, 50);
            androidx.compose.foundation.layout.a.c(c_2.f(companion, spacing), comp);
            // Tab 0 shows Bluetooth, 1 Wi-Fi, 2 suspects, and any other value the history. Only
            // suspects and history take the refresh counter.
            int tab = tabs.getIntValue();
            if (tab != 0) {
                if (tab != 1) {
                    if (tab != 2) {
                        comp.startReplaceableGroup(-2048006615);
                        int tabCount = intOf(refreshCounter);
                        comp.startReplaceableGroup(-2048005995);
                        Object selectSlot = comp.rememberedValue();
                        Function1 onSelect = (Function1) (selectSlot == empty ? HashUtils.rememberCallback(selected, 15, comp) : selectSlot);
                        comp.endReplaceableGroup();
                        HistoryScreen(tabCount, onSelect, comp, 560);
                        comp.endReplaceableGroup();
                    } else {
                        comp.startReplaceableGroup(-2048009393);
                        int tabCount = intOf(refreshCounter);
                        comp.startReplaceableGroup(-2048008587);
                        Object selectSlot = comp.rememberedValue();
                        Function1 onSelect = (Function1) (selectSlot == empty ? HashUtils.rememberCallback(selected, 14, comp) : selectSlot);
                        comp.endReplaceableGroup();
                        trackerList(tabCount, suspectList, onSelect, comp, 4544);
                        comp.endReplaceableGroup();
                    }
                } else {
                    comp.startReplaceableGroup(-2048011833);
                    comp.startReplaceableGroup(-2048011244);
                    Object selectSlot = comp.rememberedValue();
                    Function1 onSelect = (Function1) (selectSlot == empty ? HashUtils.rememberCallback(selected, 13, comp) : selectSlot);
                    comp.endReplaceableGroup();
                    WifiList(wifiList, onSelect, comp, 568);
                    comp.endReplaceableGroup();
                }
            } else {
                comp.startReplaceableGroup(-2048014234);
                comp.startReplaceableGroup(-2048013707);
                Object selectSlot = comp.rememberedValue();
                Function1 onSelect = (Function1) (selectSlot == empty ? HashUtils.rememberCallback(selected, 16, comp) : selectSlot);
                comp.endReplaceableGroup();
                BluetoothList(bluetoothList, onSelect, comp, 568);
                comp.endReplaceableGroup();
            }
            comp.endReplaceableGroup();
        }
        comp.endReplaceableGroup();
        comp.endNode();
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            HashUtils.updateRecomposeScope(this, changed, 21, scope);
        }
    }

    /**
     * Shows the Bluetooth devices, or an explanatory message when the list is empty.
     */
    public final void BluetoothList(List list, Function1 onSelect, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(-1337497569);
        comp.startReplaceableGroup(58270886);
        // The empty-list message goes by priority. Active filters win. Otherwise Bluetooth off
        // asks to turn it on, then a scan not started asks to press scan, and otherwise it says
        // the search is running.
        if (list.isEmpty()) {
            String text;
            if (Settings.hasActiveFilters()) {
                text = "Nada que mostrar con los filtros actuales.";
            } else {
                Object enabledResult;
                try {
                    // A missing manager or adapter counts as Bluetooth off.
                    BluetoothManager manager = getSystemService(BluetoothManager.class);
                    boolean enabled;
                    if (manager != null) {
                        BluetoothAdapter adapter = manager.getAdapter();
                        enabled = adapter != null && adapter.isEnabled();
                    } else {
                        enabled = false;
                    }
                    enabledResult = enabled;
                } catch (Throwable e) {
                    enabledResult = ResultKt.createFailure(e);
                }
                // When the adapter state cannot be read, Bluetooth is treated as on
                text = !((Boolean) (enabledResult instanceof Failure ? Boolean.TRUE : enabledResult)).booleanValue()
                        ? "Enciende el Bluetooth para ver los aparatos cercanos."
                        : !((Boolean) BleWifiScanner.scanStarted.getValue()).booleanValue()
                        ? "Pulsa \u00abEscanear\u00bb para empezar."
                        : "Buscando dispositivos Bluetooth\u2026";
            }
            ScanUtils.emptyMessage(0, comp, text);
            // Closes the group opened before the empty check. The non-empty path closes it at the
            // same point.
            comp.end(false);
            RestartScope scope = comp.endRestartGroup();
            if (scope != null) {
                // On recomposition this function runs again with the same list and callback.
                scope.block = new ActivityContent(changed, 0, this, list, onSelect);
            }
            return;
        }
        comp.end(false);
        // Lazy column with default parameters. Only the item content lambda is supplied.
        FlowFactory.lazyColumn(null, null, null, false, null, null, null, false,
                new BranchingLambda(list, this, onSelect, 18), comp, 0, 255);
        RestartScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.block = new ActivityContent(changed, 1, this, list, onSelect);
        }
    }

    /**
     * Search screen for one Wi-Fi network or Bluetooth device. It shows a compass dial with a
     * bearing arrow, a signal-strength circle with the distance, guidance text, the signal history
     * chart and, for Bluetooth, a rename dialog. close is used for both system back and the header
     * close button. openHistory is used by the history button.
     */
    public final void DeviceSignalScreen(FinderTarget target, int scanning, Action openHistory, Action close,
            ComposerApi $composer, int $changed) {
        ComposerCore composer = (ComposerCore) $composer;
        composer.startRestartGroup(1081205581);
        composer.startReplaceableGroup(1776893707);
        // The back action is rebuilt only when close has changed since the last composition. The
        // bits of $changed report that without calling changed(). Otherwise the remembered action
        // is reused.
        int closeChanged = ($changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(close) || ($changed & 0xc00) == 2048
                ? 1 : 0;
        Object backSlot = composer.rememberedValue();
        defaults.EmptyMarker empty = ComposerCompanion.EMPTY;
        if (closeChanged != 0 || backSlot == empty) {
            backSlot = new InvokeAction(close, 10);
            composer.updateRememberedValue(backSlot);
        }
        Action onBack = (Action) backSlot;
        composer.endReplaceableGroup();
        // System back goes through the same remembered action as the close button, so both leave
        // the screen the same way.
        SupportKit.backHandler(false, onBack, composer, 0, 1);
        Context context = (Context) composer.consume(Locals.context());
        composer.startReplaceableGroup(1776898330);
        Object sensorSlot = composer.rememberedValue();
        // The orientation sensor is created once and kept for as long as this screen stays
        // composed. It is not keyed on target, so switching targets reuses the same sensor.
        if (sensorSlot == empty) {
            sensorSlot = new OrientationSensor(context);
            composer.updateRememberedValue(sensorSlot);
        }
        OrientationSensor sensor = (OrientationSensor) sensorSlot;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(1776899748);
        // Bits of $changed that describe target. The tracker, history and RTT range state groups
        // below all test them, so a new target restarts all three together.
        int targetBits = $changed & 0xe ^ 6;
        // A new target gets a fresh bearing tracker. Otherwise directions measured for the
        // previous target would leak into the new one.
        int trackerChanged = targetBits > 4 && composer.changed(target) || ($changed & 6) == 4 ? 1 : 0;
        Object trackerSlot = composer.rememberedValue();
        if (trackerChanged != 0 || trackerSlot == empty) {
            trackerSlot = new BearingTracker();
            composer.updateRememberedValue(trackerSlot);
        }
        BearingTracker tracker = (BearingTracker) trackerSlot;
        composer.endReplaceableGroup();
        Boolean active = (Boolean) ScanStates.active.getValue();
        boolean scanActive = active;
        // Keyed on the scan flag, so the sensor effect is disposed and started again whenever
        // scanning turns on or off.
        Effects.disposableEffect(active, new SensorEffect(1, sensor, scanActive), composer);
        composer.startReplaceableGroup(1776909026);
        Object countSlot = composer.rememberedValue();
        if (countSlot == empty) {
            countSlot = SupportKit.intStateOf(0);
            composer.updateRememberedValue(countSlot);
        }
        IntHolder sampleCount = (IntHolder) countSlot;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(1776910831);
        // The history list is reset per target, like the tracker, so the chart and the strength
        // colour only compare samples from this search.
        int historyChanged = targetBits > 4 && composer.changed(target) || ($changed & 6) == 4 ? 1 : 0;
        Object historySlot = composer.rememberedValue();
        if (historyChanged != 0 || historySlot == empty) {
            historySlot = state.StateFactory.stateList();
            composer.updateRememberedValue(historySlot);
        }
        StateList history = (StateList) historySlot;
        composer.endReplaceableGroup();
        // Keyed on target and the scan flag. Changing either one cancels the sampling coroutine
        // and starts a new one with the current tracker and history.
        Effects.launchedEffect(target, active,
                new SignalSampler(scanActive, this, target, history, tracker, sensor, sampleCount, null), composer);
        // Reading the counter makes this screen recompose on every new sample
        ((SnapshotIntHolder) sampleCount).intValue();
        boolean isWifi = target.isWifi();
        long noAge = 0L;
        String details;
        String title;
        long lastSeen;
        int rssi;
        int live;
        if (isWifi) {
            WifiNetworkInfo network = (WifiNetworkInfo) BleWifiScanner.accessPoints.get(target.address());
            // Three title cases. A null network or a null SSID shows a generic label. A blank SSID
            // shows the hidden-network label. Any other SSID is shown as it is.
            if (network != null && (title = network.ssid) != null) {
                if (Texts.isBlank(title)) {
                    title = "(red oculta)";
                }
            } else {
                title = "Red Wi-Fi";
            }
            if (network != null) {
                // Null entries are dropped before joining with " · ". A non-positive channel or
                // width, or a blank security string, is therefore left out rather than shown as 0
                // or empty. For example, width 80 adds "80 MHz" and width 0 adds nothing.
                String[] parts = new String[6];
                parts[0] = network.standard;
                parts[1] = network.band();
                parts[2] = network.channel() > 0 ? f0_2.g("canal ", network.channel()) : null;
                String security = network.security;
                parts[3] = Texts.isBlank(security) ? null : security;
                int widthMhz = network.widthMhz;
                parts[4] = widthMhz > 0 ? widthMhz + " MHz" : null;
                String vendor = network.vendor;
                // When the vendor is unknown, the BSSID is shown in its place, so this entry is
                // never dropped.
                parts[5] = vendor == null ? CommonKit.displayText(network.bssid) : vendor;
                details = Joins.joinToString(Lists.listOfNotNull(parts), " \u00b7 ", null, null, null, 62);
            } else {
                details = null;
            }
            // A live RSSI takes priority over the stored scan value. If neither exists, -100 dBm
            // is used as a floor, so the later maths always has a number.
            Integer liveRssi = BleWifiScanner.currentWifiRssi(target.address());
            if (liveRssi != null) {
                rssi = liveRssi;
            } else {
                Integer storedRssi;
                if (network != null) {
                    storedRssi = network.rssi;
                } else {
                    storedRssi = null;
                }
                rssi = storedRssi != null ? storedRssi.intValue() : -100;
            }
            // For Wi-Fi, "live" means only that a live RSSI exists for this address, not how
            // recent the stored scan is.
            live = liveRssi != null ? 1 : 0;
            lastSeen = network != null ? network.lastSeen : 0L;
        } else {
            BeaconDevice device = (BeaconDevice) BleWifiScanner.devices.get(target.address());
            title = device != null ? device.displayName() : "Dispositivo";
            if (device != null) {
                String[] parts = new String[8];
                parts[0] = device.vendor;
                parts[1] = device.model;
                parts[2] = device.kind;
                // Only a transport equal to "BT" is labelled classic Bluetooth. Any other value,
                // including null, is labelled BLE.
                parts[3] = CommonKit.areEqual(device.transport, "BT") ? "BT cl\u00e1sico" : "BLE";
                parts[4] = device.iBeacon != null ? "iBeacon" : null;
                EddystoneFrame eddystone = device.eddystone;
                parts[5] = eddystone != null ? "Eddystone " + eddystone.frameType : null;
                Number txPower = device.txPower;
                parts[6] = txPower != null ? f0_2.h("potencia ", txPower.intValue(), " dBm") : null;
                // Devices that are not connectable are marked as broadcast-only.
                parts[7] = !device.connectable ? "solo emite" : null;
                details = Joins.joinToString(Lists.listOfNotNull(parts), " \u00b7 ", null, null, null, 62);
            } else {
                details = null;
            }
            rssi = device != null ? device.rssi : -100;
            if (device != null) {
                lastSeen = device.lastSeen;
            } else {
                lastSeen = 0L;
            }
            // A Bluetooth device counts as live only if it was seen in the last 1500 ms. A
            // lastSeen of 0 means never seen, so it is not live.
            live = lastSeen != 0L && System.currentTimeMillis() - lastSeen < 1500L ? 1 : 0;
        }
        BearingResult bearingResult = tracker.current();
        Number bearing;
        if (bearingResult != null) {
            bearing = bearingResult.degrees;
        } else {
            bearing = null;
        }
        Integer measuredPower;
        // Measured power is only read for Bluetooth devices. When present, it calibrates the RSSI
        // distance estimate and enables the calibration note further down.
        if (!target.isWifi()) {
            BeaconDevice device = (BeaconDevice) BleWifiScanner.devices.get(target.address());
            if (device != null) {
                measuredPower = device.measuredPower;
            } else {
                measuredPower = null;
            }
        } else {
            measuredPower = null;
        }
        composer.startReplaceableGroup(1776987479);
        // The RTT result is also reset per target, so an old measurement cannot show up as the
        // distance to a new network.
        int rangeChanged = targetBits > 4 && composer.changed(target) || ($changed & 6) == 4 ? 1 : 0;
        Object rangeSlot = composer.rememberedValue();
        if (rangeChanged != 0 || rangeSlot == empty) {
            rangeSlot = state.StateFactory.state(null);
            composer.updateRememberedValue(rangeSlot);
        }
        ValueHolder rangeState = (ValueHolder) rangeSlot;
        composer.endReplaceableGroup();
        int rttSupported;
        if (target.isWifi()) {
            WifiNetworkInfo network = (WifiNetworkInfo) BleWifiScanner.accessPoints.get(target.address());
            // RTT is attempted only when the network advertises it, the OS is API 28 or later, and
            // the device reports the Wi-Fi RTT feature. All three are required. If any is missing,
            // the value stays 0.
            if (network != null && network.supportsRtt) {
                if (Build.VERSION.SDK_INT >= 28
                        && context.getPackageManager().hasSystemFeature("android.hardware.wifi.rtt")) {
                    rttSupported = 1;
                } else {
                    rttSupported = 0;
                }
            } else {
                rttSupported = 0;
            }
        } else {
            rttSupported = 0;
        }
        // The conditional effect sits inside its own group, so the slot layout stays the same
        // whether or not RTT runs.
        composer.startReplaceableGroup(1776992707);
        if (rttSupported != 0) {
            Effects.launchedEffect(target, active, new RttRangingEffect(scanActive, context, target, rangeState, null),
                    composer);
        }
        composer.endReplaceableGroup();
        DistanceResult distance = distanceResultOf(rangeState);
        // An RTT measurement older than five seconds is no longer shown
        if (distance == null || System.currentTimeMillis() - distance.timestamp() >= 5000L) {
            distance = null;
        }
        // One decimal, rounded: 3.27 m shows as "3.3 m". Because no Locale is passed, the decimal
        // separator follows the default locale. Without a fresh RTT value, the RSSI-based estimate
        // is shown instead.
        String distanceText = distance != null
                ? String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(distance.meters)}, 1))
                : DistanceFormat.estimateText(rssi, target.isWifi(), measuredPower, 8);
        composer.startReplaceableGroup(1777004515);
        Object editSlot = composer.rememberedValue();
        if (editSlot == empty) {
            // Not keyed on target, so whether the edit dialog is open survives a change of target.
            editSlot = state.StateFactory.state(Boolean.FALSE);
            composer.updateRememberedValue(editSlot);
        }
        ValueHolder editing = (ValueHolder) editSlot;
        composer.endReplaceableGroup();
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        UiModifier screenModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.l(c_2.c(),
                androidx.compose.foundation.a.j(composer)), 16);
        HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
        composer.startReplaceableGroup(-483455358);
        layout.VerticalArrangement top = layout.Arrangements.top;
        LayoutPolicy columnPolicy = ColumnPolicies.measurePolicy(top, centerHorizontally, composer);
        composer.startReplaceableGroup(-1323940314);
        int columnHash = ComposeChecks.currentKeyHash(composer);
        LocalsMap columnLocals = composer.currentLocals();
        NodeFactory columnFactory = NodeFactories.nodeConstructor();
        Materializer columnMaterializer = androidx.compose.ui.layout.a.h(screenModifier);
        // Nodes can only be emitted into this node applier. Any other applier is a fatal error.
        if (!(composer.applier() instanceof NodeApplier)) {
            ComposeChecks.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.inserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        KeySetter columnSetter = f0_2.d(composer, columnPolicy, composer, columnLocals);
        // The key hash is written when the node is first inserted, or when the stored hash no
        // longer matches. Otherwise the node is left untouched.
        if (composer.inserting() || !CommonKit.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeSupport.applyKeyHash(columnHash, composer, columnHash, columnSetter);
        }
        ComposeSupport.materialize(0, columnMaterializer, runtime.NodeUpdater.of(composer), composer, 2058660585);
        UiModifier headerModifier = c_2.e(modifier);
        VerticalAlign centerVertically = Alignments.centerVertically;
        composer.startReplaceableGroup(693286680);
        LayoutPolicy rowPolicy = RowPolicies.measurePolicy(layout.Arrangements.start, centerVertically, composer);
        composer.startReplaceableGroup(-1323940314);
        int rowHash = ComposeChecks.currentKeyHash(composer);
        LocalsMap rowLocals = composer.currentLocals();
        NodeFactory rowFactory = NodeFactories.nodeConstructor();
        Materializer rowMaterializer = androidx.compose.ui.layout.a.h(headerModifier);
        if (!(composer.applier() instanceof NodeApplier)) {
            ComposeChecks.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.inserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        KeySetter rowSetter = f0_2.d(composer, rowPolicy, composer, rowLocals);
        if (composer.inserting() || !CommonKit.areEqual(composer.rememberedValue(), rowHash)) {
            ComposeSupport.applyKeyHash(rowHash, composer, rowHash, rowSetter);
        }
        ComposeSupport.materialize(0, rowMaterializer, runtime.NodeUpdater.of(composer), composer, 2058660585);
        Buttons.iconButton(close, null, false, null, null, null, null, null, null, SignalScreenContent.close, composer,
                $changed >> 9 & 0xe | 0x30000000, 510);
        long headerSize = CommonKit.sp(20);
        Weight bold = FontWeights.bold();
        long headerColor = theme.TextColors.primary();
        TextViews.text("Buscar", RowWeights.weight(1.0F), headerColor, headerSize, null, bold, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        // Reset clears the current bearing tracker so calibration starts over. History and
        // distance are left as they are.
        Buttons.iconButton(new ClickAction(9, tracker), null, false, null, null, null, null, null, null,
                SignalScreenContent.reset, composer, 805306368, 510);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        float smallGap = 10;
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, smallGap), composer);
        TextViews.text(CommonKit.displayText(title), null, theme.TextColors.primary(), CommonKit.sp(20), null,
                FontWeights.bold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        composer.startReplaceableGroup(-985771439);
        if (details != null) {
            TextViews.text(details, null, ThemePalette.muted(), CommonKit.sp(13), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        composer.endReplaceableGroup();
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, 24), composer);
        // Strength is a fraction of the current RSSI relative to the samples in this search's
        // history. It drives the circle colour below.
        float strength = CommonKit.signalFraction(rssi, history);
        UiModifier radarModifier = c_2.j(270);
        BoxAlign center = Alignments.center;
        composer.startReplaceableGroup(733328855);
        LayoutPolicy radarPolicy = BoxPolicies.measurePolicy(center, false, composer);
        composer.startReplaceableGroup(-1323940314);
        int radarHash = ComposeChecks.currentKeyHash(composer);
        LocalsMap radarLocals = composer.currentLocals();
        NodeFactory radarFactory = NodeFactories.nodeConstructor();
        Materializer radarMaterializer = androidx.compose.ui.layout.a.h(radarModifier);
        if (!(composer.applier() instanceof NodeApplier)) {
            ComposeChecks.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.inserting()) {
            composer.createNode(radarFactory);
        } else {
            composer.useNode();
        }
        KeySetter radarSetter = f0_2.d(composer, radarPolicy, composer, radarLocals);
        if (composer.inserting() || !CommonKit.areEqual(composer.rememberedValue(), radarHash)) {
            ComposeSupport.applyKeyHash(radarHash, composer, radarHash, radarSetter);
        }
        radarMaterializer.invoke(runtime.NodeUpdater.of(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        UiModifier dialArea = androidx.compose.ui.draw.a.b(c_2.c(), Shapes.circle());
        long ringColor = androidx.compose.ui.graphics.a.b(4280562236L);
        OutlineShape circle = Shapes.circle();
        FlatBrush ringBrush = new FlatBrush(ringColor);
        UiModifier dialModifier = androidx.compose.ui.graphics.a.h(
                dialArea.then(new BorderModifierNodeElement(1, ringBrush, circle)), new LayerBlock(9, sensor));
        composer.startReplaceableGroup(733328855);
        BoxAlign topStart = Alignments.topStart;
        LayoutPolicy dialPolicy = BoxPolicies.measurePolicy(topStart, false, composer);
        composer.startReplaceableGroup(-1323940314);
        int dialHash = ComposeChecks.currentKeyHash(composer);
        LocalsMap dialLocals = composer.currentLocals();
        NodeFactory dialFactory = NodeFactories.nodeConstructor();
        Materializer dialMaterializer = androidx.compose.ui.layout.a.h(dialModifier);
        if (!(composer.applier() instanceof NodeApplier)) {
            ComposeChecks.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.inserting()) {
            composer.createNode(dialFactory);
        } else {
            composer.useNode();
        }
        KeySetter dialSetter = f0_2.d(composer, dialPolicy, composer, dialLocals);
        if (composer.inserting() || !CommonKit.areEqual(composer.rememberedValue(), dialHash)) {
            ComposeSupport.applyKeyHash(dialHash, composer, dialHash, dialSetter);
        }
        ComposeSupport.materialize(0, dialMaterializer, runtime.NodeUpdater.of(composer), composer, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        long northColor = ThemePalette.strong();
        Weight northWeight = FontWeights.bold();
        BoxAlign topCenter = Alignments.topCenter;
        UiModifier northModifier = boxScope.a(topCenter);
        float letterInset = 6;
        TextViews.text("N", androidx.compose.foundation.layout.a.q(northModifier, 0.0F, letterInset, 0.0F, 0.0F, 13),
                northColor, 0L, null, northWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                196614, 0, 131032);
        long southColor = ThemePalette.muted();
        TextViews.text("S", androidx.compose.foundation.layout.a.q(boxScope.a(Alignments.bottomCenter), 0.0F, 0.0F,
                0.0F, letterInset, 7), southColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131064);
        long eastColor = ThemePalette.muted();
        UiModifier eastModifier = boxScope.a(Alignments.centerEnd);
        float sideInset = 8;
        TextViews.text("E", androidx.compose.foundation.layout.a.q(eastModifier, 0.0F, 0.0F, sideInset, 0.0F, 11),
                eastColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                131064);
        long westColor = ThemePalette.muted();
        // The west mark reads "O", matching the Spanish labels used everywhere else on this
        // screen.
        TextViews.text("O", androidx.compose.foundation.layout.a.q(boxScope.a(Alignments.centerStart), sideInset,
                0.0F, 0.0F, 0.0F, 14), westColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131064);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(658915555);
        Confidence clear = Confidence.CLEAR;
        // The arrow is drawn only once the tracker has produced a bearing. Before that, the dial
        // shows only the compass letters.
        if (bearing != null) {
            float degrees = bearing.floatValue();
            // The rotation layer is given both the bearing and the sensor, so the arrow's drawn
            // direction depends on both.
            UiModifier arrowModifier = androidx.compose.ui.graphics.a.h(c_2.c(), new RotationLayer(degrees, sensor, 2));
            composer.startReplaceableGroup(733328855);
            LayoutPolicy arrowPolicy = BoxPolicies.measurePolicy(topStart, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int arrowHash = ComposeChecks.currentKeyHash(composer);
            LocalsMap arrowLocals = composer.currentLocals();
            NodeFactory arrowFactory = NodeFactories.nodeConstructor();
            Materializer arrowMaterializer = androidx.compose.ui.layout.a.h(arrowModifier);
            if (!(composer.applier() instanceof NodeApplier)) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting()) {
                composer.createNode(arrowFactory);
            } else {
                composer.useNode();
            }
            KeySetter arrowSetter = f0_2.d(composer, arrowPolicy, composer, arrowLocals);
            if (composer.inserting() || !CommonKit.areEqual(composer.rememberedValue(), arrowHash)) {
                ComposeSupport.applyKeyHash(arrowHash, composer, arrowHash, arrowSetter);
            }
            ComposeSupport.materialize(0, arrowMaterializer, runtime.NodeUpdater.of(composer), composer, 2058660585);
            // Accent colour for a clear bearing. Any other confidence is drawn in the warning
            // colour.
            long arrowColor = (bearingResult != null ? bearingResult.confidence : null) == clear
                    ? ThemePalette.accent() : ThemePalette.warning();
            long arrowSize = CommonKit.sp(30);
            Weight arrowWeight = FontWeights.bold();
            TextViews.text("\u25b2", boxScope.a(topCenter), arrowColor, arrowSize, null, arrowWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        // Colour is interpolated by strength: 0 gives the weak palette colour and 1 gives the
        // accent. The text colour is then chosen to contrast with the result.
        long circleColor = CommonKit.lerpColor(ThemePalette.palette().weak, ThemePalette.accent(), strength);
        long textColor = CommonKit.contentColorFor(circleColor);
        UiModifier circleModifier = androidx.compose.foundation.a.d(
                androidx.compose.ui.draw.a.b(c_2.j(180), Shapes.circle()), circleColor);
        composer.startReplaceableGroup(733328855);
        LayoutPolicy circlePolicy = BoxPolicies.measurePolicy(center, false, composer);
        composer.startReplaceableGroup(-1323940314);
        int circleHash = ComposeChecks.currentKeyHash(composer);
        LocalsMap circleLocals = composer.currentLocals();
        NodeFactory circleFactory = NodeFactories.nodeConstructor();
        Materializer circleMaterializer = androidx.compose.ui.layout.a.h(circleModifier);
        if (!(composer.applier() instanceof NodeApplier)) {
            ComposeChecks.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.inserting()) {
            composer.createNode(circleFactory);
        } else {
            composer.useNode();
        }
        KeySetter circleSetter = f0_2.d(composer, circlePolicy, composer, circleLocals);
        if (composer.inserting() || !CommonKit.areEqual(composer.rememberedValue(), circleHash)) {
            ComposeSupport.applyKeyHash(circleHash, composer, circleHash, circleSetter);
        }
        ComposeSupport.materialize(0, circleMaterializer, runtime.NodeUpdater.of(composer), composer, 2058660585);
        composer.startReplaceableGroup(-483455358);
        LayoutPolicy readoutPolicy = ColumnPolicies.measurePolicy(top, centerHorizontally, composer);
        composer.startReplaceableGroup(-1323940314);
        int readoutHash = ComposeChecks.currentKeyHash(composer);
        LocalsMap readoutLocals = composer.currentLocals();
        NodeFactory readoutFactory = NodeFactories.nodeConstructor();
        Materializer readoutMaterializer = androidx.compose.ui.layout.a.h(modifier);
        if (!(composer.applier() instanceof NodeApplier)) {
            ComposeChecks.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.inserting()) {
            composer.createNode(readoutFactory);
        } else {
            composer.useNode();
        }
        KeySetter readoutSetter = f0_2.d(composer, readoutPolicy, composer, readoutLocals);
        if (composer.inserting() || !CommonKit.areEqual(composer.rememberedValue(), readoutHash)) {
            ComposeSupport.applyKeyHash(readoutHash, composer, readoutHash, readoutSetter);
        }
        ComposeSupport.materialize(0, readoutMaterializer, runtime.NodeUpdater.of(composer), composer, 2058660585);
        // The label comes from the measured metres when a fresh RTT result exists. Otherwise it
        // comes from RSSI, using measured power when the device provides it.
        String distanceLabel = distance != null ? CommonKit.distanceLabel(distance.meters)
                : CommonKit.rssiDistanceLabel(rssi, target.isWifi(), measuredPower);
        long labelSize = CommonKit.sp(20);
        Weight labelWeight = FontWeights.bold();
        TextViews.text(distanceLabel, null, textColor, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 199680, 0, 131026);
        TextViews.text(distanceText, null, textColor, CommonKit.sp(24), null, FontWeights.bold(), null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        TextViews.text(rssi + " dBm", null, Colors.withAlpha(textColor, 0.7F), CommonKit.sp(12), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // These closings must mirror the readout column, circle box and radar box openings in
        // reverse order. A missing or extra end corrupts the slot table.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        float sectionGap = 14;
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, sectionGap), composer);
        // Guidance has four cases, in priority order: clear bearing, weak bearing (shown as ±45°),
        // no compass on the device, or still calibrating with a count of directions measured out
        // of 8.
        if (bearingResult != null && bearingResult.confidence == clear) {
            composer.startReplaceableGroup(-491384256);
            TextViews.text(f0_2.s("Se\u00f1al m\u00e1s fuerte hacia el ", Compass.cardinal(bearingResult.degrees)),
                    null, ThemePalette.accent(), 0L, null, FontWeights.semiBold(), null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 196608, 0, 131034);
            TextViews.text("Camina en esa direcci\u00f3n; si sube la se\u00f1al, vas bien.", null, ThemePalette.muted(),
                    CommonKit.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078,
                    0, 131058);
            composer.endReplaceableGroup();
        } else if (bearingResult != null) {
            composer.startReplaceableGroup(-491103923);
            TextViews.text(ComposeSupport.concat("Tendencia d\u00e9bil hacia el ",
                    Compass.cardinal(bearingResult.degrees), " (\u00b145\u00b0)"), null, ThemePalette.warning(), 0L,
                    null, FontWeights.semiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196608, 0, 131034);
            TextViews.text("Poca diferencia entre direcciones (paredes, reflejos o est\u00e1 cerca). Gu\u00edate por la se\u00f1al al caminar.",
                    null, ThemePalette.muted(), CommonKit.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3078, 0, 131058);
            composer.endReplaceableGroup();
        } else if (!sensor.hasCompass()) {
            composer.startReplaceableGroup(-490773339);
            TextViews.text("Tu m\u00f3vil no tiene br\u00fajula: gu\u00edate solo por la se\u00f1al.", null,
                    ThemePalette.muted(), CommonKit.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131058);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-490641961);
            TextViews.text(f0_2.h("Gira despacio sobre ti mismo para calibrar la direcci\u00f3n\u2026 (",
                    tracker.measuredDirections(), "/8 direcciones medidas)"), null, ThemePalette.muted(),
                    CommonKit.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                    0, 131058);
            composer.endReplaceableGroup();
        }
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, letterInset), composer);
        // For Wi-Fi, a live RSSI only exists for the connected network, hence the "tu red"
        // wording. All other cases show either the live notice or how long ago the signal was last
        // seen.
        if (target.isWifi() && live != 0) {
            composer.startReplaceableGroup(-490395232);
            TextViews.text("\u25cf se\u00f1al en vivo (tu red)", null, ThemePalette.accent(), CommonKit.sp(12), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-490286236);
            // Age is whole seconds, truncated: 4,900 ms shows "4s". A lastSeen of 0 gives an age
            // of 0, so it shows "0s".
            long age = lastSeen != 0L ? System.currentTimeMillis() - lastSeen : noAge;
            TextViews.text(live != 0 ? "\u25cf recibiendo se\u00f1al en vivo"
                    : "\u00faltima se\u00f1al hace " + age / 1000 + "s", null,
                    live != 0 ? ThemePalette.accent() : ThemePalette.warning(), CommonKit.sp(12), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endReplaceableGroup();
        }
        composer.startReplaceableGroup(-985637607);
        if (measuredPower != null) {
            TextViews.text("Distancia calibrada con la potencia que emite el propio aparato", null,
                    ThemePalette.muted(), CommonKit.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131058);
        }
        composer.endReplaceableGroup();
        if (distance != null) {
            composer.startReplaceableGroup(-985632599);
            // The accuracy shown is at least 0.5 m: a reported 0.2 m reads as ±0.5 m.
            TextViews.text(String.format("\ud83d\udccf Distancia medida por Wi-Fi RTT (\u00b1%.1f m), no estimada",
                    Arrays.copyOf(new Object[]{Double.valueOf(Math.max(0.5, distance.accuracyMeters))}, 1)), null,
                    ThemePalette.accent(), CommonKit.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131058);
            composer.endReplaceableGroup();
        } else {
            if (rttSupported != 0) {
                composer.startReplaceableGroup(-985627161);
                TextViews.text("\ud83d\udccf Este router admite medir la distancia real (RTT): midiendo\u2026", null,
                        ThemePalette.muted(), CommonKit.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131058);
            } else {
                // An empty group is started here so the endReplaceableGroup below is balanced in
                // both branches.
                composer.startReplaceableGroup(-489571934);
            }
            composer.endReplaceableGroup();
        }
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, smallGap), composer);
        Buttons.outlinedButton(openHistory, null, false, null, null, null, null, null, null,
                SignalScreenContent.history, composer, 0xe & $changed >> 6 | 0x30000000, 510);
        androidx.compose.foundation.layout.a.c(c_2.f(modifier, sectionGap), composer);
        CommonKit.signalChart(history, composer, 0);
        composer.startReplaceableGroup(-985617234);
        // Renaming is offered only for Bluetooth devices, since the dialog edits BeaconDevice fields.
        if (!target.isWifi()) {
            androidx.compose.foundation.layout.a.c(c_2.f(modifier, smallGap), composer);
            composer.startReplaceableGroup(-985613935);
            Object openEditSlot = composer.rememberedValue();
            if (openEditSlot == empty) {
                openEditSlot = ComposeSupport.rememberToggle(editing, 29, composer);
            }
            Action openEdit = (Action) openEditSlot;
            composer.endReplaceableGroup();
            Buttons.textButton(openEdit, null, false, null, null, null, null, null, null, SignalScreenContent.edit,
                    composer, 805306374, 510);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-985609594);
        // The name and mark states live inside this conditional group. Closing the dialog forgets
        // them, and the next time it opens they are seeded again from the device.
        if (isFlagSet(editing)) {
            BeaconDevice device = (BeaconDevice) BleWifiScanner.devices.get(target.address());
            composer.startReplaceableGroup(-985608501);
            Object nameSlot = composer.rememberedValue();
            if (nameSlot == empty) {
                // With no stored device, the name field starts empty.
                nameSlot = state.StateFactory.state(device != null ? device.displayName() : "");
                composer.updateRememberedValue(nameSlot);
            }
            ValueHolder nameState = (ValueHolder) nameSlot;
            Object markSlot = f0_2.f(composer, -985606033);
            if (markSlot == empty) {
                // The mark toggle starts on exactly when the device already has a mark.
                markSlot = state.StateFactory.state((device != null ? device.mark : null) != null);
                composer.updateRememberedValue(markSlot);
            }
            ValueHolder markState = (ValueHolder) markSlot;
            Object dismissSlot = f0_2.f(composer, -985602350);
            Action dismiss = (Action) (dismissSlot == empty ? f0_2.e(editing, 0, composer) : dismissSlot);
            composer.endReplaceableGroup();
            Dialogs.alertDialog(dismiss, lambdas.ComposableLambdas.create(composer, 1956873929,
                    new RenameConfirmContent(device, this, nameState, markState, editing, 0)), null,
                    lambdas.ComposableLambdas.create(composer, 643044043, new DialogButtonContent(editing, 1)), null,
                    SignalScreenContent.editTitle,
                    lambdas.ComposableLambdas.create(composer, 819782862, new EditFields(nameState, 12, markState)), null, 0L,
                    0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
        }
        composer.endReplaceableGroup();
        // Reading statusMessage here makes the screen recompose when a new message is posted. Null
        // shows nothing.
        String message = (String) statusMessage.getValue();
        composer.startReplaceableGroup(-985552037);
        if (message != null) {
            long messageColor = ThemePalette.accent();
            long messageSize = CommonKit.sp(12);
            TextViews.text(message, androidx.compose.foundation.layout.a.q(modifier, 0.0F, letterInset, 0.0F, 0.0F, 13),
                    messageColor, messageSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3120, 0, 131056);
        }
        composer.endReplaceableGroup();
        // The hint differs by radio: Wi-Fi mentions slow updates for networks other than your own,
        // while Bluetooth mentions broadcasts every 1–2 s.
        String hint = target.isWifi()
                ? "Distancia y direcci\u00f3n son aproximadas (paredes y tu cuerpo alteran la se\u00f1al). Si no es tu red, el Wi-Fi se actualiza cada varios segundos. El color del c\u00edrculo compara con lo que has medido en esta b\u00fasqueda."
                : "Distancia y direcci\u00f3n son aproximadas (paredes y tu cuerpo alteran la se\u00f1al). El Bluetooth emite cada 1-2 s: f\u00edjate en la tendencia. El color del c\u00edrculo compara con lo que has medido en esta b\u00fasqueda.";
        long hintColor = ThemePalette.muted();
        long hintSize = CommonKit.sp(13);
        TextViews.text(hint, androidx.compose.foundation.layout.a.q(modifier, 0.0F, 12, 0.0F, 0.0F, 13), hintColor,
                hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The restart scope recomposes this screen with the same arguments when state it read has
        // changed.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new RestartLambda(this, target, scanning, openHistory, close, $changed));
        }
    }

    /**
     * The settings screen (⚙️): list filters, alerts, the guard's rhythm and zone, the log, app lock
     * and encrypted export, theme, the local API and the custom tracker signatures. Every control
     * writes its Settings field and saves its group of keys at once; back and "‹ Volver" close it.
     */
    public final void SettingsScreen(kotlin.jvm.functions.Function0 onClose, androidx.compose.runtime.Composer composerParam, int changed) {
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerParam.startRestartGroup(-1190245306);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composer.changedInstance(onClose) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(this) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            androidx.activity.compose.BackHandlerKt.BackHandler(false, onClose, composer, dirty << 3 & 112, 1);
            float gap = 6;
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.PaddingKt.padding(
                    androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0F),
                            androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16);
            // One scrolling column holds every section.
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.INSTANCE.spacedBy(gap), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambdaImpl columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
            boolean validApplier = composer.getApplier() instanceof androidx.compose.runtime.Applier;
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            androidx.compose.runtime.Updater.set(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositionLocalMap();
            androidx.compose.runtime.Updater.set(composer, columnLocals, setLocals);
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                app.ui.ComposeSupport.applyKeyHash(columnHash, composer, columnHash, setHash);
            }
            app.ui.ComposeSupport.materialize(0, columnContent, new androidx.compose.runtime.SkippableUpdater(composer), composer, 2058660585);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical chipSpacing = androidx.compose.foundation.layout.Arrangement.INSTANCE.spacedBy(gap);
            long muted = ThemePalette.muted();
            long hintSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);

            // Header: title and back.
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int headerHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambdaImpl headerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F));
            composer.startReusableNode();
            composer.createNode(nodeFactory);
            androidx.compose.runtime.Updater.set(composer, headerPolicy, setMeasurePolicy);
            androidx.compose.runtime.Updater.set(composer, headerLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerHash))) {
                app.ui.ComposeSupport.applyKeyHash(headerHash, composer, headerHash, setHash);
            }
            app.ui.ComposeSupport.materialize(0, headerContent, new androidx.compose.runtime.SkippableUpdater(composer), composer, 2058660585);
            androidx.compose.material3.TextKt.Text("Ajustes", null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(20), null,
                    androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131030);
            androidx.compose.material3.ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null,
                    app.radar.ScanScreenContent.backTextButton, composer, dirty & 14 | 805306368, 510);
            app.ui.ComposeSupport.endGroups(composer, false, true, false, false);

            // List filters, saved by saveFilters.
            sectionTitle(6, composer, "Filtros de la lista");
            SwitchRow("Ocultar los aparatos de confianza", ((Boolean) Settings.hideTrusted.getValue()).booleanValue(),
                    app.radar.UiCallbacks.hideTrustedToggle, composer, 390);
            SwitchRow("Solo aparatos con nombre", ((Boolean) Settings.namedOnly.getValue()).booleanValue(),
                    app.radar.UiCallbacks.namedOnlyToggle, composer, 390);
            SwitchRow("Ocultar redes Wi-Fi ocultas", ((Boolean) Settings.hideHiddenWifi.getValue()).booleanValue(),
                    app.radar.UiCallbacks.hideHiddenWifiToggle, composer, 390);
            SwitchRow("Ocultar lo habitual del lugar actual", Settings.isHideUsual(), app.radar.UiCallbacks.hideUsualToggle, composer, 390);
            androidx.compose.material3.TextKt.Text("Distancia m\u00e1xima", null, muted, hintSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Distance chips: 0 ("Todas") turns the limit off.
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy distancePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int distanceHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap distanceLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambdaImpl distanceContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            composer.startReusableNode();
            composer.createNode(nodeFactory);
            androidx.compose.runtime.Updater.set(composer, distancePolicy, setMeasurePolicy);
            androidx.compose.runtime.Updater.set(composer, distanceLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(distanceHash))) {
                app.ui.ComposeSupport.applyKeyHash(distanceHash, composer, distanceHash, setHash);
            }
            app.ui.ComposeSupport.materialize(0, distanceContent, new androidx.compose.runtime.SkippableUpdater(composer), composer, 2058660585);
            int maxMeters = Settings.getMaxMeters();
            for (int meters : new int[] {0, 5, 10, 20, 50}) {
                androidx.compose.material3.ChipKt.FilterChip(maxMeters == meters, () -> {
                    Settings.maxMeters.setIntValue(meters);
                    Settings.saveFilters();
                    return kotlin.Unit.INSTANCE;
                }, new app.radar.ClearConfirmText(meters, 0), null, false, null, null, null, null, null, null, null, composer, 0, 0, 4088);
            }
            app.ui.ComposeSupport.endGroups(composer, false, true, false, false);

            // Alerts: pocket and cell watch save through savePocket, the new-device alert through saveGuard.
            sectionTitle(6, composer, "Avisos");
            SwitchRow("Modo bolsillo", ((Boolean) Settings.pocket.getValue()).booleanValue(), app.radar.UiCallbacks.pocketToggle, composer, 390);
            SwitchRow("Vigilar antenas de telefon\u00eda falsas", ((Boolean) Settings.cellWatch.getValue()).booleanValue(),
                    app.radar.UiCallbacks.cellWatchToggle, composer, 390);
            SwitchRow("Avisar de aparatos nuevos muy cerca", ((Boolean) Settings.newDeviceAlert.getValue()).booleanValue(),
                    app.radar.UiCallbacks.newDeviceAlertToggle, composer, 390);

            // Guard: the radar's rhythm and zone, saved by saveGuard and read by ScanTask on each run.
            sectionTitle(6, composer, "\ud83d\udee1\ufe0f Guardi\u00e1n");
            androidx.compose.material3.TextKt.Text("Ritmo: escanear siempre o una r\u00e1faga cada 5 o 15 minutos", null, muted, hintSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy rhythmPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int rhythmHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rhythmLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambdaImpl rhythmContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            composer.startReusableNode();
            composer.createNode(nodeFactory);
            androidx.compose.runtime.Updater.set(composer, rhythmPolicy, setMeasurePolicy);
            androidx.compose.runtime.Updater.set(composer, rhythmLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rhythmHash))) {
                app.ui.ComposeSupport.applyKeyHash(rhythmHash, composer, rhythmHash, setHash);
            }
            app.ui.ComposeSupport.materialize(0, rhythmContent, new androidx.compose.runtime.SkippableUpdater(composer), composer, 2058660585);
            Object currentRhythm = Settings.guardRhythm.getValue();
            for (app.radar.SampleInterval rhythm : app.radar.SampleInterval.values()) {
                androidx.compose.material3.ChipKt.FilterChip(currentRhythm == rhythm, () -> {
                    Settings.guardRhythm.setValue(rhythm);
                    Settings.saveGuard();
                    return kotlin.Unit.INSTANCE;
                }, new app.radar.LabelComposable(rhythm.name(), 0), null, false, null, null, null, null, null, null, null, composer, 0, 0, 4088);
            }
            app.ui.ComposeSupport.endGroups(composer, false, true, false, false);
            androidx.compose.material3.TextKt.Text("Zona: DENTRO escanea solo en tus lugares y FUERA solo lejos de ellos", null, muted, hintSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy zonePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int zoneHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap zoneLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambdaImpl zoneContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            composer.startReusableNode();
            composer.createNode(nodeFactory);
            androidx.compose.runtime.Updater.set(composer, zonePolicy, setMeasurePolicy);
            androidx.compose.runtime.Updater.set(composer, zoneLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(zoneHash))) {
                app.ui.ComposeSupport.applyKeyHash(zoneHash, composer, zoneHash, setHash);
            }
            app.ui.ComposeSupport.materialize(0, zoneContent, new androidx.compose.runtime.SkippableUpdater(composer), composer, 2058660585);
            Object currentZone = Settings.guardZone.getValue();
            for (app.radar.GuardZone zone : app.radar.GuardZone.values()) {
                androidx.compose.material3.ChipKt.FilterChip(currentZone == zone, () -> {
                    Settings.guardZone.setValue(zone);
                    Settings.saveGuard();
                    return kotlin.Unit.INSTANCE;
                }, new app.radar.LabelComposable(zone.name(), 0), null, false, null, null, null, null, null, null, null, composer, 0, 0, 4088);
            }
            app.ui.ComposeSupport.endGroups(composer, false, true, false, false);

            // Log: consent and radio records (saveConsent), masking (its own key), rounding and retention
            // (saveLogging).
            sectionTitle(6, composer, "Registro");
            SwitchRow("Acepto guardar un registro en este m\u00f3vil", ((Boolean) Settings.logConsent.getValue()).booleanValue(),
                    app.radar.UiCallbacks.logConsentToggle, composer, 390);
            SwitchRow("A\u00f1adir Wi-Fi y Bluetooth al registro", Settings.isLogging(), app.radar.UiCallbacks.loggingToggle, composer, 390);
            SwitchRow("Ocultar direcciones y nombres", ((Boolean) Settings.maskPii.getValue()).booleanValue(),
                    app.radar.UiCallbacks.maskPiiToggle, composer, 390);
            SwitchRow("Redondear la ubicaci\u00f3n al exportar (~110 m)", ((Boolean) Settings.exportRoundCoords.getValue()).booleanValue(),
                    app.radar.SemanticsMapper.exportRoundingToggle, composer, 390);
            androidx.compose.material3.TextKt.Text("Conservar el registro", null, muted, hintSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Retention chips: 0 keeps everything.
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy retentionPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int retentionHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap retentionLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambdaImpl retentionContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            composer.startReusableNode();
            composer.createNode(nodeFactory);
            androidx.compose.runtime.Updater.set(composer, retentionPolicy, setMeasurePolicy);
            androidx.compose.runtime.Updater.set(composer, retentionLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(retentionHash))) {
                app.ui.ComposeSupport.applyKeyHash(retentionHash, composer, retentionHash, setHash);
            }
            app.ui.ComposeSupport.materialize(0, retentionContent, new androidx.compose.runtime.SkippableUpdater(composer), composer, 2058660585);
            int retentionDays = Settings.logRetentionDays.getIntValue();
            for (int days : new int[] {0, 7, 30, 90}) {
                androidx.compose.material3.ChipKt.FilterChip(retentionDays == days, () -> {
                    Settings.logRetentionDays.setIntValue(days);
                    Settings.saveLogging();
                    return kotlin.Unit.INSTANCE;
                }, new app.radar.LabelComposable(days == 0 ? "Siempre" : days + " d\u00edas", 0), null, false, null, null, null, null, null, null,
                        null, composer, 0, 0, 4088);
            }
            app.ui.ComposeSupport.endGroups(composer, false, true, false, false);

            // App lock (read when Content first composes) and encrypted export, each under its own key.
            sectionTitle(6, composer, "Seguridad");
            SwitchRow("Bloquear la app al abrirla", ((Boolean) Settings.appLock.getValue()).booleanValue(),
                    app.radar.UiCallbacks.appLockToggle, composer, 390);
            SwitchRow("Exportar cifrado (ZIP con contrase\u00f1a)", ((Boolean) Settings.exportEncrypt.getValue()).booleanValue(),
                    app.radar.UiCallbacks.exportEncryptToggle, composer, 390);

            // Theme: saved under "theme", which onCreate reads back.
            sectionTitle(6, composer, "Tema");
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy themePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int themeHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap themeLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambdaImpl themeContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            composer.startReusableNode();
            composer.createNode(nodeFactory);
            androidx.compose.runtime.Updater.set(composer, themePolicy, setMeasurePolicy);
            androidx.compose.runtime.Updater.set(composer, themeLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(themeHash))) {
                app.ui.ComposeSupport.applyKeyHash(themeHash, composer, themeHash, setHash);
            }
            app.ui.ComposeSupport.materialize(0, themeContent, new androidx.compose.runtime.SkippableUpdater(composer), composer, 2058660585);
            app.radar.ColorPalette currentTheme = ThemePalette.currentTheme();
            for (Object entry : ThemePalette.ALL) {
                app.radar.ColorPalette palette = (app.radar.ColorPalette) entry;
                androidx.compose.material3.ChipKt.FilterChip(palette.id.equals(currentTheme.id), () -> {
                    ThemePalette.themeState.setValue(palette);
                    Settings.saveTheme();
                    return kotlin.Unit.INSTANCE;
                }, new app.radar.LabelComposable(palette.name, 0), null, false, null, null, null, null, null, null, null, composer, 0, 0, 4088);
            }
            app.ui.ComposeSupport.endGroups(composer, false, true, false, false);

            // Local API: the ActivityCallback toggles save and refresh the running service; ReportTask 7
            // makes a new key.
            sectionTitle(6, composer, "API local");
            SwitchRow("Activar la API local", ((Boolean) Settings.apiOn.getValue()).booleanValue(), new app.radar.ActivityCallback(this, 5),
                    composer, 6);
            SwitchRow("Permitir la red local (LAN)", ((Boolean) Settings.apiLan.getValue()).booleanValue(), new app.radar.ActivityCallback(this, 4),
                    composer, 6);
            kotlin.Pair lanAddress = ((Boolean) Settings.apiLan.getValue()).booleanValue() ? app.radar.LocalNetwork.currentAddress(this) : null;
            String host = lanAddress != null ? (String) lanAddress.getFirst() : "127.0.0.1";
            androidx.compose.material3.TextKt.Text("http://" + host + ":" + app.radar.LocalHttpServer.PORT + "/api/estado", null, muted, hintSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            androidx.compose.material3.TextKt.Text("Clave: " + Settings.apiToken.getValue(), null, muted, hintSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            androidx.compose.material3.ButtonKt.TextButton(new app.radar.ReportTask(this, 7), null, false, null, null, null, null, null, null,
                    app.radar.ScanScreenContent.changePasswordButton, composer, 805306368, 510);

            // Custom tracker signatures: import a JSON file, export them all (ReportTask's default kind).
            sectionTitle(6, composer, "Firmas de rastreadores");
            androidx.compose.material3.TextKt.Text("Firmas propias: " + app.radar.SignatureStore.signatures.size(), null, muted, hintSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy signaturePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int signatureHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap signatureLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.runtime.internal.ComposableLambdaImpl signatureContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            composer.startReusableNode();
            composer.createNode(nodeFactory);
            androidx.compose.runtime.Updater.set(composer, signaturePolicy, setMeasurePolicy);
            androidx.compose.runtime.Updater.set(composer, signatureLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(signatureHash))) {
                app.ui.ComposeSupport.applyKeyHash(signatureHash, composer, signatureHash, setHash);
            }
            app.ui.ComposeSupport.materialize(0, signatureContent, new androidx.compose.runtime.SkippableUpdater(composer), composer, 2058660585);
            // The picked file comes back to ActivityResultHandler 1, which merges and saves it.
            androidx.compose.material3.ButtonKt.Button(() -> {
                contractLauncher.launch(new String[] {"application/json", "text/plain"});
                return kotlin.Unit.INSTANCE;
            }, null, false, null, null, null, null, null, null, app.radar.ScanScreenContent.importButton, composer, 805306368, 510);
            androidx.compose.material3.ButtonKt.Button(new app.radar.ReportTask(this, 8), null, false, null, null, null, null, null, null,
                    app.radar.ScanScreenContent.exportButton, composer, 805306368, 510);
            app.ui.ComposeSupport.endGroups(composer, false, true, false, false);
            app.ui.ComposeSupport.endGroups(composer, false, true, false, false);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.radar.ActivityComposeLambda(this, onClose, changed, 1));
        }
    }
}
