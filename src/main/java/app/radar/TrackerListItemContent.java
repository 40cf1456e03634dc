/*
 * Renders one row of a Compose lazy list. invoke unboxes the item scope, row index, composer and
 * changed bitmask, and render picks a layout by kind. Kinds 0 to 3 read a BeaconDevice from items
 * and delegate to the card functions of MainActivity, with owner as the activity. Any other kind,
 * set by the three-argument constructor, reads a Sighting and builds its card inline, with owner
 * as the date formatter. Each branch first decides from the changed bits whether the row can be
 * skipped, then wraps its output in a replaceable group with its own fixed key.
 */
package app.radar;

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
import app.scan.ScanUtils;
import app.scan.util.HashUtils;
import app.ui.ClickAction;
import app.ui.ComposeSupport;
import com.lanlenix.optiradar.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.List;

public final class TrackerListItemContent extends Lambda implements Function4 {
    /**
     * Selects the branch in render. 0 is the device card and 1 to 3 are alert cards. Every other
     * value, including the 4 set by the three-argument constructor, goes to the sighting card.
     */
    public final int kind;
    public final List items;
    /**
     * Holds either a MainActivity or a SimpleDateFormat, depending on the constructor. render
     * casts it to the type its branch expects, so kind and owner have to agree or the cast fails.
     */
    public final Object owner;
    /**
     * Kinds 1 to 3 pass this through to AlertCard unchanged. Kinds 0 and 4 wrap it together with
     * the row's item so a click reports which entry was chosen.
     */
    public final Function1 callback;

    /**
     * Meant for kinds 0 to 3, whose branches cast owner to MainActivity.
     */
    public TrackerListItemContent(List items, MainActivity activity, Function1 callback, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.owner = activity;
        this.callback = callback;
    }

    /**
     * Fixes kind at 4, which falls to the default branch of render, where owner is read back as
     * this date format.
     */
    public TrackerListItemContent(List items, Function1 callback, SimpleDateFormat dateFormat) {
        super(4);
        this.kind = 4;
        this.items = items;
        this.callback = callback;
        this.owner = dateFormat;
    }

    /**
     * Called by the lazy list with boxed arguments. Every kind takes the same path into render, so
     * the switch only forwards.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int itemIndex = ((Number) index).intValue();
        Composer composerArg = (Composer) composer;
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
     * items.get(index) throws when index is outside the list, so the caller has to keep index
     * below items.size() for every kind.
     */
    public final void render(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int variant = kind;
        Function1 callback = this.callback;
        Object owner = this.owner;
        List items = this.items;
        switch (variant) {
            case 0:
                int dirty = changed;
                // 14 masks bits 1 to 3, the slot for the first argument. When the caller left that
                // slot clear, it is set to 4 or 2 from changed(itemScope).
                if ((changed & 14) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }
                // 112 masks bits 4 to 6, the slot for the second argument. It is set to 32 or 16
                // from changed(index).
                if ((changed & 112) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                // 731 keeps bits 0, 1, 3, 4, 6, 7 and 9. Matching 146 (2 + 16 + 128) needs the
                // false-case values 2 and 16, bit 7 set by the caller, and bits 0 and 9 clear.
                // Only then, and only if the composer is skipping, does the row return early.
                if ((dirty & 731) == 146 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl skipped = (ComposerImpl) composer;
                    skipped.skipToGroupEnd();
                    return;
                } else {
                    BeaconDevice device = (BeaconDevice) items.get(index);
                    ComposerImpl innerComposer = (ComposerImpl) composer;
                    // The fixed key names this branch's group for the composer. Each
                    // startReplaceableGroup here is matched by the endReplaceableGroup after the
                    // card, and dropping either would unbalance the composition.
                    innerComposer.startReplaceableGroup(-241972548);
                    // Clicks go through an AddressAction that wraps callback together with this
                    // device.
                    MainActivity.DeviceCard((MainActivity) owner, device, new AddressAction(callback, device, 0), innerComposer, 520);
                    innerComposer.endReplaceableGroup();
                    return;
                }
            case 1:
                // Same skip test as kind 0. Only the group key and the card call differ.
                int dirty2 = changed;
                if ((changed & 14) == 0) {
                    dirty2 |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }
                if ((changed & 112) == 0) {
                    dirty2 |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((dirty2 & 731) == 146 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl skipped = (ComposerImpl) composer;
                    skipped.skipToGroupEnd();
                    return;
                } else {
                    BeaconDevice device = (BeaconDevice) items.get(index);
                    ComposerImpl innerComposer2 = (ComposerImpl) composer;
                    innerComposer2.startReplaceableGroup(2095253390);
                    // Kinds 1 and 3 both pass false to AlertCard and differ only in group key,
                    // while kind 2 passes true.
                    MainActivity.AlertCard((MainActivity) owner, device, false, callback, innerComposer2, 4152);
                    innerComposer2.endReplaceableGroup();
                    return;
                }
            case 2:
                int dirty3 = changed;
                if ((changed & 14) == 0) {
                    dirty3 |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }
                if ((changed & 112) == 0) {
                    dirty3 |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((dirty3 & 731) == 146 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl skipped = (ComposerImpl) composer;
                    skipped.skipToGroupEnd();
                    return;
                } else {
                    BeaconDevice device = (BeaconDevice) items.get(index);
                    ComposerImpl innerComposer3 = (ComposerImpl) composer;
                    innerComposer3.startReplaceableGroup(2094697839);
                    MainActivity.AlertCard((MainActivity) owner, device, true, callback, innerComposer3, 4152);
                    innerComposer3.endReplaceableGroup();
                    return;
                }
            case 3:
                int dirty4 = changed;
                if ((changed & 14) == 0) {
                    dirty4 |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }
                if ((changed & 112) == 0) {
                    dirty4 |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((dirty4 & 731) == 146 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl skipped = (ComposerImpl) composer;
                    skipped.skipToGroupEnd();
                    return;
                } else {
                    BeaconDevice device = (BeaconDevice) items.get(index);
                    ComposerImpl innerComposer4 = (ComposerImpl) composer;
                    innerComposer4.startReplaceableGroup(2094985550);
                    MainActivity.AlertCard((MainActivity) owner, device, false, callback, innerComposer4, 4152);
                    innerComposer4.endReplaceableGroup();
                    return;
                }
            default:
                int dirty5 = changed;
                if ((changed & 14) == 0) {
                    dirty5 |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
                }
                if ((changed & 112) == 0) {
                    dirty5 |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((dirty5 & 731) == 146 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl skipped = (ComposerImpl) composer;
                    skipped.skipToGroupEnd();
                    return;
                }
                // Sighting branch: owner must be the SimpleDateFormat from the three-argument
                // constructor, and the item must be a Sighting.
                Sighting sighting = (Sighting) items.get(index);
                ComposerImpl innerComposer5 = (ComposerImpl) composer;
                innerComposer5.startReplaceableGroup(-1970904682);
                // Highlight devices with a tracker name that were seen in at least two places
                boolean warn = sighting.trackerName != null && sighting.placeCount() >= 2;
                Modifier modifier = Modifier.Companion;
                Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                Modifier padded = PaddingKt.padding(fillWidth, 0.0f, 5);
                // corner does two jobs: it is the radius of the rounded clip shape and the inner
                // padding applied around the card content.
                float corner = 12;
                // Warned rows get a background built from the theme warning colour with 0.12;
                // other rows use the card colour. A click hands this sighting to callback.
                Modifier clickable = ClickableKt.clickable(BackgroundKt.background(ClipKt.clip(padded, RoundedCornerShapeKt.RoundedCornerShape(corner)),
                        warn ? Color.copy(ThemePalette.currentTheme().warn, 0.12f) : ThemePalette.currentTheme().card, RectangleShapeKt.getRectangleShape()),
                        true, null, null, new ClickAction(callback, 23, sighting));
                Modifier cardModifier = PaddingKt.padding(clickable, corner);
                // The column node is emitted by hand. Its measure policy, compound key hash and
                // composition locals are gathered before the node is created, so all three can be
                // written into it.
                innerComposer5.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer5, 0);
                innerComposer5.startReplaceableGroup(-1323940314);
                int keyHash = innerComposer5.getCompoundKeyHash();
                CompositionLocalMap localMap = innerComposer5.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                ComposableLambdaImpl columnContent = LayoutKt.materializerOf(cardModifier);
                // invalidApplier raises the error when the composer is not driving a layout tree.
                // The throw null after it only marks that the branch ends there.
                if (!(innerComposer5.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                innerComposer5.startReusableNode();
                // On first composition a new node comes from nodeFactory. On recomposition the
                // node already at this slot is reused instead.
                if (innerComposer5.getInserting()) {
                    innerComposer5.createNode(nodeFactory);
                } else {
                    innerComposer5.useNode();
                }
                // Updater.set writes a value into the node only when inserting or when it differs
                // from the last written one, so an unchanged policy or locals map is not
                // re-applied.
                Updater.set(innerComposer5, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(innerComposer5, localMap, ComposeUiNode.Companion.getSetCompositionLocalMap());
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The stored value is rewritten only when the node is being inserted or when the
                // remembered value differs from keyHash.
                if (innerComposer5.getInserting() || !Intrinsics.areEqual(innerComposer5.rememberedValue(), keyHash)) {
                    ComposeSupport.applyKeyHash(keyHash, innerComposer5, keyHash, setKeyHash);
                }
                SkippableUpdater updater = new SkippableUpdater(innerComposer5);
                ComposerImpl composer2 = innerComposer5;
                int contentFlags = 0;
                // Applies cardModifier, with the clip, background, click and padding built above,
                // to the column node. contentFlags 0 passes no change information.
                columnContent.invoke(updater, composer2, contentFlags);
                // Every group opened from here on has to be closed in reverse order by the
                // endGroups calls and the two endReplaceableGroup calls at the end. A new group
                // needs a matching end.
                composer2.startReplaceableGroup(2058660585);
                Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                composer2.startReplaceableGroup(693286680);
                // The row places its children from the start edge, centred vertically. It reuses
                // the column's nodeFactory and setKeyHash and repeats the same node steps.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composer2, 0);
                composer2.startReplaceableGroup(-1323940314);
                int rowKeyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                // The row gets the bare Modifier, so all decoration stays on the column around it.
                ComposableLambdaImpl rowContent = LayoutKt.materializerOf(modifier);
                if (!(composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                Updater.set(composer2, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(composer2, rowLocalMap, ComposeUiNode.Companion.getSetCompositionLocalMap());
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), rowKeyHash)) {
                    ComposeSupport.applyKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                }
                rowContent.invoke(new SkippableUpdater(composer2), composer2, contentFlags);
                composer2.startReplaceableGroup(2058660585);
                // A blank label reads "(red oculta)" for Wi-Fi entries and "Dispositivo" for every
                // other type. Otherwise the label is shown as masked.
                String title = StringsKt.isBlank(sighting.label) ? Intrinsics.areEqual(sighting.transport, "wifi") ? "(red oculta)" : "Dispositivo"
                        : ScanUtils.masked(sighting.label);
                FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                long titleColor = Color.Companion.getWhite();
                // The title takes weight 1 with fill set to true. It therefore uses all width left
                // after the RSSI text, which keeps its natural size at the row's end.
                TextKt.Text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), titleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196992, 0, 131032);
                // The signal strength is shown raw with a unit suffix. For example, an rssi of -67
                // reads "-67 dBm".
                TextKt.Text(sighting.rssi + " dBm", null, ThemePalette.currentTheme().muted, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                ComposeSupport.endGroups(composer2, false, true, false, false);
                // Fallback order is "Wi-Fi" for Wi-Fi entries, then the tracker name, then vendor,
                // then "Bluetooth", so source is never null.
                String source = Intrinsics.areEqual(sighting.transport, "wifi") ? "Wi-Fi" : sighting.trackerName;
                if (source == null) {
                    source = sighting.vendor;
                    if (source == null) {
                        source = "Bluetooth";
                    }
                }
                SimpleDateFormat dateFormat = (SimpleDateFormat) owner;
                // Both the first and last seen times go through the one formatter held in owner,
                // so its pattern decides how the two ends of the range read. The count is printed
                // as stored, followed by "x".
                String seenLine = new StringBuilder().append(source).append(" · visto ").append(sighting.count).append("x · ")
                        .append(dateFormat.format(Long.valueOf(sighting.firstSeen))).append(" → ").append(dateFormat.format(Long.valueOf(sighting.lastSeen))).toString();
                long secondaryColor = ThemePalette.currentTheme().muted;
                long smallSize = TextUnitKt.getSp(11);
                TextKt.Text(seenLine, null, secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                // This group wraps the optional place line, so the composer's slot layout keeps
                // the same shape whether or not the line appears.
                composer2.startReplaceableGroup(253463704);
                // A sighting with zero places shows no place line at all.
                if (sighting.placeCount() > 0) {
                    // The floor note is added only when more than one floor is recorded. Example:
                    // warn true, three places and one floor give "⚠ en 3 lugar(es)", and the check
                    // below turns it into "⚠ en 3 lugar(es) contigo".
                    String places = (warn ? "⚠ " : "") + "en " + sighting.placeCount() + " lugar(es)" + (sighting.floors.size() > 1 ? HashUtils.concat(" (incl. ", sighting.floors.size(), " plantas)") : "");
                    if (warn) {
                        places = places.concat(" contigo");
                    }
                    // Warned rows draw this line in the theme warning colour, matching the tinted
                    // background chosen above, while other rows use the muted colour.
                    TextKt.Text(places, null, warn ? ThemePalette.currentTheme().warn : ThemePalette.currentTheme().muted, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                }
                ComposeSupport.endGroups(composer2, false, false, true, false);
                // These closing calls balance groups opened earlier in the branch. Removing one,
                // or opening another group without an end, leaves the composer's group stack out
                // of step.
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                return;
        }
    }
}
