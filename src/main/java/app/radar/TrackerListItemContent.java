package app.radar;

import app.scan.ScanUtils;
import app.scan.util.HashUtils;
import app.util.WifiUtils;
import com.lanlenix.optiradar.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Renders one row of an indexed list. The value of kind decides which card is drawn, and it also
 * decides what types items and owner must hold.
 */
public final class TrackerListItemContent extends Lambda implements Function4 {
    public final int kind;
    public final List items;
    /**
     * Holds a MainActivity for kinds 0 to 3 and a SimpleDateFormat for kind 4. render casts it on
     * that assumption.
     */
    public final Object owner;
    public final Function1 callback;

    /**
     * Use this constructor for kinds 0 to 3 only. A kind of 4 or more goes to the sighting card,
     * where casting owner to SimpleDateFormat fails with a ClassCastException.
     */
    public TrackerListItemContent(List items, MainActivity activity, Function1 callback, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.owner = activity;
        this.callback = callback;
    }

    /**
     * Always builds kind 4, so items must hold Sighting objects.
     */
    public TrackerListItemContent(List items, Function1 callback, SimpleDateFormat sdf) {
        super(4);
        this.kind = 4;
        this.items = items;
        this.callback = callback;
        this.owner = sdf;
    }

    /**
     * Every kind takes the same path here and always returns Unit. The choice between kinds is
     * made in render.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        Z.b_2 itemScope = (Z.b_2) scope;
        int itemIndex = ((Number) index).intValue();
        k0.m_2 composerArg = (k0.m_2) composer;
        int changedFlags = ((Number) changed).intValue();
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                render(itemScope, itemIndex, composerArg, changedFlags);
                return Unit.INSTANCE;
            default:
                render(itemScope, itemIndex, composerArg, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Elements of items must be BeaconDevice for kinds 0 to 3 and Sighting for any other kind. An
     * index outside the list makes get throw.
     */
    public final void render(Z.b_2 itemsIndexed, int index, k0.m_2 composer, int changed) {
        int variant = kind;
        Function1 callback = this.callback;
        Object owner = this.owner;
        List historyItems = this.items;
        switch (variant) {
            case 0:
                int dirty = changed;
                // 14 masks bits 1 to 3, the slot for the first argument. When the caller left that
                // slot clear, it is set to 4 or 2 from g(itemsIndexed).
                if ((changed & 14) == 0) {
                    dirty |= ((k0.q_2) composer).g(itemsIndexed) ? 4 : 2;
                }
                // 112 masks bits 4 to 6, the slot for the second argument. It is set to 32 or 16
                // from e(index).
                if ((changed & 112) == 0) {
                    dirty |= ((k0.q_2) composer).e(index) ? 32 : 16;
                }
                // 731 keeps bits 0, 1, 3, 4, 6, 7 and 9. Matching 146 (2 + 16 + 128) needs the
                // false-case values 2 and 16, bit 7 set by the caller, and bits 0 and 9 clear.
                // Only then, and only if G() holds, does the row return early.
                if ((dirty & 731) == 146 && ((k0.q_2) composer).G()) {
                    k0.q_2 skipped = (k0.q_2) composer;
                    skipped.U();
                    return;
                } else {
                    BeaconDevice device = (BeaconDevice) historyItems.get(index);
                    k0.q_2 innerComposer = (k0.q_2) composer;
                    innerComposer.Z(-241972548);
                    // Clicks go through an ErrorCallback that wraps callback together with this
                    // device.
                    MainActivity.DeviceCard((MainActivity) owner, device, new ErrorCallback(callback, device, 0), innerComposer, 520);
                    innerComposer.t(false);
                    return;
                }
            case 1:
                int dirty2 = changed;
                if ((changed & 14) == 0) {
                    dirty2 |= ((k0.q_2) composer).g(itemsIndexed) ? 4 : 2;
                }
                if ((changed & 112) == 0) {
                    dirty2 |= ((k0.q_2) composer).e(index) ? 32 : 16;
                }
                if ((dirty2 & 731) == 146 && ((k0.q_2) composer).G()) {
                    k0.q_2 skipped2 = (k0.q_2) composer;
                    skipped2.U();
                    return;
                } else {
                    BeaconDevice device2 = (BeaconDevice) historyItems.get(index);
                    k0.q_2 innerComposer2 = (k0.q_2) composer;
                    innerComposer2.Z(2095253390);
                    // Kinds 1 and 3 pass false here. Apart from that flag, kinds 1, 2 and 3 draw
                    // the same card.
                    MainActivity.DeviceHistoryCard((MainActivity) owner, device2, false, callback, innerComposer2, 4152);
                    innerComposer2.t(false);
                    return;
                }
            case 2:
                int dirty3 = changed;
                if ((changed & 14) == 0) {
                    dirty3 |= ((k0.q_2) composer).g(itemsIndexed) ? 4 : 2;
                }
                if ((changed & 112) == 0) {
                    dirty3 |= ((k0.q_2) composer).e(index) ? 32 : 16;
                }
                if ((dirty3 & 731) == 146 && ((k0.q_2) composer).G()) {
                    k0.q_2 skipped3 = (k0.q_2) composer;
                    skipped3.U();
                    return;
                } else {
                    BeaconDevice device3 = (BeaconDevice) historyItems.get(index);
                    k0.q_2 innerComposer3 = (k0.q_2) composer;
                    innerComposer3.Z(2094697839);
                    // Kind 2 is the only kind that passes true.
                    MainActivity.DeviceHistoryCard((MainActivity) owner, device3, true, callback, innerComposer3, 4152);
                    innerComposer3.t(false);
                    return;
                }
            case 3:
                int dirty4 = changed;
                if ((changed & 14) == 0) {
                    dirty4 |= ((k0.q_2) composer).g(itemsIndexed) ? 4 : 2;
                }
                if ((changed & 112) == 0) {
                    dirty4 |= ((k0.q_2) composer).e(index) ? 32 : 16;
                }
                if ((dirty4 & 731) == 146 && ((k0.q_2) composer).G()) {
                    k0.q_2 skipped4 = (k0.q_2) composer;
                    skipped4.U();
                    return;
                } else {
                    BeaconDevice device4 = (BeaconDevice) historyItems.get(index);
                    k0.q_2 innerComposer4 = (k0.q_2) composer;
                    innerComposer4.Z(2094985550);
                    MainActivity.DeviceHistoryCard((MainActivity) owner, device4, false, callback, innerComposer4, 4152);
                    innerComposer4.t(false);
                    return;
                }
            default:
                int dirty5 = changed;
                if ((changed & 14) == 0) {
                    dirty5 |= ((k0.q_2) composer).g(itemsIndexed) ? 4 : 2;
                }
                if ((changed & 112) == 0) {
                    dirty5 |= ((k0.q_2) composer).e(index) ? 32 : 16;
                }
                if ((dirty5 & 731) == 146 && ((k0.q_2) composer).G()) {
                    k0.q_2 skipped5 = (k0.q_2) composer;
                    skipped5.U();
                    return;
                }
                Sighting sighting = (Sighting) historyItems.get(index);
                k0.q_2 innerComposer5 = (k0.q_2) composer;
                innerComposer5.Z(-1970904682);
                // Highlight devices with a tracker type that were seen in at least two places
                boolean warn = sighting.trackerType != null && sighting.placeCount() >= 2;
                w0.l_2 modifier = w0.l_2.b;
                w0.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f);
                w0.o_2 padded = androidx.compose.foundation.layout.a.o(fillWidth, 0.0f, 5, 1);
                // The same 12 sets the corner radius and is passed again to build cardModifier, so
                // changing it changes both.
                float corner = 12;
                // Warned rows get a background built from the theme warning colour with 0.12;
                // other rows use the surface colour. A click hands this sighting to callback.
                w0.o_2 clickable = androidx.compose.foundation.a.h(androidx.compose.foundation.a.c(androidx.compose.ui.draw.a.b(padded, d0.f_2.a(corner)), warn ? C0.s_2.b(AppTheme.currentTheme().warning, 0.12f) : AppTheme.currentTheme().surface, C0.F_2.a_2), false, new V.X_2(sighting, 19, callback), 7);
                w0.o_2 cardModifier = androidx.compose.foundation.layout.a.m(clickable, corner);
                innerComposer5.Z(-483455358);
                M0.H_2 columnPolicy = Y.u_2.a(Y.h_2.c, w0.a.X, innerComposer5);
                innerComposer5.Z(-1323940314);
                int keyHash = innerComposer5.P;
                k0.r0_2 localMap = innerComposer5.p();
                O0.j_2.G.getClass();
                O0.h_2 nodeFactory = O0.i_2.b;
                s0.c_2 columnContent = androidx.compose.ui.layout.a.h(cardModifier);
                // The throw after the helper ensures nothing past this point runs, even if the
                // helper returns.
                if (!(innerComposer5.a instanceof k0.d_2)) {
                    WifiUtils.throwInvalidApplier();
                    throw null;
                }
                innerComposer5.c0();
                if (innerComposer5.O) {
                    innerComposer5.o(nodeFactory);
                } else {
                    innerComposer5.o0();
                }
                i2.g_2.G(innerComposer5, columnPolicy, O0.i_2.e);
                i2.g_2.G(innerComposer5, localMap, O0.i_2.d);
                O0.g_2 setKeyHash = O0.i_2.f;
                // The stored value is rewritten only when O is set or when P() differs from
                // keyHash.
                if (innerComposer5.O || !ScanUtils.areEqual(innerComposer5.P(), keyHash)) {
                    HashUtils.updateCompositeKeyHash(keyHash, innerComposer5, keyHash, setKeyHash);
                }
                k0.K0_2 updater = new k0.K0_2(innerComposer5);
                k0.q_2 composer2 = innerComposer5;
                int contentFlags = 0;
                columnContent.j(updater, composer2, contentFlags);
                composer2.Z(2058660585);
                Y.h_2 arrangement = Y.h_2.a;
                w0.f_2 alignment = w0.a.W;
                composer2.Z(693286680);
                M0.H_2 rowPolicy = Y.P_2.a(arrangement, alignment, composer2);
                composer2.Z(-1323940314);
                int rowKeyHash = composer2.P;
                k0.r0_2 rowLocalMap = composer2.p();
                s0.c_2 rowContent = androidx.compose.ui.layout.a.h(modifier);
                if (!(composer2.a instanceof k0.d_2)) {
                    WifiUtils.throwInvalidApplier();
                    throw null;
                }
                composer2.c0();
                if (composer2.O) {
                    composer2.o(nodeFactory);
                } else {
                    composer2.o0();
                }
                i2.g_2.G(composer2, rowPolicy, O0.i_2.e);
                i2.g_2.G(composer2, rowLocalMap, O0.i_2.d);
                if (composer2.O || !ScanUtils.areEqual(composer2.P(), rowKeyHash)) {
                    HashUtils.updateCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                }
                rowContent.j(new k0.K0_2(composer2), composer2, contentFlags);
                composer2.Z(2058660585);
                // When E1 holds for the name, Wi-Fi entries read "(red oculta)" and every other
                // type reads "Dispositivo". Otherwise the name goes through formatName.
                String title = q2.h_2.E1(sighting.name) ? ScanUtils.areEqual(sighting.type, "wifi") ? "(red oculta)" : "Dispositivo" : ScanUtils.formatName(sighting.name);
                a1.l_2 fontWeight = a1.l_2.R;
                long titleColor = C0.s_2.c;
                i0.r1_2.b(title, Y.Q_2.a(1.0f), titleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196992, 0, 131032);
                i0.r1_2.b(sighting.rssi + " dBm", null, AppTheme.currentTheme().textSecondary, ScanUtils.packSpSize(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                HashUtils.endGroups(composer2, false, true, false, false);
                // Fallback order is "Wi-Fi" for Wi-Fi entries, then trackerType, then vendor, then
                // "Bluetooth", so source is never null.
                String source = ScanUtils.areEqual(sighting.type, "wifi") ? "Wi-Fi" : sighting.trackerType;
                if (source == null) {
                    source = sighting.vendor;
                    if (source == null) {
                        source = "Bluetooth";
                    }
                }
                // This cast works only because kind 4 objects come from the constructor that
                // stores a SimpleDateFormat in owner.
                SimpleDateFormat dateFormat = (SimpleDateFormat) owner;
                // The builder part reads, for example, "Bluetooth · visto 3x · " followed by the
                // formatted firstSeen. lastSeen is formatted with the same pattern.
                String seenLine = androidx.lifecycle.f0_2.m(new StringBuilder().append(source).append(" · visto ").append(sighting.seenCount).append("x · ").append(dateFormat.format(Long.valueOf(sighting.firstSeen))), " → ", dateFormat.format(Long.valueOf(sighting.lastSeen)));
                long secondaryColor = AppTheme.currentTheme().textSecondary;
                long smallSize = ScanUtils.packSpSize(11);
                i0.r1_2.b(seenLine, null, secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                composer2.Z(253463704);
                // No places line is shown when placeCount is zero. With warn set, a placeCount of
                // 3 and at most one floor, the text is "⚠ en 3 lugar(es) contigo".
                if (sighting.placeCount() > 0) {
                    // The floors note is added only when there are two or more floors.
                    String places = (warn ? "⚠ " : "") + "en " + sighting.placeCount() + " lugar(es)" + (sighting.floors.size() > 1 ? androidx.lifecycle.f0_2.h(" (incl. ", sighting.floors.size(), " plantas)") : "");
                    if (warn) {
                        places = places.concat(" contigo");
                    }
                    i0.r1_2.b(places, null, warn ? AppTheme.currentTheme().warning : AppTheme.currentTheme().textSecondary, ScanUtils.packSpSize(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                }
                HashUtils.endGroups(composer2, false, false, true, false);
                composer2.t(false);
                composer2.t(false);
                return;
        }
    }
}
