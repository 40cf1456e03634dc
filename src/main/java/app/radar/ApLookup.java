/*
 * Keeps two Compose state holders: the current place, starting as null, and the current motion,
 * starting as Movement.DESCONOCIDO. It also offers static helpers over lists of Place. loadPlaces
 * and savePlaces share one JSON layout in places.json: an array of objects with name, time, an
 * items map, a nullable lat and lon, and a cells array. A list that was saved therefore reads back
 * with the same fields. placeByCells and isKnownAp match against that data by cell ids and item
 * keys.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;


import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ApLookup {
    /**
     * structuralEqualityPolicy makes a write that is equal by equals() count as no change, so it
     * does not recompose readers.
     */
    public static final MutableState currentPlace = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState currentMotion = SnapshotStateKt.mutableStateOf(Movement.DESCONOCIDO, SnapshotStateKt.structuralEqualityPolicy());

    public static boolean isKnownAp(Place place, String id, boolean skip) {
        Intrinsics.checkNotNullParameter(id, "id");
        // A null place or a true skip flag short-circuits to false before the id is looked at.
        if (place == null || skip) {
            return false;
        }
        // Upper-casing with Locale.ROOT avoids locale-specific case rules; "aa:bb" becomes
        // "AA:BB", which only matches if the item keys are stored upper-case.
        String upperCase = id.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return place.items.containsKey(upperCase);
    }

    /** The saved places, from places.json in the app's files; none when it is missing or unreadable. */
    public static List<Place> loadPlaces(Context context) {
        ArrayList<Place> places = new ArrayList<>();
        File file = new File(context.getFilesDir(), "places.json");
        if (!file.exists()) {
            return places;
        }
        try {
            // Any parse failure lands in the catch, such as malformed JSON, a missing "name" or a
            // non-string item value.
            JSONArray arr = new JSONArray(FilesKt.readText(file, Charsets.UTF_8));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                LinkedHashMap items = new LinkedHashMap();
                JSONObject aps = o.optJSONObject("items");
                if (aps != null) {
                    // Every item value is read as a string, matching savePlaces, which writes each
                    // value as text.
                    for (Iterator<String> keys = aps.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        items.put(key, aps.getString(key));
                    }
                }
                Set<String> cells = new LinkedHashSet<>();
                JSONArray cellArr = o.optJSONArray("cells");
                // A missing "cells" array leaves the set empty instead of failing.
                for (int j = 0; cellArr != null && j < cellArr.length(); j++) {
                    cells.add(cellArr.getString(j));
                }
                // Only "name" is required; a missing time becomes 0 through optLong, and isNull is
                // true both for an absent key and for JSON null, so either gives a null
                // coordinate.
                places.add(new Place(o.getString("name"), o.optLong("time"), items,
                        o.isNull("lat") ? null : o.getDouble("lat"), o.isNull("lon") ? null : o.getDouble("lon"), cells));
            }
        } catch (Throwable th) {
            // Clearing discards places parsed before the failure, so the caller gets all places or
            // none.
            places.clear();
        }
        return places;
    }

    /** Writes the places to places.json; each Wi-Fi item is kept as its text. */
    public static void savePlaces(Context context, List<Place> places) throws Exception {
        JSONArray arr = new JSONArray();
        for (Place place : places) {
            JSONObject items = new JSONObject();
            for (Object key : place.items.keySet()) {
                items.put((String) key, String.valueOf(place.items.get(key)));
            }
            // Null coordinates are written as JSON null, which loadPlaces reads back as null.
            arr.put(new JSONObject().put("name", place.name).put("time", place.time).put("items", items)
                    .put("lat", place.lat != null ? place.lat : JSONObject.NULL).put("lon", place.lon != null ? place.lon : JSONObject.NULL)
                    .put("cells", new JSONArray(place.cells)));
        }
        // Errors from serialising or writing are not caught here; they reach the caller through
        // the throws clause.
        app.storage.Storage.writeAtomically(new File(context.getFilesDir(), "places.json"), arr.toString());
    }

    /** The first place that saw the serving cell, else the one sharing most visible cells; null when none. */
    public static Place placeByCells(String cellId, List<Place> places, Set cells) {
        // Starting bestShared at 0 means a place must share at least one visible cell to be
        // picked.
        Place best = null;
        int bestShared = 0;
        for (Place place : places) {
            // A match on the serving cell returns at once, even if a later place would share more
            // visible cells.
            if (cellId != null && place.cells.contains(cellId)) {
                return place;
            }
            int shared = 0;
            for (Object cell : cells) {
                if (place.cells.contains(cell)) {
                    shared++;
                }
            }
            // The strict comparison keeps the earlier place on ties: A sharing 2, B sharing 2 and
            // C sharing 3 gives C, while A and B alone give A.
            if (shared > bestShared) {
                best = place;
                bestShared = shared;
            }
        }
        return best;
    }
}
