package app.radar;

import app.scan.ScanUtils;

import java.util.Locale;

public abstract class ApLookup {
    public static final k0.n0_2 apSelection = r2.C_2.K(null, k0.i1_2.a);
    public static final k0.n0_2 unknownSelection = r2.C_2.K(Classification.DESCONOCIDO, k0.i1_2.a);

    public static boolean isKnownAp(Place place, String id, boolean skip) {
        ScanUtils.checkParameterNotNull(id, "id");
        // A missing place or the skip flag always reports unknown, whatever the id.
        if (place == null || skip) {
            return false;
        }
        // Locale.ROOT keeps the upper-casing independent of the device locale. Keys in place.items
        // must be upper case to match.
        String upperCase = id.toUpperCase(Locale.ROOT);
        ScanUtils.requireNonNullNamed(upperCase, "toUpperCase(...)");
        return place.items.containsKey(upperCase);
    }
}
