package app.radar;

import java.util.List;

/**
 * Row content for a lazy list of scan results. One instance renders a single kind of item, chosen
 * by kind, and is invoked once per index through g.
 */
public final class ScanResultComposable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    // Item layout: 0 = findings, 1 = limitations, anything else = Wi-Fi networks.
    public final int kind;
    /**
     * The element type must match kind: Finding for 0, Limitation for 1, WifiNetworkInfo
     * otherwise. A mismatch fails with ClassCastException at the cast after list.get.
     */
    public final List entries;
    /**
     * For kinds 0 and 1 this must be a androidx.compose.runtime.MutableState whose value is a String (the expanded item key).
     * For any other kind it must be an kotlin.jvm.functions.Function1. Each branch casts it differently.
     */
    public final Object selectedKey;

    public ScanResultComposable(List list, Object obj, int i) {
        super(4);
        this.kind = i;
        this.entries = list;
        this.selectedKey = obj;
    }

    /**
     * index is passed straight to list.get, so it must lie within entries.
     */
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, androidx.compose.runtime.Composer composer, int changed) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Integer zero = 0;
        androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
        androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
        androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
        Object extra = this.selectedKey;
        List list = this.entries;
        switch (this.kind) {
            case 0: {
                int flags;
                // Bits under mask 14 describe itemScope and bits under mask 112 describe index.
                // Each field is filled in from the composer only when the caller passed 0 there.
                if ((changed & 14) == 0) {
                    flags = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 112) == 0) {
                    flags |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                // 731 = 1 + 2 + 8 + 16 + 64 + 128 + 512 and 146 = 2 + 16 + 128. So this matches
                // only when both argument fields hold 2 and 16, bit 128 is set, and bits 1, 8, 64
                // and 512 are clear. Only then may the item return early without drawing.
                if ((flags & 731) == 146) {
                    androidx.compose.runtime.ComposerImpl skipping = (androidx.compose.runtime.ComposerImpl) composer;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return;
                    }
                }
                Finding finding = (Finding) list.get(index);
                androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                impl.startReplaceableGroup(48171199);
                long certaintyColor;
                // This colour choice and the label below share one mapping: 1, 2, 3, anything
                // else. Keep both in step when adding a level.
                int certainty = finding.certainty;
                if (certainty == 1) {
                    certaintyColor = ThemePalette.currentTheme().warn;
                } else if (certainty != 2) {
                    certaintyColor = certainty != 3 ? ThemePalette.currentTheme().muted : ThemePalette.currentTheme().accent;
                } else {
                    // Level 2 uses a fixed colour value instead of a theme entry, so it does not
                    // change with the theme.
                    certaintyColor = androidx.compose.ui.graphics.ColorKt.Color(4283278335L);
                }
                androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                float gap = 4;
                androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(fullWidth, 0.0F, gap);
                float radius = 12;
                androidx.compose.ui.Modifier background = androidx.compose.foundation.BackgroundKt.background(androidx.compose.ui.draw.ClipKt.clip(padded, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(radius)), ThemePalette.currentTheme().card, shape);
                impl.startReplaceableGroup(-1661007106);
                // The click action is rebuilt only when finding differs from the one seen last, or
                // when nothing has been stored yet (the empty sentinel). Otherwise the stored
                // instance is reused.
                boolean itemChanged = impl.changed(finding);
                Object remembered = impl.rememberedValue();
                if (itemChanged || remembered == empty) {
                    // 15 goes to ClickAction unchanged. The limitation branch passes 16 and the
                    // Wi-Fi branch 23, so each branch keeps its own value.
                    remembered = new app.ui.ClickAction(finding, 15, (androidx.compose.runtime.MutableState) extra);
                    impl.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                impl.endReplaceableGroup();
                androidx.compose.ui.Modifier card = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable(background, true, null, null, onClick), radius);
                impl.startReplaceableGroup(-483455358);
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, impl, 0);
                impl.startReplaceableGroup(-1323940314);
                int keyHash = impl.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.ui.layout.LayoutKt.materializerOf(card);
                // If the preceding call returns, throw null raises a NullPointerException.
                // Rendering never continues with another applier type.
                if (!(impl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                androidx.compose.runtime.Updater.set(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                androidx.compose.runtime.Updater.set(impl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositionLocalMap());
                kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                    app.ui.ComposeSupport.applyKeyHash(keyHash, impl, keyHash, setKeyHash);
                }
                content.invoke(new androidx.compose.runtime.SkippableUpdater(impl), impl, zero);
                impl.startReplaceableGroup(2058660585);
                String icon = finding.icon;
                String title = finding.title;
                String heading = icon + " " + title;
                long textColor = androidx.compose.ui.graphics.Color.Companion.getWhite();
                androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                androidx.compose.material3.TextKt.Text(heading, null, textColor, androidx.compose.ui.unit.TextUnitKt.getSp(15), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131026);
                List catalog = ThreatCatalog.entries;
                int level = finding.certainty;
                // "No identificable" also covers 0 and any value outside 1 to 3.
                String certaintyLabel = level == 1 ? "Certeza baja (indicio)" : level == 2 ? "Certeza media" : level == 3 ? "Certeza alta" : "No identificable";
                androidx.compose.material3.TextKt.Text(certaintyLabel, null, certaintyColor, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026);
                long mutedColor = ThemePalette.currentTheme().muted;
                long smallSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                androidx.compose.material3.TextKt.Text(finding.what, null, mutedColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                impl.startReplaceableGroup(-1416846105);
                // Extra detail appears only when the expanded key equals this finding's title. Two
                // findings sharing a title expand together.
                if (kotlin.jvm.internal.Intrinsics.areEqual((String) ((androidx.compose.runtime.MutableState) extra).getValue(), title)) {
                    String howText = "Cómo lo detecta: " + finding.how;
                    long howSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    androidx.compose.material3.TextKt.Text(howText, androidx.compose.foundation.layout.PaddingKt.padding(base, 0.0F, gap, 0.0F, 0.0F), textColor, howSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                    String todoText = "Qué hacer: " + finding.todo;
                    long todoSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    androidx.compose.material3.TextKt.Text(todoText, androidx.compose.foundation.layout.PaddingKt.padding(base, 0.0F, gap, 0.0F, 0.0F), textColor, todoSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                }
                app.ui.ComposeSupport.endGroups(impl, false, false, true, false);
                impl.endReplaceableGroup();
                impl.endReplaceableGroup();
                return;
            }
            case 1: {
                int flags;
                if ((changed & 14) == 0) {
                    flags = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 112) == 0) {
                    flags |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((flags & 731) == 146) {
                    androidx.compose.runtime.ComposerImpl skipping = (androidx.compose.runtime.ComposerImpl) composer;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return;
                    }
                }
                Limitation limitation = (Limitation) list.get(index);
                androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                impl.startReplaceableGroup(49687719);
                androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                float gap = 4;
                androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(fullWidth, 0.0F, gap);
                float radius = 12;
                androidx.compose.ui.Modifier background = androidx.compose.foundation.BackgroundKt.background(androidx.compose.ui.draw.ClipKt.clip(padded, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(radius)), ThemePalette.currentTheme().card, shape);
                impl.startReplaceableGroup(-1660961552);
                boolean itemChanged = impl.changed(limitation);
                Object remembered = impl.rememberedValue();
                if (itemChanged || remembered == empty) {
                    remembered = new app.ui.ClickAction(limitation, 16, (androidx.compose.runtime.MutableState) extra);
                    impl.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                impl.endReplaceableGroup();
                androidx.compose.ui.Modifier card = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable(background, true, null, null, onClick), radius);
                impl.startReplaceableGroup(-483455358);
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, impl, 0);
                impl.startReplaceableGroup(-1323940314);
                int keyHash = impl.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.ui.layout.LayoutKt.materializerOf(card);
                if (!(impl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                androidx.compose.runtime.Updater.set(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                androidx.compose.runtime.Updater.set(impl, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositionLocalMap());
                kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                    app.ui.ComposeSupport.applyKeyHash(keyHash, impl, keyHash, setKeyHash);
                }
                content.invoke(new androidx.compose.runtime.SkippableUpdater(impl), impl, zero);
                impl.startReplaceableGroup(2058660585);
                String icon = limitation.icon;
                String title = limitation.title;
                String heading = icon + " " + title;
                long textColor = androidx.compose.ui.graphics.Color.Companion.getWhite();
                androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                androidx.compose.material3.TextKt.Text(heading, null, textColor, androidx.compose.ui.unit.TextUnitKt.getSp(15), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131026);
                // Every limitation card carries this fixed subtitle, with no per-item condition.
                androidx.compose.material3.TextKt.Text("No es posible en un móvil", null, ThemePalette.currentTheme().warn, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199686, 0, 131026);
                long mutedColor = ThemePalette.currentTheme().muted;
                long smallSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                androidx.compose.material3.TextKt.Text(limitation.asks, null, mutedColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                impl.startReplaceableGroup(-1416799669);
                // Limitations are keyed as "lim_" + title, so a key holding a bare finding title
                // never expands a limitation.
                if (kotlin.jvm.internal.Intrinsics.areEqual((String) ((androidx.compose.runtime.MutableState) extra).getValue(), "lim_" + title)) {
                    String whyText = "Por qué no: " + limitation.why;
                    long whySize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    androidx.compose.material3.TextKt.Text(whyText, androidx.compose.foundation.layout.PaddingKt.padding(base, 0.0F, gap, 0.0F, 0.0F), textColor, whySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                    String altText = "Qué hace OptiRadar en su lugar: " + limitation.alt;
                    long altSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    androidx.compose.material3.TextKt.Text(altText, androidx.compose.foundation.layout.PaddingKt.padding(base, 0.0F, gap, 0.0F, 0.0F), textColor, altSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                }
                app.ui.ComposeSupport.endGroups(impl, false, false, true, false);
                impl.endReplaceableGroup();
                impl.endReplaceableGroup();
                return;
            }
            default: {
                int flags;
                if ((changed & 14) == 0) {
                    flags = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 112) == 0) {
                    flags |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((flags & 731) == 146) {
                    androidx.compose.runtime.ComposerImpl skipping = (androidx.compose.runtime.ComposerImpl) composer;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return;
                    }
                }
                WifiNetworkInfo network = (WifiNetworkInfo) list.get(index);
                androidx.compose.runtime.ComposerImpl impl = (androidx.compose.runtime.ComposerImpl) composer;
                impl.startReplaceableGroup(755062183);
                // Vertical padding is 6 here, against 4 for the other two kinds.
                androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 6, 1);
                float radius = 12;
                // Unlike the other kinds, this click action is built anew on every call rather
                // than stored in the composer.
                androidx.compose.ui.Modifier card = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable(androidx.compose.foundation.BackgroundKt.background(androidx.compose.ui.draw.ClipKt.clip(padded, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(radius)), ThemePalette.currentTheme().card, shape), true, null, null, new app.ui.ClickAction((kotlin.jvm.functions.Function1) extra, 23, network)), radius);
                impl.startReplaceableGroup(-483455358);
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, impl, 0);
                impl.startReplaceableGroup(-1323940314);
                int columnHash = impl.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
                kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                androidx.compose.runtime.internal.ComposableLambdaImpl columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(card);
                // The applier check is taken once and reused for the nested row below.
                boolean validApplier = impl.getApplier() instanceof androidx.compose.runtime.Applier;
                if (!validApplier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                androidx.compose.runtime.Updater.set(impl, columnPolicy, setPolicy);
                kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositionLocalMap();
                androidx.compose.runtime.Updater.set(impl, columnLocals, setLocals);
                kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), columnHash)) {
                    app.ui.ComposeSupport.applyKeyHash(columnHash, impl, columnHash, setKeyHash);
                }
                columnContent.invoke(new androidx.compose.runtime.SkippableUpdater(impl), impl, zero);
                impl.startReplaceableGroup(2058660585);
                androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                impl.startReplaceableGroup(693286680);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, impl, 0);
                impl.startReplaceableGroup(-1323940314);
                int rowHash = impl.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
                androidx.compose.runtime.internal.ComposableLambdaImpl rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(base);
                if (!validApplier) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                androidx.compose.runtime.Updater.set(impl, rowPolicy, setPolicy);
                androidx.compose.runtime.Updater.set(impl, rowLocals, setLocals);
                if (impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(impl.rememberedValue(), rowHash)) {
                    app.ui.ComposeSupport.applyKeyHash(rowHash, impl, rowHash, setKeyHash);
                }
                rowContent.invoke(new androidx.compose.runtime.SkippableUpdater(impl), impl, zero);
                impl.startReplaceableGroup(2058660585);
                String networkName = kotlin.text.StringsKt.isBlank(network.ssid) ? "(red oculta)" : D1.n_2.W0(network.ssid);
                long textColor = androidx.compose.ui.graphics.Color.Companion.getWhite();
                androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                androidx.compose.material3.TextKt.Text(networkName, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), textColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 196992, 0, 131032);
                D1.n_2.u(network.rssi, impl, 0);
                impl.endReplaceableGroup();
                impl.endNode();
                impl.endReplaceableGroup();
                impl.endReplaceableGroup();
                // Example result: "vendor · band · canal 6 · WPA2 · 80 MHz". Channel and width are
                // left out when zero or negative, and security when E1 is true for it.
                StringBuilder sb = new StringBuilder();
                sb.append(network.vendor).append(" · ").append(network.getBand());
                if (network.getChannel() > 0) {
                    sb.append(" · canal ").append(network.getChannel());
                }
                if (!kotlin.text.StringsKt.isBlank(network.security)) {
                    sb.append(" · ").append(network.security);
                }
                if (network.channelWidth > 0) {
                    sb.append(" · ").append(network.channelWidth).append(" MHz");
                }
                String details = sb.toString();
                androidx.compose.material3.TextKt.Text(details, null, ThemePalette.currentTheme().muted, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                String capabilities = network.capabilities;
                // When capabilities is null, the line starts directly with the BSSID.
                String prefix = capabilities != null ? capabilities.concat(" · ") : "";
                String bssid = network.bssid;
                String maskedBssid = D1.n_2.W0(bssid);
                String distance = RadarUtils.formatDistance(network.rssi, true, null, 12);
                // The distance segment is dropped when formatDistance returns the "—" placeholder.
                String distancePart = !kotlin.jvm.internal.Intrinsics.areEqual(distance, "—") ? androidx.lifecycle.f0_2.s(" · ", distance) : "";
                // The RTT marker follows network.hidden only.
                String rttPart = network.hidden ? " · 📏 RTT" : "";
                androidx.compose.material3.TextKt.Text(prefix + maskedBssid + distancePart + rttPart, null, ThemePalette.currentTheme().muted, androidx.compose.ui.unit.TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                String camera = network.hostname;
                // This group is opened before and closed after the conditional, so both paths keep
                // the same number of opens and closes. The same holds for the group at 1297559876.
                impl.startReplaceableGroup(1297556005);
                if (camera != null) {
                    androidx.compose.material3.TextKt.Text("📷 Posible cámara: ".concat(camera), null, ThemePalette.currentTheme().danger, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026);
                }
                impl.endReplaceableGroup();
                impl.startReplaceableGroup(1297559876);
                androidx.compose.runtime.MutableState activePlace = ApLookup.apSelection;
                // The active place may be null. Its name is then passed as null into the label.
                if (ApLookup.isKnownAp((Place) activePlace.getValue(), bssid, false)) {
                    Place place = (Place) activePlace.getValue();
                    androidx.compose.material3.TextKt.Text("🏠 Habitual en «" + (place != null ? place.name : null) + "»", null, ThemePalette.currentTheme().muted, androidx.compose.ui.unit.TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                }
                impl.endReplaceableGroup();
                androidx.compose.material3.TextKt.Text("Toca para buscarlo (caliente/frío)", null, ThemePalette.currentTheme().accent, androidx.compose.ui.unit.TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3078, 0, 131058);
                app.ui.ComposeSupport.endGroups(impl, false, true, false, false);
                impl.endReplaceableGroup();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Arguments arrive untyped. obj2 and obj4 must be Numbers and obj and obj3 the scope and
        // composer types, or the casts throw.
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return unit;
    }
}
