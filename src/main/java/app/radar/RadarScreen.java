/*
 * Builds the radar screen with Compose: a header with a back button and a count, four filter
 * chips, a square canvas with a rotating sweep and one dot per device, a legend and a hint text.
 * The filter choices live in remembered snapshot states. Whenever one of them or selections
 * changes, the device list is rebuilt from the scanner's recent BLE devices and Wi-Fi access
 * points, then remembered until the next change. The canvas drawing, the tap handler and the
 * header count all read that one list. An infinite transition drives the sweep angle, and Compose
 * changed-flag bits decide when proximityPanel and legendItem may skip.
 */
package app.radar;

import android.content.SharedPreferences;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.radio.ui.SwitchRunnable;
import app.ui.BranchingLambda;
import app.ui.ComposeSupport;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

public abstract class RadarScreen {

    public static final int stable;
    /**
     * colorSafe paints Wi-Fi networks without a camera match and the Wi-Fi legend swatch.
     * colorWarn paints camera hints from either scan and the camera legend swatch. Both are packed
     * colour longs built once in the static block.
     */
    public static final long colorSafe;
    public static final long colorWarn;

    static {
        stable = 0;
        colorSafe = ColorKt.Color(4283409407L);
        colorWarn = ColorKt.Color(4294926290L);
    }

    // ==================== RADAR ====================
    // Muestra en un radar los dispositivos BLE y Wi-Fi vistos recientemente.
    // La distancia al centro sale del RSSI (a mayor señal, más cerca); el ángulo sale del hash del identificador
    // y solo sirve para separar los puntos. Tocar un punto lo entrega a onOpen.

    public static final void proximityPanel(int selections, Function1 onOpen, Function0 back, Composer composer, int changedFlags) {
        // Fails fast on null callbacks before any composition group is opened, so a null never
        // reaches the remembered back closure or the tap handler.
        Intrinsics.checkNotNullParameter(onOpen, "onOpen");
        Intrinsics.checkNotNullParameter(back, "back");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-245547945);
        int dirty;
        // changedFlags packs three bits per parameter after a force bit: 0xE for selections, 0x70
        // for onOpen and 0x380 for back. When the caller left a slot empty, the composer compares
        // the value and writes 4 (changed) or 2 (same) into that slot, shifted by the slot's
        // position.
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
        // 146 is 2 + 16 + 128, the 'same' pattern in all three slots with the force bit clear.
        // Only then, and only when the composer allows skipping, is the whole previous output
        // reused. Any changed parameter makes the masked value differ and forces recomposition;
        // for example, back reading changed contributes 256 instead of 128.
        if ((dirty & 0x2DB) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startReplaceableGroup(1896193317);
            // The back closure is rebuilt only when back's slot reads changed (256) or on first
            // composition, so BackHandler sees the same lambda across recompositions.
            int backChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedValue = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (backChanged != 0 || rememberedValue == empty) {
                rememberedValue = (Function0) () -> back.invoke();
                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 onBack = (Function0) rememberedValue;
            composer2.endReplaceableGroup();
            // Routes the system back gesture to back(), the same action as the header's outlined
            // button.
            BackHandlerKt.BackHandler(false, onBack, composer2, 0, 1);
            composer2.startReplaceableGroup(1013651573);
            composer2.startReplaceableGroup(-492369756);
            Object rememberedValue2 = composer2.rememberedValue();
            if (rememberedValue2 == empty) {
                // The transition is created once for this composition slot, and run() keeps it
                // ticking while the panel is shown.
                rememberedValue2 = new InfiniteTransition();
                composer2.updateRememberedValue(rememberedValue2);
            }
            composer2.endReplaceableGroup();
            InfiniteTransition transition = (InfiniteTransition) rememberedValue2;
            transition.run(composer2, 8);
            composer2.endReplaceableGroup();
            // One sweep lasts 3200 ms at constant speed. Restart jumps from 360 back to 0, which
            // is the same direction on screen, so the turn looks continuous.
            TweenSpec tweenSpec = AnimationSpecKt.tween(3200, 0, EasingKt.getLinearEasing());
            InfiniteRepeatableSpec infiniteSpecInstance = new InfiniteRepeatableSpec(tweenSpec, RepeatMode.Restart, 0L);
            composer2.startReplaceableGroup(-644770905);
            Float startAngle = 0.0F;
            Float endAngle = 360.0F;
            TwoWayConverter floatConverter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
            composer2.startReplaceableGroup(-1062847727);
            composer2.startReplaceableGroup(-492369756);
            Object rememberedValue3 = composer2.rememberedValue();
            if (rememberedValue3 == empty) {
                // The rotation state is remembered once. SideEffect re-applies start, end and spec
                // after every composition. DisposableEffect registers the state with the
                // transition and unregisters it when the panel leaves composition, so the
                // animation stops with the screen.
                rememberedValue3 = transition.new TransitionAnimationState(startAngle, endAngle, infiniteSpecInstance);
                composer2.updateRememberedValue(rememberedValue3);
            }
            composer2.endReplaceableGroup();
            InfiniteTransition.TransitionAnimationState rotationAnimation = (InfiniteTransition.TransitionAnimationState) rememberedValue3;
            EffectsKt.SideEffect(() -> {
                rotationAnimation.updateValues(startAngle, endAngle, infiniteSpecInstance);
                return Unit.INSTANCE;
            }, composer2, 0);
            EffectsKt.DisposableEffect(rotationAnimation, scope -> {
                transition.addAnimation(rotationAnimation);
                return scope.onDispose(() -> {
                    transition.removeAnimation(rotationAnimation);
                    return Unit.INSTANCE;
                });
            }, composer2, 0);
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            composer2.startReplaceableGroup(1896203068);
            Object rememberedValue4 = composer2.rememberedValue();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (rememberedValue4 == empty) {
                // Filter defaults: Bluetooth on; Wi-Fi, named-only and camera-only off. The states
                // survive recomposition but reset when the panel leaves composition.
                rememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                composer2.updateRememberedValue(rememberedValue4);
            }
            MutableState bleState = (MutableState) rememberedValue4;
            // Each filter state sits in its own replaceable group. The keys must appear in the
            // same order on every composition, or the remembered slots would be matched to the
            // wrong state.
            Object rememberedValue5 = nextRemembered(composer2, false, 1896204797);
            if (rememberedValue5 == empty) {
                rememberedValue5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer2.updateRememberedValue(rememberedValue5);
            }
            MutableState wifiState = (MutableState) rememberedValue5;
            Object rememberedValue6 = nextRemembered(composer2, false, 1896206685);
            if (rememberedValue6 == empty) {
                rememberedValue6 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer2.updateRememberedValue(rememberedValue6);
            }
            MutableState namedState = (MutableState) rememberedValue6;
            Object rememberedValue7 = nextRemembered(composer2, false, 1896208445);
            if (rememberedValue7 == empty) {
                rememberedValue7 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer2.updateRememberedValue(rememberedValue7);
            }
            MutableState cameraState = (MutableState) rememberedValue7;
            composer2.endReplaceableGroup();
            boolean showBle = (Boolean) bleState.getValue();
            boolean showWifi = (Boolean) wifiState.getValue();
            boolean namedOnly = isSet(namedState);
            boolean camerasOnly = isCameraFilterSet(cameraState);
            composer2.startReplaceableGroup(1896213723);
            // selections is read only here and in the canvas keys. A new value therefore forces
            // the list below to be rebuilt from fresh scanner data, even when no filter changed.
            boolean selectionsChanged = (dirty & 0xE) == 4;
            boolean changed = composer2.changed(showBle) | selectionsChanged | composer2.changed(showWifi)
                    | composer2.changed(namedOnly) | composer2.changed(camerasOnly);
            Object rememberedList = composer2.rememberedValue();
            long colorSafe = RadarScreen.colorSafe;
            long colorWarn = RadarScreen.colorWarn;
            // Between rebuilds the remembered list is reused as is, so devices the scanner finds
            // later appear only after a filter or selections changes.
            if (changed || rememberedList == empty) {
                boolean includeBle = (Boolean) bleState.getValue();
                boolean includeWifi = (Boolean) wifiState.getValue();
                boolean requireName = (Boolean) namedState.getValue();
                boolean requireCamera = (Boolean) cameraState.getValue();
                ArrayList list = new ArrayList();
                if (includeBle) {
                    SharedPreferences prefs = Settings.prefs;
                    // Takes BLE devices seen in the last 30000 ms (30 s), passed through
                    // Settings.filterDevices. The named filter keeps only entries with a
                    // trackerName, and the camera filter only those with a cameraHint. With both
                    // filters on, a device needs both.
                    for (BeaconDevice beaconDevice : (ArrayList<BeaconDevice>) Settings.filterDevices(BleWifiScanner.getDevicesSeenSince(30000L))) {
                        if ((!requireName || beaconDevice.trackerName != null) && (!requireCamera || beaconDevice.cameraHint != null)) {
                            long color;
                            // Colour priority: an untrusted dedicated tracker gets danger.
                            // Otherwise a camera hint wins over a tracker name, and plain devices
                            // get accent. For example, a trusted tracker that also has a camera
                            // hint is drawn in colorWarn.
                            if (beaconDevice.dedicatedTracker && !beaconDevice.trusted) {
                                color = ThemePalette.currentTheme().danger;
                            } else {
                                color = beaconDevice.cameraHint != null ? colorWarn
                                        : beaconDevice.trackerName != null ? ThemePalette.currentTheme().warn
                                        : ThemePalette.currentTheme().accent;
                            }
                            String displayName = beaconDevice.getDisplayName();
                            int lastRssi = beaconDevice.smoothedRssi;
                            String address = beaconDevice.address;
                            // The second argument is false for BLE entries and true for Wi-Fi
                            // ones. The id is the device address, which also fixes the dot's angle
                            // in polarPosition.
                            list.add(new DeviceInfo(address, false, displayName, color, lastRssi));
                        }
                    }
                }
                // Wi-Fi uses a wider 60000 ms window. It is left out entirely whenever the
                // named-only filter is on, whatever the Wi-Fi chip says.
                if (includeWifi && !requireName) {
                    SharedPreferences prefs = Settings.prefs;
                    for (WifiNetworkInfo wifiNetworkInfo : (ArrayList<WifiNetworkInfo>) Settings.filterNetworks(BleWifiScanner.getAccessPointsSince(60000L))) {
                        if (!requireCamera || wifiNetworkInfo.cameraMatch != null) {
                            String bssid = wifiNetworkInfo.bssid;
                            String ssid = wifiNetworkInfo.ssid;
                            // A camera match both passes the camera-only filter and selects the
                            // warning color.
                            long color = wifiNetworkInfo.cameraMatch != null ? colorWarn : colorSafe;
                            int rssi = wifiNetworkInfo.rssi;
                            list.add(new DeviceInfo(bssid, true, ssid, color, rssi));
                        }
                    }
                }
                // Storing the list keeps it for later recompositions; the canvas, the tap handler
                // and the header count all read this same object.
                composer2.updateRememberedValue(list);
                rememberedList = list;
            }
            List devices = (List) rememberedList;
            composer2.endReplaceableGroup();
            // The header count shows entries after filtering, not every device the scanner has
            // seen.
            int size = devices.size();
            Modifier modifier = Modifier.Companion;
            // fillMaxSize is built from a bare Modifier and reused further down as the base of the
            // canvas's pointer input, so the canvas fills the radar box.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier padding = PaddingKt.padding(fillMaxSize, 16);
            composer2.startReplaceableGroup(-483455358);
            // Emitting a layout node follows a fixed sequence that recurs for every row, column
            // and box here. Groups are opened, the node is created or reused, and the measure
            // policy, composition locals and key hash are set before the modifier is materialized.
            // The matching endGroups or endNode calls must close them in reverse order.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            ComposableLambdaImpl materializerOf = LayoutKt.materializerOf(padding);
            Applier applier = composer2.getApplier();
            boolean hasApplier = applier instanceof Applier;
            // hasApplier is computed once and reused by the header and filter rows. A non-Applier
            // stops composition through invalidApplier before any node is touched.
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // A new node is created only on first insertion; later compositions reuse the existing
            // node and just update its properties.
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer2, columnPolicy, setMeasurePolicy);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetCompositionLocalMap();
            Updater.set(composer2, currentCompositionLocalScope, setCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the stored value differs from the
            // current compound key.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                ComposeSupport.applyKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
            }
            ComposeSupport.materialize(0, materializerOf, new SkippableUpdater(composer2), composer2, 2058660585);

            // Cabecera: volver, título y recuento
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composer2.startReplaceableGroup(693286680);
            MeasurePolicy headerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = composer2.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalScope2 = composer2.getCurrentCompositionLocalMap();
            ComposableLambdaImpl materializerOf2 = LayoutKt.materializerOf(fillMaxWidth);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, headerRowPolicy, setMeasurePolicy);
            Updater.set(composer2, currentCompositionLocalScope2, setCompositionLocalMap);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash2)) {
                ComposeSupport.applyKeyHash(compoundKeyHash2, composer2, compoundKeyHash2, setCompositeKeyHash);
            }
            ComposeSupport.materialize(0, materializerOf2, new SkippableUpdater(composer2), composer2, 2058660585);
            // The button calls back directly rather than the remembered onBack. dirty >> 6 & 0xE
            // moves back's change bits into the button's first slot, and 0x30000000 marks its
            // content lambda as static.
            ButtonKt.OutlinedButton(back, null, false, null, null, null, null, null, null, RadarTabLambdas.backOutlinedButtonLambda,
                    composer2, dirty >> 6 & 0xE | 0x30000000, 510);
            long titleSize = TextUnitKt.getSp(20);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            long labelColor = Color.Companion.getWhite();
            // Weight 1 with fill takes the row's leftover width, which pushes the count text to
            // the right edge.
            TextKt.Text("Radar", RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), labelColor, titleSize, null, titleWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer2, 200070, 0, 131024);
            TextKt.Text(size + " en pantalla", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(13), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
            ComposeSupport.endGroups(composer2, false, true, false, false);

            // Interruptores de filtro
            Modifier filterRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // 8 dp serves both as the gap between the chips and as the height of the spacer above
            // the radar.
            float spacing = 8;
            Arrangement.HorizontalOrVertical filterSpacing = Arrangement.INSTANCE.spacedBy(spacing);
            composer2.startReplaceableGroup(693286680);
            Alignment.Vertical top = Alignment.Companion.getTop();
            MeasurePolicy filterRowPolicy = RowKt.rowMeasurePolicy(filterSpacing, top, composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash3 = composer2.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalScope3 = composer2.getCurrentCompositionLocalMap();
            ComposableLambdaImpl materializerOf3 = LayoutKt.materializerOf(filterRowModifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, filterRowPolicy, setMeasurePolicy);
            Updater.set(composer2, currentCompositionLocalScope3, setCompositionLocalMap);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash3)) {
                ComposeSupport.applyKeyHash(compoundKeyHash3, composer2, compoundKeyHash3, setCompositeKeyHash);
            }
            ComposeSupport.materialize(0, materializerOf3, new SkippableUpdater(composer2), composer2, 2058660585);
            boolean bleChecked = (Boolean) bleState.getValue();
            composer2.startReplaceableGroup(1706000751);
            Object rememberedValue8 = composer2.rememberedValue();
            if (rememberedValue8 == empty) {
                // Each chip handler is remembered once with no keys and holds the state objects
                // themselves, so it stays valid across recompositions without being rebuilt.
                rememberedValue8 = new UiActionLambda(bleState, 10);
                composer2.updateRememberedValue(rememberedValue8);
            }
            Function0 onToggleBle = (Function0) rememberedValue8;
            composer2.endReplaceableGroup();
            ChipKt.FilterChip(bleChecked, onToggleBle, RadarTabLambdas.bluetoothLambda, null, false, null, null, null, null,
                    null, null, null, composer2, 432, 0, 4088);
            boolean wifiChecked = (Boolean) wifiState.getValue();
            composer2.startReplaceableGroup(1706005329);
            Object rememberedValue9 = composer2.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = new UiActionLambda(wifiState, 11);
                composer2.updateRememberedValue(rememberedValue9);
            }
            Function0 onToggleWifi = (Function0) rememberedValue9;
            composer2.endReplaceableGroup();
            ChipKt.FilterChip(wifiChecked, onToggleWifi, RadarTabLambdas.wifiLambda, null, false, null, null, null,
                    null, null, null, null, composer2, 432, 0, 4088);
            boolean namedChecked = (Boolean) namedState.getValue();
            composer2.startReplaceableGroup(1706010013);
            Object rememberedValue10 = composer2.rememberedValue();
            if (rememberedValue10 == empty) {
                // Unlike the first two chips, these handlers receive several filter states: the
                // named handler gets the camera state too, and the camera handler gets the named
                // and Wi-Fi states.
                rememberedValue10 = new ArmingAction(namedState, cameraState, 4);
                composer2.updateRememberedValue(rememberedValue10);
            }
            Function0 onToggleNamed = (Function0) rememberedValue10;
            composer2.endReplaceableGroup();
            ChipKt.FilterChip(namedChecked, onToggleNamed, RadarTabLambdas.trackersLambda, null, false, null, null, null,
                    null, null, null, null, composer2, 432, 0, 4088);
            boolean cameraChecked = (Boolean) cameraState.getValue();
            composer2.startReplaceableGroup(1706016170);
            Object rememberedValue11 = composer2.rememberedValue();
            if (rememberedValue11 == empty) {
                rememberedValue11 = new SwitchRunnable(cameraState, namedState, wifiState, 5);
                composer2.updateRememberedValue(rememberedValue11);
            }
            Function0 onToggleCamera = (Function0) rememberedValue11;
            composer2.endReplaceableGroup();
            ChipKt.FilterChip(cameraChecked, onToggleCamera, RadarTabLambdas.camerasLambda, null, false, null, null,
                    null, null, null, null, null, composer2, 432, 0, 4088);
            ComposeSupport.endGroups(composer2, false, true, false, false);

            // Lienzo del radar
            SpacerKt.Spacer(SizeKt.height(modifier, spacing), composer2, 0);
            // The radar box is full width with aspect ratio 1, so the canvas is square and
            // drawRadar's min(width, height) equals its width.
            Modifier radarModifier = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0F),
                    1.0F);
            Alignment center = Alignment.Companion.getCenter();
            composer2.startReplaceableGroup(733328855);
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash4 = composer2.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalScope4 = composer2.getCurrentCompositionLocalMap();
            ComposableLambdaImpl materializerOf4 = LayoutKt.materializerOf(radarModifier);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, rememberBoxMeasurePolicy, setMeasurePolicy);
            Updater.set(composer2, currentCompositionLocalScope4, setCompositionLocalMap);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash4)) {
                ComposeSupport.applyKeyHash(compoundKeyHash4, composer2, compoundKeyHash4, setCompositeKeyHash);
            }
            ComposeSupport.materialize(0, materializerOf4, new SkippableUpdater(composer2), composer2, 2058660585);
            // The four filter values and selections key the pointer input, so the tap handler
            // restarts with the new list whenever the list is rebuilt.
            Object[] keys = new Object[5];
            // selections sits last in the key array. Any change in these five values cancels the
            // tap-detection coroutine and starts a new one with the current list.
            keys[4] = Integer.valueOf(selections);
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
            // A tap goes to the device drawn nearest to it (BranchingLambda 20).
            CanvasKt.Canvas(SuspendingPointerInputFilterKt.pointerInput(fillMaxSize, keys,
                    (Function2) (scope, continuation) -> TapGestureDetectorKt.detectTapGestures((PointerInputScope) scope, null,
                            null, null, new BranchingLambda(scope, devices, onOpen, 20), (Continuation) continuation)),
                    (Function1) scope -> {
                        // The angle is read inside the draw block, so each animation frame redraws
                        // the canvas without recomposing the panel.
                        drawRadar((DrawScope) scope, devices, (Float) rotationAnimation.getValue());
                        return Unit.INSTANCE;
                    }, composer2, 0);
            // A 12 dp white dot, centred by the box alignment, marks the user's own position at
            // the radar's centre.
            BoxKt.Box(BackgroundKt.background(ClipKt.clip(SizeKt.size(Modifier.Companion, 12),
                    RoundedCornerShapeKt.getCircleShape()), labelColor, RectangleShapeKt.getRectangleShape()), composer2, 0);
            // Closes the box in reverse order of opening: the materialize group, the node, then
            // the two groups opened before it.
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();

            // Leyenda
            float gap = 10;
            SpacerKt.Spacer(SizeKt.height(modifier, gap), composer2, 0);
            // The legend items sit 14 dp apart in a row that has no size modifier.
            Arrangement.HorizontalOrVertical legendSpacing = Arrangement.INSTANCE.spacedBy(14);
            composer2.startReplaceableGroup(693286680);
            MeasurePolicy legendRowPolicy = RowKt.rowMeasurePolicy(legendSpacing, top, composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash5 = composer2.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalScope5 = composer2.getCurrentCompositionLocalMap();
            ComposableLambdaImpl materializerOf5 = LayoutKt.materializerOf(modifier);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, legendRowPolicy, setMeasurePolicy);
            Updater.set(composer2, currentCompositionLocalScope5, setCompositionLocalMap);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash5)) {
                ComposeSupport.applyKeyHash(compoundKeyHash5, composer2, compoundKeyHash5, setCompositeKeyHash);
            }
            materializerOf5.invoke(new SkippableUpdater(composer2), composer2, 0);
            composer2.startReplaceableGroup(2058660585);
            // The first argument is legendItem's changed flags. 48 marks the label static and
            // leaves the theme colour to be compared. 54 also marks the colour static, because
            // colorSafe and colorWarn are constants, so those items can skip without comparing
            // anything.
            legendItem(48, ThemePalette.currentTheme().accent, composer2, "Bluetooth");
            legendItem(54, colorSafe, composer2, "Wi-Fi");
            legendItem(48, ThemePalette.currentTheme().danger, composer2, "Rastreador");
            legendItem(54, colorWarn, composer2, "C\u00e1mara?");
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            long textColor = ThemePalette.currentTheme().muted;
            long hintSize = TextUnitKt.getSp(11);
            // The hint text sits 10 dp below the legend. The flag 3126 marks the text, the
            // modifier and the font size as static.
            TextKt.Text("El centro eres t\u00fa. La distancia es por se\u00f1al (cuanto m\u00e1s al centro, m\u00e1s cerca). El \u00e1ngulo solo separa los aparatos: para saber la direcci\u00f3n real usa el buscador \ud83e\udded. Toca un punto para buscarlo.",
                    PaddingKt.padding(modifier, 0.0F, gap, 0.0F, 0.0F), textColor, hintSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3126, 0, 131056);
            ComposeSupport.endGroups(composer2, false, true, false, false);
        }
        // When composition registered a restart scope, recomposing it reruns proximityPanel with
        // the same arguments and the force bit 1 set in the flags.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, f) -> {
                proximityPanel(selections, onOpen, back, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one legend entry: a 10 dp circle in the given colour, a 5 dp gap, and the label in 11
     * sp muted text, in a vertically centred row. The parameter order differs from the slot order:
     * colour's bits are 0xE and label's are 0x70.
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
        // 0x5B keeps the force bit and each slot's low bits; 18 means both slots read same or
        // static. For example, flags 48 with an unchanged colour give 50, and 50 & 0x5B = 18, so
        // the item skips. A changed colour gives 52 instead, and the item recomposes.
        if ((dirty & 0x5B) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composer2.startReplaceableGroup(693286680);
            Modifier modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            ComposableLambdaImpl materializerOf = LayoutKt.materializerOf(modifier);
            if (!(composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer2, currentCompositionLocalScope, ComposeUiNode.Companion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compoundKeyHash)) {
                ComposeSupport.applyKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
            }
            ComposeSupport.materialize(0, materializerOf, new SkippableUpdater(composer2), composer2, 2058660585);
            BoxKt.Box(BackgroundKt.background(ClipKt.clip(SizeKt.size(Modifier.Companion, 10),
                    RoundedCornerShapeKt.getCircleShape()), color, RectangleShapeKt.getRectangleShape()), composer2, 0);
            SpacerKt.Spacer(SizeKt.width(modifier, 5), composer2, 0);
            // dirty >> 3 & 0xE moves the label's bits into Text's first slot, and 0xC00 marks the
            // font size as static.
            TextKt.Text(label, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(11), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer2, dirty >> 3 & 0xE | 0xC00, 0, 131058);
            ComposeSupport.endGroups(composer2, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // LegendItemRestart keeps color, label and the original flags so this item can be
            // re-run on its own.
            endRestartGroup.updateScope(new LegendItemRestart(color, label, changedFlags));
        }
    }

    /**
     * The radar's draw block: rings at a third, two thirds and all of the radius polarPosition uses,
     * the sweep from the centre at the animation's angle (0 up, clockwise), and each device as a dot
     * in its colour at its polarPosition.
     */
    private static void drawRadar(DrawScope scope, List devices, float angle) {
        float width = Size.getWidth(scope.getSize());
        float height = Size.getHeight(scope.getSize());
        // A 24 px margin keeps the dots and the sweep tip inside the canvas. On a 1000 × 1000
        // canvas the radius is 500 − 24 = 476.
        float radius = Math.min(width, height) / 2.0F - 24.0F;
        long center = OffsetKt.Offset(width / 2.0F, height / 2.0F);
        long accent = ThemePalette.currentTheme().accent;
        for (int ring = 1; ring <= 3; ring++) {
            // The rings use 30% alpha and a 2 px stroke. With radius 476 they fall at about 158.7,
            // 317.3 and 476.
            scope.drawCircle(Color.copy(accent, 0.3F), radius * ring / 3.0F, center, 1.0F, new Stroke(2.0F), null, 3);
        }
        double radians = Math.toRadians(angle);
        // sin drives x, and cos is subtracted from y because screen y grows downward, so 0 degrees
        // points up and 90 points right.
        long tip = OffsetKt.Offset(width / 2.0F + (float) (Math.sin(radians) * radius),
                height / 2.0F - (float) (Math.cos(radians) * radius));
        scope.drawLine(accent, center, tip, 3.0F, 0, null, 1.0F, null, 3);
        for (DeviceInfo device : (Iterable<DeviceInfo>) devices) {
            // polarPosition recomputes the radius with the same formula, so the dots line up with
            // the rings drawn above. Only the first two entries of the triple are used here.
            Triple position = polarPosition(device.id, device.rssi, width, height);
            long dot = OffsetKt.Offset((Float) position.getFirst(), (Float) position.getSecond());
            scope.drawCircle(device.color, 9.0F, dot, 1.0F, null, null, 3);
        }
    }

    /** Closes the previous remember group and opens the next one, returning its remembered value. */
    private static Object nextRemembered(Composer composer, boolean node, int key) {
        // Every call in this class passes false, so this ends a replaceable group; true would end
        // a node instead.
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }

    /**
     * Reads a Boolean state and unboxes it. A null value would throw here, and the same applies to
     * isCameraFilterSet.
     */
    public static final boolean isSet(final MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isCameraFilterSet(final MutableState state) {
        return (Boolean) state.getValue();
    }

    /** Posición (x, y, ángulo) de un punto en el radar: radio según la señal, ángulo según el hash del id. */
    public static final Triple polarPosition(final String id, final int rssi, final float width, final float height) {
        // Uses the same radius as drawRadar, so the points stay inside the outer ring.
        final float radius = Math.min(width, height) / 2.0f - 24.0f;
        // hashCode may be negative and Java's % keeps the sign, so 360 is added before the second
        // %. A hash of -370 gives -10, then 350, then 350. The result lies from 0 to 359 and is
        // fixed per id, so a device keeps its angle between frames.
        final float angle = (id.hashCode() % 360 + 360) % 360;
        // RSSI is clamped to -100..-30 dBm and scaled to 0..1. For example, -65 gives 35 / 70 =
        // 0.5, -110 gives 0 and -20 gives 1.
        final float strength = RangesKt.coerceIn(rssi + 100, 0, 70) / 70.0f;
        // The strongest signals sit at 0.08 of the radius and the weakest at 0.98. With strength
        // 0.5 and radius 476: (0.08 + 0.45) × 476 ≈ 252.3.
        final float distance = (0.08f + 0.9f * (1.0f - strength)) * radius;
        final double radians = Math.toRadians(angle);
        final double sin = Math.sin(radians);
        final float dx = (float) (sin * distance);
        final float x = width / 2.0f + dx;
        final double cos = Math.cos(radians);
        final float dy = (float) (cos * distance);
        // y subtracts the cosine part, so angle 0 lies straight above the centre. The angle is
        // returned in degrees as the third element.
        return new Triple(x, height / 2.0f - dy, angle);
    }
}
