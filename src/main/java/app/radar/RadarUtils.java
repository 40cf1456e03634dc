package app.radar;

import java.util.Locale;

/** Helpers shared by the radar's lists and reports. */
public final class RadarUtils {
    private RadarUtils() {
    }

    /**
     * Rough distance for a signal, as "~X.X m", or "—" when the reading is out of range (0 and
     * above, -127 and below). The estimate is the one the list filters use (Settings): Wi-Fi from
     * a -45 dBm reference over 30, others from the calibration, else the advertised power, else
     * -59 dBm, over 23.
     */
    public static String formatDistance(int rssi, boolean wifi, Integer calibration, Integer txPower) {
        if (rssi >= 0 || rssi <= -127) {
            return "—";
        }
        double meters;
        if (wifi) {
            meters = Math.pow(10.0d, (-45.0d - rssi) / 30.0d);
        } else {
            Integer reference = calibration != null ? calibration : txPower;
            meters = Math.pow(10.0d, ((reference != null ? reference.intValue() : -59.0d) - rssi) / 23.0d);
        }
        return String.format(Locale.US, "~%.1f m", meters);
    }
}
