/*
 * Supplies a no-argument Compose callback that does one of two jobs, chosen by kind. Kind 4 saves
 * the current surroundings as a named Place. It reads the last location only if it is recent and
 * accurate, scans networks, and drops BLE entries and locally administered addresses. It keys the
 * remaining access points by upper-case id and adds cell keys. It then replaces any place with the
 * same name in the list held by extra, writes that list on a background thread, and sets flag to
 * false. Every other kind resets the scan screen and sets flag to true. The four Object fields
 * change meaning with kind.
 */
package app.signal;

import android.content.Context;
import android.location.Location;

import app.detect.AppUtils;
import app.radar.ApLookup;
import app.radar.LocationTracker;
import app.radar.Place;
import app.radar.ScanResultItem;
import app.scan.ScanUtils;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanTask extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object state;
    public final Object flag;

    /**
     * The arguments arrive as owner, state, extra, flag, kind, which is not the field order.
     */
    public ScanTask(Object owner, Object state, Object extra, Object flag, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Returns Unit so the object satisfies Function0 when called from Compose.
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        switch (kind) {
            case 4: {
                Location fresh = LocationTracker.lastLocation;
                // A fix counts only if it is under 600000 ms (ten minutes) old and, when it
                // reports accuracy, that accuracy is below 200 m. For example, an 11-minute-old
                // fix becomes null, and the place is saved without coordinates.
                if (fresh != null && ((System.currentTimeMillis() - fresh.getTime() < 600000L)) && (!fresh.hasAccuracy() || (fresh.getAccuracy() < 200.0F))) {
                } else {
                    fresh = null;
                }
                // The name is trimmed, so "  Home " and "Home" count as the same place when the
                // list is replaced below.
                String name = StringsKt.trim((CharSequence) (String) ((MutableState) state).getValue()).toString();
                long now = System.currentTimeMillis();
                List results = AppUtils.scanAllNetworks();
                List emptyList = CollectionsKt.emptyList();
                List allItems = CollectionsKt.plus((Collection) emptyList, (Iterable) results);
                ArrayList apItems = new ArrayList();
                for (Object element : allItems) {
                    ScanResultItem item = (ScanResultItem) element;
                    Intrinsics.checkNotNullParameter(item, "it");
                    if (Intrinsics.areEqual(item.type, "ble")) continue;
                    String bssid = item.id;
                    Intrinsics.checkNotNullParameter(bssid, "bssid");
                    // skip locally administered (randomized) addresses
                    Number firstOctet = StringsKt.toIntOrNull(StringsKt.take(bssid, 2), 16);
                    if (firstOctet != null && ((firstOctet.intValue() & 2) != 0)) continue;
                    apItems.add(element);
                }
                // Sizes the map for the expected entry count at the default load factor, with a
                // floor of 16.
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(apItems, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap wifiMap = new LinkedHashMap(mapCapacity);
                for (Object element : apItems) {
                    ScanResultItem item = (ScanResultItem) element;
                    // Ids that differ only in case collapse to one key, and the later item wins.
                    String key = item.id.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(key, "toUpperCase(...)");
                    wifiMap.put(key, element);
                }
                Double lat = fresh != null ? Double.valueOf(fresh.getLatitude()) : null;
                Double lng = fresh != null ? Double.valueOf(fresh.getLongitude()) : null;
                // Only the second part of the returned pair, the set of cell keys, is stored.
                Set cells = ScanUtils.readCellKeys((Context) owner).getSecond();
                Place place = new Place(name, now, wifiMap, lat, lng, cells);
                MutableState carrier = (MutableState) extra;
                Context ctx = (Context) owner;
                List updated = CollectionsKt.listOf(place);
                List previous = (List) carrier.getValue();
                if (previous == null) {
                    previous = emptyList;
                }
                // Dropping entries with the same name makes the new place replace them at the end
                // of the list. For example, [A, B] saved as B becomes [A, new B].
                ArrayList kept = new ArrayList();
                for (Object element : previous) {
                    Place saved = (Place) element;
                    if (!Intrinsics.areEqual(saved.name, place.name)) {
                        kept.add(element);
                    }
                }
                List out = CollectionsKt.plus((Collection) kept, (Iterable) updated);
                // The state is updated before the write starts, so the screen shows the new list
                // whatever the disk result.
                carrier.setValue(out);
                Thread worker = new Thread(() -> {
                    try {
                        ApLookup.savePlaces(ctx, out);
                    } catch (Exception e) {
                        // A failed write keeps the new list on screen only; the next save retries.
                    }
                });
                worker.start();
                ((MutableState) flag).setValue(Boolean.FALSE);
                return;
            }
            // Resets for a new scan: it clears the result list, nulls the state value, shows the
            // "Conectando…" text and sets flag to true.
            default:
                ((SnapshotStateList) owner).clear();
                ((MutableState) state).setValue(null);
                ((MutableState) extra).setValue("Conectando\u2026");
                ((MutableState) flag).setValue(Boolean.TRUE);
        }
    }
}
