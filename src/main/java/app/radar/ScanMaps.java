/*
 * Holds two raw HashMaps, entries and results, and has no logic of its own.
 */
package app.radar;

import java.util.HashMap;

public final class ScanMaps {
    public final HashMap entries = new HashMap<>();
    public final HashMap results = new HashMap<>();
}
