/*
 * An immutable value holding a named place: a timestamp, a map of items, optional latitude and
 * longitude, and a set of cells. equals compares all six fields and hashCode mixes the same six,
 * so Places with equal fields are equal and hash alike, which fits them for use as map keys or set
 * members.
 */
package app.radar;

import app.scan.util.HashUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Place {
    public final String name;
    public final long time;
    /**
     * Declared as Map, but the constructor takes a LinkedHashMap, so iteration and toString follow
     * insertion order. The map is stored as passed, not copied.
     */
    public final Map items;
    public final Double lat;
    public final Double lon;
    public final Set cells;

    public Place(String name, long time, LinkedHashMap items, Double lat, Double lon, Set cells) {
        this.name = name;
        this.time = time;
        this.items = items;
        this.lat = lat;
        this.lon = lon;
        this.cells = cells;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Place)) {
            return false;
        }
        Place place = (Place) obj;
        return Objects.equals(this.name, place.name) && this.time == place.time && Objects.equals(this.items, place.items) && Objects.equals(this.lat, place.lat) && Objects.equals(this.lon, place.lon) && Objects.equals(this.cells, place.cells);
    }

    @Override
    public final int hashCode() {
        // name, items and cells are dereferenced here without null checks, so hashing needs them
        // non-null. A null lat or lon adds 0 instead.
        int withTime = HashUtils.combineLong(this.time, this.name.hashCode() * 31, 31);
        int withItems = (this.items.hashCode() + withTime) * 31;
        Double lat = this.lat;
        int withLat = (withItems + (lat == null ? 0 : lat.hashCode())) * 31;
        Double lon = this.lon;
        return this.cells.hashCode() + ((withLat + (lon != null ? lon.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The time field is printed under the label at, not time.
        String name = this.name;
        long at = this.time;
        Map items = this.items;
        Double lat = this.lat;
        Double lon = this.lon;
        Set cells = this.cells;
        StringBuilder sb = new StringBuilder("Place(name=");
        sb.append(name);
        sb.append(", at=");
        sb.append(at);
        sb.append(", items=");
        sb.append(items);
        sb.append(", lat=");
        sb.append(lat);
        sb.append(", lon=");
        sb.append(lon);
        sb.append(", cells=");
        sb.append(cells);
        sb.append(")");
        return sb.toString();
    }
}
