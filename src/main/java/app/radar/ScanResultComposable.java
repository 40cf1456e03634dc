package app.radar;

import java.util.List;

/**
 * Row content for a lazy list of scan results. One instance renders a single kind of item, chosen
 * by kind, and is invoked once per index through g.
 */
public final class ScanResultComposable extends i2.h_2 implements h2.g_2 {
    // Item layout: 0 = findings, 1 = limitations, anything else = Wi-Fi networks.
    public final int kind;
    /**
     * The element type must match kind: Finding for 0, Limitation for 1, WifiNetworkInfo
     * otherwise. A mismatch fails with ClassCastException at the cast after list.get.
     */
    public final List entries;
    /**
     * For kinds 0 and 1 this must be a k0.g0_2 whose value is a String (the expanded item key).
     * For any other kind it must be an h2.c_2. Each branch casts it differently.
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
    public final void invoke(Z.b_2 itemScope, int index, k0.m_2 composer, int changed) {
        a0.f_2 empty = k0.l_2.N;
        Integer zero = 0;
        w0.e_2 start = w0.a.X;
        V.L_2 shape = C0.F_2.a_2;
        w0.l_2 base = w0.l_2.b;
        Object extra = this.selectedKey;
        List list = this.entries;
        switch (this.kind) {
            case 0: {
                int flags;
                // Bits under mask 14 describe itemScope and bits under mask 112 describe index.
                // Each field is filled in from the composer only when the caller passed 0 there.
                if ((changed & 14) == 0) {
                    flags = changed | (((k0.q_2) composer).g(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 112) == 0) {
                    flags |= ((k0.q_2) composer).e(index) ? 32 : 16;
                }
                // 731 = 1 + 2 + 8 + 16 + 64 + 128 + 512 and 146 = 2 + 16 + 128. So this matches
                // only when both argument fields hold 2 and 16, bit 128 is set, and bits 1, 8, 64
                // and 512 are clear. Only then may the item return early without drawing.
                if ((flags & 731) == 146) {
                    k0.q_2 skipping = (k0.q_2) composer;
                    if (skipping.G()) {
                        skipping.U();
                        return;
                    }
                }
                Finding finding = (Finding) list.get(index);
                k0.q_2 impl = (k0.q_2) composer;
                impl.Z(48171199);
                long certaintyColor;
                // This colour choice and the label below share one mapping: 1, 2, 3, anything
                // else. Keep both in step when adding a level.
                int certainty = finding.certainty;
                if (certainty == 1) {
                    certaintyColor = ThemePalette.currentTheme().warning;
                } else if (certainty != 2) {
                    certaintyColor = certainty != 3 ? ThemePalette.currentTheme().muted : ThemePalette.currentTheme().accent;
                } else {
                    // Level 2 uses a fixed colour value instead of a theme entry, so it does not
                    // change with the theme.
                    certaintyColor = androidx.compose.ui.graphics.a.b(4283278335L);
                }
                w0.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
                float gap = 4;
                w0.o_2 padded = androidx.compose.foundation.layout.a.o(fullWidth, 0.0F, gap, 1);
                float radius = 12;
                w0.o_2 background = androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(padded, d0.f_2.a(radius)), ThemePalette.currentTheme().surface, shape);
                impl.Z(-1661007106);
                // The click action is rebuilt only when finding differs from the one seen last, or
                // when nothing has been stored yet (the empty sentinel). Otherwise the stored
                // instance is reused.
                boolean itemChanged = impl.g(finding);
                Object remembered = impl.P();
                if (itemChanged || remembered == empty) {
                    // 15 goes to ClickAction unchanged. The limitation branch passes 16 and the
                    // Wi-Fi branch 23, so each branch keeps its own value.
                    remembered = new ui.ClickAction(finding, 15, (k0.g0_2) extra);
                    impl.l0(remembered);
                }
                h2.a onClick = (h2.a) remembered;
                impl.t(false);
                w0.o_2 card = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.h(background, false, onClick, 7), radius);
                impl.Z(-483455358);
                M0.H_2 measurePolicy = Y.u_2.a(Y.h_2.c, start, impl);
                impl.Z(-1323940314);
                int keyHash = impl.P;
                k0.r0_2 locals = impl.p();
                O0.h_2 nodeFactory = O0.i_2.b;
                s0.c_2 content = androidx.compose.ui.layout.a.h(card);
                // If the preceding call returns, throw null raises a NullPointerException.
                // Rendering never continues with another applier type.
                if (!(impl.a instanceof k0.d_2)) {
                    E.f_2.L();
                    throw null;
                }
                impl.c0();
                if (impl.O) {
                    impl.o(nodeFactory);
                } else {
                    impl.o0();
                }
                i2.g_2.G(impl, measurePolicy, O0.i_2.e);
                i2.g_2.G(impl, locals, O0.i_2.d);
                O0.g_2 setKeyHash = O0.i_2.f;
                if (impl.O || !D1.n_2.A(impl.P(), keyHash)) {
                    A.s_2.s(keyHash, impl, keyHash, setKeyHash);
                }
                content.j(new k0.K0_2(impl), impl, zero);
                impl.Z(2058660585);
                String icon = finding.icon;
                String title = finding.title;
                String heading = icon + " " + title;
                long textColor = C0.s_2.c;
                a1.l_2 semiBold = a1.l_2.R;
                i0.r1_2.b(heading, null, textColor, D1.n_2.o0(15), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131026);
                List catalog = ThreatCatalog.entries;
                int level = finding.certainty;
                // "No identificable" also covers 0 and any value outside 1 to 3.
                String certaintyLabel = level == 1 ? "Certeza baja (indicio)" : level == 2 ? "Certeza media" : level == 3 ? "Certeza alta" : "No identificable";
                i0.r1_2.b(certaintyLabel, null, certaintyColor, D1.n_2.o0(12), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026);
                long mutedColor = ThemePalette.currentTheme().muted;
                long smallSize = D1.n_2.o0(12);
                i0.r1_2.b(finding.what, null, mutedColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                impl.Z(-1416846105);
                // Extra detail appears only when the expanded key equals this finding's title. Two
                // findings sharing a title expand together.
                if (D1.n_2.A((String) ((k0.g0_2) extra).getValue(), title)) {
                    String howText = "Cómo lo detecta: " + finding.how;
                    long howSize = D1.n_2.o0(12);
                    i0.r1_2.b(howText, androidx.compose.foundation.layout.a.q(base, 0.0F, gap, 0.0F, 0.0F, 13), textColor, howSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                    String todoText = "Qué hacer: " + finding.todo;
                    long todoSize = D1.n_2.o0(12);
                    i0.r1_2.b(todoText, androidx.compose.foundation.layout.a.q(base, 0.0F, gap, 0.0F, 0.0F, 13), textColor, todoSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                }
                A.s_2.y(impl, false, false, true, false);
                impl.t(false);
                impl.t(false);
                return;
            }
            case 1: {
                int flags;
                if ((changed & 14) == 0) {
                    flags = changed | (((k0.q_2) composer).g(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 112) == 0) {
                    flags |= ((k0.q_2) composer).e(index) ? 32 : 16;
                }
                if ((flags & 731) == 146) {
                    k0.q_2 skipping = (k0.q_2) composer;
                    if (skipping.G()) {
                        skipping.U();
                        return;
                    }
                }
                Limitation limitation = (Limitation) list.get(index);
                k0.q_2 impl = (k0.q_2) composer;
                impl.Z(49687719);
                w0.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
                float gap = 4;
                w0.o_2 padded = androidx.compose.foundation.layout.a.o(fullWidth, 0.0F, gap, 1);
                float radius = 12;
                w0.o_2 background = androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(padded, d0.f_2.a(radius)), ThemePalette.currentTheme().surface, shape);
                impl.Z(-1660961552);
                boolean itemChanged = impl.g(limitation);
                Object remembered = impl.P();
                if (itemChanged || remembered == empty) {
                    remembered = new ui.ClickAction(limitation, 16, (k0.g0_2) extra);
                    impl.l0(remembered);
                }
                h2.a onClick = (h2.a) remembered;
                impl.t(false);
                w0.o_2 card = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.h(background, false, onClick, 7), radius);
                impl.Z(-483455358);
                M0.H_2 measurePolicy = Y.u_2.a(Y.h_2.c, start, impl);
                impl.Z(-1323940314);
                int keyHash = impl.P;
                k0.r0_2 locals = impl.p();
                O0.h_2 nodeFactory = O0.i_2.b;
                s0.c_2 content = androidx.compose.ui.layout.a.h(card);
                if (!(impl.a instanceof k0.d_2)) {
                    E.f_2.L();
                    throw null;
                }
                impl.c0();
                if (impl.O) {
                    impl.o(nodeFactory);
                } else {
                    impl.o0();
                }
                i2.g_2.G(impl, measurePolicy, O0.i_2.e);
                i2.g_2.G(impl, locals, O0.i_2.d);
                O0.g_2 setKeyHash = O0.i_2.f;
                if (impl.O || !D1.n_2.A(impl.P(), keyHash)) {
                    A.s_2.s(keyHash, impl, keyHash, setKeyHash);
                }
                content.j(new k0.K0_2(impl), impl, zero);
                impl.Z(2058660585);
                String icon = limitation.icon;
                String title = limitation.title;
                String heading = icon + " " + title;
                long textColor = C0.s_2.c;
                a1.l_2 semiBold = a1.l_2.R;
                i0.r1_2.b(heading, null, textColor, D1.n_2.o0(15), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131026);
                // Every limitation card carries this fixed subtitle, with no per-item condition.
                i0.r1_2.b("No es posible en un móvil", null, ThemePalette.currentTheme().warning, D1.n_2.o0(12), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199686, 0, 131026);
                long mutedColor = ThemePalette.currentTheme().muted;
                long smallSize = D1.n_2.o0(12);
                i0.r1_2.b(limitation.asks, null, mutedColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                impl.Z(-1416799669);
                // Limitations are keyed as "lim_" + title, so a key holding a bare finding title
                // never expands a limitation.
                if (D1.n_2.A((String) ((k0.g0_2) extra).getValue(), "lim_" + title)) {
                    String whyText = "Por qué no: " + limitation.why;
                    long whySize = D1.n_2.o0(12);
                    i0.r1_2.b(whyText, androidx.compose.foundation.layout.a.q(base, 0.0F, gap, 0.0F, 0.0F, 13), textColor, whySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                    String altText = "Qué hace OptiRadar en su lugar: " + limitation.alt;
                    long altSize = D1.n_2.o0(12);
                    i0.r1_2.b(altText, androidx.compose.foundation.layout.a.q(base, 0.0F, gap, 0.0F, 0.0F, 13), textColor, altSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3504, 0, 131056);
                }
                A.s_2.y(impl, false, false, true, false);
                impl.t(false);
                impl.t(false);
                return;
            }
            default: {
                int flags;
                if ((changed & 14) == 0) {
                    flags = changed | (((k0.q_2) composer).g(itemScope) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 112) == 0) {
                    flags |= ((k0.q_2) composer).e(index) ? 32 : 16;
                }
                if ((flags & 731) == 146) {
                    k0.q_2 skipping = (k0.q_2) composer;
                    if (skipping.G()) {
                        skipping.U();
                        return;
                    }
                }
                WifiNetworkInfo network = (WifiNetworkInfo) list.get(index);
                k0.q_2 impl = (k0.q_2) composer;
                impl.Z(755062183);
                // Vertical padding is 6 here, against 4 for the other two kinds.
                w0.o_2 padded = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c_2.d(base, 1.0F), 0.0F, 6, 1);
                float radius = 12;
                // Unlike the other kinds, this click action is built anew on every call rather
                // than stored in the composer.
                w0.o_2 card = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.h(androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(padded, d0.f_2.a(radius)), ThemePalette.currentTheme().surface, shape), false, new ui.ClickAction((h2.c_2) extra, 23, network), 7), radius);
                impl.Z(-483455358);
                M0.H_2 columnPolicy = Y.u_2.a(Y.h_2.c, start, impl);
                impl.Z(-1323940314);
                int columnHash = impl.P;
                k0.r0_2 columnLocals = impl.p();
                O0.h_2 nodeFactory = O0.i_2.b;
                s0.c_2 columnContent = androidx.compose.ui.layout.a.h(card);
                // The applier check is taken once and reused for the nested row below.
                boolean validApplier = impl.a instanceof k0.d_2;
                if (!validApplier) {
                    E.f_2.L();
                    throw null;
                }
                impl.c0();
                if (impl.O) {
                    impl.o(nodeFactory);
                } else {
                    impl.o0();
                }
                O0.g_2 setPolicy = O0.i_2.e;
                i2.g_2.G(impl, columnPolicy, setPolicy);
                O0.g_2 setLocals = O0.i_2.d;
                i2.g_2.G(impl, columnLocals, setLocals);
                O0.g_2 setKeyHash = O0.i_2.f;
                if (impl.O || !D1.n_2.A(impl.P(), columnHash)) {
                    A.s_2.s(columnHash, impl, columnHash, setKeyHash);
                }
                columnContent.j(new k0.K0_2(impl), impl, zero);
                impl.Z(2058660585);
                w0.f_2 rowAlignment = w0.a.W;
                impl.Z(693286680);
                M0.H_2 rowPolicy = Y.P_2.a(Y.h_2.a, rowAlignment, impl);
                impl.Z(-1323940314);
                int rowHash = impl.P;
                k0.r0_2 rowLocals = impl.p();
                s0.c_2 rowContent = androidx.compose.ui.layout.a.h(base);
                if (!validApplier) {
                    E.f_2.L();
                    throw null;
                }
                impl.c0();
                if (impl.O) {
                    impl.o(nodeFactory);
                } else {
                    impl.o0();
                }
                i2.g_2.G(impl, rowPolicy, setPolicy);
                i2.g_2.G(impl, rowLocals, setLocals);
                if (impl.O || !D1.n_2.A(impl.P(), rowHash)) {
                    A.s_2.s(rowHash, impl, rowHash, setKeyHash);
                }
                rowContent.j(new k0.K0_2(impl), impl, zero);
                impl.Z(2058660585);
                String networkName = q2.h_2.E1(network.ssid) ? "(red oculta)" : D1.n_2.W0(network.ssid);
                long textColor = C0.s_2.c;
                a1.l_2 semiBold = a1.l_2.R;
                i0.r1_2.b(networkName, Y.Q_2.a(1.0F), textColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 196992, 0, 131032);
                D1.n_2.u(network.rssi, impl, 0);
                impl.t(false);
                impl.t(true);
                impl.t(false);
                impl.t(false);
                // Example result: "vendor · band · canal 6 · WPA2 · 80 MHz". Channel and width are
                // left out when zero or negative, and security when E1 is true for it.
                StringBuilder sb = new StringBuilder();
                sb.append(network.vendor).append(" · ").append(network.getBand());
                if (network.getChannel() > 0) {
                    sb.append(" · canal ").append(network.getChannel());
                }
                if (!q2.h_2.E1(network.security)) {
                    sb.append(" · ").append(network.security);
                }
                if (network.channelWidth > 0) {
                    sb.append(" · ").append(network.channelWidth).append(" MHz");
                }
                String details = sb.toString();
                i0.r1_2.b(details, null, ThemePalette.currentTheme().muted, D1.n_2.o0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                String capabilities = network.capabilities;
                // When capabilities is null, the line starts directly with the BSSID.
                String prefix = capabilities != null ? capabilities.concat(" · ") : "";
                String bssid = network.bssid;
                String maskedBssid = D1.n_2.W0(bssid);
                String distance = RadarUtils.formatDistance(network.rssi, true, null, 12);
                // The distance segment is dropped when formatDistance returns the "—" placeholder.
                String distancePart = !D1.n_2.A(distance, "—") ? androidx.lifecycle.f0_2.s(" · ", distance) : "";
                // The RTT marker follows network.hidden only.
                String rttPart = network.hidden ? " · 📏 RTT" : "";
                i0.r1_2.b(prefix + maskedBssid + distancePart + rttPart, null, ThemePalette.currentTheme().muted, D1.n_2.o0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                String camera = network.hostname;
                // This group is opened before and closed after the conditional, so both paths keep
                // the same number of opens and closes. The same holds for the group at 1297559876.
                impl.Z(1297556005);
                if (camera != null) {
                    i0.r1_2.b("📷 Posible cámara: ".concat(camera), null, ThemePalette.currentTheme().danger, D1.n_2.o0(12), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026);
                }
                impl.t(false);
                impl.Z(1297559876);
                k0.X0_2 activePlace = HideRules.active;
                // The active place may be null. Its name is then passed as null into the label.
                if (HideRules.isHabitual((Place) activePlace.getValue(), bssid, false)) {
                    Place place = (Place) activePlace.getValue();
                    i0.r1_2.b(A.s_2.p("🏠 Habitual en «", place != null ? place.name : null, "»"), null, ThemePalette.currentTheme().muted, D1.n_2.o0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058);
                }
                impl.t(false);
                i0.r1_2.b("Toca para buscarlo (caliente/frío)", null, ThemePalette.currentTheme().accent, D1.n_2.o0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3078, 0, 131058);
                A.s_2.y(impl, false, true, false, false);
                impl.t(false);
                return;
            }
        }
    }

    @Override // h2.g_2
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        X1.m_2 unit = X1.m_2.a;
        // Arguments arrive untyped. obj2 and obj4 must be Numbers and obj and obj3 the scope and
        // composer types, or the casts throw.
        invoke((Z.b_2) obj, ((Number) obj2).intValue(), (k0.m_2) obj3, ((Number) obj4).intValue());
        return unit;
    }
}
