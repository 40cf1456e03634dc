package app.ui.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.radar.Alert;
import app.radar.CellInfo2;
import app.radar.CellMonitor;
import app.radar.ComposableLambdas2;
import app.radar.ComposeBlock;
import app.radar.DetailLine;
import app.radar.HwCapabilities;
import app.radar.MessageSender;
import app.radar.ParsedReport;
import app.radar.PeriodicScanRefresherKt;
import app.radar.RadarButtonContent;
import app.radar.Reading;
import app.radar.ResolutionStep;
import app.radar.ReviewStatus;
import app.radar.RowFormatter;
import app.radar.ScanReport;
import app.radar.Seen;
import app.radar.SettingsComposables;
import app.radar.StateRegistry;
import app.radar.StatusUpdater;
import app.radar.StopScanAction;
import app.radar.ThemePalette;
import app.radar.UiActionLambda;
import app.render.DispatchLambda;
import app.ui.ComposeSupport;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/** The tool screens that MainActivity.Content opens by the tool's id. */
public final class ResultKt {
    private ResultKt() {
    }

    /**
     * "sweep": the place and "Empezar barrido"; once started, one card per ScanReport.CHECKS step
     * (Nada / Sospechoso / N/A, a note, "Abrir" for a step with a tool), then the report to share
     * and "Terminar". Leaving a sweep under way asks first.
     */
    public static final void sweepScreen(Function1 onSsid, Function1 share, Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onSsid, "onSsid");
        Intrinsics.checkNotNullParameter(share, "share");
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(-1499591369);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onSsid) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= c.changedInstance(share) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= c.changedInstance(onClose) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startReplaceableGroup(-492369756);
            Object confirmSlot = c.rememberedValue();
            if (confirmSlot == Composer.Companion.getEmpty()) {
                confirmSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(confirmSlot);
            }
            c.endReplaceableGroup();
            MutableState confirm = (MutableState) confirmSlot;
            // Back and "‹ Volver" ask first while a sweep is under way (StopScanAction 1).
            StopScanAction leave = new StopScanAction(onClose, confirm, 1);
            BackHandlerKt.BackHandler(false, leave, c, 0, 1);
            boolean scanning = ScanReport.scanning;
            String place = (String) ScanReport.placeNameState.getValue();
            List checks = ScanReport.CHECKS;
            String report = scanning ? ScanReport.buildReport(place, ScanReport.lastScanTime, System.currentTimeMillis(), ScanReport.trackerResults,
                    ScanReport.noteResults, new RowFormatter(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()), 2)) : null;
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(648258640, true, (Function3) (item, hc, hch) -> {
                    ButtonKt.TextButton(leave, null, false, null, null, null, null, null, null, ComposableLambdas2.deleteButtonLambda, (Composer) hc, 805306368, 510);
                    TextKt.Text("🧹 Barrido de la habitación", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) hc, 199686, 0, 131030);
                    return Unit.INSTANCE;
                }));
                if (!scanning) {
                    scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(154112043, true, (Function3) (item, sc, sch) -> {
                        OutlinedTextFieldKt.OutlinedTextField(place, (Function1) value -> {
                            ScanReport.placeNameState.setValue(value);
                            return Unit.INSTANCE;
                        }, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, false, null, SettingsComposables.lambda1, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, (Composer) sc, 1573248, 12582912, 0, 8257464);
                        // Clears the answers and notes, keeps the trimmed name and the start time, and starts the sweep.
                        ButtonKt.Button(new UiActionLambda(ScanReport.placeNameState, 15), null, false, null, null, null, null, null, null, SettingsComposables.lambda2, (Composer) sc, 805306368, 510);
                        return Unit.INSTANCE;
                    }));
                } else {
                    scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(31936245, true, (Function3) (item, pc, pch) -> {
                        TextKt.Text("📍 " + place, null, ThemePalette.currentTheme().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) pc, 0, 0, 131066);
                        return Unit.INSTANCE;
                    }));
                    scope.items(checks.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(-1986441000, true, (Function4) (item, index, kc, kch) -> {
                        ResolutionStep step = (ResolutionStep) checks.get(((Number) index).intValue());
                        Object status = ScanReport.trackerResults.get(step.id);
                        CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                                ComposableLambdaKt.composableLambda((Composer) kc, -284989606, true, (Function3) (column, cc, cch) -> {
                            Composer card = (Composer) cc;
                            TextKt.Text(step.title, null, 0L, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 199680, 0, 131026);
                            TextKt.Text(step.how, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 3072, 0, 131058);
                            card.startReplaceableGroup(693286680);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(6), Alignment.Companion.getCenterVertically(), card, 54);
                            card.startReplaceableGroup(-1323940314);
                            int rowHash = card.getCompoundKeyHash();
                            CompositionLocalMap rowLocals = card.getCurrentCompositionLocalMap();
                            Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                            ComposableLambdaImpl rowModifier = LayoutKt.materializerOf(Modifier.Companion);
                            if (!(card.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                            card.startReusableNode();
                            if (card.getInserting()) {
                                card.createNode(rowFactory);
                            } else {
                                card.useNode();
                            }
                            Updater.set(card, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            Updater.set(card, rowLocals, ComposeUiNode.Companion.getSetCompositionLocalMap());
                            if (card.getInserting() || !Intrinsics.areEqual(card.rememberedValue(), rowHash)) {
                                ComposeSupport.applyKeyHash(rowHash, card, rowHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                            }
                            ComposeSupport.materialize(0, rowModifier, new SkippableUpdater(card), card, 2058660585);
                            ChipKt.FilterChip(status == ReviewStatus.NADA, new StatusUpdater(step, 0), SettingsComposables.lambda4, null, false, null, null, null, null, null, null, null, card, 384, 0, 4088);
                            ChipKt.FilterChip(status == ReviewStatus.SOSPECHOSO, new StatusUpdater(step, 1), SettingsComposables.lambda5, null, false, null, null, null, null, null, null, null, card, 384, 0, 4088);
                            ChipKt.FilterChip(status == ReviewStatus.NO_APLICA, new StatusUpdater(step, 2), SettingsComposables.lambda6, null, false, null, null, null, null, null, null, null, card, 384, 0, 4088);
                            card.startReplaceableGroup(-1847456881);
                            // "Abrir" hands the step's tool id to onSsid (magnet and lens open over the sweep).
                            if (step.tool != null) {
                                ButtonKt.OutlinedButton(new MessageSender(onSsid, step.tool, 0), null, false, null, null, null, null, null, null, SettingsComposables.lambda3, card, 805306368, 510);
                            }
                            card.endReplaceableGroup();
                            ComposeSupport.endGroups(card, false, true, false, false);
                            String note = (String) ScanReport.noteResults.get(step.id);
                            OutlinedTextFieldKt.OutlinedTextField(note == null ? "" : note, new DispatchLambda(15, step), SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, false, null, SettingsComposables.lambda7, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, card, 1573248, 12582912, 0, 8257464);
                            return Unit.INSTANCE;
                        }), (Composer) kc, 196614, 30);
                        return Unit.INSTANCE;
                    }));
                    scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-324187610, true, (Function3) (item, ec, ech) -> {
                        ButtonKt.Button(new MessageSender(share, report, 1), null, false, null, null, null, null, null, null, SettingsComposables.lambda8, (Composer) ec, 805306368, 510);
                        // Ends the sweep: answers cleared, ScanReport.scanning false, screen closed (StopScanAction 0).
                        ButtonKt.OutlinedButton(new StopScanAction(onClose, confirm, 0), null, false, null, null, null, null, null, null, SettingsComposables.lambda9, (Composer) ec, 805306368, 510);
                        return Unit.INSTANCE;
                    }));
                }
                return Unit.INSTANCE;
            }, c, 6, 254);
            c.startReplaceableGroup(1922895273);
            if (((Boolean) confirm.getValue()).booleanValue()) {
                UiActionLambda stay = new UiActionLambda(confirm, 0);
                AndroidAlertDialog_androidKt.AlertDialog(stay, ComposableLambdaKt.composableLambda(c, -443753964, true, (Function2) (bc, bch) -> {
                    ButtonKt.TextButton(new StopScanAction(onClose, confirm, 0), null, false, null, null, null, null, null, null, SettingsComposables.lambda9, (Composer) bc, 805306368, 510);
                    return Unit.INSTANCE;
                }), null, ComposableLambdaKt.composableLambda(c, 2045500108, true, (Function2) (dc, dch) -> {
                    ButtonKt.TextButton(stay, null, false, null, null, null, null, null, null, new ComposableLambdaImpl(1539610315, false, RadarButtonContent.CancelTextButton), (Composer) dc, 805306368, 510);
                    return Unit.INSTANCE;
                }), null, ComposableLambdaKt.composableLambda(c, -903621226, true, (Function2) (tc, tch) -> {
                    TextKt.Text("¿Terminar el barrido?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) tc, 6, 0, 131070);
                    return Unit.INSTANCE;
                }), ComposableLambdaKt.composableLambda(c, -1371269749, true, (Function2) (xc, xch) -> {
                    TextKt.Text("Se borran las respuestas. Comparte antes el informe si lo quieres.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) xc, 6, 0, 131070);
                    return Unit.INSTANCE;
                }), null, 0L, 0L, 0L, 0L, 0.0F, null, c, 224304, 0, 16292);
            }
            c.endReplaceableGroup();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (rc, ri) -> {
                sweepScreen(onSsid, share, onClose, (Composer) rc, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * "cell": the serving cell, its neighbours and CellMonitor's alerts, checked every 3 s while
     * shown (PeriodicScanRefresher), and the button to the mobile-network settings.
     */
    public static final void cellScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(596628807);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, (dirty << 3) & 112, 1);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (scope, continuation) -> PeriodicScanRefresherKt.PeriodicScanRefresher(scope, true, true, context, continuation), c, 70);
            CellInfo2 current = (CellInfo2) CellMonitor.INSTANCE.getCurrent().getValue();
            List neighbours = CellMonitor.INSTANCE.scanCells(context).getSecond();
            List alerts = CellMonitor.INSTANCE.getAlerts();
            SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-548048381, true, (Function3) (item, hc, hch) -> {
                    Composer h = (Composer) hc;
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, ComposableLambdas2.deleteButtonLambda, h, 805306368, 510);
                    TextKt.Text("📶 Antena falsa", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 199686, 0, 131030);
                    TextKt.Text("Antena actual", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 196614, 0, 131038);
                    TextKt.Text(current == null ? "Sin lectura todavía (hace falta el permiso de ubicación)."
                            : current.tech + " · " + current.op + " · antena " + current.id + " · zona " + current.area + " · PCI " + current.pci + " · " + current.dbm + " dBm",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 0, 0, 131070);
                    TextKt.Text("Vecinas: " + neighbours.size(), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 196608, 0, 131038);
                    return Unit.INSTANCE;
                }));
                scope.items(neighbours.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(-1262897697, true, (Function4) (item, index, nc, nch) -> {
                    Reading cell = (Reading) neighbours.get(((Number) index).intValue());
                    TextKt.Text(cell.tech + " · " + cell.op + " · antena " + cell.cellId + " · zona " + cell.area + " · PCI " + cell.pci + " · " + cell.dbm + " dBm",
                            null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) nc, 3072, 0, 131058);
                    return Unit.INSTANCE;
                }));
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-798231825, true, (Function3) (item, ac, ach) -> {
                    TextKt.Text("Avisos", PaddingKt.padding(Modifier.Companion, 0.0F, 12, 0.0F, 0.0F), 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) ac, 196662, 0, 131036);
                    ((Composer) ac).startReplaceableGroup(-201071568);
                    if (alerts.isEmpty()) {
                        TextKt.Text("Sin avisos por ahora.", null, ThemePalette.currentTheme().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) ac, 6, 0, 131066);
                    }
                    ((Composer) ac).endReplaceableGroup();
                    return Unit.INSTANCE;
                }));
                scope.items(alerts.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(-859994195, true, (Function4) (item, index, lc, lch) -> {
                    Alert alert = (Alert) alerts.get(((Number) index).intValue());
                    long color = alert.level >= 2 ? ThemePalette.currentTheme().danger : alert.level == 1 ? ThemePalette.currentTheme().warn : ThemePalette.currentTheme().muted;
                    CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                            ComposableLambdaKt.composableLambda((Composer) lc, 1264350247, true, (Function3) (column, cc, cch) -> {
                        TextKt.Text(time.format(alert.at) + "  " + alert.title, null, color, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) cc, 196608, 0, 131034);
                        TextKt.Text(alert.detail, null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) cc, 3072, 0, 131062);
                        return Unit.INSTANCE;
                    }), (Composer) lc, 196614, 30);
                    return Unit.INSTANCE;
                }));
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1099097093, true, (Function3) (item, bc, bch) -> {
                    // The 2G switch of the mobile-network settings is the one defence an app can point to.
                    ButtonKt.Button((Function0) () -> {
                        context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return Unit.INSTANCE;
                    }, PaddingKt.padding(Modifier.Companion, 0.0F, 12, 0.0F, 0.0F), false, null, null, null, null, null, null, ComposableLambdas2.networkLambdaV, (Composer) bc, 805306416, 508);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 1));
        }
    }

    /** "drones": one card per Remote ID drone in StateRegistry.cache. */
    public static final void dronesScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(319647407);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, (dirty << 3) & 112, 1);
            List drones = CollectionsKt.toList(StateRegistry.cache.values());
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(108218145, true, (Function3) (item, hc, hch) -> {
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, ComposableLambdas2.deleteButtonLambda, (Composer) hc, 805306368, 510);
                    TextKt.Text("🛸 Drones (Remote ID)", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) hc, 199686, 0, 131030);
                    ((Composer) hc).startReplaceableGroup(1611203271);
                    if (drones.isEmpty()) {
                        TextKt.Text("Ningún dron con Remote ID a la vista.", null, ThemePalette.currentTheme().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) hc, 6, 0, 131066);
                    }
                    ((Composer) hc).endReplaceableGroup();
                    return Unit.INSTANCE;
                }));
                scope.items(drones.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(985460000, true, (Function4) (item, index, dc, dch) -> {
                    Seen seen = (Seen) drones.get(((Number) index).intValue());
                    ParsedReport data = seen.data;
                    CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                            ComposableLambdaKt.composableLambda((Composer) dc, 2062335288, true, (Function3) (column, cc, cch) -> {
                        Composer card = (Composer) cc;
                        TextKt.Text("🛸 " + (data.basic != null ? data.basic.id : seen.key), null, 0L, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 199680, 0, 131026);
                        card.startReplaceableGroup(-351659800);
                        if (data.basic != null) {
                            TextKt.Text("Tipo: " + UA_TYPES[data.basic.uaType & 15], null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 0, 0, 131070);
                        }
                        if (data.location != null) {
                            TextKt.Text("Posición: " + data.location.latitude + ", " + data.location.longitude, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 0, 0, 131070);
                            TextKt.Text("Altura: " + data.location.height + " m · velocidad: " + data.location.speed + " m/s", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 0, 0, 131070);
                        }
                        if (data.system != null) {
                            TextKt.Text("Piloto: " + data.system.latitude + ", " + data.system.longitude, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 0, 0, 131070);
                        }
                        card.endReplaceableGroup();
                        TextKt.Text("Por " + seen.via + " · " + seen.rssi + " dBm", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 3072, 0, 131058);
                        return Unit.INSTANCE;
                    }), (Composer) dc, 196614, 30);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 5));
        }
    }

    /** Remote ID (ASTM F3411) aircraft types by their number. */
    private static final String[] UA_TYPES = {"sin declarar", "avión", "multirrotor", "autogiro", "VTOL", "ornitóptero", "planeador", "cometa",
            "globo libre", "globo cautivo", "dirigible", "paracaídas", "cohete", "aeronave cautiva", "obstáculo en tierra", "otro"};

    /** "caps": one row per HwCapabilities flag of this phone, present or not, and what it gives. */
    public static final void capsScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(1104411903);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, (dirty << 3) & 112, 1);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            c.startReplaceableGroup(-492369756);
            Object linesSlot = c.rememberedValue();
            if (linesSlot == Composer.Companion.getEmpty()) {
                linesSlot = HwCapabilities.read(context).lines();
                c.updateRememberedValue(linesSlot);
            }
            c.endReplaceableGroup();
            List lines = (List) linesSlot;
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-47403134, true, (Function3) (item, hc, hch) -> {
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, ComposableLambdas2.deleteButtonLambda, (Composer) hc, 805306368, 510);
                    TextKt.Text("🔧 Capacidades de este móvil", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) hc, 199686, 0, 131030);
                    return Unit.INSTANCE;
                }));
                scope.items(lines.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(722481616, true, (Function4) (item, index, lc, lch) -> {
                    DetailLine line = (DetailLine) lines.get(((Number) index).intValue());
                    TextKt.Text((line.present ? "✅ " : "❌ ") + line.name, PaddingKt.padding(Modifier.Companion, 0.0F, 8, 0.0F, 0.0F), 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) lc, 196656, 0, 131036);
                    TextKt.Text(line.detail, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) lc, 3072, 0, 131058);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 0));
        }
    }
}
