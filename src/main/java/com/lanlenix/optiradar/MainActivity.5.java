package com.lanlenix.optiradar;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.c_2;
import androidx.lifecycle.f0_2;

import base.BaseActivity;

import buttons.Buttons;

import collections.Joins;
import collections.Lists;

import common.CommonKit;

import defaults.EmptyMarker;
import defaults.RestartLambda;

import dialogs.EditFields;

import direction.Compass;

import draw.RotationLayer;

import effects.SensorEffect;

import errors.ComposeChecks;

import functions.Action;

import java.util.Arrays;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.InvokeAction;
import layout.RowPolicies;
import layout.RowWeights;
import layout.VerticalArrangement;

import material.Dialogs;
import material.TextViews;

import materialize.Materializer;

import measure.LayoutPolicy;

import node.KeySetter;
import node.LayerBlock;
import node.NodeFactories;
import node.NodeFactory;

import paint.Colors;
import paint.FlatBrush;

import platform.ClickAction;
import platform.FontWeights;
import platform.Locals;

import app.radar.BearingResult;
import app.radar.BearingTracker;
import app.radar.BeaconDevice;
import app.radar.Confidence;
import radar.DialogButtonContent;
import radar.DistanceFormat;
import app.radar.DistanceResult;
import app.radar.EddystoneFrame;
import app.radar.FinderTarget;
import app.radar.OrientationSensor;
import radar.RenameConfirmContent;
import radar.RttRangingEffect;
import app.radar.ScanStates;
import app.radar.BleWifiScanner;
import app.radar.SignalSampler;
import radar.SignalScreenContent;
import app.radar.ThemePalette;
import app.radar.WifiNetworkInfo;

import runtime.ComposerApi;
import runtime.ComposerCompanion;
import runtime.ComposerCore;
import runtime.Effects;
import runtime.IntHolder;
import runtime.LocalsMap;
import runtime.NodeApplier;
import runtime.NodeUpdater;
import runtime.ObservedState;
import runtime.RestartScope;
import runtime.SnapshotIntHolder;
import runtime.ValueHolder;

import shapes.OutlineShape;
import shapes.Shapes;

import snapshot.StateList;

import state.StateFactory;

import strings.Texts;

import support.ComposeSupport;
import support.SupportKit;

import text.Weight;

import theme.TextColors;

import ui.Alignments;
import ui.BoxAlign;
import ui.HorizontalAlign;
import ui.ModifierRoot;
import ui.UiModifier;
import ui.VerticalAlign;

/**
 * Activity hosting the radar screens. statusMessage is an observed state, so the screen that reads
 * it recomposes whenever a new message is posted.
 */
public final class MainActivity extends BaseActivity {
    public static final int $stable;
    public final ObservedState statusMessage;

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
        EmptyMarker empty = ComposerCompanion.EMPTY;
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
            historySlot = StateFactory.stateList();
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
            rangeSlot = StateFactory.state(null);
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
        DistanceResult distance = currentDistance(rangeState);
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
            editSlot = StateFactory.state(Boolean.FALSE);
            composer.updateRememberedValue(editSlot);
        }
        ValueHolder editing = (ValueHolder) editSlot;
        composer.endReplaceableGroup();
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        UiModifier screenModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.l(c_2.c(),
                androidx.compose.foundation.a.j(composer)), 16);
        HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
        composer.startReplaceableGroup(-483455358);
        VerticalArrangement top = Arrangements.top;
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
        ComposeSupport.materialize(0, columnMaterializer, NodeUpdater.of(composer), composer, 2058660585);
        UiModifier headerModifier = c_2.e(modifier);
        VerticalAlign centerVertically = Alignments.centerVertically;
        composer.startReplaceableGroup(693286680);
        LayoutPolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer);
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
        ComposeSupport.materialize(0, rowMaterializer, NodeUpdater.of(composer), composer, 2058660585);
        Buttons.iconButton(close, null, false, null, null, null, null, null, null, SignalScreenContent.close, composer,
                $changed >> 9 & 0xe | 0x30000000, 510);
        long headerSize = CommonKit.sp(20);
        Weight bold = FontWeights.bold();
        long headerColor = TextColors.primary();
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
        TextViews.text(CommonKit.displayText(title), null, TextColors.primary(), CommonKit.sp(20), null,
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
        radarMaterializer.invoke(NodeUpdater.of(composer), composer, 0);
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
        ComposeSupport.materialize(0, dialMaterializer, NodeUpdater.of(composer), composer, 2058660585);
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
            ComposeSupport.materialize(0, arrowMaterializer, NodeUpdater.of(composer), composer, 2058660585);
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
        ComposeSupport.materialize(0, circleMaterializer, NodeUpdater.of(composer), composer, 2058660585);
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
        ComposeSupport.materialize(0, readoutMaterializer, NodeUpdater.of(composer), composer, 2058660585);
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
        if (isEditing(editing)) {
            BeaconDevice device = (BeaconDevice) BleWifiScanner.devices.get(target.address());
            composer.startReplaceableGroup(-985608501);
            Object nameSlot = composer.rememberedValue();
            if (nameSlot == empty) {
                // With no stored device, the name field starts empty.
                nameSlot = StateFactory.state(device != null ? device.displayName() : "");
                composer.updateRememberedValue(nameSlot);
            }
            ValueHolder nameState = (ValueHolder) nameSlot;
            Object markSlot = f0_2.f(composer, -985606033);
            if (markSlot == empty) {
                // The mark toggle starts on exactly when the device already has a mark.
                markSlot = StateFactory.state((device != null ? device.mark : null) != null);
                composer.updateRememberedValue(markSlot);
            }
            ValueHolder markState = (ValueHolder) markSlot;
            Object dismissSlot = f0_2.f(composer, -985602350);
            Action dismiss = (Action) (dismissSlot == empty ? f0_2.e(editing, 0, composer) : dismissSlot);
            composer.endReplaceableGroup();
            Dialogs.alertDialog(dismiss, ComposableLambdas.create(composer, 1956873929,
                    new RenameConfirmContent(device, this, nameState, markState, editing, 0)), null,
                    ComposableLambdas.create(composer, 643044043, new DialogButtonContent(editing, 1)), null,
                    SignalScreenContent.editTitle,
                    ComposableLambdas.create(composer, 819782862, new EditFields(nameState, 12, markState)), null, 0L,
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
}
