/*
 * Compose content for one row of a lazy list of scan sessions. It takes the Session at the given
 * index and draws a rounded card. The card holds a weighted column of three texts (time span,
 * capture counts, network counts) and a text button. The button's action is an app.ui.ClickAction
 * built from the session and the shared state, remembered per session; its content is
 * DeleteSessionLambdas.deleteButtonLambda. The start and end group calls follow the Compose
 * runtime's nesting, so each one opened must be closed in reverse order.
 */
package app.radar;

import java.text.SimpleDateFormat;
import java.util.List;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanHistoryItem extends Lambda implements Function4 {
    /**
     * Indexed directly by the item index passed to invoke.
     */
    public final List sessions;
    public final SimpleDateFormat startFormat;
    public final SimpleDateFormat endFormat;
    /**
     * Passed to every click action built for a session.
     */
    public final MutableState state;

    public ScanHistoryItem(List sessions, SimpleDateFormat startFormat, SimpleDateFormat endFormat, MutableState state) {
        super(4);
        this.sessions = sessions;
        this.startFormat = startFormat;
        this.endFormat = endFormat;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When the caller leaves the bits under mask 14 at zero, the scope's change state is
        // worked out here: 4 if composer.changed reports a change, 2 if not.
        if ((changed & 14) == 0) {
            dirty = changed | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Index change bits under mask 112 are 32 when composer.changed reports a new index and 16
        // when not. They are computed only if the caller left them at zero.
        if ((changed & 112) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Sin cambios: se omite la recomposición
        if ((dirty & 731) == 146 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            // Reached only when the scope and index bits read 2 and 16, bit 128 is set, bits 1, 8,
            // 64 and 512 are clear, and composer.getSkipping() is true.
            return kotlin.Unit.INSTANCE;
        }
        // List.get throws if the index is outside the list, so the list must match the item count
        // given to the lazy list.
        Session session = (Session) this.sessions.get(index);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1599450691);
        long endMillis = session.endTime;
        long startMillis = session.startTime;
        // Integer division truncates: 90000 ms gives 1 minute and 59999 ms gives 0. The result is
        // negative if the end precedes the start.
        int minutes = (int) ((endMillis - startMillis) / 60000);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        Modifier rowBase = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 5);
        float spacing = 12;
        // spacing serves both as the corner radius of the clip and as the inner padding after the
        // card colour is painted.
        Modifier rowModifier = PaddingKt.padding(BackgroundKt.background(ClipKt.clip(rowBase, RoundedCornerShapeKt.RoundedCornerShape(spacing)), ThemePalette.currentTheme().card, RectangleShapeKt.getRectangleShape()), spacing);
        // Fila: tarjeta de la sesión
        composerImpl.startReplaceableGroup(693286680);
        // Children are laid out from the start edge and centred vertically.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int rowHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambdaImpl rowContent = LayoutKt.materializerOf(rowModifier);
        // When the applier is not a Applier, the row is never built and this path ends in a thrown
        // exception.
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // On first composition a new node is created; on later passes the existing node at this
        // position is reused.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set(composerImpl, rowPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetCompositionLocalMap();
        Updater.set(composerImpl, rowLocals, setLocals);
        Function2 setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The hash is written while inserting, or when the stored value differs from rowHash. An
        // unchanged row skips the write.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(rowHash))) {
            app.ui.ComposeSupport.applyKeyHash(rowHash, composerImpl, rowHash, setCompositeHash);
        }
        app.ui.ComposeSupport.materialize(0, rowContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
        // Columna con los textos de la sesión
        Modifier columnModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
        composerImpl.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposableLambdaImpl columnContent = LayoutKt.materializerOf(columnModifier);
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
        Updater.set(composerImpl, columnPolicy, setMeasurePolicy);
        Updater.set(composerImpl, columnLocals, setLocals);
        // The column's key hash uses the same conditional write as the row.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(columnHash))) {
            app.ui.ComposeSupport.applyKeyHash(columnHash, composerImpl, columnHash, setCompositeHash);
        }
        app.ui.ComposeSupport.materialize(0, columnContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
        FontWeight titleWeight = FontWeight.Companion.getSemiBold();
        // The start is formatted with startFormat and the end with endFormat, joined by an arrow.
        // The text is white, 14 sp, semibold.
        TextKt.Text(this.startFormat.format(Long.valueOf(startMillis)) + " → " + this.endFormat.format(Long.valueOf(session.endTime)), null, Color.Companion.getWhite(), TextUnitKt.getSp(14), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026);
        // For example: "12 tomas · 90 min · 3 con GPS".
        TextKt.Text(new StringBuilder().append(session.count).append(" tomas · ").append(minutes).append(" min · ").append(session.withPos).append(" con GPS").toString(), null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        // For example: "8 redes Wi-Fi · 2 aparatos Bluetooth".
        TextKt.Text(new StringBuilder().append(session.wifi).append(" redes Wi-Fi · ").append(session.ble).append(" aparatos Bluetooth").toString(), null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        // These closes unwind the column and row levels opened above, innermost first. Adding or
        // removing a layout level means keeping both sides in step.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        // Acción recordada por sesión
        composerImpl.startReplaceableGroup(-921025265);
        // The click action is rebuilt only when composer.changed reports a new session or the slot still
        // holds Composer.Companion.getEmpty(). Otherwise the stored instance is reused.
        boolean sessionChanged = composerImpl.changed(session);
        // changed(session) occupies a slot before this read, so the two calls must stay in this
        // order for the remembered action to be found on the next pass.
        Object onClick = composerImpl.rememberedValue();
        if (sessionChanged || onClick == Composer.Companion.getEmpty()) {
            onClick = new app.ui.ClickAction(session, 25, this.state);
            composerImpl.updateRememberedValue(onClick);
        }
        composerImpl.endReplaceableGroup();
        // The button follows the weighted column, so it sits at the row's end edge.
        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, DeleteSessionLambdas.deleteButtonLambda, composerImpl, 805306368, 510);
        app.ui.ComposeSupport.endGroups(composerImpl, false, true, false, false);
        composerImpl.endReplaceableGroup();
        return kotlin.Unit.INSTANCE;
    }
}
