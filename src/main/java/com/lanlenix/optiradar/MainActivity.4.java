package com.lanlenix.optiradar;

import app.ui.BranchingLambda;
import app.ui.ServiceToggleAction;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.os.Build;

import androidx.compose.foundation.layout.c_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import collections.ArraysKt;
import collections.CollectionOps;

import composables.ComposableLambdas;

import flow.FlowFactory;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import app.scan.util.HashUtils;
import helpers.StateFactory;

import host.HostActivity;

import java.util.List;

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

import app.radar.ActivityCallback;
import app.radar.ActivityContent;
import app.radar.ApLookup;
import app.radar.ArmingAction;
import app.radar.BleWifiScanner;
import app.radar.CounterTicker3;
import app.radar.DelayedActivityReset;
import app.radar.FinderTarget;
import app.radar.MainScreenContent;
import app.radar.MotionState2;
import radar.OpenSettingsCallback;
import app.radar.PermissionStatusContent;
import app.radar.Place;
import app.radar.RadarScreen;
import app.radar.ReportTask;
import app.radar.ScanButtonLabel;
import app.radar.ScanColors;
import app.radar.Settings;
import app.radar.SettingsContent;
import app.radar.SsidInputHandler;
import app.radar.SweepStarter;
import app.radar.ThemePalette;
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

/**
 * Activity whose Content shows exactly one screen at a time. Overlay screens are checked in a
 * fixed order: locked, finder, device detail, radar, info, tutorial, each named tool, notice,
 * tools menu. Only when none applies is the main column drawn.
 */
public final class MainActivity extends HostActivity {
    public static final int requestCode;
    /**
     * Gates the scan buttons and the device lists. While it holds false, PermissionsNeeded is
     * drawn in place of the lists.
     */
    public final SnapshotState permissionsGranted;
    /**
     * A non-null value is shown as an accent line under the notices. It also keys the effect that
     * clears it.
     */
    public final SnapshotState statusMessage;
    /**
     * A non-null value opens the text-input dialog at the top of Content.
     */
    public final SnapshotState textPrompt;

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
        if (getScanning(locked)) {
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
        String tool = getText(toolState);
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
                    ComposableLambdas.composableLambda(comp, 757415989, new IconSet(input, 11, this)), null,
                    ComposableLambdas.composableLambda(comp, -1437812877, new MainScreenContent(this, 0)), null,
                    ScanColors.promptIcon,
                    ComposableLambdas.composableLambda(comp, 1711794768, new SettingsContent(input, 0)), null, 0L, 0L,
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
            int count = countOf(refreshCounter);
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
            DeviceDetail(device, count, onFind, onBack, comp, 36224);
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
        if (getSharing(radarOpen)) {
            int count = countOf(refreshCounter);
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
        if (getUnlocked(infoOpen)) {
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
        if (ScanUtils.areEqual(getText(toolState), "sweep")) {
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
        if (ScanUtils.areEqual(getText(toolState), "cell")) {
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
        if (ScanUtils.areEqual(getText(toolState), "sdr")) {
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
        if (ScanUtils.areEqual(getText(toolState), "lan")) {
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
        if (ScanUtils.areEqual(getText(toolState), "drones")) {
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
        if (ScanUtils.areEqual(getText(toolState), "library")) {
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
        if (ScanUtils.areEqual(getText(toolState), "caps")) {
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
        if (ScanUtils.areEqual(getText(toolState), "place")) {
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
        if (ScanUtils.areEqual(getText(toolState), "motion")) {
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
        if (ScanUtils.areEqual(getText(toolState), "wifi")) {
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
        if (ScanUtils.areEqual(getText(toolState), "ultra")) {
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
        if (ScanUtils.areEqual(getText(toolState), "rec")) {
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
        if (ScanUtils.areEqual(getText(toolState), "recsess")) {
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
        if (ScanUtils.areEqual(getText(toolState), "heat")) {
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
        if (isMenuOpen(toolsMenuOpen)) {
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
                    ComposableLambdas.composableLambda(comp, 2051649902, new ScanButtonLabel(running)), comp, 805306368,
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
            PermissionsNeeded(comp, 8);
            comp.endReplaceableGroup();
            comp.endReplaceableGroup();
        } else {
            comp.endReplaceableGroup();
            countOf(refreshCounter);
            // The lists are recomputed whenever the refresh counter changes
            int count = countOf(refreshCounter);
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
            int count2 = countOf(refreshCounter);
            comp.startReplaceableGroup(-2048127002);
            boolean count2Changed = comp.changed(count2);
            Object wifiSlot = comp.rememberedValue();
            if (count2Changed || wifiSlot == empty) {
                wifiSlot = Settings.filterWifi(BleWifiScanner.wifiNetworks());
                comp.updateRememberedValue(wifiSlot);
            }
            List wifiList = (List) wifiSlot;
            comp.endReplaceableGroup();
            int count3 = countOf(refreshCounter);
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
                    ComposableLambdas.composableLambda(comp, 708683360,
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
                        int tabCount = countOf(refreshCounter);
                        comp.startReplaceableGroup(-2048005995);
                        Object selectSlot = comp.rememberedValue();
                        Function1 onSelect = (Function1) (selectSlot == empty ? HashUtils.rememberCallback(selected, 15, comp) : selectSlot);
                        comp.endReplaceableGroup();
                        HistoryList(tabCount, onSelect, comp, 560);
                        comp.endReplaceableGroup();
                    } else {
                        comp.startReplaceableGroup(-2048009393);
                        int tabCount = countOf(refreshCounter);
                        comp.startReplaceableGroup(-2048008587);
                        Object selectSlot = comp.rememberedValue();
                        Function1 onSelect = (Function1) (selectSlot == empty ? HashUtils.rememberCallback(selected, 14, comp) : selectSlot);
                        comp.endReplaceableGroup();
                        showDeviceList(tabCount, suspectList, onSelect, comp, 4544);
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
}
