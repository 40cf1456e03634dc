package com.lanlenix.optiradar;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.compose.BackHandlerKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.detect.AppUtils;
import app.radar.ActivityCallback;
import app.radar.ActivityComposeLambda;
import app.radar.ActivityContent;
import app.radar.RootContent;
import app.radar.ActivityContentLambda;
import app.radar.ActivityLaunchCoroutine;
import app.radar.ActivityResultHandler;
import app.radar.ApLookup;
import app.radar.ArmingAction;
import app.radar.BeaconDevice;
import app.radar.BearingResult;
import app.radar.BearingTracker;
import app.radar.BleDeviceLookup;
import app.radar.BleWifiScanner;
import app.radar.ClearConfirmText;
import app.radar.ColorPalette;
import app.radar.Confidence;
import app.radar.CounterTicker;
import app.radar.DelayedActivityReset;
import app.radar.DeviceHistory;
import app.radar.DistanceResult;
import app.radar.EddystoneFrame;
import app.radar.AddressAction;
import app.radar.ExportFiles;
import app.radar.FinderTarget;
import app.radar.GuardZone;
import app.radar.IBeacon;
import app.radar.LabelComposable;
import app.radar.LazyListBuilder;
import app.radar.LocalHttpServer;
import app.radar.LocalNetwork;
import app.radar.MainScreenContent;
import app.radar.Movement;
import app.radar.OpenAppSettingsAction;
import app.radar.OptionLabelContent;
import app.radar.OrientationSensor;
import app.radar.TabsAndSaveButtonContent;
import app.radar.Place;
import app.radar.RadarButtonContent;
import app.radar.RadarScreen;
import app.radar.RadarUtils;
import app.radar.ReportTask;
import app.radar.ResetStateAction;
import app.radar.SampleInterval;
import app.radar.ScanButtonLabel;
import app.radar.ScanScreenContent;
import app.radar.AppVisibility;
import app.radar.ScanToggleLambda;
import app.radar.SemanticsMapper;
import app.radar.SensorEffect;
import app.radar.SensorRecorder;
import app.radar.Settings;
import app.radar.SettingsContent;
import app.radar.SignalSampler;
import app.radar.SignatureStore;
import app.radar.ToolPickHandler;
import app.radar.StartupContinuation;
import app.radar.SweepStarter;
import app.radar.ThemePalette;
import app.radar.UiActionLambda;
import app.radar.UiCallbacks;
import app.radar.WifiNetworkInfo;
import app.scan.ScanUtils;
import app.scan.util.HashUtils;
import app.ui.BranchingLambda;
import app.ui.ComposeSupport;
import app.ui.ScreenLambda;
import app.ui.ServiceToggleAction;
import app.ui.util.ToolScreens;
import app.util.WifiUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Activity whose Content shows exactly one screen at a time. Overlay screens are checked in a
 * fixed order: locked, finder, device detail, radar, settings, lens finder, each named tool,
 * magnetometer, tools menu. Only when none applies is the main column drawn.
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
    public final MutableState permissionsGranted;
    /**
     * Request launcher for several runtime permissions at once; its grant map is delivered to
     * ActivityResultHandler index 0. It is assigned during construction because
     * registerForActivityResult must be called before the activity reaches the started state, and
     * calling it later throws.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Null while there is nothing to show. setMessage is the writer used in this class. Content
     * draws the message under the status lines and starts a LaunchedEffect keyed on its text.
     * DeviceSignalScreen and SettingsScreen draw it too, so a message posted from the search
     * screen or from the signature import appears on the screen the user is looking at.
     */
    public final MutableState statusMessage;
    /**
     * Holds a one-argument function while a password must be asked for, and null otherwise.
     * Whenever it is non-null and the app is not locked, Content draws an AlertDialog. That
     * dialog's confirm button receives both the typed-text state and this state itself, so the
     * dialog is shown for as long as a function stays stored here.
     */
    public final MutableState textPrompt;
    /**
     * Document picker used by the settings screen's import button, which passes the JSON and
     * plain-text MIME types; the chosen Uri goes to ActivityResultHandler index 1.
     */
    public final ActivityResultLauncher importLauncher;

    static {
        $stable = 0;
    }

    /**
     * Field initialisers run in source order: flag state, permission launcher, message state,
     * prompt state, import launcher. All three states share one structural-equality policy.
     * Writing a value equal to the current one, such as the same message string twice, therefore
     * does not notify readers or restart effects keyed on it.
     */
    public MainActivity() {
        Boolean initialFlag = Boolean.FALSE;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        permissionsGranted = SnapshotStateKt.mutableStateOf(initialFlag, policy);
        ActivityResultContracts.RequestMultiplePermissions requestContract = new ActivityResultContracts.RequestMultiplePermissions();
        // Both launchers are registered during construction, each with its own
        // ActivityResultHandler index, 0 or 1, so results from the two requests are told apart.
        permissionLauncher = registerForActivityResult(requestContract, new ActivityResultHandler(this, 0));
        // Both states start at null, so the first frame draws no message line and no password
        // dialog.
        statusMessage = SnapshotStateKt.mutableStateOf(null, policy);
        textPrompt = SnapshotStateKt.mutableStateOf(null, policy);
        // The import launcher picks a document (the signatures file) and hands its Uri over.
        ActivityResultContracts.OpenDocument contract = new ActivityResultContracts.OpenDocument();
        importLauncher = registerForActivityResult(contract, new ActivityResultHandler(this, 1));
    }

    /**
     * Reads the RTT range state of DeviceSignalScreen. The cast throws a ClassCastException if
     * anything other than a DistanceResult or null has been stored there. RttRangingEffect is the
     * only writer in this class, and the state is recreated as null whenever the search target
     * changes.
     */
    public static final DistanceResult distanceResultOf(MutableState state) {
        // Returns null while the RTT range state is still at its null start.
        return (DistanceResult) state.getValue();
    }

    /**
     * Used for the locked, radar, settings, tools-menu and rename flags, each created holding a
     * Boolean. Reading the value here during composition subscribes the calling screen to later
     * changes, so flipping the flag redraws it.
     */
    public static final boolean isFlagSet(MutableState state) {
        // Unboxing throws if the state holds null. permissionsGranted starts as FALSE, so it is safe to
        // read from construction on.
        return (Boolean) state.getValue();
    }

    /** Card for one detected device; tapping it starts the hot/cold search. */
    public static final void DeviceCard(MainActivity activity, BeaconDevice device, Function0 onClick, Composer composer, int changed) {
        // Dereferencing activity makes a null argument fail here with a NullPointerException
        // before any group is opened. The only later use is the restart lambda at the bottom,
        // which passes it on unchanged.
        activity.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every start call in this method is matched by an end call in reverse order, down to
        // endRestartGroup. An optional line must add or remove its start and end calls together,
        // or the slot table falls out of step and composition fails on the next pass.
        composerImpl.startRestartGroup(1203519020);
        Modifier.Companion baseModifier = Modifier.Companion;
        // Full width, with 0 dp side padding and 6 dp above and below; the 6 dp is the gap between
        // stacked cards in the list.
        Modifier widthModifier = PaddingKt.padding(SizeKt.fillMaxWidth(baseModifier, 1.0F), 0.0F, 6);
        float spacing = 12;
        // Clipping to the 12 dp rounded shape before painting the card colour makes the fill
        // follow the rounded corners. With the order reversed, the background would be drawn
        // before the clip and keep square corners.
        Modifier cardModifier = BackgroundKt.background(ClipKt.clip(widthModifier, RoundedCornerShapeKt.RoundedCornerShape(spacing)), ThemePalette.currentTheme().card, RectangleShapeKt.getRectangleShape());
        composerImpl.startReplaceableGroup(400938945);
        // Decides whether the remembered click wrapper must be rebuilt. The onClick bits of
        // changed (mask 0x70) read as follows: 0 means unknown, so composer.changed(onClick) is
        // asked; 0x20 means the caller knows it differs, so the wrapper is rebuilt; 0x10 or 0x30
        // means it is unchanged. For example, changed = 0 gives 0 ^ 0x30 = 48, which is above 32,
        // so the composer compares. changed = 0x10 gives 32, which is not above 32, and 0x10 &
        // 0x30 is 16, so the old wrapper is kept.
        int clickChanged = (changed & 0x70 ^ 0x30) > 32 && composerImpl.changed(onClick) || (changed & 0x30) == 32 ? 1 : 0;
        Object remembered = composerImpl.rememberedValue();
        // The wrapper is remembered so that, across passes where onClick stays the same, the
        // clickable modifier receives the same function instance and does not need to be updated.
        if (clickChanged != 0 || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0) () -> {
                onClick.invoke();
                return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 clickAction = (Function0) remembered;
        composerImpl.endReplaceableGroup();
        // The 12 dp inner padding is added after clickable, so the padded area around the text
        // also belongs to the touch target and a tap anywhere on the card triggers the search.
        Modifier contentModifier = PaddingKt.padding(ClickableKt.clickable(cardModifier, true, null, null, clickAction), spacing);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        // From here to the materialize call, one column layout node is emitted. It is created
        // while the composer is inserting and reused on later passes, and its measure policy,
        // composition locals and key hash are then written to it. The row below repeats the same
        // steps with its own policy and modifier.
        int columnHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(contentModifier);
        // Checked once. The row further down tests the same boolean instead of asking the composer
        // again. invalidApplier is expected to throw; if it ever returned, the throw null after it
        // would raise a NullPointerException, so execution never continues with a wrong applier.
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        // Only the Eddystone branch further down assigns uidText. Declaring it here as null keeps
        // it null for every card whose frame has no namespace, and the label then falls back to
        // the frame type.
        String uidText = null;
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set(composerImpl, columnPolicy, setPolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetCompositionLocalMap();
        Updater.set(composerImpl, columnLocals, setLocals);
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
            ComposeSupport.applyKeyHash(columnHash, composerImpl, columnHash, setHash);
        }
        ComposeSupport.materialize(0, columnContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
        Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalCenter, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int rowHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambdaImpl rowContent = LayoutKt.materializerOf(baseModifier);
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, rowPolicy, setPolicy);
        Updater.set(composerImpl, rowLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
            ComposeSupport.applyKeyHash(rowHash, composerImpl, rowHash, setHash);
        }
        ComposeSupport.materialize(0, rowContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
        // The name goes through ScanUtils.masked like the address further down. Weight 1 with fill
        // makes it take whatever width the signal bars leave, so the bars always stay at the end
        // of the row.
        String title = ScanUtils.masked(device.getDisplayName());
        long titleColor = Color.Companion.getWhite();
        FontWeight titleWeight = FontWeight.Companion.getSemiBold();
        TextKt.Text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196992, 0,
                131032);
        ScanUtils.SignalBars(device.smoothedRssi, composerImpl, 0);
        // These four calls close, in order, the row's content group, its layout node, and the two
        // groups opened at the start of the row. The column stays open for the text lines that
        // follow.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        // Builds the second line as vendor, then kind, then transport, with each present part
        // followed by the separator. With vendor V, no kind and an address type other than "BT",
        // the text is "V · BLE". With neither vendor nor kind it is just the transport word.
        StringBuilder builder = new StringBuilder();
        String manufacturer = device.vendor;
        if (manufacturer != null) {
            builder.append(manufacturer);
            builder.append(" \u00b7 ");
        }
        String localName = device.kind;
        if (localName != null) {
            builder.append(localName);
            builder.append(" \u00b7 ");
        }
        String transportText = builder.append(Intrinsics.areEqual(device.addressType, "BT") ? "BT cl\u00e1sico" : "BLE").toString();
        Intrinsics.checkNotNullExpressionValue(transportText, "toString(...)");
        TextKt.Text(transportText, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                3072, 0, 131058);
        String address = device.address;
        String shownAddress = ScanUtils.masked(address);
        // formatDistance returns the dash string when it has no estimate; that case is detected by
        // equality and the distance part is left out. The calibrated suffix depends only on
        // measuredPower, so a device with a measured power but no estimate still shows it right
        // after the masked address.
        String distance = RadarUtils.formatDistance(device.smoothedRssi, false, device.measuredPower, device.txPower);
        boolean noDistance = Intrinsics.areEqual(distance, "\u2014");
        String empty = "";
        String distanceSuffix = !noDistance ? " \u00b7 " + distance : "";
        String calibratedSuffix = device.measuredPower != null ? " (calibrado)" : "";
        TextKt.Text(shownAddress + distanceSuffix + calibratedSuffix, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 3072, 0, 131058);
        String signature = device.trackerName;
        // Each optional line sits in its own replaceable group with a fixed key. A line that
        // appears or disappears between passes therefore does not shift the slots of the lines
        // after it. The same pattern repeats for the place, camera, class, sensor, iBeacon,
        // Eddystone and services lines below.
        composerImpl.startReplaceableGroup(1376592457);
        if (signature != null) {
            // A device whose trusted flag is set keeps the warning text but switches to the muted
            // colour and gains the suffix. The signature stays visible after the device has been
            // marked as the user's own.
            TextKt.Text(HashUtils.concat("\u26a0 ", signature, device.trusted ? " (de confianza)" : empty), null, device.trusted ? ThemePalette.currentTheme().muted : ThemePalette.currentTheme().warn, TextUnitKt.getSp(12),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(1376597670);
        // The place state is read twice, once for the lookup and once for the label text. Both
        // reads happen in the same composition pass, and both subscribe the card to later place
        // changes.
        MutableState placeState = ApLookup.currentPlace;
        Place place = (Place) placeState.getValue();
        // isKnownAp receives whether the device carries a signature, not the signature text
        // itself.
        boolean hasSignature;
        if (device.trackerName != null) {
            hasSignature = true;
        } else {
            hasSignature = false;
        }
        if (ApLookup.isKnownAp(place, address, hasSignature)) {
            Place currentPlace = (Place) placeState.getValue();
            TextKt.Text(HashUtils.concat("\ud83c\udfe0 Habitual en \u00ab", currentPlace != null ? currentPlace.name : null, "\u00bb"), null, ThemePalette.currentTheme().muted,
                    TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.endReplaceableGroup();
        String cameraHint = device.cameraHint;
        composerImpl.startReplaceableGroup(1376603066);
        if (cameraHint != null) {
            TextKt.Text("\ud83d\udcf7 Posible c\u00e1mara: ".concat(cameraHint), null, ThemePalette.currentTheme().danger, TextUnitKt.getSp(12), null, titleWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
        }
        composerImpl.endReplaceableGroup();
        String deviceClass = device.deviceClass;
        composerImpl.startReplaceableGroup(1376607086);
        if (deviceClass != null) {
            TextKt.Text("Clase: ".concat(deviceClass), null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.endReplaceableGroup();
        String note = device.sensorSummary;
        composerImpl.startReplaceableGroup(1376609644);
        if (note != null) {
            // The sensor summary is drawn larger (13 sp) and in white semibold, unlike the other
            // detail lines, which are 11 or 12 sp and mostly muted.
            TextKt.Text(note, null, titleColor, TextUnitKt.getSp(13), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064,
                    0, 131026);
        }
        composerImpl.endReplaceableGroup();
        IBeacon iBeacon = device.ibeacon;
        composerImpl.startReplaceableGroup(1376613284);
        if (iBeacon != null) {
            // With UUID U, major 1 and minor 2, the line ends "iBeacon · U · major 1 · minor 2".
            // The numbers are concatenated as they are stored, with no padding or hexadecimal
            // formatting.
            TextKt.Text("\ud83d\udce1 iBeacon \u00b7 " + iBeacon.uuid + " \u00b7 major " + iBeacon.major + " \u00b7 minor " + iBeacon.minor, null,
                    ThemePalette.currentTheme().accent, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0,
                    131058);
        }
        composerImpl.endReplaceableGroup();
        EddystoneFrame eddystone = device.eddystone;
        composerImpl.startReplaceableGroup(1376617811);
        if (eddystone != null) {
            // URL first, then the UID pair, then the frame's own label
            String label = eddystone.url;
            if (label == null) {
                String namespace = eddystone.namespace;
                if (namespace != null) {
                    uidText = "UID " + namespace + "/" + eddystone.instance;
                }
                if (uidText == null) {
                    label = eddystone.type;
                } else {
                    label = uidText;
                }
            }
            TextKt.Text("\ud83d\udce1 Eddystone \u00b7 " + label, null, ThemePalette.currentTheme().accent, TextUnitKt.getSp(11), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(1376624292);
        // Services are joined with ", " and limit -1, so the list is never truncated. Three
        // services A, B and C give "Servicios: A, B, C". An empty list draws no line at all.
        if (!device.services.isEmpty()) {
            TextKt.Text("Servicios: ".concat(CollectionsKt.joinToString(device.services, ", ", "", "", -1, "...", null)), null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(11), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.endReplaceableGroup();
        // This hint has no condition, so every card ends with it whichever optional lines were
        // drawn above.
        TextKt.Text("Toca para buscarlo (caliente/fr\u00edo)", null, ThemePalette.currentTheme().accent, TextUnitKt.getSp(11), null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058);
        // Closes the column's content group, then its node and its two layout groups, in the same
        // sequence that closed the row above.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        // When the composer returns a scope, it receives a lambda that reruns DeviceCard with the
        // same arguments. Setting bit 0 of changed marks that rerun as forced, the same bit that
        // SwitchRow's skip test requires to be clear.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, flags) -> {
                DeviceCard(activity, device, onClick, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** Card for a device flagged by an alert, with its two action buttons. */
    public static final void AlertCard(MainActivity activity, BeaconDevice device, boolean highlighted, Function1 onAction, Composer composer, int changed) {
        // Same null check on activity as DeviceCard. The card follows DeviceCard's layout steps,
        // adds a tint for highlighted alerts and ends with a row of two buttons.
        activity.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(181555702);
        // Highlighted cards get the danger colour at 12% alpha instead of the card colour, and the
        // title below switches to the full danger colour in the same case.
        long cardColor = highlighted ? Color.copy(ThemePalette.currentTheme().danger, 0.12F) : ThemePalette.currentTheme().card;
        Modifier.Companion baseModifier = Modifier.Companion;
        Modifier widthModifier = PaddingKt.padding(SizeKt.fillMaxWidth(baseModifier, 1.0F), 0.0F, 6);
        float spacing = 12;
        // Tapping the card sends the device's address to onAction through AddressAction with 1.
        // The second button uses 2.
        Modifier contentModifier = PaddingKt.padding(ClickableKt.clickable(BackgroundKt.background(ClipKt.clip(widthModifier,
                RoundedCornerShapeKt.RoundedCornerShape(spacing)), cardColor, RectangleShapeKt.getRectangleShape()), true, null, null, new AddressAction(onAction, device, 1)), spacing);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(contentModifier);
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set(composerImpl, columnPolicy, setPolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetCompositionLocalMap();
        Updater.set(composerImpl, columnLocals, setLocals);
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
            ComposeSupport.applyKeyHash(columnHash, composerImpl, columnHash, setHash);
        }
        ComposeSupport.materialize(0, columnContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
        Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
        composerImpl.startReplaceableGroup(693286680);
        Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalStart, verticalCenter, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int rowHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambdaImpl rowContent = LayoutKt.materializerOf(baseModifier);
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, rowPolicy, setPolicy);
        Updater.set(composerImpl, rowLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
            ComposeSupport.applyKeyHash(rowHash, composerImpl, rowHash, setHash);
        }
        ComposeSupport.materialize(0, rowContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
        String signature = device.trackerName;
        // Without a tracker signature the title falls back to a fixed phrase, so the card never
        // shows an empty title.
        String title = signature == null ? "Aparato sin firma conocida" : signature;
        long titleColor = highlighted ? ThemePalette.currentTheme().danger : Color.Companion.getWhite();
        FontWeight titleWeight = FontWeight.Companion.getBold();
        TextKt.Text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0,
                131032);
        ScanUtils.SignalBars(device.smoothedRssi, composerImpl, 0);
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        // Presence time in whole minutes by integer division: 150 000 ms gives 2, and anything
        // under 60 000 ms gives 0. In that case no minutes suffix is added and only the masked
        // address is shown.
        int trackedMinutes = (int) (device.presenceMillis() / 60000L);
        TextKt.Text(ScanUtils.masked(device.address) + (trackedMinutes >= 1 ? HashUtils.concat(" \u00b7 contigo ~", trackedMinutes, " min seguidos") : ""), null, ThemePalette.currentTheme().muted,
                TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        composerImpl.startReplaceableGroup(802163676);
        int addressChanges = device.addressChanges;
        if (addressChanges > 0) {
            // Uses the singular for exactly one change: 1 gives "1 vez", 3 gives "3 veces". Zero
            // changes skip the line entirely through the check above.
            TextKt.Text("\ud83d\udd01 Ha cambiado de direcci\u00f3n " + addressChanges + " " + (addressChanges == 1 ? "vez" : "veces")
                    + " (probablemente el mismo aparato)", null, ThemePalette.currentTheme().warn, TextUnitKt.getSp(12), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        }
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(693286680);
        // The button row aligns its children to the top, unlike the title row, which centres them
        // vertically.
        MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(horizontalStart, Alignment.Companion.getTop(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int buttonRowHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap buttonRowLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambdaImpl buttonRowContent = LayoutKt.materializerOf(baseModifier);
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, buttonRowPolicy, setPolicy);
        Updater.set(composerImpl, buttonRowLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), buttonRowHash)) {
            ComposeSupport.applyKeyHash(buttonRowHash, composerImpl, buttonRowHash, setHash);
        }
        // Here the materializer is invoked and the content group is opened by two explicit calls,
        // instead of one ComposeSupport.materialize call with the same group key as elsewhere.
        buttonRowContent.invoke(new SkippableUpdater(composerImpl), composerImpl, 0);
        composerImpl.startReplaceableGroup(2058660585);
        ButtonKt.TextButton((Function0) () -> {
            // Trusting keeps the address in the trusted set, which the settings save, so the
            // device leaves the tracker lists.
            BleWifiScanner.trustedAddresses.add(device.address);
            // The address is added to the set before updateTrustedFlag and saveTrusted run, so
            // both calls run with the new address already present.
            BleWifiScanner.updateTrustedFlag(device);
            Settings.saveTrusted();
            return Unit.INSTANCE;
        }, null, false, null, null, null, null, null, null, ScanScreenContent.trustButton, composerImpl, 805306368, 510);
        ButtonKt.TextButton(new AddressAction(onAction, device, 2), null, false, null, null, null, null, null, null, ScanScreenContent.searchButton, composerImpl, 805306368, 510);
        // Closes the button row completely: its content group, node and two layout groups. The
        // four calls after it then close the card's outer column.
        ComposeSupport.endGroups(composerImpl, false, true, false, false);
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, flags) -> {
                // The rerun passes the same highlighted flag and callback. Nothing here rereads
                // them from state, so a change in highlighting has to come from the caller drawing
                // the card again.
                AlertCard(activity, device, highlighted, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Asks for biometrics or the device credential before running the action;
     * when neither can be used the action runs straight away.
     */
    public static final void authenticateThen(MainActivity activity, Function0 onSuccess) {
        activity.getClass();
        BiometricManager biometricManager = BiometricManager.from(activity);
        // Only strong biometrics count for the first test; a device that offers only a weaker
        // biometric class leaves biometricReady at 0.
        int biometricReady = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS ? 1 : 0;
        int sdkVersion = Build.VERSION.SDK_INT;
        int credentialReady;
        // Device credential is tested only from API 30, because BiometricManager cannot answer for
        // DEVICE_CREDENTIAL alone on older releases. Below API 30 credentialReady is therefore
        // always 0.
        if (sdkVersion >= Build.VERSION_CODES.R && biometricManager.canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS) {
            credentialReady = 1;
        } else {
            credentialReady = 0;
        }
        // With neither method available, the action runs at once with no prompt. For example, a
        // phone on API 29 with no strong biometric enrolled unlocks straight away, even if it has
        // a screen PIN.
        if (biometricReady == 0 && credentialReady == 0) {
            onSuccess.invoke();
        } else {
            // Only the success callback is overridden. Errors, cancellation and failed attempts
            // leave onSuccess uncalled, so the caller stays where it was, for example on the
            // locked screen.
            BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    onSuccess.invoke();
                }
            };
            // Callbacks run on the main executor, so onSuccess runs on the main thread, where it
            // can write Compose state directly.
            BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback);
            BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder();
            promptInfo.setTitle("Desbloquear OptiRadar");
            promptInfo.setSubtitle("Tu huella, cara o el PIN del m\u00f3vil");
            if (sdkVersion >= Build.VERSION_CODES.R && credentialReady != 0) {
                // The prompt accepts both kinds checked above. No cancel label is set on this path.
                promptInfo.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
            } else {
                promptInfo.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
                // PromptInfo.build rejects a missing negative button text when device credential
                // is not allowed, and rejects one when it is. That is why the two branches differ
                // on the cancel label.
                promptInfo.setNegativeButtonText("Cancelar");
            }
            // If authenticate throws, the error is wrapped in a failure value that nothing reads.
            // The call then ends without a prompt and without running onSuccess.
            try {
                prompt.authenticate(promptInfo.build());
            } catch (Throwable error) {
                kotlin.ResultKt.createFailure(error);
            }
        }
    }

    /**
     * Sends plain text with a fixed subject through the system chooser. Any exception from
     * startActivity is caught and discarded, so callers get no feedback when sharing cannot start.
     */
    public static final void shareSummary(MainActivity activity, String summary) {
        activity.getClass();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "OptiRadar \u2014 resumen");
        intent.putExtra("android.intent.extra.TEXT", summary);
        try {
            activity.startActivity(Intent.createChooser(intent, "Compartir resumen"));
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
        }
    }

    /**
     * Minute-resolution stamp in the default locale: twelve digits with an underscore after the
     * date part. Two exports of the same kind within one minute therefore get the same file name,
     * and the later one replaces the earlier file in the cache folder.
     */
    public static String fileTimestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault())
                .format(Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * Used for toolState, which holds null while no tool is open. Content therefore compares the
     * result with Intrinsics.areEqual instead of calling equals on it.
     */
    public static final String stringOf(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Reading through getIntValue during composition subscribes the caller, so Content and the
     * screens it passes the count to are redrawn each time the refresh counter changes.
     */
    public static final int intOf(IntState state) {
        return state.getIntValue();
    }

    /*
     * A step Content repeats, outlined by the build. It is written here rather than in HashUtils
     * because it builds a class of the screens that enter the build with this one.
     */

    /** The restart of Content and of the permission intro: RootContent re-runs them by index. */
    private static void updateRecomposeScope(MainActivity activity, int changed, int index, ScopeUpdateScope scope) {
        // Content passes indexes 0 to 22 from its separate exit points, and PermissionIntroScreen
        // passes 23. Each return path of Content registers a distinct index.
        scope.updateScope(new RootContent(activity, changed, index));
    }

    // Part of the MainActivity class: the screens for the scan history, the locked
    // state, the permissions explanation and a labelled switch row.

    // ── History screen ──────────────────────────────────────────────────

    public final void HistoryScreen(int refreshCount, Function1 onDeviceClick, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1589377759);
        DeviceHistory store = DeviceHistory.INSTANCE;
        // All saved devices and networks drive the lazy list and the count in the clear dialog.
        // The second list feeds only the follower warning in the summary line.
        List devices = store.listDevices();
        List followers = store.getDevicesSeenAtLeast(2);
        composer.startReplaceableGroup(-105670362);
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            // The date format is remembered for the life of this screen's composition and handed
            // to every row, so the rows share one instance and the locale is fixed when it is
            // first created.
            remembered = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
            composer.updateRememberedValue(remembered);
        }
        SimpleDateFormat format = (SimpleDateFormat) remembered;
        Object rememberedState = HashUtils.nextRemembered(composer, -105666765);
        if (rememberedState == empty) {
            // The clear-confirmation flag is remembered here rather than kept in the activity, so
            // it starts false again whenever the history tab leaves composition and comes back.
            rememberedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedState);
        }
        MutableState showClearDialog = (MutableState) rememberedState;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-105665106);
        // Confirmation dialog before the whole history is cleared
        if ((Boolean) showClearDialog.getValue()) {
            // The count in the message is the list size read at the start of this pass. With 12
            // saved entries the message begins "Se borrarán los 12 dispositivos/redes guardados".
            String message = "Se borrar\u00e1n los " + devices.size()
                    + " dispositivos/redes guardados y el registro de seguimiento. No se puede deshacer.";
            composer.startReplaceableGroup(-105657798);
            Object confirmSlot = composer.rememberedValue();
            if (confirmSlot == empty) {
                // The confirm and dismiss actions are remembered inside the dialog's own group, so
                // they are built again each time the dialog opens. Both receive the flag state,
                // whose identity never changes while this screen is composed.
                confirmSlot = new UiActionLambda(showClearDialog, 2);
                composer.updateRememberedValue(confirmSlot);
            }
            Function0 onConfirm = (Function0) confirmSlot;
            Object dismissSlot = HashUtils.nextRemembered(composer, -105656055);
            if (dismissSlot == empty) {
                dismissSlot = new UiActionLambda(showClearDialog, 3);
                composer.updateRememberedValue(dismissSlot);
            }
            Function0 onDismiss = (Function0) dismissSlot;
            composer.endReplaceableGroup();
            ScanUtils.ConfirmDialog("\u00bfVaciar el historial?", message, null, onConfirm, onDismiss, composer, 27654, 4);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion modifier = Modifier.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int columnHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(modifier);
        // This check is computed once and reused for both button rows. If invalidApplier()
        // returns, throw null raises a NullPointerException.
        boolean validApplier = composer.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set(composer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetCompositionLocalMap();
        Updater.set(composer, columnLocals, setLocals);
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // While inserting, the hash is always written. Otherwise it is written only when the
        // stored value differs from columnHash.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeSupport.applyKeyHash(columnHash, composer, columnHash, setHash);
        }
        ComposeSupport.materialize(0, columnContent, new SkippableUpdater(composer), composer, 2058660585);
        composer.startReplaceableGroup(114109005);
        Modifier firstRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
        float gap = 8;
        // Both button rows space their children 8 dp apart and give each button weight 1, so the
        // two buttons in a row split its width equally.
        Arrangement.HorizontalOrVertical firstRowArrangement = Arrangement.INSTANCE.spacedBy(gap);
        composer.startReplaceableGroup(693286680);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
        MeasurePolicy firstRowPolicy = RowKt.rowMeasurePolicy(firstRowArrangement, verticalAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int firstRowHash = composer.getCompoundKeyHash();
        CompositionLocalMap firstRowLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl firstRowContent = LayoutKt.materializerOf(firstRowModifier);
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, firstRowPolicy, setMeasurePolicy);
        Updater.set(composer, firstRowLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), firstRowHash)) {
            ComposeSupport.applyKeyHash(firstRowHash, composer, firstRowHash, setHash);
        }
        firstRowContent.invoke(new SkippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // ReportTask kinds 3 and 4 back the first row's two buttons, and kind 5 backs the CSV
        // export below. Each is built from this activity and a kind number.
        ReportTask reportAction = new ReportTask(this, 3);
        Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
        float verticalPadding = 6;
        // The content padding is 8 dp at the sides and 6 dp above and below; all four buttons use
        // the same values.
        ButtonKt.Button(reportAction, weight, false, null, null, null, null,
                PaddingKt.PaddingValues(gap, verticalPadding, gap, verticalPadding), null, ScanScreenContent.reportButton,
                composer, 817889280, 380);
        ButtonKt.Button(new ReportTask(this, 4), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), false, null, null, null, null,
                PaddingKt.PaddingValues(gap, verticalPadding, gap, verticalPadding), null, ScanScreenContent.shareButton,
                composer, 817889280, 380);
        ComposeSupport.endGroups(composer, false, true, false, false);
        // The 6 dp spacer reuses the vertical padding value as the gap between the two button
        // rows.
        SpacerKt.Spacer(SizeKt.height(modifier, verticalPadding), composer, 0);
        Modifier secondRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
        Arrangement.HorizontalOrVertical secondRowArrangement = Arrangement.INSTANCE.spacedBy(gap);
        composer.startReplaceableGroup(693286680);
        MeasurePolicy secondRowPolicy = RowKt.rowMeasurePolicy(secondRowArrangement, verticalAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int secondRowHash = composer.getCompoundKeyHash();
        CompositionLocalMap secondRowLocals = composer.getCurrentCompositionLocalMap();
        ComposableLambdaImpl secondRowContent = LayoutKt.materializerOf(secondRowModifier);
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, secondRowPolicy, setMeasurePolicy);
        Updater.set(composer, secondRowLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), secondRowHash)) {
            ComposeSupport.applyKeyHash(secondRowHash, composer, secondRowHash, setHash);
        }
        secondRowContent.invoke(new SkippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ButtonKt.Button(new ReportTask(this, 5), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), false, null, null, null, null,
                PaddingKt.PaddingValues(gap, verticalPadding, gap, verticalPadding), null, ScanScreenContent.exportCsvButton,
                composer, 817889280, 380);
        composer.startReplaceableGroup(1313574790);
        Object clearSlot = composer.rememberedValue();
        if (clearSlot == empty) {
            // The clear button receives only the dialog flag, through UiActionLambda kind 4, and
            // not the history store.
            clearSlot = new UiActionLambda(showClearDialog, 4);
            composer.updateRememberedValue(clearSlot);
        }
        Function0 onClearClick = (Function0) clearSlot;
        composer.endReplaceableGroup();
        ButtonKt.OutlinedButton(onClearClick, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), false, null, null, null, null,
                PaddingKt.PaddingValues(gap, verticalPadding, gap, verticalPadding), null, ScanScreenContent.emptyButton,
                composer, 817889286, 380);
        ComposeSupport.endGroups(composer, false, true, false, false);
        // The warning suffix and the warning colour test the same followers.isEmpty()
        // condition. Change both together, or the text and colour will disagree. With 12 entries
        // and no followers, this is "12 dispositivos/redes guardados" in the muted colour.
        String summary = devices.size() + " dispositivos/redes guardados" + (!followers.isEmpty()
                ? HashUtils.concat(" \u00b7 \u26a0 ", followers.size(), " te han seguido por varios lugares") : "");
        long summaryColor = !followers.isEmpty() ? ThemePalette.currentTheme().warn : ThemePalette.currentTheme().muted;
        long summarySize = TextUnitKt.getSp(12);
        // 8 dp of vertical padding separates the summary line from the buttons above and from the
        // list or empty message below.
        TextKt.Text(summary, PaddingKt.padding(modifier, 0.0F, gap), summaryColor, summarySize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
        composer.startReplaceableGroup(-1658842306);
        // Each branch makes exactly two endReplaceableGroup calls, so the sequence of calls is the
        // same whichever branch runs.
        if (devices.isEmpty()) {
            ScanUtils.emptyMessage(6, composer, "A\u00fan no hay historial. Pulsa \u00abEscanear\u00bb y deja que registre.");
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.endReplaceableGroup();
            // BranchingLambda kind 19 builds the rows from the devices, the row click callback and
            // the shared date format.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false,
                    new BranchingLambda(devices, onDeviceClick, format, 19), composer, 0, 255);
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope reruns the screen with the same refreshCount, onDeviceClick and
            // changed.
            scope.updateScope((c, flags) -> {
                HistoryScreen(refreshCount, onDeviceClick, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public final void LockedScreen(Function0 onUnlock, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-91045453);
        // The effect here and the button below are both handed the same onUnlock.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, new ActivityLaunchCoroutine(this, onUnlock, null), composer, 70);
        Modifier.Companion modifier = Modifier.Companion;
        // The column fills the screen with 32 dp padding and centres its children both ways, so
        // the symbol, title, hint and button form one centred block.
        Modifier columnModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 32);
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getCenter();
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int columnHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(columnModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetCompositionLocalMap());
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeSupport.applyKeyHash(columnHash, composer, columnHash, setHash);
        }
        ComposeSupport.materialize(0, columnContent, new SkippableUpdater(composer), composer, 2058660585);
        TextKt.Text("\ud83d\udd12", null, 0L, TextUnitKt.getSp(48), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3078, 0, 131062);
        long titleColor = Color.Companion.getWhite();
        FontWeight titleWeight = FontWeight.Companion.getBold();
        long titleSize = TextUnitKt.getSp(20);
        TextKt.Text("OptiRadar bloqueado", PaddingKt.padding(modifier, 0.0F, 12, 0.0F, 0.0F),
                titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 200118, 0, 131024);
        long hintColor = ThemePalette.currentTheme().muted;
        long hintSize = TextUnitKt.getSp(13);
        TextKt.Text("Usa tu huella, cara o el PIN del m\u00f3vil para entrar.",
                PaddingKt.padding(modifier, 0.0F, 6, 0.0F, 0.0F), hintColor, hintSize, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
        // The button runs the same authenticateThen path as any other caller. When neither a
        // strong biometric nor a device credential is available, it calls onUnlock at once.
        ButtonKt.Button((Function0) () -> {
            authenticateThen(this, onUnlock);
            return Unit.INSTANCE;
        }, PaddingKt.padding(modifier, 0.0F, 20, 0.0F, 0.0F),
                false, null, null, null, null, null, null, RadarButtonContent.UnlockButton, composer, 805306416, 508);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ActivityComposeLambda kind 0 reruns this screen. SettingsScreen uses kind 1 of the
            // same class.
            scope.updateScope(new ActivityComposeLambda(this, onUnlock, changed, 0));
        }
    }

    /**
     * Has no skip check, so it is drawn again on every pass of its caller. Content calls it only
     * while the permission flag holds false, and it reads no activity state of its own.
     */
    public final void PermissionIntroScreen(Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(181695883);
        Modifier.Companion modifier = Modifier.Companion;
        // The column scrolls vertically, because the cards and notes can be taller than the
        // screen. The scroll position is remembered across recompositions.
        Modifier columnModifier = ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int columnHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(columnModifier);
        boolean validApplier = composer.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetCompositionLocalMap());
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeSupport.applyKeyHash(columnHash, composer, columnHash, setHash);
        }
        ComposeSupport.materialize(0, columnContent, new SkippableUpdater(composer), composer, 2058660585);
        // The value 16 is used both for the top spacer and for the padding of the legacy note.
        float largeGap = 16;
        SpacerKt.Spacer(SizeKt.height(modifier, largeGap), composer, 0);
        TextKt.Text("\ud83d\udce1", null, 0L, TextUnitKt.getSp(48), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3078, 0, 131062);
        long titleColor = Color.Companion.getWhite();
        FontWeight titleWeight = FontWeight.Companion.getSemiBold();
        long titleSize = TextUnitKt.getSp(16);
        float gap = 8;
        float smallGap = 4;
        TextKt.Text("Antes de empezar: qu\u00e9 permisos pide y para qu\u00e9",
                SemanticsModifierKt.semantics(PaddingKt.padding(modifier, 0.0F, gap, 0.0F, smallGap), false,
                        UiCallbacks.hideFromAccessibility), titleColor, titleSize,
                null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        // Title and explanation of each permission, depending on the Android version
        List permissions = CollectionsKt.createListBuilder();
        permissions.add(new Pair("\ud83d\udd35 Dispositivos cercanos (Bluetooth)",
                "Para ver los aparatos Bluetooth de alrededor y detectar rastreadores. Es el \u00fanico imprescindible."));
        // Two of the entries exist only from API 33 on; below that the list has two cards. On API
        // 31, for example, the screen shows only the Bluetooth and location cards.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(new Pair("\ud83d\udcf6 Dispositivos Wi-Fi cercanos", "Para listar las redes Wi-Fi de alrededor."));
        }
        permissions.add(new Pair("\ud83d\udccd Ubicaci\u00f3n",
                "Android solo entrega la lista de redes Wi-Fi a apps con ubicaci\u00f3n. OptiRadar solo guarda tu posici\u00f3n si T\u00da activas el modo seguimiento o el modo registro. Si la niegas, el Bluetooth funciona igual."));
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(new Pair("\ud83d\udd14 Notificaciones",
                    "Para avisarte si un rastreador te acompa\u00f1a aunque no tengas la app abierta."));
        }
        List permissionList = CollectionsKt.build(permissions);
        composer.startReplaceableGroup(1100756748);
        ListIterator iterator = permissionList.listIterator(0);
        while (true) {
            ListIterator items = iterator;
            if (!items.hasNext()) {
                break;
            }
            // Each entry is a title and description pair. The loop draws one rounded card per
            // entry, in list order.
            Pair entry = (Pair) items.next();
            String title = (String) entry.getFirst();
            String description = (String) entry.getSecond();
            Modifier itemModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, smallGap);
            // The same 12 is passed to RoundedCornerShape and to the outer padding call, so each
            // card's two uses of it stay equal.
            float cardPadding = 12;
            Modifier cardModifier = PaddingKt.padding(BackgroundKt.background(ClipKt.clip(itemModifier,
                    RoundedCornerShapeKt.RoundedCornerShape(cardPadding)), ThemePalette.currentTheme().card, RectangleShapeKt.getRectangleShape()), cardPadding);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int cardHash = composer.getCompoundKeyHash();
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Function0 cardNodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambdaImpl cardContent = LayoutKt.materializerOf(cardModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(cardNodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, cardPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, cardLocals, ComposeUiNode.Companion.getSetCompositionLocalMap());
            Function2 setCardHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardHash)) {
                ComposeSupport.applyKeyHash(cardHash, composer, cardHash, setCardHash);
            }
            ComposeSupport.materialize(0, cardContent, new SkippableUpdater(composer), composer, 2058660585);
            long itemTitleColor = Color.Companion.getWhite();
            FontWeight itemTitleWeight = FontWeight.Companion.getSemiBold();
            TextKt.Text(title, null, itemTitleColor, TextUnitKt.getSp(14), null, itemTitleWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 200064, 0, 131026);
            TextKt.Text(description, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058);
            ComposeSupport.endGroups(composer, false, true, false, false);
        }
        composer.endReplaceableGroup();
        long noteColor = ThemePalette.currentTheme().muted;
        long noteSize = TextUnitKt.getSp(12);
        TextKt.Text("C\u00e1mara, micr\u00f3fono y actividad f\u00edsica se piden solo si abres la herramienta que los usa. OptiRadar no se conecta a internet: lo detectado se queda en tu m\u00f3vil. La red solo se usa, si t\u00fa lo pides, para buscar c\u00e1maras en tu propia Wi-Fi.",
                PaddingKt.padding(modifier, 0.0F, gap), noteColor, noteSize, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
        SpacerKt.Spacer(SizeKt.height(modifier, gap), composer, 0);
        // ReportTask kind 6 backs the main call to action. OpenAppSettingsAction kind 1 backs the
        // text button below, while the notification hint in Content uses kind 0.
        ButtonKt.Button(new ReportTask(this, 6), null, false, null, null, null, null, null, null,
                ScanScreenContent.permissionAndScanButton, composer, 805306368, 510);
        SpacerKt.Spacer(SizeKt.height(modifier, smallGap), composer, 0);
        ButtonKt.TextButton(new OpenAppSettingsAction(this, 1), null, false, null, null, null, null, null, null,
                ScanScreenContent.openSettingsHintButton, composer, 805306368, 510);
        composer.startReplaceableGroup(1100801208);
        // S_V2 is API 32, so this extra location note appears only on API 32 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            long legacyNoteColor = ThemePalette.currentTheme().muted;
            long legacyNoteSize = TextUnitKt.getSp(11);
            Modifier legacyNoteModifier = PaddingKt.padding(modifier, largeGap);
            TextKt.Text("En este Android tambi\u00e9n pide \u00abubicaci\u00f3n\u00bb: es un requisito del sistema para ver redes Wi-Fi; OptiRadar no usa tu ubicaci\u00f3n.",
                    legacyNoteModifier, legacyNoteColor, legacyNoteSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3126, 0, 131056);
        }
        ComposeSupport.endGroups(composer, false, false, true, false);
        composer.endReplaceableGroup();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Index 23 is the one restart index that Content itself never passes.
            updateRecomposeScope(this, changed, 23, scope);
        }
    }

    public final void SwitchRow(String label, boolean checked, Function1 onCheckedChange, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-939755525);
        // Change flags of the three parameters
        int dirty;
        // Each parameter owns a three-bit slot in changed: label uses bits 1-3 (0xe), checked uses
        // bits 4-6 (0x70) and onCheckedChange uses bits 7-9 (0x380). A slot the caller already
        // filled is taken as it is. Only an empty slot is filled here, with 4 when
        // composer.changed(label) returns true and 2 otherwise.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(checked) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 256 : 128;
        }
        // The skip test keeps one bit pair from each three-bit slot, plus bit 0. It passes only
        // when every slot reads 2 and bit 0 is clear: 2 | 16 | 128 = 146, and 146 & 0x2db = 146.
        // If label was found different, its slot holds 4, so 148 & 0x2db = 144 and the row is
        // drawn again. Even on a match, composer.getSkipping() must also return true.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // At least 48 dp tall with no upper limit, since NaN leaves the maximum unspecified.
            // The row keeps a usable touch height even with a one-line label.
            Modifier rowSize = SizeKt.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 48, Float.NaN);
            Role switchRole = Role.Companion.getSwitch();
            // The whole row is the toggle and carries the switch role for accessibility. The
            // Switch below is given a null onCheckedChange, so it only shows the state, and every
            // tap goes through the row's onCheckedChange.
            Modifier rowModifier = ToggleableKt.toggleable(rowSize, checked, true, switchRole, onCheckedChange);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambdaImpl rowContent = LayoutKt.materializerOf(rowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, rowLocals, ComposeUiNode.Companion.getSetCompositionLocalMap());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeSupport.applyKeyHash(rowHash, composer, rowHash, setHash);
            }
            ComposeSupport.materialize(0, rowContent, new SkippableUpdater(composer), composer, 2058660585);
            long labelColor = Color.Companion.getWhite();
            long labelSize = TextUnitKt.getSp(13);
            // Passes the label's change bits (dirty & 0xe) straight into Text's first slot, so
            // Text can skip its own work when only the switch state changed.
            TextKt.Text(label, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0xd80, 0, 131056);
            // Shifting right by 3 moves the checked slot (bits 4 to 6) into Switch's first slot. A
            // checked value marked unchanged, 16, becomes 2; one marked changed, 32, becomes 4.
            SwitchKt.Switch(checked, null, null, null, false, null, null, composer, dirty >> 3 & 0xe | 0x30, 124);
            ComposeSupport.endGroups(composer, false, true, false, false);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                SwitchRow(label, checked, onCheckedChange, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The argument order is changed, composer, text, unlike the other composables here. The
     * restart lambda at the bottom keeps the same order.
     */
    public final void sectionTitle(int changed, Composer composerParam, String text) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(772408149);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when bit 0 is clear and the text slot reads 2. SettingsScreen passes 6: since
        // 6 & 0xe is non-zero, dirty stays 6, and 6 & 0xb = 2, so the title is skipped whenever
        // the composer allows it. A caller passing 0 with a new text gets 4, and 4 & 0xb = 0, so
        // the title is drawn.
        if ((dirty & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long textColor = Color.Companion.getWhite();
            FontWeight weight = FontWeight.Companion.getSemiBold();
            long fontSize = TextUnitKt.getSp(15);
            // 18 dp above and 6 dp below, so a title sits closer to the section it introduces than
            // to the previous one.
            TextKt.Text(text, SemanticsModifierKt.semantics(PaddingKt.padding(Modifier.Companion, 0.0F, 18, 0.0F, 6), false, UiCallbacks.hideFromAccessibility), textColor,
                    fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x30c00, 0,
                    131024);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                sectionTitle(RecomposeScopeImplKt.updateChangedFlags(changed | 1), c, text);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * flagged is the tracker list the caller passes in. refreshCount is not read in the body, and
     * since there is no skip check, each pass of the caller recomputes the two derived lists
     * below.
     */
    public final void trackerList(int refreshCount, List flagged, Function1 itemContent, Composer composerParam, int changed) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(956252544);
        ArrayList allDevices = BleWifiScanner.getUntrustedTrackers();
        // Others are all devices not already in flagged. Suspects are drawn from
        // BleWifiScanner.getDevicesSeenSince(60000L) and are not filtered against either list.
        ArrayList others = new ArrayList<>();
        // Keeps the untrusted trackers that the caller did not already pass in, comparing through
        // List.contains and therefore through equals. With three untrusted trackers, one of them
        // in flagged, others gets two.
        for (Object item : allDevices) {
            if (!flagged.contains((BeaconDevice) item)) {
                others.add(item);
            }
        }
        Iterable recent = BleWifiScanner.getDevicesSeenSince(60000L);
        ArrayList suspects = new ArrayList<>();
        // Unlabelled, untrusted, unnamed devices seen over at least ten minutes
        for (Object item : recent) {
            BeaconDevice device = (BeaconDevice) item;
            boolean labelled = device.trackerName != null;
            boolean trusted = device.trusted;
            boolean named = !StringsKt.isBlank(device.displayName);
            int sightings = device.sightings;
            long span = device.presenceMillis();
            // A device qualifies only when all five tests pass. For example, an unnamed,
            // unlabelled device seen 3 times over 11 minutes (660 000 ms) is a suspect; the same
            // device seen over 9 minutes (540 000 ms) is not.
            if (!labelled && !trusted && !named && sightings >= 1 && span >= 600000L) {
                suspects.add(item);
            }
        }
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion modifier = Modifier.Companion;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(modifier);
        // Layout nodes need the node Applier. Any other applier ends composition with an exception.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(composer, locals, ComposeUiNode.Companion.getSetCompositionLocalMap());
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeSupport.materialize(0, columnContent, new SkippableUpdater(composer), composer, 2058660585);
        composer.startReplaceableGroup(-623385551);
        long mutedColor = ThemePalette.currentTheme().muted;
        long fontSize = TextUnitKt.getSp(12);
        TextKt.Text("Un rastreador que te acompa\u00f1a y no es tuyo podr\u00eda estar sigui\u00e9ndote. Marca como \u00abde confianza\u00bb los tuyos.",
                PaddingKt.padding(modifier, 0.0F, 0.0F, 0.0F, 8), mutedColor, fontSize, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
        composer.startReplaceableGroup(1503918015);
        // The empty message needs all three lists empty. A single entry in flagged, others or
        // suspects is enough to switch to the lazy list.
        if (flagged.isEmpty() && others.isEmpty() && suspects.isEmpty()) {
            ScanUtils.emptyMessage(6, composer, "Sin rastreadores por ahora.");
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.endReplaceableGroup();
            // ScreenLambda kind 3 receives the lists in the order flagged, suspects, others,
            // together with this activity and the row content callback.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, new ScreenLambda(flagged, suspects, others, this, itemContent, 3), composer, 0,
                    255);
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                trackerList(refreshCount, flagged, itemContent, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The cameras-only flag is remembered in this composable, so it starts false again whenever
     * the Wi-Fi tab leaves composition and comes back.
     */
    public final void WifiList(List results, Function1 itemContent, Composer composerParam, int changed) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(631298549);
        composer.startReplaceableGroup(-356640796);
        Object remembered = composer.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        if (remembered == emptySlot) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState camerasOnly = (MutableState) remembered;
        composer.endReplaceableGroup();
        int cameraCount;
        // Counts the networks that have a camera match. The Collection test returns 0 without
        // iterating an empty list, and ++cameraCount < 0 stops the count from wrapping past
        // Integer.MAX_VALUE. Three networks with one match give 1.
        if (results instanceof Collection && results.isEmpty()) {
            cameraCount = 0;
        } else {
            Iterator iterator = results.iterator();
            cameraCount = 0;
            while (iterator.hasNext()) {
                if (((WifiNetworkInfo) iterator.next()).cameraMatch != null && ++cameraCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        List shown;
        // With the toggle on, only camera matches are kept, in their original order. Otherwise the
        // whole list is shown, strongest signal first.
        if ((Boolean) camerasOnly.getValue()) {
            ArrayList cameras = new ArrayList<>();
            shown = cameras;
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (((WifiNetworkInfo) item).cameraMatch != null) {
                    cameras.add(item);
                }
            }
        } else {
            // Sorted by descending RSSI, so −40 dBm comes before −70 dBm. sortedWith is stable, so
            // equal readings keep their incoming order.
            shown = CollectionsKt.sortedWith(results, (a, b) -> Integer.compare(((WifiNetworkInfo) b).rssi, ((WifiNetworkInfo) a).rssi));
        }
        composer.startReplaceableGroup(-356633688);
        // The empty test uses results, not the filtered list. Active filters are reported first.
        // Without the fine-location grant the location explanation is shown; with it, the text
        // depends on whether a scan is running.
        if (results.isEmpty()) {
            ScanUtils.emptyMessage(0, composer,
                    Settings.anyFilterActive() ? "Nada que mostrar con los filtros actuales."
                    : checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                    ? !((Boolean) BleWifiScanner.scanning.getValue()).booleanValue() ? "Pulsa \u00abEscanear\u00bb para empezar."
                    : "Buscando redes Wi-Fi\u2026"
                    : "Android necesita el permiso de ubicaci\u00f3n para listar las redes Wi-Fi (OptiRadar no usa tu ubicaci\u00f3n).");
            composer.endReplaceableGroup();
            // This early exit closes its group and the restart group before returning. Its restart
            // lambda is ActivityContent kind 2, while the normal path below uses kind 3.
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope(new ActivityContent(changed, 2, this, results, itemContent));
            }
            return;
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion modifier = Modifier.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(modifier);
        boolean validApplier = composer.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set(composer, columnPolicy, setPolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetCompositionLocalMap();
        Updater.set(composer, locals, setLocals);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        ComposeSupport.materialize(0, columnContent, new SkippableUpdater(composer), composer, 2058660585);
        composer.startReplaceableGroup(-2073760999);
        // Banner with the camera count and the "cameras only" toggle
        if (cameraCount > 0 || (Boolean) camerasOnly.getValue()) {
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float corner = 12;
            Modifier bannerModifier = PaddingKt.padding(BackgroundKt.background(ClipKt.clip(fullWidth,
                    RoundedCornerShapeKt.RoundedCornerShape(corner)), Color.copy(ThemePalette.currentTheme().accent, 0.12F), RectangleShapeKt.getRectangleShape()), corner, 4);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambdaImpl rowLayout = LayoutKt.materializerOf(bannerModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, rowPolicy, setPolicy);
            Updater.set(composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeSupport.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            rowLayout.invoke(new SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            String bannerText = HashUtils.concat("\ud83d\udcf7 ", cameraCount, " red(es) podr\u00edan ser c\u00e1maras");
            long accentColor = ThemePalette.currentTheme().accent;
            long fontSize = TextUnitKt.getSp(13);
            FontWeight weight = FontWeight.Companion.getSemiBold();
            TextKt.Text(bannerText, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), accentColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680,
                    0, 131024);
            boolean checked = (Boolean) camerasOnly.getValue();
            composer.startReplaceableGroup(-423487048);
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == emptySlot) {
                // UiActionLambda kind 5 receives the flag state. It is remembered inside the
                // banner's group, so it is built again whenever the banner reappears.
                rememberedToggle = new UiActionLambda(camerasOnly, 5);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function0 toggle = (Function0) rememberedToggle;
            composer.endReplaceableGroup();
            ChipKt.FilterChip(checked, toggle, OptionLabelContent.cameraOnly, null, false, null, null, null, null, null, null, null, composer, 432, 0, 4088);
            ComposeSupport.endGroups(composer, false, true, false, false);
        }
        composer.endReplaceableGroup();
        // LazyListBuilder draws the list chosen above: either the camera matches in scan order, or
        // every network ordered by signal.
        LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, new LazyListBuilder(shown, itemContent), composer, 0, 255);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActivityContent(changed, 3, this, results, itemContent));
        }
    }

    /**
     * Writes content as UTF-8 into the cache's export folder after purgeOld has been run on that
     * folder, then returns a content Uri for sharing. The authority is the package name plus
     * ".files" and must match a FileProvider declared for this package; getUriForFile throws
     * IllegalArgumentException when the file is outside its configured paths.
     */
    public final Uri writeExportFile(String name, String content) throws IOException {
        File dir = new File(getCacheDir(), "export");
        // mkdirs returns false when the folder already exists. The result is ignored, because only
        // the folder's existence matters to the write below.
        dir.mkdirs();
        ExportFiles.purgeOld(dir, System.currentTimeMillis());
        File file = new File(dir, name);
        FilesKt.writeText(file, content, Charsets.UTF_8);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".files", file);
        return uri;
    }

    public final void exportHistory(String password) {
        try {
            DeviceHistory history = DeviceHistory.INSTANCE;
            // A non-null snapshot of pending changes is turned into JSON and saved first; null
            // means there is nothing to write, and the export goes ahead directly.
            ArrayList pending = history.takeChangedSnapshot();
            if (pending != null) {
                DeviceHistory.save(DeviceHistory.toJson(pending));
            }
            String fileName = "optiradar_" + fileTimestamp() + ".csv";
            String csv = history.exportCsv();
            // A non-null password sends the CSV through shareEncryptedZip instead of as a plain
            // file, and the entry inside the zip keeps the .csv name.
            if (password != null) {
                shareEncryptedZip(fileName, csv, "OptiRadar \u2014 historial (cifrado)", "Exportar historial cifrado", password);
                return;
            }
            Uri uri = writeExportFile(fileName, csv);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/csv");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // The flag grants the receiving app read access to the shared URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Exportar historial (CSV)"));
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
    }

    public final void exportLog(String format, String password) {
        Object result;
        try {
            List entries = SensorRecorder.loadRecordings(this);
            // With nothing recorded, the user gets a message and no file is written. The return
            // inside the try leaves before the failure check below.
            if (entries.isEmpty()) {
                setMessage("No hay nada registrado todav\u00eda.");
                return;
            }
            boolean roundCoords = (Boolean) Settings.exportRoundCoords.getValue();
            // File name, MIME type and content for the chosen format
            Triple export;
            // Each format fixes the extension, the MIME type and the body. Any other string,
            // including "json", falls to the JSON case. For "kml" the file name ends in the
            // timestamp and ".kml".
            switch (format) {
                case "kml":
                    export = new Triple("optiradar_registro_" + fileTimestamp() + ".kml",
                            "application/vnd.google-earth.kml+xml", ExportFiles.kml(entries, roundCoords));
                    break;
                case "csv":
                    export = new Triple("optiradar_registro_" + fileTimestamp() + ".csv", "text/csv", ExportFiles.csv(entries, roundCoords));
                    break;
                case "geojson":
                    export = new Triple("optiradar_registro_" + fileTimestamp() + ".geojson", "application/geo+json",
                            ExportFiles.geoJson(entries, roundCoords));
                    break;
                default:
                    export = new Triple("optiradar_registro_" + fileTimestamp() + ".json", "application/json", ExportFiles.json(entries, roundCoords));
                    break;
            }
            String fileName = (String) export.getFirst();
            String mimeType = (String) export.getSecond();
            String content = (String) export.getThird();
            // A password routes the body through shareEncryptedZip. Any exception it throws
            // reaches the catch below and so produces the failure message.
            if (password != null) {
                shareEncryptedZip(fileName, content, "OptiRadar \u2014 registro (cifrado)", "Exportar registro cifrado", password);
                return;
            }
            Uri uri = writeExportFile(fileName, content);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.SUBJECT", "OptiRadar \u2014 registro");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser title includes the format string as it was passed, for example "csv".
            startActivity(Intent.createChooser(intent, "Exportar registro (" + format + ")"));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // Only a caught exception leads here. The success path set result to Unit, and the
        // encrypted and empty paths have already returned.
        if (result instanceof Result.Failure) {
            setMessage("No se pudo exportar.");
        }
    }

    /**
     * From API 31 the two Bluetooth runtime permissions are required, and below it fine location
     * takes their place. Location is not required on API 31 and later, so the lists can open while
     * the Wi-Fi list still asks for location.
     */
    public final boolean hasScanPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        } else {
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
        }
        String[] required = permissions.toArray(new String[0]);
        // Returns false at the first permission that is not granted. true needs every permission
        // in the list.
        for (String permission : required) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void setMessage(String message) {
        // Under the structural policy, writing an equal string is not a change. Posting the same
        // text twice in a row therefore does not restart Content's message effect.
        statusMessage.setValue(message);
    }

    public final void shareEncryptedZip(String fileName, String content, String subject, String chooserTitle, String password) throws IOException {
        File dir = new File(getCacheDir(), "export");
        dir.mkdirs();
        ExportFiles.purgeOld(dir, System.currentTimeMillis());
        // The archive takes the file's name up to its last dot: "report.csv" becomes "report.zip",
        // and a name with no dot just gains ".zip".
        int dotIndex = fileName.lastIndexOf('.');
        String baseName;
        if (dotIndex == -1) {
            baseName = fileName;
        } else {
            baseName = fileName.substring(0, dotIndex);
        }
        String zipName = baseName.concat(".zip");
        File zipFile = new File(dir, zipName);
        byte[] bytes = content.getBytes(Charsets.UTF_8);
        char[] passwordChars = password.toCharArray();
        // An archive left by an earlier export with the same name is deleted first. Opening an
        // existing zip with ZipFile and adding a stream would add an entry to that archive instead
        // of starting a new one.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        // Password-protected archive holding the single export file
        ZipFile zip = new ZipFile(zipFile, passwordChars);
        try {
            ZipParameters entryParams = new ZipParameters();
            entryParams.setEncryptFiles(true);
            entryParams.setEncryptionMethod(EncryptionMethod.AES);
            entryParams.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
            entryParams.setFileNameInZip(fileName);
            // The entry is read from memory and named with the full export file name, so unpacking
            // gives the same file as the unencrypted export.
            zip.addStream(new ByteArrayInputStream(bytes), entryParams);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(zip, e);
            }
        }
        CloseableKt.closeFinally(zip, null);
        // Same authority rule as writeExportFile. The read grant lets the chosen app open the
        // archive.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".files", zipFile);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/zip");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, chooserTitle));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The four loads run before the content is set below, so the first composition only
        // happens after they have returned.
        super.onCreate(bundle);
        BleDeviceLookup.loadVendorTables(this);
        DeviceHistory.INSTANCE.load(this);
        Settings.load(this);
        SignatureStore.load(this);
        // The palette id comes from private preferences under the "theme" key, with "dark" as the
        // default.
        String themeKey = getSharedPreferences("optiradar", Context.MODE_PRIVATE).getString("theme", "dark");
        // Saved theme, or the default one when the key is unknown
        Iterator iterator = ThemePalette.ALL.iterator();
        Object found;
        // A linear search for the first palette whose id equals the stored key. A stored id that
        // no palette has leaves found null.
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Intrinsics.areEqual(((ColorPalette) found).id, themeKey));
        ColorPalette theme = (ColorPalette) found;
        if (theme == null) {
            theme = ThemePalette.DARK;
        }
        ThemePalette.themeState.setValue(theme);
        // The permission flag is set before the content is installed, so the first composition
        // already reads the real value rather than the FALSE start value.
        Boolean granted = hasScanPermissions();
        permissionsGranted.setValue(granted);
        // The recorder's startup (app context, encryption key, first load of the log) runs off the
        // main thread.
        new Thread(() -> {
            try {
                // runBlocking blocks this worker thread, not the main thread, until the startup
                // continuation finishes. An interruption is caught and dropped.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new StartupContinuation(this, null));
            } catch (InterruptedException e) {
                kotlin.ResultKt.createFailure(e);
            }
        }).start();
        MainScreenContent screenContent = new MainScreenContent(this, 3);
        ComposableLambdaImpl content = new ComposableLambdaImpl(-1545339839, true, screenContent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        // A ComposeView already at the root of the content frame is reused, and only its content
        // is replaced.
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView = getWindow().getDecorView();
            // A ComposeView looks up its lifecycle, view-model store and saved-state owners in the
            // view tree when it is attached. Each owner is therefore set on the decor view, if
            // absent, before setContentView attaches the view.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, this);
            }
            setContentView(composeView, layoutParams);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Turning the visible flag on relaunches DeviceSignalScreen's sensor, sampling and ranging
        // effects, which are keyed on it.
        AppVisibility.appVisible.setValue(Boolean.TRUE);
        BleWifiScanner.appForeground = true;
        // Returning to the foreground allows the low-latency scan again; restartBleScan applies
        // both flags.
        BleWifiScanner.highPerfAllowed = true;
        BleWifiScanner.restartBleScan();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The flag going false cancels the effects keyed on it. The RttRangingEffect relaunched
        // with false ends at once.
        AppVisibility.appVisible.setValue(Boolean.FALSE);
        // highPerfAllowed is left as is here. Only the foreground flag changes before the restart.
        BleWifiScanner.appForeground = false;
        BleWifiScanner.restartBleScan();
    }

    /**
     * Each pass returns after drawing the first screen whose condition holds, so conditions
     * earlier in the method win. Every return path closes its open groups and registers its own
     * RootContent index before leaving.
     */
    public final void Content(Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(1769611602);
        comp.startReplaceableGroup(-983756813);
        Object counterSlot = comp.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (counterSlot == empty) {
            // The refresh counter is created once per composition and handed to CounterTicker as a
            // MutableIntState. Screens and lists read it to know when to recompute.
            counterSlot = SnapshotIntStateKt.mutableIntStateOf(0);
            comp.updateRememberedValue(counterSlot);
        }
        IntState refreshCounter = (IntState) counterSlot;
        comp.endReplaceableGroup();
        LifecycleOwner lifecycleOwner = (LifecycleOwner) comp.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        comp.startReplaceableGroup(-983748685);
        Object resumedSlot = comp.rememberedValue();
        if (resumedSlot == empty) {
            // resumed starts true. The lifecycle effect below receives this state together with
            // the lock state.
            resumedSlot = SnapshotStateKt.mutableStateOf(Boolean.TRUE);
            comp.updateRememberedValue(resumedSlot);
        }
        MutableState resumed = (MutableState) resumedSlot;
        // Settings.appLock is read only when this slot is first filled. Later changes to that
        // setting do not reset the locked state while this composition lives.
        Object lockedSlot = HashUtils.nextRemembered(comp, -983746884);
        if (lockedSlot == empty) {
            Boolean initial = (Boolean) Settings.appLock.getValue();
            lockedSlot = SnapshotStateKt.mutableStateOf(initial);
            comp.updateRememberedValue(lockedSlot);
        }
        MutableState locked = (MutableState) lockedSlot;
        comp.endReplaceableGroup();
        // Keyed on the lifecycle owner, so the BranchingLambda effect is set up once and disposed
        // only when the owner changes or Content leaves composition.
        EffectsKt.DisposableEffect(lifecycleOwner, new BranchingLambda(lifecycleOwner, resumed, locked), comp, 8);
        Boolean resumedValue = (Boolean) resumed.getValue();
        comp.startReplaceableGroup(-983726329);
        Object tickerSlot = comp.rememberedValue();
        if (tickerSlot == empty) {
            tickerSlot = new CounterTicker(resumed, (MutableIntState) refreshCounter);
            comp.updateRememberedValue(tickerSlot);
        }
        CounterTicker ticker = (CounterTicker) tickerSlot;
        comp.endReplaceableGroup();
        // Keyed on the resumed value, so the ticker coroutine is cancelled and relaunched every
        // time that flag flips.
        EffectsKt.LaunchedEffect(resumedValue, (Function2) ticker, comp, 0);
        comp.startReplaceableGroup(-983724335);
        // The lock is tested before the navigation states are remembered, so on the locked path
        // none of them is created.
        if (isFlagSet(locked)) {
            comp.startReplaceableGroup(-983723292);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                // ResetStateAction kind 9 receives the lock state and is passed to LockedScreen as
                // its unlock action.
                closeSlot = new ResetStateAction(locked, 9);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            LockedScreen(onClose, comp, 70);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 16, scope);
            }
            return;
        }
        // Navigation state, each created once: the selected tab, the selected device, the radar,
        // settings, magnetometer, lens finder and tools-menu flags, the open tool's key string and
        // the finder target. A null key or target means that screen is closed.
        Object tabSlot = HashUtils.nextRemembered(comp, -983721709);
        if (tabSlot == empty) {
            tabSlot = SnapshotIntStateKt.mutableIntStateOf(0);
            comp.updateRememberedValue(tabSlot);
        }
        IntState selectedTab = (IntState) tabSlot;
        Object selectedSlot = HashUtils.nextRemembered(comp, -983719902);
        if (selectedSlot == empty) {
            selectedSlot = SnapshotStateKt.mutableStateOf(null);
            comp.updateRememberedValue(selectedSlot);
        }
        MutableState selected = (MutableState) selectedSlot;
        Object radarSlot = HashUtils.nextRemembered(comp, -983716460);
        if (radarSlot == empty) {
            radarSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(radarSlot);
        }
        MutableState radarOpen = (MutableState) radarSlot;
        Object settingsSlot = HashUtils.nextRemembered(comp, -983714444);
        if (settingsSlot == empty) {
            settingsSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(settingsSlot);
        }
        MutableState settingsOpen = (MutableState) settingsSlot;
        Object magnetSlot = HashUtils.nextRemembered(comp, -983712492);
        if (magnetSlot == empty) {
            magnetSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(magnetSlot);
        }
        MutableState magnetOpen = (MutableState) magnetSlot;
        Object lensFinderSlot = HashUtils.nextRemembered(comp, -983710604);
        if (lensFinderSlot == empty) {
            lensFinderSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(lensFinderSlot);
        }
        MutableState lensFinderOpen = (MutableState) lensFinderSlot;
        Object menuSlot = HashUtils.nextRemembered(comp, -983708684);
        if (menuSlot == empty) {
            menuSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            comp.updateRememberedValue(menuSlot);
        }
        MutableState toolsMenuOpen = (MutableState) menuSlot;
        Object toolSlot = HashUtils.nextRemembered(comp, -983706916);
        if (toolSlot == empty) {
            toolSlot = SnapshotStateKt.mutableStateOf(null);
            comp.updateRememberedValue(toolSlot);
        }
        MutableState toolState = (MutableState) toolSlot;
        Object finderSlot = HashUtils.nextRemembered(comp, -983704094);
        if (finderSlot == empty) {
            finderSlot = SnapshotStateKt.mutableStateOf(null);
            comp.updateRememberedValue(finderSlot);
        }
        MutableState finder = (MutableState) finderSlot;
        comp.endReplaceableGroup();
        String tool = stringOf(toolState);
        Boolean magnetValue = (Boolean) magnetOpen.getValue();
        Boolean lensFinderValue = (Boolean) lensFinderOpen.getValue();
        comp.startReplaceableGroup(-983697043);
        Object toolEffectSlot = comp.rememberedValue();
        if (toolEffectSlot == empty) {
            toolEffectSlot = new SweepStarter(toolState, magnetOpen, lensFinderOpen, toolsMenuOpen, null);
            comp.updateRememberedValue(toolEffectSlot);
        }
        Function2 toolEffect = (Function2) toolEffectSlot;
        comp.endReplaceableGroup();
        // Keyed on the tool key and the two tool flags, so SweepStarter's coroutine restarts
        // whenever any of the three changes. It also receives the menu flag.
        EffectsKt.LaunchedEffect(tool, magnetValue, lensFinderValue, toolEffect, comp, 0);
        MutableState message = statusMessage;
        String messageValue = (String) message.getValue();
        comp.startReplaceableGroup(-983690615);
        // One effect per distinct message text. A new text cancels the running
        // DelayedActivityReset and starts another, and a null message launches none.
        if (messageValue != null) {
            EffectsKt.LaunchedEffect(messageValue, (Function2) new DelayedActivityReset(this), comp, 0);
        }
        comp.endReplaceableGroup();
        Function1 prompt = (Function1) textPrompt.getValue();
        comp.startReplaceableGroup(-983683008);
        // The typed text is remembered inside the prompt's group. That group and its slot are
        // dropped while no prompt exists, so the text starts empty each time a prompt is set.
        if (prompt != null) {
            comp.startReplaceableGroup(-2048313488);
            Object inputSlot = comp.rememberedValue();
            if (inputSlot == empty) {
                inputSlot = SnapshotStateKt.mutableStateOf("");
                comp.updateRememberedValue(inputSlot);
            }
            MutableState input = (MutableState) inputSlot;
            comp.endReplaceableGroup();
            // ReportTask kind 1 handles the dismiss request. The confirm button receives the input
            // and textPrompt states, the dismiss button is MainScreenContent kind 0, and the text
            // field is SettingsContent kind 0.
            AndroidAlertDialog_androidKt.AlertDialog(new ReportTask(this, 1),
                    ComposableLambdaKt.composableLambda(comp, 757415989, true, (Function2) (c, flags) -> {
                        ScanUtils.PasswordConfirmButton(input, textPrompt, (Composer) c, 0);
                        return Unit.INSTANCE;
                    }), null,
                    ComposableLambdaKt.composableLambda(comp, -1437812877, true, new MainScreenContent(this, 0)), null,
                    OptionLabelContent.exportEncrypted,
                    ComposableLambdaKt.composableLambda(comp, 1711794768, true, new SettingsContent(input, 0)), null, 0L, 0L,
                    0L, 0L, 0.0F, null, comp, 1772592, 0, 16276);
        }
        comp.endReplaceableGroup();
        // An open finder, device detail, screen or tool replaces the main content
        comp.startReplaceableGroup(-983645470);
        if (finder.getValue() != null) {
            // The target is read twice from the same state. The not-null checks hold because the
            // branch was entered on a non-null value in this same pass.
            FinderTarget target = (FinderTarget) finder.getValue();
            Intrinsics.checkNotNull(target);
            boolean wifi = target.getWifi();
            FinderTarget targetReread = (FinderTarget) finder.getValue();
            Intrinsics.checkNotNull(targetReread);
            String targetId = targetReread.getTargetId();
            comp.startReplaceableGroup(-983643775);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(finder, 28);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            // The finder screen receives the target's Wi-Fi flag and id. Its close action is
            // ResetStateAction kind 28 on the finder state.
            ToolScreens.finderScreen(wifi, targetId, onClose, comp, 384);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 22, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983642596);
        // The device detail screen receives the refresh count, so it redraws on each tick. onFind
        // is built from both the selected state and the finder state.
        if (selected.getValue() != null) {
            FinderTarget device = (FinderTarget) selected.getValue();
            Intrinsics.checkNotNull(device);
            int count = intOf(refreshCounter);
            comp.startReplaceableGroup(-983640765);
            Object findSlot = comp.rememberedValue();
            if (findSlot == empty) {
                findSlot = new ArmingAction(selected, finder, 2);
                comp.updateRememberedValue(findSlot);
            }
            Function0 onFind = (Function0) findSlot;
            Object backSlot = HashUtils.nextRemembered(comp, -983640157);
            if (backSlot == empty) {
                backSlot = new ResetStateAction(selected, 1);
                comp.updateRememberedValue(backSlot);
            }
            Function0 onBack = (Function0) backSlot;
            comp.endReplaceableGroup();
            DeviceSignalScreen(device, count, onFind, onBack, comp, 36224);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 0, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983638930);
        if (isFlagSet(radarOpen)) {
            int count = intOf(refreshCounter);
            comp.startReplaceableGroup(-983637599);
            Object selectSlot = comp.rememberedValue();
            // rememberCallback is called only when the slot is empty; otherwise the remembered
            // callback is reused. Kind 12 is used here, and kinds 13 to 16 are used for the tab
            // lists below, all built on the selected state.
            Function1 onSelect = (Function1) (selectSlot == empty ? HashUtils.rememberCallback(selected, 12, comp) : selectSlot);
            Object closeSlot = HashUtils.nextRemembered(comp, -983637049);
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(radarOpen, 2);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            RadarScreen.proximityPanel(count, onSelect, onClose, comp, 432);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 1, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983635721);
        // Settings is tested after the radar, so with both flags set the radar is drawn.
        if (isFlagSet(settingsOpen)) {
            comp.startReplaceableGroup(-983634646);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(settingsOpen, 3);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            SettingsScreen(onClose, comp, 70);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 2, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983633237);
        // The lens finder is tested before the tools and the magnetometer. Once this flag is true,
        // the lens finder is drawn instead of the magnetometer, even if the magnetometer's flag is
        // still set.
        if ((Boolean) lensFinderOpen.getValue()) {
            comp.startReplaceableGroup(-983632410);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(lensFinderOpen, 4);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            AppUtils.LensFinderScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 3, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983630902);
        // toolState is compared against fixed keys in this order: sweep, cell, sdr, lan, drones,
        // library, caps, place, motion, wifi, ultra, rec, recsess, heat. A key that matches none
        // of them falls through to the magnetometer, the tools menu and then the main column.
        if (Intrinsics.areEqual(stringOf(toolState), "sweep")) {
            comp.startReplaceableGroup(-983629257);
            Object handlerSlot = comp.rememberedValue();
            if (handlerSlot == empty) {
                // ToolPickHandler kind 0 receives toolState first and the two flags after it. The
                // menu's handler further down, kind 1, receives the same three states in a
                // different order.
                handlerSlot = new ToolPickHandler(toolState, magnetOpen, lensFinderOpen, 0);
                comp.updateRememberedValue(handlerSlot);
            }
            Function1 onSsid = (Function1) handlerSlot;
            comp.endReplaceableGroup();
            ActivityCallback callback = new ActivityCallback(this, 0);
            comp.startReplaceableGroup(-983623615);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 5);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ToolScreens.sweepScreen(onSsid, callback, onClose, comp, 390);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 4, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983621876);
        if (Intrinsics.areEqual(stringOf(toolState), "cell")) {
            comp.startReplaceableGroup(-983620863);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 6);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ToolScreens.cellScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 5, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983619734);
        if (Intrinsics.areEqual(stringOf(toolState), "sdr")) {
            comp.startReplaceableGroup(-983618783);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 7);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ScanUtils.SdrScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 6, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983617654);
        if (Intrinsics.areEqual(stringOf(toolState), "lan")) {
            comp.startReplaceableGroup(-983616703);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 8);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ScanUtils.lanScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 7, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983615569);
        if (Intrinsics.areEqual(stringOf(toolState), "drones")) {
            comp.startReplaceableGroup(-983614463);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 10);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ToolScreens.dronesScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 8, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983613326);
        if (Intrinsics.areEqual(stringOf(toolState), "library")) {
            comp.startReplaceableGroup(-983612127);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 11);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ScanUtils.libraryScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 9, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983610988);
        if (Intrinsics.areEqual(stringOf(toolState), "caps")) {
            comp.startReplaceableGroup(-983609727);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 12);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ToolScreens.capsScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 10, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983608594);
        if (Intrinsics.areEqual(stringOf(toolState), "place")) {
            comp.startReplaceableGroup(-983607519);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 13);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ScanUtils.PlacesScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 11, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983606384);
        if (Intrinsics.areEqual(stringOf(toolState), "motion")) {
            comp.startReplaceableGroup(-983605247);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 14);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ToolScreens.motionScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 12, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983604111);
        if (Intrinsics.areEqual(stringOf(toolState), "wifi")) {
            comp.startReplaceableGroup(-983602943);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 15);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            AppUtils.WifiAnalyzerScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 13, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983601810);
        if (Intrinsics.areEqual(stringOf(toolState), "ultra")) {
            comp.startReplaceableGroup(-983600735);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 16);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ToolScreens.ultraScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 14, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983599383);
        if (Intrinsics.areEqual(stringOf(toolState), "rec")) {
            // The recorder screen receives five actions: export (ActivityCallback kind 1), reset
            // (ReportTask kind 0), and three built on toolState with kinds 17, 18 and 19, passed
            // as the heat-map, sessions and close actions.
            ActivityCallback onExport = new ActivityCallback(this, 1);
            ReportTask onReset = new ReportTask(this, 0);
            comp.startReplaceableGroup(-983593245);
            Object heatSlot = comp.rememberedValue();
            if (heatSlot == empty) {
                heatSlot = new ResetStateAction(toolState, 17);
                comp.updateRememberedValue(heatSlot);
            }
            Function0 onHeat = (Function0) heatSlot;
            Object sessionsSlot = HashUtils.nextRemembered(comp, -983592218);
            if (sessionsSlot == empty) {
                sessionsSlot = new ResetStateAction(toolState, 18);
                comp.updateRememberedValue(sessionsSlot);
            }
            Function0 onSessions = (Function0) sessionsSlot;
            Object closeSlot = HashUtils.nextRemembered(comp, -983591519);
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 19);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ToolScreens.recorderScreen(onExport, onReset, onHeat, onSessions, onClose, comp, 28032, 0);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 15, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983590377);
        if (Intrinsics.areEqual(stringOf(toolState), "recsess")) {
            comp.startReplaceableGroup(-983589054);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 20);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            AppUtils.SessionHistoryScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 17, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983587891);
        if (Intrinsics.areEqual(stringOf(toolState), "heat")) {
            comp.startReplaceableGroup(-983586878);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolState, 21);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ToolScreens.heatScreen(onClose, comp, 6);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 18, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983585681);
        // Reached only when no tool key matched. Its lens-finder action is built on the lens flag,
        // which is tested earlier in this method, so a true lens flag replaces this screen on the
        // next pass.
        if ((Boolean) magnetOpen.getValue()) {
            comp.startReplaceableGroup(-983584475);
            Object lensFinderActionSlot = comp.rememberedValue();
            if (lensFinderActionSlot == empty) {
                lensFinderActionSlot = new ResetStateAction(lensFinderOpen, 22);
                comp.updateRememberedValue(lensFinderActionSlot);
            }
            Function0 onLensFinder = (Function0) lensFinderActionSlot;
            Object closeSlot = HashUtils.nextRemembered(comp, -983583800);
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(magnetOpen, 23);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            comp.endReplaceableGroup();
            ToolScreens.magnetScreen(onLensFinder, onClose, comp, 54);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 19, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(-983582286);
        // The menu is the last overlay; when it is closed as well, the main column below is drawn.
        if (isFlagSet(toolsMenuOpen)) {
            comp.startReplaceableGroup(-983581049);
            Object closeSlot = comp.rememberedValue();
            if (closeSlot == empty) {
                closeSlot = new ResetStateAction(toolsMenuOpen, 24);
                comp.updateRememberedValue(closeSlot);
            }
            Function0 onClose = (Function0) closeSlot;
            Object pickSlot = HashUtils.nextRemembered(comp, -983580207);
            if (pickSlot == empty) {
                pickSlot = new ToolPickHandler(magnetOpen, lensFinderOpen, toolState, 1);
                comp.updateRememberedValue(pickSlot);
            }
            Function1 onPick = (Function1) pickSlot;
            comp.endReplaceableGroup();
            ToolScreens.toolsMenu(onClose, onPick, comp, 54);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                updateRecomposeScope(this, changed, 20, scope);
            }
            return;
        }
        comp.endReplaceableGroup();
        Modifier.Companion companion = Modifier.Companion;
        // The main column fills the screen with 16 dp padding around the header, the tracking
        // card, the status lines, the tabs and the list.
        Modifier rootModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16);
        comp.startReplaceableGroup(-483455358);
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, comp, 0);
        comp.startReplaceableGroup(-1323940314);
        int columnHash = comp.getCompoundKeyHash();
        CompositionLocalMap columnLocals = comp.getCurrentCompositionLocalMap();
        Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(rootModifier);
        if (!(comp.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        comp.startReusableNode();
        if (comp.getInserting()) {
            comp.createNode(columnFactory);
        } else {
            comp.useNode();
        }
        // setMeasurePolicyAndLocals writes the policy and the locals and returns the key-hash
        // setter that applyKeyHash then receives.
        Function2 columnUpdater = HashUtils.setMeasurePolicyAndLocals(comp, columnPolicy, comp, columnLocals);
        if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), columnHash)) {
            ComposeSupport.applyKeyHash(columnHash, comp, columnHash, columnUpdater);
        }
        ComposeSupport.materialize(0, columnContent, new SkippableUpdater(comp), comp, 2058660585);
        comp.startReplaceableGroup(930389857);
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        comp.startReplaceableGroup(693286680);
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, comp, 0);
        comp.startReplaceableGroup(-1323940314);
        int rowHash = comp.getCompoundKeyHash();
        CompositionLocalMap rowLocals = comp.getCurrentCompositionLocalMap();
        Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl rowContent = LayoutKt.materializerOf(companion);
        if (!(comp.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        comp.startReusableNode();
        if (comp.getInserting()) {
            comp.createNode(rowFactory);
        } else {
            comp.useNode();
        }
        Function2 rowUpdater = HashUtils.setMeasurePolicyAndLocals(comp, rowPolicy, comp, rowLocals);
        if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), rowHash)) {
            ComposeSupport.applyKeyHash(rowHash, comp, rowHash, rowUpdater);
        }
        ComposeSupport.materialize(0, rowContent, new SkippableUpdater(comp), comp, 2058660585);
        Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
        comp.startReplaceableGroup(-483455358);
        MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, comp, 0);
        comp.startReplaceableGroup(-1323940314);
        int titleHash = comp.getCompoundKeyHash();
        CompositionLocalMap titleLocals = comp.getCurrentCompositionLocalMap();
        Function0 titleFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl titleContent = LayoutKt.materializerOf(weighted);
        if (!(comp.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        comp.startReusableNode();
        if (comp.getInserting()) {
            comp.createNode(titleFactory);
        } else {
            comp.useNode();
        }
        Function2 titleUpdater = HashUtils.setMeasurePolicyAndLocals(comp, titlePolicy, comp, titleLocals);
        if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), titleHash)) {
            ComposeSupport.applyKeyHash(titleHash, comp, titleHash, titleUpdater);
        }
        ComposeSupport.materialize(0, titleContent, new SkippableUpdater(comp), comp, 2058660585);
        long titleSize = TextUnitKt.getSp(23);
        FontWeight titleWeight = FontWeight.Companion.getBold();
        // The title is limited to one line and the subtitle below to two.
        TextKt.Text("OptiRadar", null, Color.Companion.getWhite(), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                false, 1, 0, null, null, comp, 200070, 3456, 118738);
        TextKt.Text("Qu\u00e9 hay a tu alrededor", null, ThemePalette.muted(), TextUnitKt.getSp(12), null, null,
                null, 0L, null, null, 0L, 0, false, 2, 0, null, null, comp, 3078, 3072, 122866);
        comp.endReplaceableGroup();
        comp.endNode();
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();
        float zero = 0;
        // Zero content padding lets the 48 dp square icon buttons use their full size for the
        // icon.
        PaddingValues menuPadding = PaddingKt.PaddingValues(zero, zero, zero, zero);
        float buttonSize = 48;
        Modifier menuModifier = SemanticsModifierKt.semantics(SizeKt.size(Modifier.Companion, buttonSize), false, UiCallbacks.sensorToolsTitle);
        comp.startReplaceableGroup(1956684516);
        Object menuButtonSlot = comp.rememberedValue();
        if (menuButtonSlot == empty) {
            menuButtonSlot = new ResetStateAction(toolsMenuOpen, 25);
            comp.updateRememberedValue(menuButtonSlot);
        }
        Function0 openMenu = (Function0) menuButtonSlot;
        comp.endReplaceableGroup();
        ButtonKt.TextButton(openMenu, menuModifier, false, null, null, null, null, menuPadding, null,
                RadarButtonContent.ToolsIconButton, comp, 817889286, 380);
        PaddingValues settingsPadding = PaddingKt.PaddingValues(zero, zero, zero, zero);
        Modifier settingsModifier = SemanticsModifierKt.semantics(SizeKt.size(Modifier.Companion, buttonSize), false, UiCallbacks.settingsTitle);
        comp.startReplaceableGroup(1956697639);
        Object settingsButtonSlot = comp.rememberedValue();
        if (settingsButtonSlot == empty) {
            settingsButtonSlot = new ResetStateAction(settingsOpen, 26);
            comp.updateRememberedValue(settingsButtonSlot);
        }
        Function0 openSettings = (Function0) settingsButtonSlot;
        comp.endReplaceableGroup();
        ButtonKt.TextButton(openSettings, settingsModifier, false, null, null, null, null, settingsPadding, null,
                RadarButtonContent.SettingsIconButton, comp, 817889286, 380);
        comp.startReplaceableGroup(1956707313);
        MutableState granted = permissionsGranted;
        // The radar shortcut needs both the permission flag and a running scan, so it disappears
        // when scanning stops.
        if ((Boolean) granted.getValue()) {
            if ((Boolean) BleWifiScanner.getScanning().getValue()) {
                PaddingValues radarPadding = PaddingKt.PaddingValues(zero, zero, zero, zero);
                Modifier radarModifier = SemanticsModifierKt.semantics(SizeKt.size(Modifier.Companion, buttonSize), false, UiCallbacks.radarViewTitle);
                comp.startReplaceableGroup(1956709508);
                Object radarButtonSlot = comp.rememberedValue();
                if (radarButtonSlot == empty) {
                    radarButtonSlot = new ResetStateAction(radarOpen, 27);
                    comp.updateRememberedValue(radarButtonSlot);
                }
                Function0 openRadar = (Function0) radarButtonSlot;
                comp.endReplaceableGroup();
                ButtonKt.TextButton(openRadar, radarModifier, false, null, null, null, null, radarPadding, null,
                        RadarButtonContent.SignalIconButton, comp, 817889286, 380);
            }
        }
        comp.endReplaceableGroup();
        comp.startReplaceableGroup(1956720094);
        if ((Boolean) granted.getValue()) {
            // The scan button's action and its label are both built from the same running value
            // read in this pass, so they always agree.
            boolean running = (Boolean) BleWifiScanner.getScanning().getValue();
            ButtonKt.Button(new ServiceToggleAction(running, this, 2), null, false, null, null, null, null, null, null,
                    ComposableLambdaKt.composableLambda(comp, 2051649902, true, new ScanButtonLabel(running)), comp, 805306368,
                    510);
        }
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();
        comp.endNode();
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();
        SpacerKt.Spacer(SizeKt.height(companion, 10), comp, 0);
        comp.startReplaceableGroup(-2048140548);
        // Without the permission flag, the intro replaces everything from here down, while the
        // header above stays visible with its tools and settings buttons.
        if (!(Boolean) granted.getValue()) {
            PermissionIntroScreen(comp, 8);
            comp.endReplaceableGroup();
            comp.endReplaceableGroup();
        } else {
            comp.endReplaceableGroup();
            intOf(refreshCounter);
            // The lists are recomputed whenever the refresh counter changes
            int bluetoothCount = intOf(refreshCounter);
            // Each list is remembered against the counter value, and comp.changed(count) is true
            // only on the pass where the counter moved. When the counter goes from 5 to 6, all
            // three lists are recomputed; a pass caused by other state, such as a new message,
            // reuses the cached lists.
            comp.startReplaceableGroup(-2048129532);
            boolean bluetoothCountChanged = comp.changed(bluetoothCount);
            Object bluetoothSlot = comp.rememberedValue();
            if (bluetoothCountChanged || bluetoothSlot == empty) {
                // Bluetooth devices from the last 30 seconds and networks from the last 60 seconds
                // pass through the user's filters. The tracker list below is not filtered, which
                // matches the banner saying that unknown trackers are always shown.
                bluetoothSlot = Settings.filterDevices(BleWifiScanner.getDevicesSeenLast30s());
                comp.updateRememberedValue(bluetoothSlot);
            }
            List bluetoothList = (List) bluetoothSlot;
            comp.endReplaceableGroup();
            int wifiCount = intOf(refreshCounter);
            comp.startReplaceableGroup(-2048127002);
            boolean wifiCountChanged = comp.changed(wifiCount);
            Object wifiSlot = comp.rememberedValue();
            if (wifiCountChanged || wifiSlot == empty) {
                wifiSlot = Settings.filterNetworks(BleWifiScanner.getAccessPointsLast60s());
                comp.updateRememberedValue(wifiSlot);
            }
            List wifiList = (List) wifiSlot;
            comp.endReplaceableGroup();
            int suspectsCount = intOf(refreshCounter);
            comp.startReplaceableGroup(-2048124395);
            boolean suspectsCountChanged = comp.changed(suspectsCount);
            Object suspectsSlot = comp.rememberedValue();
            if (suspectsCountChanged || suspectsSlot == empty) {
                suspectsSlot = BleWifiScanner.getTrackerDevices();
                comp.updateRememberedValue(suspectsSlot);
            }
            List suspectList = (List) suspectsSlot;
            comp.endReplaceableGroup();
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            float cardPadding = 12;
            Modifier card = BackgroundKt.background(
                    ClipKt.clip(fullWidth, RoundedCornerShapeKt.RoundedCornerShape(cardPadding)), ThemePalette.card(), RectangleShapeKt.getRectangleShape());
            float gap = 6;
            // 12 dp horizontal and 6 dp vertical padding inside the rounded card.
            Modifier cardModifier = PaddingKt.padding(card, cardPadding, gap);
            comp.startReplaceableGroup(693286680);
            MeasurePolicy cardPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, comp, 0);
            comp.startReplaceableGroup(-1323940314);
            int cardHash = comp.getCompoundKeyHash();
            CompositionLocalMap cardLocals = comp.getCurrentCompositionLocalMap();
            Function0 cardFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambdaImpl cardContent = LayoutKt.materializerOf(cardModifier);
            if (!(comp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(cardFactory);
            } else {
                comp.useNode();
            }
            Function2 cardUpdater = HashUtils.setMeasurePolicyAndLocals(comp, cardPolicy, comp, cardLocals);
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), cardHash)) {
                ComposeSupport.applyKeyHash(cardHash, comp, cardHash, cardUpdater);
            }
            ComposeSupport.materialize(0, cardContent, new SkippableUpdater(comp), comp, 2058660585);
            Modifier labelModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            comp.startReplaceableGroup(-483455358);
            MeasurePolicy labelPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, comp, 0);
            comp.startReplaceableGroup(-1323940314);
            int labelHash = comp.getCompoundKeyHash();
            CompositionLocalMap labelLocals = comp.getCurrentCompositionLocalMap();
            Function0 labelFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambdaImpl labelContent = LayoutKt.materializerOf(labelModifier);
            if (!(comp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(labelFactory);
            } else {
                comp.useNode();
            }
            Function2 labelUpdater = HashUtils.setMeasurePolicyAndLocals(comp, labelPolicy, comp, labelLocals);
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), labelHash)) {
                ComposeSupport.applyKeyHash(labelHash, comp, labelHash, labelUpdater);
            }
            labelContent.invoke(new SkippableUpdater(comp), comp, 0);
            comp.startReplaceableGroup(2058660585);
            TextKt.Text("Modo seguimiento (GPS)", null, Color.Companion.getWhite(), TextUnitKt.getSp(13), null,
                    FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 200070, 0,
                    131026);
            MutableState tracking = BleWifiScanner.locationEnabled;
            TextKt.Text(((Boolean) tracking.getValue()).booleanValue()
                    ? "Anota los lugares: avisa si un rastreador va contigo a varios sitios"
                    : "Apagado \u00b7 se usa solo en tu m\u00f3vil, nada sale", null, ThemePalette.muted(),
                    TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3072, 0,
                    131058);
            comp.endReplaceableGroup();
            comp.endNode();
            comp.endReplaceableGroup();
            comp.endReplaceableGroup();
            // Unlike SwitchRow, this Switch receives the handler itself, ActivityCallback kind 2,
            // so only the switch responds to taps, not the text beside it.
            SwitchKt.Switch((Boolean) tracking.getValue(), new ActivityCallback(this, 2), null, null, false, null,
                    null, comp, 0, 124);
            comp.endReplaceableGroup();
            comp.endNode();
            comp.endReplaceableGroup();
            comp.endReplaceableGroup();
            Place place = (Place) ApLookup.currentPlace.getValue();
            Movement motion = (Movement) ApLookup.currentMotion.getValue();
            comp.startReplaceableGroup(-2048093086);
            // Shown only while scanning and when the place or the motion is known. With place P
            // and a blank motion label, parts[1] is null and the line holds only the place part.
            if ((Boolean) BleWifiScanner.getScanning().getValue() && (place != null || motion != Movement.DESCONOCIDO)) {
                String[] parts = new String[2];
                parts[0] = place != null ? HashUtils.concat("\ud83d\udccd En \u00ab", place.name, "\u00bb") : null;
                String motionLabel = motion.getLabel();
                if (StringsKt.isBlank(motionLabel)) {
                    motionLabel = null;
                }
                parts[1] = motionLabel != null ? "\ud83d\udeb6 ".concat(motionLabel) : null;
                String summary = CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), " \u00b7 ", "", "", -1, "...", null);
                long color = ThemePalette.muted();
                long size = TextUnitKt.getSp(12);
                TextKt.Text(summary, PaddingKt.padding(companion, 0.0F, gap, 0.0F, 0.0F),
                        color, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3120, 0,
                        131056);
            }
            comp.endReplaceableGroup();
            comp.startReplaceableGroup(-2048081982);
            if ((Boolean) BleWifiScanner.scanPaused.getValue()) {
                long color = ThemePalette.warning();
                long size = TextUnitKt.getSp(12);
                TextKt.Text("\ud83d\udee1\ufe0f Guardi\u00e1n: radar en pausa ahora (entre r\u00e1fagas o fuera de zona). Se cambia en \u2699\ufe0f.",
                        PaddingKt.padding(companion, 0.0F, gap, 0.0F, 0.0F), color, size, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3126, 0, 131056);
            }
            comp.endReplaceableGroup();
            comp.startReplaceableGroup(-2048073852);
            if (Settings.anyFilterActive()) {
                long color = ThemePalette.warning();
                long size = TextUnitKt.getSp(11);
                TextKt.Text("\ud83d\udd0e Filtros activos (se cambian en \u2699\ufe0f). Los rastreadores desconocidos siempre se muestran.",
                        PaddingKt.padding(companion, 0.0F, gap, 0.0F, 0.0F), color, size, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3126, 0, 131056);
            }
            comp.endReplaceableGroup();
            comp.startReplaceableGroup(-2048061102);
            // POST_NOTIFICATIONS is a runtime permission only from API 33. A result other than
            // PERMISSION_GRANTED means it is missing. Tapping the line opens settings.
            if ((Boolean) BleWifiScanner.getScanning().getValue() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                long color = ThemePalette.warning();
                long size = TextUnitKt.getSp(12);
                TextKt.Text("\ud83d\udd14 Notificaciones desactivadas: no ver\u00e1s los avisos de rastreador. Toca para activarlas.",
                        ClickableKt.clickable(
                                PaddingKt.padding(companion, 0.0F, gap, 0.0F, 0.0F), true, null, null,
                                new OpenAppSettingsAction(this, 0)),
                        color, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3078, 0,
                        131056);
            }
            comp.endReplaceableGroup();
            String currentMessage = (String) message.getValue();
            comp.startReplaceableGroup(-2048037428);
            if (currentMessage != null) {
                long color = ThemePalette.accent();
                long size = TextUnitKt.getSp(12);
                TextKt.Text(currentMessage,
                        PaddingKt.padding(companion, 0.0F, gap, 0.0F, 0.0F), color, size, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3120, 0, 131056);
            }
            comp.endReplaceableGroup();
            float spacing = 8;
            SpacerKt.Spacer(SizeKt.height(companion, spacing), comp, 0);
            MutableIntState tabs = (MutableIntState) selectedTab;
            // The tab row receives the current index and a content lambda built from the three
            // lists.
            TabRowKt.TabRow(tabs.getIntValue(), null, ThemePalette.currentTheme().outline, ThemePalette.accent(), null, null,
                    ComposableLambdaKt.composableLambda(comp, 708683360, true,
                            new TabsAndSaveButtonContent(tabs, bluetoothList, wifiList, suspectList, 0)),
                    comp, 1572864, 50);
            SpacerKt.Spacer(SizeKt.height(companion, spacing), comp, 0);
            // Index 0 draws Bluetooth, 1 Wi-Fi, 2 trackers, and any other value, such as 3, the
            // history.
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
                        // The tracker tab receives the unfiltered tracker list as its flagged
                        // argument.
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
                // BluetoothList and WifiList receive the remembered filtered lists, so switching
                // tabs does not filter again until the next tick.
                BluetoothList(bluetoothList, onSelect, comp, 568);
                comp.endReplaceableGroup();
            }
            comp.endReplaceableGroup();
        }
        comp.endReplaceableGroup();
        comp.endNode();
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            updateRecomposeScope(this, changed, 21, scope);
        }
    }

    /**
     * Draws the filtered Bluetooth list or, when it is empty, a message that explains why.
     */
    public final void BluetoothList(List list, Function1 onSelect, Composer composer, int changed) {
        ComposerImpl comp = (ComposerImpl) composer;
        comp.startRestartGroup(-1337497569);
        comp.startReplaceableGroup(58270886);
        if (list.isEmpty()) {
            String text;
            if (Settings.anyFilterActive()) {
                text = "Nada que mostrar con los filtros actuales.";
            } else {
                Object enabledResult;
                try {
                    // Bluetooth counts as off when there is no manager or no adapter. Any
                    // exception while reading it is caught instead of ending composition.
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
                    enabledResult = kotlin.ResultKt.createFailure(e);
                }
                // When the adapter state cannot be read, Bluetooth is treated as on
                text = !((Boolean) (enabledResult instanceof Result.Failure ? Boolean.TRUE : enabledResult)).booleanValue()
                        ? "Enciende el Bluetooth para ver los aparatos cercanos."
                        : !((Boolean) BleWifiScanner.scanning.getValue()).booleanValue()
                        ? "Pulsa \u00abEscanear\u00bb para empezar."
                        : "Buscando dispositivos Bluetooth\u2026";
            }
            // This empty path returns after closing the restart group with ActivityContent kind 0;
            // the list path uses kind 1.
            ScanUtils.emptyMessage(0, comp, text);
            comp.endReplaceableGroup();
            ScopeUpdateScope scope = comp.endRestartGroup();
            if (scope != null) {
                scope.updateScope(new ActivityContent(changed, 0, this, list, onSelect));
            }
            return;
        }
        comp.endReplaceableGroup();
        // BranchingLambda kind 18 builds the rows from the list, this activity and the selection
        // callback.
        LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false,
                new BranchingLambda(list, this, onSelect, 18), comp, 0, 255);
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActivityContent(changed, 1, this, list, onSelect));
        }
    }

    /**
     * Measures the distance to the searched network by Wi-Fi RTT while the app is visible: one
     * ranging request, then a second's pause, over and over. Each answer (null when the ranging
     * fails) goes into the screen's range state.
     */
    static final class RttRangingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * The visible value captured at launch. Because visibility is one of the effect's keys, a
         * change makes the caller launch a new instance with the new value.
         */
        final boolean visible;
        final Context context;
        final FinderTarget target;
        /**
         * The range state that the screen reads through distanceResultOf; each ranging answer
         * replaces its value.
         */
        final MutableState range;

        RttRangingEffect(boolean visible, Context context, FinderTarget target, MutableState range, Continuation completion) {
            super(2, completion);
            this.visible = visible;
            this.context = context;
            this.target = target;
            this.range = range;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            return new RttRangingEffect(visible, context, target, range, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((RttRangingEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            // While the app is hidden, the effect ends at once. It is launched again when the
            // visible key changes back.
            if (!visible) {
                return Unit.INSTANCE;
            }
            while (true) {
                // Starts one ranging request per loop. The answer arrives through the callback and
                // may land after the delay below has begun.
                WifiUtils.Companion.startWifiRttRanging(context, target.getTargetId(), distance -> {
                    range.setValue(distance);
                    return Unit.INSTANCE;
                });
                // When delay suspends, the suspended marker is returned. On resumption
                // invokeSuspend runs again from the top, passes the visibility check and starts
                // the next request, so ranging repeats roughly once a second. Once the effect is
                // cancelled, throwOnFailure rethrows the cancellation.
                if (DelayKt.delay(1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
        }
    }

    /**
     * Search screen for one Wi-Fi network or Bluetooth device. It shows a compass dial with a
     * bearing arrow, a signal-strength circle with the distance, guidance text, the signal history
     * chart and, for Bluetooth, a rename dialog. close is used for both system back and the header
     * close button. openFinder is used by the locate button.
     */
    public final void DeviceSignalScreen(FinderTarget target, int refreshCount, Function0 openFinder, Function0 close,
            Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(1081205581);
        composer.startReplaceableGroup(1776893707);
        // close occupies bits 10 to 12 of changed (mask 0x1c00), and the test is DeviceCard's test
        // shifted to that slot. With changed = 0 the composer compares close; a caller marking it
        // changed (0x800, which is 2048) forces a new wrapper.
        int closeChanged = ($changed & 0x1c00 ^ 0xc00) > 2048 && composer.changed(close) || ($changed & 0xc00) == 2048
                ? 1 : 0;
        Object backSlot = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (closeChanged != 0 || backSlot == empty) {
            backSlot = (Function0) () -> {
                close.invoke();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(backSlot);
        }
        Function0 onBack = (Function0) backSlot;
        composer.endReplaceableGroup();
        // System back runs close through the remembered wrapper.
        BackHandlerKt.BackHandler(false, onBack, composer, 0, 1);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(1776898330);
        Object sensorSlot = composer.rememberedValue();
        if (sensorSlot == empty) {
            // One OrientationSensor per composition of this screen. Unlike the tracker and the
            // history below, it is not recreated when the target changes.
            sensorSlot = new OrientationSensor(context);
            composer.updateRememberedValue(sensorSlot);
        }
        OrientationSensor sensor = (OrientationSensor) sensorSlot;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(1776899748);
        int targetBits = $changed & 0xe ^ 6;
        // The bearing tracker is recreated when the target changes. targetBits is target's slot
        // XOR 6: with changed = 0 it is 6, above 4, so the composer compares target, and a caller
        // slot of 4 (changed) forces a new tracker.
        int trackerChanged = targetBits > 4 && composer.changed(target) || ($changed & 6) == 4 ? 1 : 0;
        Object trackerSlot = composer.rememberedValue();
        if (trackerChanged != 0 || trackerSlot == empty) {
            trackerSlot = new BearingTracker();
            composer.updateRememberedValue(trackerSlot);
        }
        BearingTracker tracker = (BearingTracker) trackerSlot;
        composer.endReplaceableGroup();
        Boolean visible = (Boolean) AppVisibility.appVisible.getValue();
        boolean appVisible = visible;
        // Keyed on the visible flag (set in onStart and onStop), so the sensor effect is disposed
        // while the app is in the background and started again when it returns.
        EffectsKt.DisposableEffect(visible, new SensorEffect(1, sensor, appVisible), composer, 0);
        composer.startReplaceableGroup(1776909026);
        Object countSlot = composer.rememberedValue();
        if (countSlot == empty) {
            countSlot = SnapshotIntStateKt.mutableIntStateOf(0);
            composer.updateRememberedValue(countSlot);
        }
        // The sample counter is remembered only against an empty slot, so it is not reset when the
        // target changes.
        MutableIntState sampleCount = (MutableIntState) countSlot;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(1776910831);
        int historyChanged = targetBits > 4 && composer.changed(target) || ($changed & 6) == 4 ? 1 : 0;
        Object historySlot = composer.rememberedValue();
        if (historyChanged != 0 || historySlot == empty) {
            // A new signal history list starts with each new target, so the chart and the circle
            // colour compare only samples taken in the current search.
            historySlot = SnapshotStateKt.mutableStateListOf();
            composer.updateRememberedValue(historySlot);
        }
        SnapshotStateList history = (SnapshotStateList) historySlot;
        composer.endReplaceableGroup();
        // Keyed on target and the visible flag. Changing either one cancels the sampling coroutine
        // and starts a new one with the current tracker and history.
        EffectsKt.LaunchedEffect(target, visible, (Function2) new SignalSampler(appVisible, this,
                target, history, tracker, sensor, sampleCount), composer, 0);
        // Reading the counter makes this screen recompose on every new sample
        sampleCount.getIntValue();
        boolean isWifi = target.getWifi();
        long noAge = 0L;
        String details;
        String title;
        long lastSeen;
        int rssi;
        int live;
        if (isWifi) {
            WifiNetworkInfo network = (WifiNetworkInfo) BleWifiScanner.accessPoints.get(target.getTargetId());
            // A network with a blank SSID shows as hidden. An unknown network or a null SSID falls
            // back to the generic title.
            if (network != null && (title = network.ssid) != null) {
                if (StringsKt.isBlank(title)) {
                    title = "(red oculta)";
                }
            } else {
                title = "Red Wi-Fi";
            }
            if (network != null) {
                // Null entries are dropped before joining with " · ". A non-positive channel or
                // width, or a blank standard or security string, is therefore left out rather than
                // shown as 0 or empty. For example, width 80 adds "80 MHz" and width 0 adds nothing.
                String[] parts = new String[6];
                parts[0] = StringsKt.isBlank(network.wifiStandard) ? null : network.wifiStandard;
                parts[1] = network.getBand();
                parts[2] = network.getChannel() > 0 ? "canal " + network.getChannel() : null;
                String security = network.security;
                parts[3] = StringsKt.isBlank(security) ? null : security;
                int widthMhz = network.channelWidth;
                parts[4] = widthMhz > 0 ? widthMhz + " MHz" : null;
                String vendor = network.vendor;
                parts[5] = vendor == null ? ScanUtils.masked(network.bssid) : vendor;
                details = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(parts), " \u00b7 ", "", "", -1, "...", null);
            } else {
                details = null;
            }
            // RSSI preference order: the live reading, then the stored scan value, then −100 dBm.
            // live is 1 only when a live reading exists.
            Integer liveRssi = BleWifiScanner.currentWifiRssi(target.getTargetId());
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
            live = liveRssi != null ? 1 : 0;
            lastSeen = network != null ? network.lastSeenMillis : 0L;
        } else {
            BeaconDevice device = (BeaconDevice) BleWifiScanner.devices.get(target.getTargetId());
            title = device != null ? device.getDisplayName() : "Dispositivo";
            if (device != null) {
                String[] parts = new String[8];
                // Up to eight parts, joined with the separator after nulls are dropped. A
                // connectable BLE device with vendor V and no other data gives "V · BLE".
                parts[0] = device.vendor;
                parts[1] = device.deviceClass;
                parts[2] = device.kind;
                parts[3] = Intrinsics.areEqual(device.addressType, "BT") ? "BT cl\u00e1sico" : "BLE";
                parts[4] = device.ibeacon != null ? "iBeacon" : null;
                EddystoneFrame eddystone = device.eddystone;
                parts[5] = eddystone != null ? "Eddystone " + eddystone.type : null;
                Number txPower = device.txPower;
                parts[6] = txPower != null ? HashUtils.concat("potencia ", txPower.intValue(), " dBm") : null;
                parts[7] = !device.connectable ? "solo emite" : null;
                details = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(parts), " \u00b7 ", "", "", -1, "...", null);
            } else {
                details = null;
            }
            // Bluetooth uses the averaged RSSI or −100 dBm, and counts as live when it was seen
            // within the last 1.5 s: seen 1 200 ms ago is live, seen 2 000 ms ago is not.
            rssi = device != null ? device.avgRssi : -100;
            if (device != null) {
                lastSeen = device.lastSeen;
            } else {
                lastSeen = 0L;
            }
            live = lastSeen != 0L && System.currentTimeMillis() - lastSeen < 1500L ? 1 : 0;
        }
        // estimate may return null. In that case no arrow is drawn, and the guidance text falls to
        // the no-compass or calibration case.
        BearingResult bearingResult = tracker.estimate();
        Number bearing;
        if (bearingResult != null) {
            bearing = bearingResult.bearing;
        } else {
            bearing = null;
        }
        Integer measuredPower;
        if (!target.getWifi()) {
            // Measured power exists only for Bluetooth targets; Wi-Fi distance estimates always
            // receive null.
            BeaconDevice device = (BeaconDevice) BleWifiScanner.devices.get(target.getTargetId());
            if (device != null) {
                measuredPower = device.measuredPower;
            } else {
                measuredPower = null;
            }
        } else {
            measuredPower = null;
        }
        composer.startReplaceableGroup(1776987479);
        int rangeChanged = targetBits > 4 && composer.changed(target) || ($changed & 6) == 4 ? 1 : 0;
        Object rangeSlot = composer.rememberedValue();
        // The range state is reset to null for each new target, so a distance measured on one
        // network never shows on another.
        if (rangeChanged != 0 || rangeSlot == empty) {
            rangeSlot = SnapshotStateKt.mutableStateOf(null);
            composer.updateRememberedValue(rangeSlot);
        }
        MutableState rangeState = (MutableState) rangeSlot;
        composer.endReplaceableGroup();
        int rttSupported;
        // RTT needs a Wi-Fi target that advertises responder support, API 28 or later, and the
        // system's Wi-Fi RTT feature. If any of these tests fails, rttSupported stays 0 and no
        // ranging is launched.
        if (target.getWifi()) {
            WifiNetworkInfo network = (WifiNetworkInfo) BleWifiScanner.accessPoints.get(target.getTargetId());
            if (network != null && network.rttResponder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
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
        composer.startReplaceableGroup(1776992707);
        if (rttSupported != 0) {
            // Keyed on target and visibility, like the sampler, so switching networks or hiding
            // the app cancels the ranging loop.
            EffectsKt.LaunchedEffect(target, visible, new RttRangingEffect(appVisible, context, target, rangeState, null),
                    composer, 0);
        }
        composer.endReplaceableGroup();
        DistanceResult distance = distanceResultOf(rangeState);
        // An RTT measurement older than five seconds is no longer shown
        if (distance == null || System.currentTimeMillis() - distance.getTimestamp() >= 5000L) {
            distance = null;
        }
        // An RTT distance is formatted to one decimal in the default locale, so 3.24 m shows as
        // "3.2 m". Without one, the RSSI estimate is used, with no transmit power.
        String distanceText = distance != null
                ? String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(distance.meters)}, 1))
                : RadarUtils.formatDistance(rssi, target.getWifi(), measuredPower, null);
        composer.startReplaceableGroup(1777004515);
        Object editSlot = composer.rememberedValue();
        if (editSlot == empty) {
            // The rename dialog flag is remembered once and not tied to the target.
            editSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(editSlot);
        }
        MutableState editing = (MutableState) editSlot;
        composer.endReplaceableGroup();
        Modifier.Companion modifier = Modifier.Companion;
        Modifier screenModifier = PaddingKt.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16);
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        composer.startReplaceableGroup(-483455358);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int columnHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl columnMaterializer = LayoutKt.materializerOf(screenModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        Function2 columnSetter = HashUtils.setMeasurePolicyAndLocals(composer, columnPolicy, composer, columnLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            ComposeSupport.applyKeyHash(columnHash, composer, columnHash, columnSetter);
        }
        ComposeSupport.materialize(0, columnMaterializer, new SkippableUpdater(composer), composer, 2058660585);
        Modifier headerModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int rowHash = composer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl rowMaterializer = LayoutKt.materializerOf(headerModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        Function2 rowSetter = HashUtils.setMeasurePolicyAndLocals(composer, rowPolicy, composer, rowLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
            ComposeSupport.applyKeyHash(rowHash, composer, rowHash, rowSetter);
        }
        ComposeSupport.materialize(0, rowMaterializer, new SkippableUpdater(composer), composer, 2058660585);
        // close's slot is moved from bits 10 to 12 down to bits 1 to 3 by >> 9 & 0xe, so
        // TextButton sees the caller's stability bits for its onClick.
        ButtonKt.TextButton(close, null, false, null, null, null, null, null, null, ScanScreenContent.deviceSignalBackButton, composer,
                $changed >> 9 & 0xe | 0x30000000, 510);
        long headerSize = TextUnitKt.getSp(20);
        FontWeight bold = FontWeight.Companion.getBold();
        long headerColor = Color.Companion.getWhite();
        TextKt.Text("Buscar", RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), headerColor, headerSize, null, bold, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        // Clears every sector deque in the tracker, so the bearing estimate starts over. The
        // signal history and the chart are kept.
        ButtonKt.TextButton((Function0) () -> {
            for (ArrayDeque sector : tracker.sectors) {
                sector.clear();
            }
            return Unit.INSTANCE;
        }, null, false, null, null, null, null, null, null,
                ScanScreenContent.restartTextButton, composer, 805306368, 510);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        float smallGap = 10;
        SpacerKt.Spacer(SizeKt.height(modifier, smallGap), composer, 0);
        TextKt.Text(ScanUtils.masked(title), null, Color.Companion.getWhite(), TextUnitKt.getSp(20), null,
                FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        composer.startReplaceableGroup(-985771439);
        if (details != null) {
            TextKt.Text(details, null, ThemePalette.muted(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        }
        composer.endReplaceableGroup();
        SpacerKt.Spacer(SizeKt.height(modifier, 24), composer, 0);
        // The circle's colour fraction comes from the current RSSI measured against this search's
        // history, as the hint at the bottom tells the user.
        float strength = ScanUtils.signalFraction(rssi, history);
        // A 270 dp box holds the rotating dial, the optional arrow and the 180 dp signal circle on
        // top of each other.
        Modifier radarModifier = SizeKt.size(Modifier.Companion, 270);
        Alignment center = Alignment.Companion.getCenter();
        composer.startReplaceableGroup(733328855);
        MeasurePolicy radarPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int radarHash = composer.getCompoundKeyHash();
        CompositionLocalMap radarLocals = composer.getCurrentCompositionLocalMap();
        Function0 radarFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl radarMaterializer = LayoutKt.materializerOf(radarModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(radarFactory);
        } else {
            composer.useNode();
        }
        Function2 radarSetter = HashUtils.setMeasurePolicyAndLocals(composer, radarPolicy, composer, radarLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), radarHash)) {
            ComposeSupport.applyKeyHash(radarHash, composer, radarHash, radarSetter);
        }
        radarMaterializer.invoke(new SkippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        Modifier dialArea = ClipKt.clip(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), RoundedCornerShapeKt.getCircleShape());
        long ringColor = ColorKt.Color(4280562236L);
        Shape circle = RoundedCornerShapeKt.getCircleShape();
        Modifier dialModifier = GraphicsLayerModifierKt.graphicsLayer(
                BorderKt.border(dialArea, 1, ringColor, circle), layer -> {
                    // The dial turns against the phone's heading, so its N keeps pointing north.
                    layer.setRotationZ(-sensor.azimuth.getFloatValue());
                    return Unit.INSTANCE;
                });
        composer.startReplaceableGroup(733328855);
        Alignment topStart = Alignment.Companion.getTopStart();
        MeasurePolicy dialPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int dialHash = composer.getCompoundKeyHash();
        CompositionLocalMap dialLocals = composer.getCurrentCompositionLocalMap();
        Function0 dialFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl dialMaterializer = LayoutKt.materializerOf(dialModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(dialFactory);
        } else {
            composer.useNode();
        }
        Function2 dialSetter = HashUtils.setMeasurePolicyAndLocals(composer, dialPolicy, composer, dialLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), dialHash)) {
            ComposeSupport.applyKeyHash(dialHash, composer, dialHash, dialSetter);
        }
        ComposeSupport.materialize(0, dialMaterializer, new SkippableUpdater(composer), composer, 2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        long northColor = ThemePalette.danger();
        FontWeight northWeight = FontWeight.Companion.getBold();
        Alignment topCenter = Alignment.Companion.getTopCenter();
        Modifier northModifier = boxScope.align(Modifier.Companion, topCenter);
        // The 6 dp inset also serves as the spacer after the guidance text and as the message's
        // top padding.
        float letterInset = 6;
        TextKt.Text("N", PaddingKt.padding(northModifier, 0.0F, letterInset, 0.0F, 0.0F),
                northColor, 0L, null, northWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                196614, 0, 131032);
        long southColor = ThemePalette.muted();
        TextKt.Text("S", PaddingKt.padding(boxScope.align(Modifier.Companion, Alignment.Companion.getBottomCenter()), 0.0F, 0.0F,
                0.0F, letterInset), southColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131064);
        long eastColor = ThemePalette.muted();
        Modifier eastModifier = boxScope.align(Modifier.Companion, Alignment.Companion.getCenterEnd());
        float sideInset = 8;
        TextKt.Text("E", PaddingKt.padding(eastModifier, 0.0F, 0.0F, sideInset, 0.0F),
                eastColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                131064);
        long westColor = ThemePalette.muted();
        TextKt.Text("O", PaddingKt.padding(boxScope.align(Modifier.Companion, Alignment.Companion.getCenterStart()), sideInset,
                0.0F, 0.0F, 0.0F), westColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131064);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(658915555);
        Confidence clear = Confidence.CLEAR;
        if (bearing != null) {
            float degrees = bearing.floatValue();
            // The arrow's rotation is the bearing minus the phone's heading. A bearing of 90°
            // while the phone faces 30° turns the arrow 60° clockwise from the top.
            Modifier arrowModifier = GraphicsLayerModifierKt.graphicsLayer(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), layer -> {
                layer.setRotationZ(degrees - sensor.azimuth.getFloatValue());
                return Unit.INSTANCE;
            });
            composer.startReplaceableGroup(733328855);
            MeasurePolicy arrowPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int arrowHash = composer.getCompoundKeyHash();
            CompositionLocalMap arrowLocals = composer.getCurrentCompositionLocalMap();
            Function0 arrowFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambdaImpl arrowMaterializer = LayoutKt.materializerOf(arrowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(arrowFactory);
            } else {
                composer.useNode();
            }
            Function2 arrowSetter = HashUtils.setMeasurePolicyAndLocals(composer, arrowPolicy, composer, arrowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), arrowHash)) {
                ComposeSupport.applyKeyHash(arrowHash, composer, arrowHash, arrowSetter);
            }
            ComposeSupport.materialize(0, arrowMaterializer, new SkippableUpdater(composer), composer, 2058660585);
            // A clear estimate draws the arrow in the accent colour; any other confidence uses the
            // warning colour.
            long arrowColor = (bearingResult != null ? bearingResult.confidence : null) == clear
                    ? ThemePalette.accent() : ThemePalette.warning();
            long arrowSize = TextUnitKt.getSp(30);
            FontWeight arrowWeight = FontWeight.Companion.getBold();
            TextKt.Text("\u25b2", boxScope.align(Modifier.Companion, topCenter), arrowColor, arrowSize, null, arrowWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        // The circle blends from the outline colour at strength 0 to the accent colour at 1. The
        // text turns black when the blend's luminance passes 0.5, so it stays readable on light
        // blends.
        long circleColor = ColorKt.lerp(ThemePalette.currentTheme().outline, ThemePalette.accent(), strength);
        long textColor = ColorKt.luminance(circleColor) > 0.5F ? Color.Companion.getBlack() : Color.Companion.getWhite();
        Modifier circleModifier = BackgroundKt.background(
                ClipKt.clip(SizeKt.size(Modifier.Companion, 180), RoundedCornerShapeKt.getCircleShape()), circleColor, RectangleShapeKt.getRectangleShape());
        composer.startReplaceableGroup(733328855);
        MeasurePolicy circlePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int circleHash = composer.getCompoundKeyHash();
        CompositionLocalMap circleLocals = composer.getCurrentCompositionLocalMap();
        Function0 circleFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl circleMaterializer = LayoutKt.materializerOf(circleModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(circleFactory);
        } else {
            composer.useNode();
        }
        Function2 circleSetter = HashUtils.setMeasurePolicyAndLocals(composer, circlePolicy, composer, circleLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), circleHash)) {
            ComposeSupport.applyKeyHash(circleHash, composer, circleHash, circleSetter);
        }
        ComposeSupport.materialize(0, circleMaterializer, new SkippableUpdater(composer), composer, 2058660585);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy readoutPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int readoutHash = composer.getCompoundKeyHash();
        CompositionLocalMap readoutLocals = composer.getCurrentCompositionLocalMap();
        Function0 readoutFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl readoutMaterializer = LayoutKt.materializerOf(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(readoutFactory);
        } else {
            composer.useNode();
        }
        Function2 readoutSetter = HashUtils.setMeasurePolicyAndLocals(composer, readoutPolicy, composer, readoutLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), readoutHash)) {
            ComposeSupport.applyKeyHash(readoutHash, composer, readoutHash, readoutSetter);
        }
        ComposeSupport.materialize(0, readoutMaterializer, new SkippableUpdater(composer), composer, 2058660585);
        // The upper label comes from the RTT distance when one is shown, and otherwise from the
        // RSSI label. The number line below follows the same choice.
        String distanceLabel = distance != null ? ScanUtils.distanceLabel(distance.meters)
                : ScanUtils.rssiDistanceLabel(rssi, target.getWifi(), measuredPower);
        long labelSize = TextUnitKt.getSp(20);
        FontWeight labelWeight = FontWeight.Companion.getBold();
        TextKt.Text(distanceLabel, null, textColor, labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 199680, 0, 131026);
        TextKt.Text(distanceText, null, textColor, TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        // The raw RSSI line uses the text colour at 70% alpha.
        TextKt.Text(rssi + " dBm", null, Color.copy(textColor, 0.7F), TextUnitKt.getSp(12), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        // These twelve calls close the readout column, then the signal circle box, then the 270 dp
        // box, each with its content group, node and two layout groups.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        float sectionGap = 14;
        SpacerKt.Spacer(SizeKt.height(modifier, sectionGap), composer, 0);
        // Four guidance cases, in order: a clear bearing, a weak bearing shown with ±45°, no
        // compass, and still calibrating. The last case reports how many of the 8 directions have
        // data.
        if (bearingResult != null && bearingResult.confidence == clear) {
            composer.startReplaceableGroup(-491384256);
            TextKt.Text("Se\u00f1al m\u00e1s fuerte hacia el " + ScanUtils.cardinal(bearingResult.bearing),
                    null, ThemePalette.accent(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 196608, 0, 131034);
            TextKt.Text("Camina en esa direcci\u00f3n; si sube la se\u00f1al, vas bien.", null, ThemePalette.muted(),
                    TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078,
                    0, 131058);
            composer.endReplaceableGroup();
        } else if (bearingResult != null) {
            composer.startReplaceableGroup(-491103923);
            TextKt.Text(HashUtils.concat("Tendencia d\u00e9bil hacia el ",
                    ScanUtils.cardinal(bearingResult.bearing), " (\u00b145\u00b0)"), null, ThemePalette.warning(), 0L,
                    null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196608, 0, 131034);
            TextKt.Text("Poca diferencia entre direcciones (paredes, reflejos o est\u00e1 cerca). Gu\u00edate por la se\u00f1al al caminar.",
                    null, ThemePalette.muted(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3078, 0, 131058);
            composer.endReplaceableGroup();
        } else if (!sensor.hasCompass()) {
            composer.startReplaceableGroup(-490773339);
            TextKt.Text("Tu m\u00f3vil no tiene br\u00fajula: gu\u00edate solo por la se\u00f1al.", null,
                    ThemePalette.muted(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131058);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-490641961);
            TextKt.Text(HashUtils.concat("Gira despacio sobre ti mismo para calibrar la direcci\u00f3n\u2026 (",
                    tracker.countActive(), "/8 direcciones medidas)"), null, ThemePalette.muted(),
                    TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                    0, 131058);
            composer.endReplaceableGroup();
        }
        SpacerKt.Spacer(SizeKt.height(modifier, letterInset), composer, 0);
        // For Wi-Fi, the live note needs a live RSSI; otherwise the age is shown in whole seconds.
        // With no sighting, lastSeen is 0, the age takes noAge, and the text reads 0 s.
        if (target.getWifi() && live != 0) {
            composer.startReplaceableGroup(-490395232);
            TextKt.Text("\u25cf se\u00f1al en vivo (tu red)", null, ThemePalette.accent(), TextUnitKt.getSp(12), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-490286236);
            long age = lastSeen != 0L ? System.currentTimeMillis() - lastSeen : noAge;
            TextKt.Text(live != 0 ? "\u25cf recibiendo se\u00f1al en vivo"
                    : "\u00faltima se\u00f1al hace " + age / 1000 + "s", null,
                    live != 0 ? ThemePalette.accent() : ThemePalette.warning(), TextUnitKt.getSp(12), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endReplaceableGroup();
        }
        composer.startReplaceableGroup(-985637607);
        if (measuredPower != null) {
            TextKt.Text("Distancia calibrada con la potencia que emite el propio aparato", null,
                    ThemePalette.muted(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131058);
        }
        composer.endReplaceableGroup();
        if (distance != null) {
            composer.startReplaceableGroup(-985632599);
            // The margin shown is the measured deviation, but never below 0.5 m: 0.2 becomes "±0.5
            // m" and 1.34 becomes "±1.3 m".
            TextKt.Text(String.format("\ud83d\udccf Distancia medida por Wi-Fi RTT (\u00b1%.1f m), no estimada",
                    Arrays.copyOf(new Object[]{Double.valueOf(Math.max(0.5, distance.stdMeters))}, 1)), null,
                    ThemePalette.accent(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131058);
            composer.endReplaceableGroup();
        } else {
            // Both branches open a group that the shared end call closes, so the slot structure is
            // the same whether or not the RTT note is drawn.
            if (rttSupported != 0) {
                composer.startReplaceableGroup(-985627161);
                TextKt.Text("\ud83d\udccf Este router admite medir la distancia real (RTT): midiendo\u2026", null,
                        ThemePalette.muted(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131058);
            } else {
                composer.startReplaceableGroup(-489571934);
            }
            composer.endReplaceableGroup();
        }
        SpacerKt.Spacer(SizeKt.height(modifier, smallGap), composer, 0);
        // openFinder's slot is moved from bits 7 to 9 down to bits 1 to 3 by >> 6 & 0xe for the
        // button.
        ButtonKt.Button(openFinder, null, false, null, null, null, null, null, null,
                ScanScreenContent.locateWalkingButton, composer, 0xe & $changed >> 6 | 0x30000000, 510);
        SpacerKt.Spacer(SizeKt.height(modifier, sectionGap), composer, 0);
        ScanUtils.SignalChart(history, composer, 0);
        composer.startReplaceableGroup(-985617234);
        // Renaming is offered only for Bluetooth devices, since the dialog edits BeaconDevice fields.
        if (!target.getWifi()) {
            SpacerKt.Spacer(SizeKt.height(modifier, smallGap), composer, 0);
            composer.startReplaceableGroup(-985613935);
            Object openEditSlot = composer.rememberedValue();
            if (openEditSlot == empty) {
                openEditSlot = new UiActionLambda(editing, 29);
                composer.updateRememberedValue(openEditSlot);
            }
            Function0 openEdit = (Function0) openEditSlot;
            composer.endReplaceableGroup();
            ButtonKt.OutlinedButton(openEdit, null, false, null, null, null, null, null, null, ScanScreenContent.saveSignatureButton,
                    composer, 805306374, 510);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-985609594);
        // The rename fields are remembered inside this dialog's group, so each opening starts from
        // the device's current name and tracker status.
        if (isFlagSet(editing)) {
            BeaconDevice device = (BeaconDevice) BleWifiScanner.devices.get(target.getTargetId());
            composer.startReplaceableGroup(-985608501);
            Object nameSlot = composer.rememberedValue();
            if (nameSlot == empty) {
                nameSlot = SnapshotStateKt.mutableStateOf(device != null ? device.getDisplayName() : "");
                composer.updateRememberedValue(nameSlot);
            }
            MutableState nameState = (MutableState) nameSlot;
            Object markSlot = HashUtils.nextRemembered(composer, -985606033);
            if (markSlot == empty) {
                // The tracker toggle starts on exactly when the device already carries a tracker
                // signature.
                markSlot = SnapshotStateKt.mutableStateOf((device != null ? device.trackerName : null) != null);
                composer.updateRememberedValue(markSlot);
            }
            MutableState markState = (MutableState) markSlot;
            Object dismissSlot = HashUtils.nextRemembered(composer, -985602350);
            if (dismissSlot == empty) {
                dismissSlot = new UiActionLambda(editing, 0);
                composer.updateRememberedValue(dismissSlot);
            }
            Function0 dismiss = (Function0) dismissSlot;
            composer.endReplaceableGroup();
            // The confirm button (ActivityContentLambda kind 0) receives the device, the two field
            // states and the dialog flag. The dismiss button is SettingsContent kind 1, and the
            // body shows the signature fields.
            AndroidAlertDialog_androidKt.AlertDialog(dismiss, ComposableLambdaKt.composableLambda(composer, 1956873929, true,
                    new ActivityContentLambda(device, this, nameState, markState, editing, 0)), null,
                    ComposableLambdaKt.composableLambda(composer, 643044043, true, new SettingsContent(editing, 1)), null,
                    OptionLabelContent.saveSignature,
                    ComposableLambdaKt.composableLambda(composer, 819782862, true, (Function2) (c, flags) -> {
                        ScanUtils.SignatureFields(nameState, markState, (Composer) c, 0);
                        return Unit.INSTANCE;
                    }), null, 0L,
                    0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
        }
        composer.endReplaceableGroup();
        String message = (String) statusMessage.getValue();
        composer.startReplaceableGroup(-985552037);
        if (message != null) {
            long messageColor = ThemePalette.accent();
            long messageSize = TextUnitKt.getSp(12);
            TextKt.Text(message, PaddingKt.padding(modifier, 0.0F, letterInset, 0.0F, 0.0F),
                    messageColor, messageSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3120, 0, 131056);
        }
        composer.endReplaceableGroup();
        // The two hints differ only in their middle sentence, which covers either Wi-Fi update
        // pace or the Bluetooth advertising interval.
        String hint = target.getWifi()
                ? "Distancia y direcci\u00f3n son aproximadas (paredes y tu cuerpo alteran la se\u00f1al). Si no es tu red, el Wi-Fi se actualiza cada varios segundos. El color del c\u00edrculo compara con lo que has medido en esta b\u00fasqueda."
                : "Distancia y direcci\u00f3n son aproximadas (paredes y tu cuerpo alteran la se\u00f1al). El Bluetooth emite cada 1-2 s: f\u00edjate en la tendencia. El color del c\u00edrculo compara con lo que has medido en esta b\u00fasqueda.";
        long hintColor = ThemePalette.muted();
        long hintSize = TextUnitKt.getSp(13);
        TextKt.Text(hint, PaddingKt.padding(modifier, 0.0F, 12, 0.0F, 0.0F), hintColor,
                hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, flags) -> {
                DeviceSignalScreen(target, refreshCount, openFinder, close, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The settings screen (⚙️): list filters, alerts, the guard's rhythm and zone, the log, app lock
     * and encrypted export, theme, the local API and the custom tracker signatures. Every control
     * writes its Settings field and saves its group of keys at once; back and "‹ Volver" close it.
     */
    public final void SettingsScreen(Function0 onClose, Composer composerParam, int changed) {
        // startRestartGroup returns the composer itself, which is cast for the calls below.
        ComposerImpl composer = (ComposerImpl) composerParam.startRestartGroup(-1190245306);
        int dirty = changed;
        // The slot for onClose and the slot for the receiver, this activity, are filled here when
        // the caller left them empty. The screen is skipped only when both read unchanged and bit
        // 0 is clear: 2 | 16 = 18, and 18 & 91 = 18.
        if ((changed & 14) == 0) {
            dirty |= composer.changedInstance(onClose) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(this) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            // dirty << 3 & 112 moves onClose's bits into BackHandler's second slot, the one for
            // its onBack parameter.
            BackHandlerKt.BackHandler(false, onClose, composer, dirty << 3 & 112, 1);
            float gap = 6;
            Modifier columnModifier = PaddingKt.padding(
                    ScrollKt.verticalScroll(SizeKt.fillMaxSize(modifier, 1.0F),
                            ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16);
            // One scrolling column holds every section.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.spacedBy(gap), Alignment.Companion.getStart(), composer, 0);
            // ToolScreens.startLayout opens the layout with the given policy and modifier. Each
            // such layout is closed later by a matching ComposeSupport.endGroups call.
            ToolScreens.startLayout(composer, columnPolicy, columnModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical chipSpacing = Arrangement.INSTANCE.spacedBy(gap);
            long muted = ThemePalette.muted();
            long hintSize = TextUnitKt.getSp(12);

            // Header: title and back.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(
                    Arrangement.INSTANCE.getSpaceBetween(), centerVertically, composer, 54);
            ToolScreens.startLayout(composer, headerPolicy, SizeKt.fillMaxWidth(modifier, 1.0F));
            TextKt.Text("Ajustes", null, 0L, TextUnitKt.getSp(20), null,
                    FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131030);
            ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null,
                    ScanScreenContent.backTextButton, composer, dirty & 14 | 805306368, 510);
            ComposeSupport.endGroups(composer, false, true, false, false);

            // List filters, saved by saveFilters.
            sectionTitle(6, composer, "Filtros de la lista");
            // Each SwitchRow reads its setting's current value and passes 390 as changed. 390 &
            // 0xe = 6 and 390 & 0x380 = 384, so only the checked slot, which is 0, is left for the
            // composer to compare.
            SwitchRow("Ocultar los aparatos de confianza", ((Boolean) Settings.hideTrusted.getValue()).booleanValue(),
                    UiCallbacks.hideTrustedToggle, composer, 390);
            SwitchRow("Solo aparatos con nombre", ((Boolean) Settings.namedOnly.getValue()).booleanValue(),
                    UiCallbacks.namedOnlyToggle, composer, 390);
            SwitchRow("Ocultar redes Wi-Fi ocultas", ((Boolean) Settings.hideHiddenWifi.getValue()).booleanValue(),
                    UiCallbacks.hideHiddenWifiToggle, composer, 390);
            SwitchRow("Ocultar lo habitual del lugar actual", Settings.isHideUsual(), UiCallbacks.hideUsualToggle, composer, 390);
            TextKt.Text("Distancia m\u00e1xima", null, muted, hintSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Distance chips: 0 ("Todas") turns the limit off.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy distancePolicy = RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            ToolScreens.startLayout(composer, distancePolicy, modifier);
            int maxMeters = Settings.getMaxMeters();
            // The chip equal to the stored maximum is selected. Tapping a chip writes its value
            // and saves the filter group at once; with the maximum at 10, only the chip for 10 is
            // selected.
            for (int meters : new int[] {0, 5, 10, 20, 50}) {
                ChipKt.FilterChip(maxMeters == meters, () -> {
                    Settings.maxMeters.setIntValue(meters);
                    Settings.saveFilters();
                    return Unit.INSTANCE;
                }, new ClearConfirmText(meters, 0), null, false, null, null, null, null, null, null, null, composer, 0, 0, 4088);
            }
            ComposeSupport.endGroups(composer, false, true, false, false);

            // Alerts: pocket and cell watch save through savePocket, the new-device alert through saveGuard.
            sectionTitle(6, composer, "Avisos");
            // Pocket mode is saved, then taken up by the running scan service (ScanToggleLambda's refresh).
            SwitchRow("Modo bolsillo", ((Boolean) Settings.pocket.getValue()).booleanValue(), (Function1) on -> {
                UiCallbacks.pocketToggle.invoke(on);
                return new ScanToggleLambda(this, Settings.pocket, 2).invoke(on);
            }, composer, 390);
            SwitchRow("Vigilar antenas de telefon\u00eda falsas", ((Boolean) Settings.cellWatch.getValue()).booleanValue(),
                    UiCallbacks.cellWatchToggle, composer, 390);
            SwitchRow("Avisar de aparatos nuevos muy cerca", ((Boolean) Settings.newDeviceAlert.getValue()).booleanValue(),
                    UiCallbacks.newDeviceAlertToggle, composer, 390);

            // Guard: the radar's rhythm and zone, saved by saveGuard and read by ScanTask on each run.
            sectionTitle(6, composer, "\ud83d\udee1\ufe0f Guardi\u00e1n");
            TextKt.Text("Ritmo: escanear siempre o una r\u00e1faga cada 5 o 15 minutos", null, muted, hintSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rhythmPolicy = RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            ToolScreens.startLayout(composer, rhythmPolicy, modifier);
            Object currentRhythm = Settings.guardRhythm.getValue();
            // One chip per SampleInterval constant, in declaration order, labelled with the
            // constant's name. == compares enum identity, so exactly one chip is selected while
            // the setting holds a constant.
            for (SampleInterval rhythm : SampleInterval.values()) {
                ChipKt.FilterChip(currentRhythm == rhythm, () -> {
                    Settings.guardRhythm.setValue(rhythm);
                    Settings.saveGuard();
                    return Unit.INSTANCE;
                }, new LabelComposable(rhythm.name(), 0), null, false, null, null, null, null, null, null, null, composer, 0, 0, 4088);
            }
            ComposeSupport.endGroups(composer, false, true, false, false);
            TextKt.Text("Zona: DENTRO escanea solo en tus lugares y FUERA solo lejos de ellos", null, muted, hintSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy zonePolicy = RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            ToolScreens.startLayout(composer, zonePolicy, modifier);
            Object currentZone = Settings.guardZone.getValue();
            // The zone chips follow the same pattern with the GuardZone constants, and both chip
            // rows save through saveGuard.
            for (GuardZone zone : GuardZone.values()) {
                ChipKt.FilterChip(currentZone == zone, () -> {
                    Settings.guardZone.setValue(zone);
                    Settings.saveGuard();
                    return Unit.INSTANCE;
                }, new LabelComposable(zone.name(), 0), null, false, null, null, null, null, null, null, null, composer, 0, 0, 4088);
            }
            ComposeSupport.endGroups(composer, false, true, false, false);

            // Log: consent and radio records (saveConsent), masking (its own key), rounding and retention
            // (saveLogging).
            sectionTitle(6, composer, "Registro");
            SwitchRow("Acepto guardar un registro en este m\u00f3vil", ((Boolean) Settings.logConsent.getValue()).booleanValue(),
                    UiCallbacks.logConsentToggle, composer, 390);
            SwitchRow("A\u00f1adir Wi-Fi y Bluetooth al registro", Settings.isLogging(), UiCallbacks.loggingToggle, composer, 390);
            SwitchRow("Ocultar direcciones y nombres", ((Boolean) Settings.maskPii.getValue()).booleanValue(),
                    UiCallbacks.maskPiiToggle, composer, 390);
            SwitchRow("Redondear la ubicaci\u00f3n al exportar (~110 m)", ((Boolean) Settings.exportRoundCoords.getValue()).booleanValue(),
                    SemanticsMapper.exportRoundingToggle, composer, 390);
            TextKt.Text("Conservar el registro", null, muted, hintSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Retention chips: 0 keeps everything.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy retentionPolicy = RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            ToolScreens.startLayout(composer, retentionPolicy, modifier);
            int retentionDays = Settings.logRetentionDays.getIntValue();
            // Retention chips for 0, 7, 30 and 90. 0 is labelled "Siempre", and any other value as
            // that number followed by "días", for example "30 días".
            for (int days : new int[] {0, 7, 30, 90}) {
                ChipKt.FilterChip(retentionDays == days, () -> {
                    Settings.logRetentionDays.setIntValue(days);
                    Settings.saveLogging();
                    return Unit.INSTANCE;
                }, new LabelComposable(days == 0 ? "Siempre" : days + " d\u00edas", 0), null, false, null, null, null, null, null, null,
                        null, composer, 0, 0, 4088);
            }
            ComposeSupport.endGroups(composer, false, true, false, false);

            // App lock (read when Content first composes) and encrypted export, each under its own key.
            sectionTitle(6, composer, "Seguridad");
            SwitchRow("Bloquear la app al abrirla", ((Boolean) Settings.appLock.getValue()).booleanValue(),
                    UiCallbacks.appLockToggle, composer, 390);
            SwitchRow("Exportar cifrado (ZIP con contrase\u00f1a)", ((Boolean) Settings.exportEncrypt.getValue()).booleanValue(),
                    UiCallbacks.exportEncryptToggle, composer, 390);

            // Theme: saved under "theme", which onCreate reads back.
            sectionTitle(6, composer, "Tema");
            composer.startReplaceableGroup(693286680);
            MeasurePolicy themePolicy = RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            ToolScreens.startLayout(composer, themePolicy, modifier);
            ColorPalette currentTheme = ThemePalette.currentTheme();
            for (Object entry : ThemePalette.ALL) {
                ColorPalette palette = (ColorPalette) entry;
                // Palettes are matched by id, not by identity, so a palette object whose id equals
                // the current one still shows as selected.
                ChipKt.FilterChip(palette.id.equals(currentTheme.id), () -> {
                    ThemePalette.themeState.setValue(palette);
                    Settings.saveTheme();
                    return Unit.INSTANCE;
                }, new LabelComposable(palette.name, 0), null, false, null, null, null, null, null, null, null, composer, 0, 0, 4088);
            }
            ComposeSupport.endGroups(composer, false, true, false, false);

            // Local API: the ActivityCallback toggles save and refresh the running service; ReportTask 7
            // makes a new key.
            sectionTitle(6, composer, "API local");
            // Both API switches pass 6 as changed, which leaves the checked and callback slots for
            // the composer to compare. The callbacks are new ActivityCallback objects on every
            // pass.
            SwitchRow("Activar la API local", ((Boolean) Settings.apiOn.getValue()).booleanValue(), new ActivityCallback(this, 5),
                    composer, 6);
            SwitchRow("Permitir la red local (LAN)", ((Boolean) Settings.apiLan.getValue()).booleanValue(), new ActivityCallback(this, 4),
                    composer, 6);
            // The LAN address is looked up only while LAN access is on. Otherwise, or when no
            // address is found, the loopback host is shown, followed by the server's port and the
            // status path.
            Pair lanAddress = ((Boolean) Settings.apiLan.getValue()).booleanValue() ? LocalNetwork.currentAddress(this) : null;
            String host = lanAddress != null ? (String) lanAddress.getFirst() : "127.0.0.1";
            TextKt.Text("http://" + host + ":" + LocalHttpServer.PORT + "/api/estado", null, muted, hintSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            TextKt.Text("Clave: " + Settings.apiToken.getValue(), null, muted, hintSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            ButtonKt.TextButton(new ReportTask(this, 7), null, false, null, null, null, null, null, null,
                    ScanScreenContent.changePasswordButton, composer, 805306368, 510);

            // Custom tracker signatures: import a JSON file, export them all (ReportTask's default kind).
            sectionTitle(6, composer, "Firmas de rastreadores");
            // Shows how many custom signatures SignatureStore holds at this pass.
            TextKt.Text("Firmas propias: " + SignatureStore.signatures.size(), null, muted, hintSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy signaturePolicy = RowKt.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            ToolScreens.startLayout(composer, signaturePolicy, modifier);
            // The picked file comes back to ActivityResultHandler 1, which merges and saves it.
            ButtonKt.Button(() -> {
                // OpenDocument takes the accepted MIME types as an array, so both JSON and
                // plain-text files can be picked.
                importLauncher.launch(new String[] {"application/json", "text/plain"});
                return Unit.INSTANCE;
            }, null, false, null, null, null, null, null, null, ScanScreenContent.importButton, composer, 805306368, 510);
            ButtonKt.Button(new ReportTask(this, 8), null, false, null, null, null, null, null, null,
                    ScanScreenContent.exportButton, composer, 805306368, 510);
            ComposeSupport.endGroups(composer, false, true, false, false);
            // The import's result (statusMessage) shows here, where the file was picked.
            String message = (String) statusMessage.getValue();
            // The message line sits in its own group, so it can appear and disappear without
            // disturbing the column's other slots.
            composer.startReplaceableGroup(-1190245307);
            if (message != null) {
                TextKt.Text(message, null, ThemePalette.accent(), hintSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
            composer.endReplaceableGroup();
            ComposeSupport.endGroups(composer, false, true, false, false);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ActivityComposeLambda kind 1 reruns this screen with the changed value it received.
            scope.updateScope(new ActivityComposeLambda(this, onClose, changed, 1));
        }
    }
}
