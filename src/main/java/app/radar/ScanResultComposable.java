/*
 * Draws one lazy-list item as a rounded, clickable card laid out as a column. The untyped invoke
 * unboxes its arguments and calls the typed invoke, which picks a layout by kind: a finding, a
 * limitation, or a Wi-Fi network whose first line is a row holding the name and signal bars.
 * Findings and limitations show extra lines only when the MutableState in selectedKey holds that
 * item's key. The network card instead hands selectedKey to its click action as a function. Each
 * branch opens Compose groups and layout nodes in a fixed order and must close them in reverse.
 */
package app.radar;

import app.scan.ScanUtils;

import java.util.List;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Row content for a lazy list of scan results. One instance renders a single kind of item, chosen
 * by kind, and is invoked once per index through LazyListScope.items.
 */
public final class ScanResultComposable extends Lambda implements Function4 {
    // Item layout: 0 = findings, 1 = limitations, anything else = Wi-Fi networks.
    public final int kind;
    /**
     * Read by position. Each index given to invoke must be in range, and the element type must
     * match kind: Finding for 0, Limitation for 1, WifiNetworkInfo otherwise. If not, the get or
     * the cast throws.
     */
    public final List entries;
    /**
     * For kinds 0 and 1 this must be a MutableState whose value is a String (the expanded item key).
     * For any other kind it must be an Function1. Each branch casts it differently.
     */
    public final Object selectedKey;

    /**
     * super(4) sets the lambda's arity to four, matching Function4.
     */
    public ScanResultComposable(List entries, Object selectedKey, int kind) {
        super(4);
        this.kind = kind;
        this.entries = entries;
        this.selectedKey = selectedKey;
    }

    /**
     * changed carries Compose change bits for the arguments. Bits the caller left undetermined are
     * filled in by asking the composer about itemScope and index, and the item at index is then
     * drawn.
     */
    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        // Marker the composer returns for a remembered slot that has never been written, so a
        // click handler is built on first composition.
        Object empty = Composer.Companion.getEmpty();
        Integer zero = 0;
        Alignment.Horizontal start = Alignment.Companion.getStart();
        Shape shape = RectangleShapeKt.getRectangleShape();
        Modifier.Companion base = Modifier.Companion;
        Object selection = this.selectedKey;
        List list = this.entries;
        switch (this.kind) {
            case 0: {
                int flags;
                // With no change information from the caller for itemScope, ask the composer and
                // record whether it changed. The next check does the same for index.
                if ((changed & 14) == 0) {
                    flags = changed | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 112) == 0) {
                    flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                // When the bits show both arguments unchanged and the composer may skip, the
                // earlier output is kept and nothing below runs.
                if ((flags & 731) == 146) {
                    ComposerImpl skipping = (ComposerImpl) composer;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return;
                    }
                }
                // Throws if index is out of range or the element is not a Finding.
                Finding finding = (Finding) list.get(index);
                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceableGroup(48171199);
                long certaintyColor;
                int certainty = finding.certainty;
                // Certainty 1 gets the warn color, 2 a fixed color, 3 the accent color, and any
                // other value the muted color. The certainty label further down follows the same
                // cases.
                if (certainty == 1) {
                    certaintyColor = ThemePalette.currentTheme().warn;
                } else if (certainty != 2) {
                    certaintyColor = certainty != 3 ? ThemePalette.currentTheme().muted : ThemePalette.currentTheme().accent;
                } else {
                    certaintyColor = ColorKt.Color(4283278335L);
                }
                Modifier fullWidth = SizeKt.fillMaxWidth(base, 1.0F);
                // This 4 dp spacing serves as the card's outer vertical padding and as the top
                // padding of the expanded lines.
                float gap = 4;
                Modifier padded = PaddingKt.padding(fullWidth, 0.0F, gap);
                float radius = 12;
                // The padding comes before the clip, so it stays outside the card. The clip comes
                // before the background, so the card fill stays inside the 12 dp rounded corners.
                Modifier background = BackgroundKt.background(ClipKt.clip(padded, RoundedCornerShapeKt.RoundedCornerShape(radius)), ThemePalette.currentTheme().card, shape);
                impl.startReplaceableGroup(-1661007106);
                // The click handler is rebuilt only when the finding changes or the slot is empty.
                // Recompositions with the same finding reuse the stored handler.
                boolean itemChanged = impl.changed(finding);
                Object remembered = impl.rememberedValue();
                if (itemChanged || remembered == empty) {
                    remembered = new app.ui.ClickAction(finding, 15, (MutableState) selection);
                    impl.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                impl.endReplaceableGroup();
                // The inner 12 dp padding sits inside the clickable area and keeps the text away
                // from the card edge.
                Modifier card = PaddingKt.padding(ClickableKt.clickable(background, true, null, null, onClick), radius);
                impl.startReplaceableGroup(-483455358);
                // Children stack from the top and align to the start edge.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, impl, 0);
                impl.startReplaceableGroup(-1323940314);
                int keyHash = impl.getCompoundKeyHash();
                CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                ComposableLambdaImpl content = LayoutKt.materializerOf(card);
                // A layout node can only be emitted through a UI applier. Otherwise this fails
                // before any node is created.
                if (!(impl.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                // On first composition a new layout node is created. On later ones the existing
                // node is reused, and the setters below update only the properties that changed.
                if (impl.getInserting()) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                Updater.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(impl, locals, ComposeUiNode.Companion.getSetCompositionLocalMap());
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only while inserting or when it differs from the stored
                // value.
                if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                    app.ui.ComposeSupport.applyKeyHash(keyHash, impl, keyHash, setKeyHash);
                }
                // Applies the card modifier to the node, so the texts that follow become the
                // column's children.
                content.invoke(new SkippableUpdater(impl), impl, zero);
                impl.startReplaceableGroup(2058660585);
                // The title is shown in the heading and is also the expansion key checked below.
                String title = finding.title;
                String heading = finding.icon + " " + title;
                long textColor = Color.Companion.getWhite();
                FontWeight semiBold = FontWeight.Companion.getSemiBold();
                TextKt.Text(heading, null, textColor, TextUnitKt.getSp(15), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131026);
                List catalog = ThreatCatalog.threats;
                int level = finding.certainty;
                // Example: certainty 2 shows "Certeza media" in the fixed color chosen above.
                // Values 0 or 4 fall through to "No identificable" in the muted color.
                String certaintyLabel = level == 1 ? "Certeza baja (indicio)" : level == 2 ? "Certeza media" : level == 3 ? "Certeza alta" : "No identificable";
                TextKt.Text(certaintyLabel, null, certaintyColor, TextUnitKt.getSp(12), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026);
                TextKt.Text(finding.what, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                impl.startReplaceableGroup(-1416846105);
                // The details appear only while the selection holds exactly this finding's title,
                // so findings that share a title expand together. A change to the state recomposes
                // the item.
                if (Intrinsics.areEqual(((MutableState) selection).getValue(), title)) {
                    String howText = "Cómo lo detecta: " + finding.how;
                    long howSize = TextUnitKt.getSp(12);
                    // The expanded lines get 4 dp top padding to set them apart from the summary
                    // lines.
                    TextKt.Text(howText, PaddingKt.padding(base, 0.0F, gap, 0.0F, 0.0F), textColor, howSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                    String todoText = "Qué hacer: " + finding.todo;
                    long todoSize = TextUnitKt.getSp(12);
                    TextKt.Text(todoText, PaddingKt.padding(base, 0.0F, gap, 0.0F, 0.0F), textColor, todoSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                }
                // Group starts and ends must balance. This call and the two ends after it close
                // what the branch opened, in reverse order.
                app.ui.ComposeSupport.endGroups(impl, false, false, true, false);
                impl.endReplaceableGroup();
                impl.endReplaceableGroup();
                return;
            }
            // Same change-bit and skip handling as for findings.
            case 1: {
                int flags;
                if ((changed & 14) == 0) {
                    flags = changed | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 112) == 0) {
                    flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((flags & 731) == 146) {
                    ComposerImpl skipping = (ComposerImpl) composer;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return;
                    }
                }
                // Throws if the element at index is not a Limitation.
                Limitation limitation = (Limitation) list.get(index);
                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceableGroup(49687719);
                Modifier fullWidth = SizeKt.fillMaxWidth(base, 1.0F);
                float gap = 4;
                Modifier padded = PaddingKt.padding(fullWidth, 0.0F, gap);
                float radius = 12;
                Modifier background = BackgroundKt.background(ClipKt.clip(padded, RoundedCornerShapeKt.RoundedCornerShape(radius)), ThemePalette.currentTheme().card, shape);
                impl.startReplaceableGroup(-1660961552);
                // As for findings, the click handler is kept across recompositions and rebuilt
                // only when the limitation changes or the slot is empty.
                boolean itemChanged = impl.changed(limitation);
                Object remembered = impl.rememberedValue();
                if (itemChanged || remembered == empty) {
                    remembered = new app.ui.ClickAction(limitation, 16, (MutableState) selection);
                    impl.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                impl.endReplaceableGroup();
                Modifier card = PaddingKt.padding(ClickableKt.clickable(background, true, null, null, onClick), radius);
                impl.startReplaceableGroup(-483455358);
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, impl, 0);
                impl.startReplaceableGroup(-1323940314);
                int keyHash = impl.getCompoundKeyHash();
                CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                ComposableLambdaImpl content = LayoutKt.materializerOf(card);
                if (!(impl.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                Updater.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(impl, locals, ComposeUiNode.Companion.getSetCompositionLocalMap());
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                    app.ui.ComposeSupport.applyKeyHash(keyHash, impl, keyHash, setKeyHash);
                }
                content.invoke(new SkippableUpdater(impl), impl, zero);
                impl.startReplaceableGroup(2058660585);
                String title = limitation.title;
                String heading = limitation.icon + " " + title;
                long textColor = Color.Companion.getWhite();
                FontWeight semiBold = FontWeight.Companion.getSemiBold();
                TextKt.Text(heading, null, textColor, TextUnitKt.getSp(15), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131026);
                // Every limitation shows this same fixed warning line in the warn color, in place
                // of a certainty label.
                TextKt.Text("No es posible en un móvil", null, ThemePalette.currentTheme().warn, TextUnitKt.getSp(12), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199686, 0, 131026);
                TextKt.Text(limitation.asks, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                impl.startReplaceableGroup(-1416799669);
                // Limitation keys carry a lim_ prefix, so they never equal a finding key, which is
                // a plain title. Example: a limitation titled X expands only when the selection
                // holds lim_X.
                if (Intrinsics.areEqual(((MutableState) selection).getValue(), "lim_" + title)) {
                    String whyText = "Por qué no: " + limitation.why;
                    long whySize = TextUnitKt.getSp(12);
                    TextKt.Text(whyText, PaddingKt.padding(base, 0.0F, gap, 0.0F, 0.0F), textColor, whySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                    String altText = "Qué hace OptiRadar en su lugar: " + limitation.alt;
                    long altSize = TextUnitKt.getSp(12);
                    TextKt.Text(altText, PaddingKt.padding(base, 0.0F, gap, 0.0F, 0.0F), textColor, altSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                }
                // Balances the groups and node opened in this branch, as at the end of the
                // findings case.
                app.ui.ComposeSupport.endGroups(impl, false, false, true, false);
                impl.endReplaceableGroup();
                impl.endReplaceableGroup();
                return;
            }
            // Any kind other than 0 or 1 draws a Wi-Fi network.
            default: {
                int flags;
                if ((changed & 14) == 0) {
                    flags = changed | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 112) == 0) {
                    flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((flags & 731) == 146) {
                    ComposerImpl skipping = (ComposerImpl) composer;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return;
                    }
                }
                WifiNetworkInfo network = (WifiNetworkInfo) list.get(index);
                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceableGroup(755062183);
                // The vertical spacing between network cards is 6 dp, while the other kinds use 4.
                Modifier padded = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 6);
                float radius = 12;
                // The click action is built here directly, with selectedKey cast to Function1 and
                // the network. A selectedKey of any other type fails this cast.
                Modifier card = PaddingKt.padding(ClickableKt.clickable(BackgroundKt.background(ClipKt.clip(padded, RoundedCornerShapeKt.RoundedCornerShape(radius)), ThemePalette.currentTheme().card, shape), true, null, null, new app.ui.ClickAction((Function1) selection, 23, network)), radius);
                impl.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, impl, 0);
                impl.startReplaceableGroup(-1323940314);
                int columnHash = impl.getCompoundKeyHash();
                CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                ComposableLambdaImpl columnContent = LayoutKt.materializerOf(card);
                // The applier check is computed once and reused for the nested row node below.
                boolean validApplier = impl.getApplier() instanceof Applier;
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Updater.set(impl, columnPolicy, setPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetCompositionLocalMap();
                Updater.set(impl, columnLocals, setLocals);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), columnHash)) {
                    app.ui.ComposeSupport.applyKeyHash(columnHash, impl, columnHash, setKeyHash);
                }
                columnContent.invoke(new SkippableUpdater(impl), impl, zero);
                impl.startReplaceableGroup(2058660585);
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                // A row nested inside the column puts the network name and the signal bars side by
                // side, centered vertically.
                impl.startReplaceableGroup(693286680);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, impl, 0);
                impl.startReplaceableGroup(-1323940314);
                int rowHash = impl.getCompoundKeyHash();
                CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
                // The row gets the bare modifier, so all card styling stays on the outer column.
                ComposableLambdaImpl rowContent = LayoutKt.materializerOf(base);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                Updater.set(impl, rowPolicy, setPolicy);
                Updater.set(impl, rowLocals, setLocals);
                if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowHash)) {
                    app.ui.ComposeSupport.applyKeyHash(rowHash, impl, rowHash, setKeyHash);
                }
                rowContent.invoke(new SkippableUpdater(impl), impl, zero);
                impl.startReplaceableGroup(2058660585);
                // An SSID that is empty or only whitespace shows as a hidden network. Any other
                // SSID passes through ScanUtils.masked before display.
                String networkName = StringsKt.isBlank(network.ssid) ? "(red oculta)" : ScanUtils.masked(network.ssid);
                long textColor = Color.Companion.getWhite();
                FontWeight semiBold = FontWeight.Companion.getSemiBold();
                // Weight 1 with fill gives the name all width the bars leave free, which pushes
                // the signal bars to the trailing edge.
                TextKt.Text(networkName, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), textColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 196992, 0, 131032);
                ScanUtils.SignalBars(network.rssi, impl, 0);
                impl.endReplaceableGroup();
                // Closes the row node, while the column stays open for the detail lines below.
                impl.endNode();
                impl.endReplaceableGroup();
                impl.endReplaceableGroup();
                // Example result: "vendor · band · canal 6 · WPA2 · 80 MHz". Channel and width are
                // left out when zero or negative, and security when it is blank.
                StringBuilder sb = new StringBuilder();
                if (network.vendor != null) {
                    sb.append(network.vendor).append(" · ");
                }
                sb.append(network.getBand());
                if (network.getChannel() > 0) {
                    sb.append(" · canal ").append(network.getChannel());
                }
                if (!StringsKt.isBlank(network.security)) {
                    sb.append(" · ").append(network.security);
                }
                if (network.channelWidth > 0) {
                    sb.append(" · ").append(network.channelWidth).append(" MHz");
                }
                TextKt.Text(sb.toString(), null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                String capabilities = network.capabilities;
                // Without capabilities the prefix is empty, so the line starts with the masked
                // BSSID.
                String prefix = capabilities != null ? capabilities.concat(" · ") : "";
                String bssid = network.bssid;
                // The raw bssid is kept for the known-AP lookup below, and only its masked form is
                // displayed.
                String maskedBssid = ScanUtils.masked(bssid);
                // A result of "—" counts as no distance and is left out. Example line:
                // "capabilities · masked BSSID · distance · 📏 RTT", with the missing parts
                // dropped.
                String distance = RadarUtils.formatDistance(network.rssi, true, null, null);
                String distancePart = !Intrinsics.areEqual(distance, "—") ? " · ".concat(distance) : "";
                // The RTT marker follows network.rttResponder only.
                String rttPart = network.rttResponder ? " · 📏 RTT" : "";
                TextKt.Text(prefix + maskedBssid + distancePart + rttPart, null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                String cameraMatch = network.cameraMatch;
                impl.startReplaceableGroup(1297556005);
                // The camera warning line appears only when cameraMatch is non-null, shown in the
                // danger color.
                if (cameraMatch != null) {
                    TextKt.Text("📷 Posible cámara: ".concat(cameraMatch), null, ThemePalette.currentTheme().danger, TextUnitKt.getSp(12), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026);
                }
                impl.endReplaceableGroup();
                impl.startReplaceableGroup(1297559876);
                MutableState activePlace = ApLookup.currentPlace;
                // Checks the raw BSSID against the place held in ApLookup.currentPlace. The state
                // is read again for the place name shown in the label.
                if (ApLookup.isKnownAp((Place) activePlace.getValue(), bssid, false)) {
                    Place place = (Place) activePlace.getValue();
                    TextKt.Text("🏠 Habitual en «" + (place != null ? place.name : null) + "»", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                }
                impl.endReplaceableGroup();
                // A hint line shown on every network card, whatever its data.
                TextKt.Text("Toca para buscarlo (caliente/frío)", null, ThemePalette.currentTheme().accent, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3078, 0, 131058);
                // Closes the column's remaining groups and node. The end after it closes the item
                // group opened at the start of this branch.
                app.ui.ComposeSupport.endGroups(impl, false, true, false, false);
                impl.endReplaceableGroup();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Arguments arrive untyped. index and changed must be Numbers, and scope and composer of the
        // matching types, or the casts throw.
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return unit;
    }
}
