package app.radar;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.FillElement;

import app.detect.AppUtils;
import app.radio.ui.ScreenContent;
import app.radio.ui.SwitchRunnable;
import app.render.ComposeNodes;
import app.render.LayoutNodes;
import app.render.NodeConstructor;
import app.render.NodeSetter;
import app.scan.Preference;
import app.scan.ScanUtils;
import app.signal.AnimatableFactory;
import app.signal.AnimatableValue;
import app.signal.AnimationSpec;
import app.signal.AnimationSpecs;
import app.signal.Easings;
import app.signal.InfiniteSpec;
import app.signal.LocationScanState;
import app.signal.RotationAnimation;
import app.signal.RotationEffect;
import app.signal.ScanTask;
import app.util.WifiUtils;

import canvas.ItemAction;
import composable.ComposableLambda;
import core.FrequencyBand;
import functions.Function0;
import functions.Function1;
import graphics.ColorComponents;
import graphics.ShapeDefaults;
import input.PointerInput;
import kt.Intrinsics;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.FunctionWrapper;
import layout.RowLayout;
import layout.RowScopes;
import layout.SpacedBy;
import material.SwitchControl;
import material.TextLayout;
import measure.MeasurePolicy;
import runtime.Applier;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.ContentWrapper;
import runtime.Effects;
import runtime.EqualityPolicy;
import runtime.FlowState;
import runtime.RecomposeScope;
import runtime.ScopeUpdateScope;
import shape.Shapes;
import slots.EmptyMarker;
import state.StateFactory;
import support.Updater;
import text.TextAlign;
import ui.Alignments;
import ui.BoxAlignment;
import ui.EmptyModifier;
import ui.Modifier;
import ui.VerticalAlignment;

import java.util.ArrayList;
import java.util.List;

public abstract class RadarScreen {

    public static final int stable;
    public static final long colorSafe;
    public static final long colorWarn;

    static {
        stable = 0;
        colorSafe = androidx.compose.ui.graphics.a.b(4283409407L);
        colorWarn = androidx.compose.ui.graphics.a.b(4294926290L);
    }

    // ==================== RADAR ====================
    // Muestra en un radar los dispositivos BLE y Wi-Fi vistos recientemente.
    // La distancia al centro sale del RSSI (a mayor señal, más cerca); el ángulo sale del hash del identificador
    // y solo sirve para separar los puntos. Tocar un punto lo entrega a onOpen.

    public static final void proximityPanel(int selections, Function1 onOpen, Function0 back, Composer composer, int changedFlags) {
        // Radar screen. selections is only a change key: a new value forces the device list below
        // to be rebuilt, as does any filter switch.
        Intrinsics.checkParameterNotNull(onOpen, "onOpen");
        Intrinsics.checkParameterNotNull(back, "back");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-245547945);
        int dirty;
        // changedFlags holds three bits per parameter (selections 0xE, onOpen 0x70, back 0x380). A
        // zero slot means this call compares the parameter itself, marking it 4/32/256 if changed
        // and 2/16/128 if not.
        if ((changedFlags & 0xE) == 0) {
            dirty = (composer2.changed(selections) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            dirty |= composer2.changedInstance(onOpen) ? 32 : 16;
        }
        if ((changedFlags & 0x380) == 0) {
            dirty |= composer2.changedInstance(back) ? 256 : 128;
        }
        // 146 is 2|16|128, meaning all three parameters are unchanged, so the whole body is
        // skipped when the composer allows it.
        if ((dirty & 0x2DB) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startReplaceableGroup(1896193317);
            // The back wrapper is rebuilt only when back itself changed, so the back handler keeps
            // the same instance otherwise.
            int backChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedValue = composer2.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (backChanged != 0 || rememberedValue == empty) {
                rememberedValue = new FunctionWrapper(back, 12);
                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 onBack = (Function0) rememberedValue;
            composer2.end(false);
            ScanUtils.backHandler(false, onBack, composer2, 0, 1);
            composer2.startReplaceableGroup(1013651573);
            // Remembered without keys, so one scan state lives for as long as this screen stays in
            // composition.
            composer2.startReplaceableGroup(-492369756);
            Object rememberedValue2 = composer2.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new LocationScanState();
                composer2.updateRememberedValue(rememberedValue2);
            }
            composer2.end(false);
            LocationScanState locationScanState = (LocationScanState) rememberedValue2;
            locationScanState.compose(composer2, 8);
            composer2.end(false);
            // The sweep runs from 0 to 360 degrees over 3200 ms with linear easing, wrapped in an
            // infinite spec.
            AnimationSpec tweenSpec = AnimationSpecs.repeatable(3200, Easings.Linear, 2);
            InfiniteSpec infiniteSpecInstance = new InfiniteSpec(tweenSpec, 1, 0);
            composer2.startReplaceableGroup(-644770905);
            Float startAngle = 0.0F;
            Float endAngle = 360.0F;
            AnimatableValue animatableFloat = AnimatableFactory.Default;
            composer2.startReplaceableGroup(-1062847727);
            composer2.startReplaceableGroup(-492369756);
            Object rememberedValue3 = composer2.rememberedValue();
            if (rememberedValue3 == empty) {
                // Created once. Later passes keep this first instance and the effects below only
                // drive it.
                rememberedValue3 = new RotationAnimation(locationScanState, startAngle, endAngle, infiniteSpecInstance);
                composer2.updateRememberedValue(rememberedValue3);
            }
            composer2.end(false);
            RotationAnimation rotationAnimation = (RotationAnimation) rememberedValue3;
            Effects.sideEffect(new ScanTask(startAngle, rotationAnimation, endAngle, infiniteSpecInstance), composer2);
            Effects.launchedEffect(rotationAnimation, new RotationEffect(locationScanState, 1, rotationAnimation), composer2);
            composer2.end(false);
            composer2.end(false);
            composer2.startReplaceableGroup(1896203068);
            Object rememberedValue4 = composer2.rememberedValue();
            EqualityPolicy policy = EqualityPolicy.Default;
            if (rememberedValue4 == empty) {
                // BLE starts on. The Wi-Fi, named-only and camera-only filters start off.
                rememberedValue4 = StateFactory.of(Boolean.TRUE, policy);
                composer2.updateRememberedValue(rememberedValue4);
            }
            FlowState bleState = (FlowState) rememberedValue4;
            Object rememberedValue5 = Preference.nextRemembered(composer2, false, 1896204797);
            if (rememberedValue5 == empty) {
                rememberedValue5 = StateFactory.of(Boolean.FALSE, policy);
                composer2.updateRememberedValue(rememberedValue5);
            }
            FlowState wifiState = (FlowState) rememberedValue5;
            Object rememberedValue6 = Preference.nextRemembered(composer2, false, 1896206685);
            if (rememberedValue6 == empty) {
                rememberedValue6 = StateFactory.of(Boolean.FALSE, policy);
                composer2.updateRememberedValue(rememberedValue6);
            }
            FlowState namedState = (FlowState) rememberedValue6;
            Object rememberedValue7 = Preference.nextRemembered(composer2, false, 1896208445);
            if (rememberedValue7 == empty) {
                rememberedValue7 = StateFactory.of(Boolean.FALSE, policy);
                composer2.updateRememberedValue(rememberedValue7);
            }
            FlowState cameraState = (FlowState) rememberedValue7;
            composer2.end(false);
            boolean showBle = (Boolean) bleState.getValue();
            boolean showWifi = (Boolean) wifiState.getValue();
            boolean namedOnly = unboxFirst(namedState);
            boolean camerasOnly = unboxSecond(cameraState);
            composer2.startReplaceableGroup(1896213723);
            boolean selectionsChanged = (dirty & 0xE) == 4;
            // The list is rebuilt only when selections or one of the four filter values changes.
            // Otherwise the remembered list is reused, so newly seen devices appear only after
            // such a change.
            boolean changed = composer2.changed(showBle) | selectionsChanged | composer2.changed(showWifi)
                    | composer2.changed(namedOnly) | composer2.changed(camerasOnly);
            Object rememberedList = composer2.rememberedValue();
            long colorSafe = RadarScreen.colorSafe;
            long colorWarn = RadarScreen.colorWarn;
            if (changed || rememberedList == empty) {
                boolean includeBle = (Boolean) bleState.getValue();
                boolean includeWifi = (Boolean) wifiState.getValue();
                boolean requireName = (Boolean) namedState.getValue();
                boolean requireCamera = (Boolean) cameraState.getValue();
                ArrayList list = new ArrayList();
                if (includeBle) {
                    SharedPreferences prefs = Settings.prefs;
                    // BLE devices seen in the last 30000 ms. Wi-Fi below uses a 60000 ms window.
                    for (BeaconDevice beaconDevice : (ArrayList<BeaconDevice>) Settings.filterAlerts(BleWifiScanner.getDevicesSeenSince(30000L))) {
                        // Named-only requires a localName. Camera-only requires a rawName.
                        if ((!requireName || beaconDevice.localName != null) && (!requireCamera || beaconDevice.rawName != null)) {
                            long color;
                            // A connectable device without a name gets the tracker color even when
                            // it has a rawName. Otherwise rawName wins over localName.
                            if (beaconDevice.connectable && !beaconDevice.named) {
                                color = ThemePalette.currentTheme().tracker;
                            } else {
                                color = beaconDevice.rawName != null ? colorWarn
                                        : beaconDevice.localName != null ? ThemePalette.currentTheme().wifi
                                        : ThemePalette.currentTheme().bluetooth;
                            }
                            String displayName = beaconDevice.getDisplayName();
                            int lastRssi = beaconDevice.lastRssi;
                            String address = beaconDevice.address;
                            // The boolean marks the source: false for BLE, true for Wi-Fi.
                            list.add(new DeviceInfo(address, false, displayName, color, lastRssi));
                        }
                    }
                }
                // Named-only hides every Wi-Fi entry, since access points are never checked for a
                // name.
                if (includeWifi && !requireName) {
                    SharedPreferences prefs = Settings.prefs;
                    for (WifiNetworkInfo wifiNetworkInfo : (ArrayList<WifiNetworkInfo>) Settings.filterCells(BleWifiScanner.getAccessPointsSince(60000L))) {
                        if (!requireCamera || wifiNetworkInfo.hostname != null) {
                            String bssid = wifiNetworkInfo.bssid;
                            String ssid = wifiNetworkInfo.ssid;
                            // A hostname both passes the camera-only filter and selects the
                            // warning color.
                            long color = wifiNetworkInfo.hostname != null ? colorWarn : colorSafe;
                            int rssi = wifiNetworkInfo.rssi;
                            list.add(new DeviceInfo(bssid, true, ssid, color, rssi));
                        }
                    }
                }
                composer2.updateRememberedValue(list);
                rememberedList = list;
            }
            List list2 = (List) rememberedList;
            composer2.end(false);
            // The header count is taken from the remembered list, so it always matches the list
            // handed to the radar.
            int size = list2.size();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            Modifier padding = androidx.compose.foundation.layout.a.m(fillMaxSize, 16);
            composer2.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.column(Arrangements.Top, Alignments.Start, composer2);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer2.compoundKeyHash;
            RecomposeScope currentCompositionLocalScope = composer2.currentCompositionLocalScope();
            LayoutNodes.Companion.getClass();
            NodeConstructor factory = ComposeNodes.Constructor;
            ComposableLambda materializerOf = androidx.compose.ui.layout.a.h(padding);
            Applier applier = composer2.applier;
            boolean hasApplier = applier instanceof Applier;
            // Every node opened below stops here if the applier is not of the expected type.
            if (!hasApplier) {
                WifiUtils.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.SetMeasurePolicy;
            Updater.set(composer2, columnPolicy, setMeasurePolicy);
            NodeSetter setCompositionLocalMap = ComposeNodes.SetCompositionLocalMap;
            Updater.set(composer2, currentCompositionLocalScope, setCompositionLocalMap);
            NodeSetter setCompositeKeyHash = ComposeNodes.SetCompositeKeyHash;
            // The key hash is written only when the node is being inserted or the stored value
            // differs.
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                Preference.applyKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
            }
            Preference.materialize(0, materializerOf, new ContentWrapper(composer2), composer2, 2058660585);

            // Cabecera: volver, título y recuento
            Modifier fillMaxWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            composer2.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowLayout.row(Arrangements.Start, centerVertically, composer2);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = composer2.compoundKeyHash;
            RecomposeScope currentCompositionLocalScope2 = composer2.currentCompositionLocalScope();
            ComposableLambda materializerOf2 = androidx.compose.ui.layout.a.h(fillMaxWidth);
            if (!hasApplier) {
                WifiUtils.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, measurePolicy, setMeasurePolicy);
            Updater.set(composer2, currentCompositionLocalScope2, setCompositionLocalMap);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash2)) {
                Preference.applyKeyHash(compoundKeyHash2, composer2, compoundKeyHash2, setCompositeKeyHash);
            }
            Preference.materialize(0, materializerOf2, new ContentWrapper(composer2), composer2, 2058660585);
            // dirty >> 6 & 0xE moves back's change bits into the first parameter slot of the
            // called panel.
            AppUtils.LensOptionsPanel(back, null, false, null, null, null, null, null, null, ScreenComposables.backIcon,
                    composer2, dirty >> 6 & 0xE | 0x30000000, 510);
            long titleSize = Intrinsics.packSpSize(20);
            TextAlign textAlign = TextAlign.Center;
            long labelColor = ColorComponents.labelColor;
            TextLayout.text("Radar", RowScopes.weight(1.0F), labelColor, titleSize, null, textAlign, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer2, 200070, 0, 131024);
            TextLayout.text(size + " en pantalla", null, ThemePalette.currentTheme().text, Intrinsics.packSpSize(13), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
            Preference.closeNode(composer2, false, true, false, false);

            // Interruptores de filtro
            Modifier fillMaxWidth2 = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            float spacing = 8;
            SpacedBy spacedBy = new SpacedBy(spacing);
            composer2.startReplaceableGroup(693286680);
            VerticalAlignment top = Alignments.Top;
            MeasurePolicy measurePolicy2 = RowLayout.row(spacedBy, top, composer2);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash3 = composer2.compoundKeyHash;
            RecomposeScope currentCompositionLocalScope3 = composer2.currentCompositionLocalScope();
            ComposableLambda materializerOf3 = androidx.compose.ui.layout.a.h(fillMaxWidth2);
            if (!hasApplier) {
                WifiUtils.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, measurePolicy2, setMeasurePolicy);
            Updater.set(composer2, currentCompositionLocalScope3, setCompositionLocalMap);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash3)) {
                Preference.applyKeyHash(compoundKeyHash3, composer2, compoundKeyHash3, setCompositeKeyHash);
            }
            Preference.materialize(0, materializerOf3, new ContentWrapper(composer2), composer2, 2058660585);
            boolean bleChecked = (Boolean) bleState.getValue();
            composer2.startReplaceableGroup(1706000751);
            Object rememberedValue8 = composer2.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = androidx.lifecycle.f0_2.e(bleState, 10, composer2);
            }
            Function0 onToggleBle = (Function0) rememberedValue8;
            composer2.end(false);
            SwitchControl.Switch(bleChecked, onToggleBle, ScreenComposables.bleLabel, null, false, null, null, null, null,
                    null, null, null, composer2, 432, 0, 4088);
            boolean wifiChecked = (Boolean) wifiState.getValue();
            composer2.startReplaceableGroup(1706005329);
            Object rememberedValue9 = composer2.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = androidx.lifecycle.f0_2.e(wifiState, 11, composer2);
            }
            Function0 onToggleWifi = (Function0) rememberedValue9;
            composer2.end(false);
            SwitchControl.Switch(wifiChecked, onToggleWifi, ScreenComposables.wifiLabel, null, false, null, null, null,
                    null, null, null, null, composer2, 432, 0, 4088);
            boolean namedChecked = (Boolean) namedState.getValue();
            composer2.startReplaceableGroup(1706010013);
            Object rememberedValue10 = composer2.rememberedValue();
            if (rememberedValue10 == empty) {
                rememberedValue10 = new ArmingAction(namedState, cameraState, 4);
                composer2.updateRememberedValue(rememberedValue10);
            }
            Function0 onToggleNamed = (Function0) rememberedValue10;
            composer2.end(false);
            SwitchControl.Switch(namedChecked, onToggleNamed, ScreenComposables.namedLabel, null, false, null, null, null,
                    null, null, null, null, composer2, 432, 0, 4088);
            boolean cameraChecked = (Boolean) cameraState.getValue();
            composer2.startReplaceableGroup(1706016170);
            Object rememberedValue11 = composer2.rememberedValue();
            if (rememberedValue11 == empty) {
                rememberedValue11 = new SwitchRunnable(cameraState, namedState, wifiState, 5);
                composer2.updateRememberedValue(rememberedValue11);
            }
            Function0 onToggleCamera = (Function0) rememberedValue11;
            composer2.end(false);
            SwitchControl.Switch(cameraChecked, onToggleCamera, ScreenComposables.cameraLabel, null, false, null, null,
                    null, null, null, null, null, composer2, 432, 0, 4088);
            Preference.closeNode(composer2, false, true, false, false);

            // Lienzo del radar
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.c_2.f(modifier, spacing), composer2);
            Modifier radarModifier = androidx.compose.foundation.layout.a.e(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F),
                    1.0F);
            BoxAlignment center = Alignments.Center;
            composer2.startReplaceableGroup(733328855);
            MeasurePolicy rememberBoxMeasurePolicy = BoxLayout.boxPolicy(center, false, composer2);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash4 = composer2.compoundKeyHash;
            RecomposeScope currentCompositionLocalScope4 = composer2.currentCompositionLocalScope();
            ComposableLambda materializerOf4 = androidx.compose.ui.layout.a.h(radarModifier);
            if (!(applier instanceof Applier)) {
                WifiUtils.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, rememberBoxMeasurePolicy, setMeasurePolicy);
            Updater.set(composer2, currentCompositionLocalScope4, setCompositionLocalMap);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash4)) {
                Preference.applyKeyHash(compoundKeyHash4, composer2, compoundKeyHash4, setCompositeKeyHash);
            }
            Preference.materialize(0, materializerOf4, new ContentWrapper(composer2), composer2, 2058660585);
            // The four filter values key the pointer input, so the tap handler restarts with the
            // new list whenever a filter toggles.
            Object[] keys = new Object[4];
            Boolean bleValue = (Boolean) bleState.getValue();
            keys[0] = bleValue;
            bleValue.booleanValue();
            Boolean wifiValue = (Boolean) wifiState.getValue();
            keys[1] = wifiValue;
            wifiValue.booleanValue();
            Boolean namedValue = (Boolean) namedState.getValue();
            keys[2] = namedValue;
            namedValue.booleanValue();
            Boolean cameraValue = (Boolean) cameraState.getValue();
            keys[3] = cameraValue;
            cameraValue.booleanValue();
            androidx.compose.foundation.a.a(PointerInput.pointerInput(fillMaxSize, keys, new Listener(list2, onOpen, null)),
                    new ItemAction(list2, 29, rotationAnimation), composer2, 0);
            // A 12 dp dot drawn at the box center marks the user's own position.
            BoxLayout.box(androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(androidx.compose.foundation.layout.c_2.j(12),
                    Shapes.Default), labelColor, ShapeDefaults.Rounded), composer2, 0);
            composer2.end(false);
            composer2.end(true);
            composer2.end(false);
            composer2.end(false);

            // Leyenda
            float gap = 10;
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.c_2.f(modifier, gap), composer2);
            SpacedBy spacedBy2 = new SpacedBy(14);
            composer2.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy3 = RowLayout.row(spacedBy2, top, composer2);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash5 = composer2.compoundKeyHash;
            RecomposeScope currentCompositionLocalScope5 = composer2.currentCompositionLocalScope();
            ComposableLambda materializerOf5 = androidx.compose.ui.layout.a.h(modifier);
            if (!(applier instanceof Applier)) {
                WifiUtils.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, measurePolicy3, setMeasurePolicy);
            Updater.set(composer2, currentCompositionLocalScope5, setCompositionLocalMap);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash5)) {
                Preference.applyKeyHash(compoundKeyHash5, composer2, compoundKeyHash5, setCompositeKeyHash);
            }
            // This row invokes the materializer directly and then opens the same group that
            // materialize opens in the other rows.
            materializerOf5.invoke(new ContentWrapper(composer2), composer2, 0);
            composer2.startReplaceableGroup(2058660585);
            // 48 lets legendItem skip its label comparison. 54 also skips the color comparison,
            // for the colors fixed at class load.
            legendItem(48, ThemePalette.currentTheme().bluetooth, composer2, "Bluetooth");
            legendItem(54, colorSafe, composer2, "Wi-Fi");
            legendItem(48, ThemePalette.currentTheme().tracker, composer2, "Rastreador");
            legendItem(54, colorWarn, composer2, "C\u00e1mara?");
            composer2.end(false);
            composer2.end(true);
            composer2.end(false);
            composer2.end(false);
            long textColor = ThemePalette.currentTheme().text;
            long hintSize = Intrinsics.packSpSize(11);
            TextLayout.text("El centro eres t\u00fa. La distancia es por se\u00f1al (cuanto m\u00e1s al centro, m\u00e1s cerca). El \u00e1ngulo solo separa los aparatos: para saber la direcci\u00f3n real usa el buscador \ud83e\udded. Toca un punto para buscarlo.",
                    androidx.compose.foundation.layout.a.q(modifier, 0.0F, gap, 0.0F, 0.0F, 13), textColor, hintSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3126, 0, 131056);
            Preference.closeNode(composer2, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition re-enters with the original arguments and changedFlags.
            endRestartGroup.block = new ScreenContent(selections, onOpen, back, changedFlags);
        }
    }

    /**
     * One legend entry: a 10 dp rounded color swatch, a 5 dp gap and an 11 sp label.
     */
    public static final void legendItem(int changedFlags, long color, Composer composer, String label) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(81702247);
        int dirty;
        if ((changedFlags & 0xE) == 0) {
            dirty = (composer2.changed(color) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            dirty |= composer2.changed(label) ? 32 : 16;
        }
        // 18 is 2|16, meaning both color and label are unchanged. With 54 this holds without
        // comparing anything. With 48 only the color is compared.
        if ((dirty & 0x5B) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            composer2.startReplaceableGroup(693286680);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            MeasurePolicy measurePolicy = RowLayout.row(Arrangements.Start, centerVertically, composer2);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer2.compoundKeyHash;
            RecomposeScope currentCompositionLocalScope = composer2.currentCompositionLocalScope();
            LayoutNodes.Companion.getClass();
            NodeConstructor factory = ComposeNodes.Constructor;
            ComposableLambda materializerOf = androidx.compose.ui.layout.a.h(modifier);
            if (!(composer2.applier instanceof Applier)) {
                WifiUtils.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, measurePolicy, ComposeNodes.SetMeasurePolicy);
            Updater.set(composer2, currentCompositionLocalScope, ComposeNodes.SetCompositionLocalMap);
            NodeSetter setCompositeKeyHash = ComposeNodes.SetCompositeKeyHash;
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                Preference.applyKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
            }
            Preference.materialize(0, materializerOf, new ContentWrapper(composer2), composer2, 2058660585);
            BoxLayout.box(androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(androidx.compose.foundation.layout.c_2.j(10),
                    Shapes.Default), color, ShapeDefaults.Rounded), composer2, 0);
            androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.c_2.m(modifier, 5), composer2);
            // dirty >> 3 & 0xE forwards the label's change bits into the text call's first slot.
            TextLayout.text(label, null, ThemePalette.currentTheme().text, Intrinsics.packSpSize(11), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, dirty >> 3 & 0xE | 0xC00, 0, 131058);
            Preference.closeNode(composer2, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DelayedAction(color, label, changedFlags);
        }
    }

    /**
     * Reads a Boolean state and unboxes it. A null value would throw here, and the same applies to
     * unboxSecond.
     */
    public static final boolean unboxFirst(final FlowState flowState) {
        return (Boolean) flowState.getValue();
    }

    public static final boolean unboxSecond(final FlowState flowState) {
        return (Boolean) flowState.getValue();
    }

    /** Posición (x, y, ángulo) de un punto en el radar: radio según la señal, ángulo según el hash del id. */
    public static final FrequencyBand polarPosition(final String id, final int rssi, final float width, final float height) {
        // The radius keeps a 24-unit margin inside the smaller side, so 400 x 600 gives 176.
        final float radius = Math.min(width, height) / 2.0f - 24.0f;
        // hashCode can be negative, and adding 360 before the second % keeps the angle in 0..359.
        // For example, -370 gives 350.
        final float angle = (id.hashCode() % 360 + 360) % 360;
        // -100 or weaker maps to 0 and -30 or stronger maps to 1. For example, -65 gives 35 / 70 =
        // 0.5.
        final float strength = WifiUtils.coerceInInt(rssi + 100, 0, 70) / 70.0f;
        // Points sit between 8% and 98% of the radius. A strength of 0.5 gives 0.53, about 93 of
        // 176.
        final float distance = (0.08f + 0.9f * (1.0f - strength)) * radius;
        final double radians = Math.toRadians(angle);
        final double sin = Math.sin(radians);
        // Sine drives x and cosine drives y, so 0 degrees points up and angles grow clockwise.
        final float dx = (float) (sin * distance);
        final float x = width / 2.0f + dx;
        final double cos = Math.cos(radians);
        final float dy = (float) (cos * distance);
        // dy is subtracted because screen y grows downward. The third value is the angle in
        // degrees.
        return new FrequencyBand(x, height / 2.0f - dy, angle);
    }
}
