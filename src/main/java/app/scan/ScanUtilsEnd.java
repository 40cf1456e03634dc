package app.scan;

import android.content.Context;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.radar.ApLookup;
import app.radar.ButtonLabelContent;
import app.radar.ComposableLambdas2;
import app.radar.ComposeBlock;
import app.radar.DeviceListLoaderKt;
import app.radar.LanHost;
import app.radar.LanProbeKt;
import app.radar.OptionLabelContent;
import app.radar.Place;
import app.radar.RadarButtonContent;
import app.radar.SettingsContent;
import app.radar.ThemePalette;
import app.radar.ThreatCatalog;
import app.radar.UiActionLambda;
import app.signal.ScanTask;
import app.ui.BranchingLambda;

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
import kotlin.text.StringsKt;

/**
 * The END of ScanUtils: lanScreen, libraryScreen and PlacesScreen, kept in this file while the
 * classes they build (ComposeBlock, BranchingLambda, ScanTask, SettingsContent, UiActionLambda)
 * are outside the build; they join ScanUtils with them.
 */
public final class ScanUtilsEnd {

    /**
     * "lan" («Cámaras en mi Wi-Fi»): the button starts a search of the phone's own subnet for hosts
     * answering on the camera ports; one card per host that answers.
     */
    public static final void lanScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(31936245);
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
            Object searchingSlot = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (searchingSlot == empty) {
                searchingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(searchingSlot);
            }
            Object hostsSlot = c.rememberedValue();
            if (hostsSlot == empty) {
                hostsSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(hostsSlot);
            }
            Object messageSlot = c.rememberedValue();
            if (messageSlot == empty) {
                messageSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(messageSlot);
            }
            c.endReplaceableGroup();
            MutableState searching = (MutableState) searchingSlot;
            MutableState hostsState = (MutableState) hostsSlot;
            MutableState message = (MutableState) messageSlot;
            boolean busy = ((Boolean) searching.getValue()).booleanValue();
            // The search runs while searching is set and ends with the screen.
            EffectsKt.LaunchedEffect(Boolean.valueOf(busy), (scope, continuation) -> LanProbeKt.searchLan(context, searching, hostsState, message, continuation), c, 64);
            List hosts = (List) hostsState.getValue();
            List shown = hosts == null ? CollectionsKt.emptyList() : hosts;
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1847456881, true, (Function3) (item, hc, hch) -> {
                    Composer h = (Composer) hc;
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, ComposableLambdas2.deleteButtonLambda, h, 805306368, 510);
                    TextKt.Text("📷 Cámaras en mi Wi-Fi", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 199686, 0, 131030);
                    TextKt.Text("Busca en tu propia red aparatos con puertos de cámara abiertos (554, 8080, 81).", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 3078, 0, 131058);
                    ButtonKt.Button(new UiActionLambda(searching, 16), null, !busy, null, null, null, null, null, null,
                            ComposableLambdaKt.composableLambda(h, 1922895273, true, new ButtonLabelContent(searching, 0)), h, 805306368, 506);
                    h.startReplaceableGroup(-443753964);
                    String text = (String) message.getValue();
                    if (text != null) {
                        TextKt.Text(text, null, ThemePalette.currentTheme().warn, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 0, 0, 131066);
                    } else if (hosts != null && hosts.isEmpty() && !busy) {
                        TextKt.Text("Ningún aparato respondió en los puertos de cámara.", null, ThemePalette.currentTheme().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 6, 0, 131066);
                    }
                    h.endReplaceableGroup();
                    return Unit.INSTANCE;
                }));
                scope.items(shown.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(2045500108, true, (Function4) (item, index, lc, lch) -> {
                    LanHost host = (LanHost) shown.get(((Number) index).intValue());
                    CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                            ComposableLambdaKt.composableLambda((Composer) lc, 1539610315, true, (Function3) (column, cc, cch) -> {
                        Composer card = (Composer) cc;
                        TextKt.Text(host.ip, null, 0L, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 199680, 0, 131026);
                        for (Object note : host.notes) {
                            TextKt.Text((String) note, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, card, 3072, 0, 131058);
                        }
                        return Unit.INSTANCE;
                    }), (Composer) lc, 196614, 30);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 2));
        }
    }

    /**
     * "library": a search field over ThreatCatalog's findings, then the limitations; a tap expands
     * a card (BranchingLambda 16 fills the list).
     */
    public static final void libraryScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(-903621226);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClose) ? 4 : 2;
        }
        if ((dirty & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BackHandlerKt.BackHandler(false, onClose, c, (dirty << 3) & 112, 1);
            c.startReplaceableGroup(-492369756);
            Object querySlot = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (querySlot == empty) {
                querySlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(querySlot);
            }
            Object expandedSlot = c.rememberedValue();
            if (expandedSlot == empty) {
                expandedSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(expandedSlot);
            }
            c.endReplaceableGroup();
            MutableState query = (MutableState) querySlot;
            MutableState expanded = (MutableState) expandedSlot;
            BranchingLambda catalog = new BranchingLambda(ThreatCatalog.limitations, query, expanded, 16);
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1371269749, true, (Function3) (item, hc, hch) -> {
                    Composer h = (Composer) hc;
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, ComposableLambdas2.deleteButtonLambda, h, 805306368, 510);
                    TextKt.Text("📚 Qué detecta OptiRadar", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 199686, 0, 131030);
                    OutlinedTextFieldKt.OutlinedTextField((String) query.getValue(), (Function1) value -> {
                        query.setValue(value);
                        return Unit.INSTANCE;
                    }, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, false, null, new ComposableLambdaImpl(596628807, false, OptionLabelContent.search), null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, h, 1573248, 12582912, 0, 8257464);
                    return Unit.INSTANCE;
                }));
                catalog.invoke(scope);
                return Unit.INSTANCE;
            }, c, 6, 254);
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 4));
        }
    }

    /**
     * "place": the current place, "📌 Guardar este lugar ahora" with the name dialog (ScanTask 4
     * saves what is seen now), and the saved places.
     */
    public static final void PlacesScreen(Function0 onClose, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Composer c = composer.startRestartGroup(-548048381);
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
            Object placesSlot = c.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (placesSlot == empty) {
                placesSlot = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(placesSlot);
            }
            Object dialogSlot = c.rememberedValue();
            if (dialogSlot == empty) {
                dialogSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(dialogSlot);
            }
            Object nameSlot = c.rememberedValue();
            if (nameSlot == empty) {
                nameSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                c.updateRememberedValue(nameSlot);
            }
            c.endReplaceableGroup();
            MutableState placesState = (MutableState) placesSlot;
            MutableState dialogOpen = (MutableState) dialogSlot;
            MutableState name = (MutableState) nameSlot;
            // The saved places are read on the IO dispatcher when the screen opens.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (scope, continuation) -> DeviceListLoaderKt.DeviceListLoader(context, placesState, continuation), c, 70);
            Place here = (Place) ApLookup.apSelection.getValue();
            List places = (List) placesState.getValue();
            SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 16), null, null, false, null, null, null, false, (LazyListScope scope) -> {
                scope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1262897697, true, (Function3) (item, hc, hch) -> {
                    Composer h = (Composer) hc;
                    ButtonKt.TextButton(onClose, null, false, null, null, null, null, null, null, ComposableLambdas2.deleteButtonLambda, h, 805306368, 510);
                    TextKt.Text("📍 Lugares", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 199686, 0, 131030);
                    TextKt.Text(here != null ? "Ahora en «" + here.name + "»" : "Este sitio no coincide con ningún lugar guardado.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, h, 0, 0, 131070);
                    ButtonKt.Button(new UiActionLambda(dialogOpen, 16), null, false, null, null, null, null, null, null,
                            new ComposableLambdaImpl(-798231825, false, RadarButtonContent.SavePlaceButton), h, 805306368, 510);
                    return Unit.INSTANCE;
                }));
                scope.items(places.size(), null, i -> null, ComposableLambdaKt.composableLambdaInstance(-201071568, true, (Function4) (item, index, pc, pch) -> {
                    Place place = (Place) places.get(((Number) index).intValue());
                    CardKt.Card(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4), null, null, null, null,
                            ComposableLambdaKt.composableLambda((Composer) pc, -859994195, true, (Function3) (column, cc, cch) -> {
                        TextKt.Text(place.name, null, 0L, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) cc, 199680, 0, 131026);
                        TextKt.Text(place.items.size() + " redes y aparatos · " + place.cells.size() + " antenas" + (place.lat != null ? " · GPS" : "") + " · " + date.format(place.time),
                                null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) cc, 3072, 0, 131058);
                        return Unit.INSTANCE;
                    }), (Composer) pc, 196614, 30);
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, c, 6, 254);
            c.startReplaceableGroup(1264350247);
            if (((Boolean) dialogOpen.getValue()).booleanValue()) {
                UiActionLambda cancel = new UiActionLambda(dialogOpen, 0);
                boolean named = !StringsKt.isBlank((String) name.getValue());
                AndroidAlertDialog_androidKt.AlertDialog(cancel, ComposableLambdaKt.composableLambda(c, -1099097093, true, (Function2) (bc, bch) -> {
                    ButtonKt.TextButton(new ScanTask(context, name, placesState, dialogOpen, 4), null, named, null, null, null, null, null, null,
                            new ComposableLambdaImpl(319647407, false, RadarButtonContent.SaveTextButton), (Composer) bc, 805306368, 506);
                    return Unit.INSTANCE;
                }), null, ComposableLambdaKt.composableLambda(c, 108218145, true, (Function2) (dc, dch) -> {
                    ButtonKt.TextButton(cancel, null, false, null, null, null, null, null, null, new ComposableLambdaImpl(1611203271, false, RadarButtonContent.CancelSaveTextButton), (Composer) dc, 805306368, 510);
                    return Unit.INSTANCE;
                }), null, new ComposableLambdaImpl(985460000, false, OptionLabelContent.saveLocation),
                        ComposableLambdaKt.composableLambda(c, 2062335288, true, new SettingsContent(name, 3)), null, 0L, 0L, 0L, 0L, 0.0F, null, c, 224304, 0, 16292);
            }
            c.endReplaceableGroup();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlock(onClose, changed, 6));
        }
    }
}
