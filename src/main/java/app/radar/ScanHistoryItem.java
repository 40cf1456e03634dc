package app.radar;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Builds one history row for sessions[index]: a card with the time range and counts, plus a button
 * whose action carries that session and state.
 */
public final class ScanHistoryItem extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final List sessions;
    public final SimpleDateFormat startFormat;
    public final SimpleDateFormat endFormat;
    public final androidx.compose.runtime.MutableState state;

    public ScanHistoryItem(List list, SimpleDateFormat simpleDateFormat, SimpleDateFormat simpleDateFormat2, androidx.compose.runtime.MutableState mutableState) {
        super(4);
        this.sessions = list;
        this.startFormat = simpleDateFormat;
        this.endFormat = simpleDateFormat2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When the caller leaves the bits under mask 14 at zero, the scope's change state is
        // worked out here: 4 if composer.g reports a change, 2 if not.
        if ((changed & 14) == 0) {
            dirty = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same for the index under mask 112: 32 when it changed, 16 when not.
        if ((changed & 112) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Sin cambios: se omite la recomposición
        if ((dirty & 731) == 146 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
            // Reached only when the scope and index bits read 2 and 16, bit 128 is set, bits 1, 8,
            // 64 and 512 are clear, and composer.getSkipping() is true.
            return kotlin.Unit.INSTANCE;
        }
        // An index outside the list makes get throw before anything is emitted.
        Session session = (Session) this.sessions.get(index);
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1599450691);
        long endMillis = session.endTime;
        long startMillis = session.startTime;
        // Integer division truncates: 150000 ms gives 2 minutes. An end before the start gives a
        // negative count.
        int minutes = (int) ((endMillis - startMillis) / 60000);
        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.ui.Modifier rowBase = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 0.0f, 5, 1);
        float spacing = 12;
        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.BackgroundKt.background(androidx.compose.ui.draw.ClipKt.clip(rowBase, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(spacing)), ThemePalette.currentTheme().card, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), spacing);
        // Fila: tarjeta de la sesión
        composerImpl.startReplaceableGroup(693286680);
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int rowHash = composerImpl.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        androidx.compose.runtime.internal.ComposableLambdaImpl rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
        // When the applier is not a androidx.compose.runtime.Applier, the row is never built and this path ends in a thrown
        // exception.
        boolean validApplier = composerImpl.getApplier() instanceof androidx.compose.runtime.Applier;
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        androidx.compose.runtime.Updater.set(composerImpl, rowPolicy, setMeasurePolicy);
        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositionLocalMap();
        androidx.compose.runtime.Updater.set(composerImpl, rowLocals, setLocals);
        kotlin.jvm.functions.Function2 setCompositeHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The hash is written on the O path, or when the stored value differs from rowHash. An
        // unchanged row skips the write.
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(rowHash))) {
            app.ui.ComposeSupport.applyKeyHash(rowHash, composerImpl, rowHash, setCompositeHash);
        }
        app.ui.ComposeSupport.materialize(0, rowContent, new androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585);
        // Columna con los textos de la sesión
        androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true);
        composerImpl.startReplaceableGroup(-483455358);
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnHash = composerImpl.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.runtime.internal.ComposableLambdaImpl columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
        // Reuses the applier check made for the row.
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        androidx.compose.runtime.Updater.set(composerImpl, columnPolicy, setMeasurePolicy);
        androidx.compose.runtime.Updater.set(composerImpl, columnLocals, setLocals);
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(columnHash))) {
            app.ui.ComposeSupport.applyKeyHash(columnHash, composerImpl, columnHash, setCompositeHash);
        }
        app.ui.ComposeSupport.materialize(0, columnContent, new androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585);
        androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
        // Both formats receive the millis as a Long, which SimpleDateFormat accepts as a Number.
        // Start and end may use different patterns.
        androidx.compose.material3.TextKt.Text(this.startFormat.format(Long.valueOf(startMillis)) + " → " + this.endFormat.format(Long.valueOf(session.endTime)), null, androidx.compose.ui.graphics.Color.Companion.getWhite(), androidx.compose.ui.unit.TextUnitKt.getSp(14), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026);
        androidx.compose.material3.TextKt.Text(new StringBuilder().append(session.count).append(" tomas · ").append(minutes).append(" min · ").append(session.withPos).append(" con GPS").toString(), null, ThemePalette.currentTheme().muted, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        androidx.compose.material3.TextKt.Text(new StringBuilder().append(session.wifi).append(" redes Wi-Fi · ").append(session.ble).append(" aparatos Bluetooth").toString(), null, ThemePalette.currentTheme().muted, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        // Acción recordada por sesión
        composerImpl.startReplaceableGroup(-921025265);
        // The click action is rebuilt only when composer.g reports a new session or the slot still
        // holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored instance is reused.
        boolean sessionChanged = composerImpl.changed(session);
        Object onClick = composerImpl.rememberedValue();
        if (sessionChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            onClick = new app.ui.ClickAction(session, 25, this.state);
            composerImpl.updateRememberedValue(onClick);
        }
        composerImpl.endReplaceableGroup();
        androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, null, null, null, MainScreenComposables.lambda4, composerImpl, 805306368, 510);
        app.ui.ComposeSupport.endGroups(composerImpl, false, true, false, false);
        composerImpl.endReplaceableGroup();
        return kotlin.Unit.INSTANCE;
    }
}
