package app.detect;

import app.radar.DeviceKey;
import app.radar.GeoPoint;
import app.radar.LocationFix;
import app.radar.OpId;
import app.radar.ParsedReport;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Remote ID (ASTM F3411) messages, device fingerprints and Wi-Fi standard names. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Folds one 25-byte Remote ID message into the report: basic ID (type 0), location (1), system
     * (4) or operator ID (5). A message pack (15) folds each message it holds. Other types and
     * short messages leave the report as it is.
     */
    public static ParsedReport parseManufacturerData(byte[] msg, ParsedReport report) {
        if (msg.length < 25) {
            return report;
        }
        switch ((msg[0] & 0xff) >> 4) {
            case 0:
                return ParsedReport.copy(report, new DeviceKey((msg[1] & 0xff) >> 4, msg[1] & 0x0f, text(msg, 2)), null, null, null, 14);
            case 1: {
                int flags = msg[1] & 0xff;
                int dir = (msg[2] & 0xff) + ((flags & 2) != 0 ? 180 : 0);
                int rawSpeed = msg[3] & 0xff;
                double speed = (flags & 1) != 0 ? rawSpeed * 0.75 + 255 * 0.25 : rawSpeed * 0.25;
                int lat = int32(msg, 5);
                int lon = int32(msg, 9);
                LocationFix fix = new LocationFix(flags >> 4,
                        lat != 0 ? lat / 1e7 : null, lon != 0 ? lon / 1e7 : null,
                        altitude(msg, 15), altitude(msg, 17),
                        rawSpeed != 255 ? speed : null, msg[4] != 63 ? msg[4] * 0.5 : null,
                        dir <= 360 ? dir : null);
                return ParsedReport.copy(report, null, fix, null, null, 13);
            }
            case 4: {
                int lat = int32(msg, 2);
                int lon = int32(msg, 6);
                return ParsedReport.copy(report, null, null, new GeoPoint(lat != 0 ? lat / 1e7 : null, lon != 0 ? lon / 1e7 : null), null, 11);
            }
            case 5:
                return ParsedReport.copy(report, null, null, null, new OpId(text(msg, 2)), 7);
            case 15:
                return parseRemoteIdElement(msg, 0, report);
            default:
                return report;
        }
    }

    /** Folds the Remote ID message or message pack that starts at offset of a Wi-Fi element. */
    public static ParsedReport parseRemoteIdElement(byte[] data, int offset, ParsedReport report) {
        if (offset >= data.length) {
            return report;
        }
        if ((data[offset] & 0xff) >> 4 != 15) {
            return data.length - offset >= 25 ? parseManufacturerData(java.util.Arrays.copyOfRange(data, offset, offset + 25), report) : report;
        }
        if (data.length - offset < 3) {
            return report;
        }
        int size = data[offset + 1] & 0xff;
        int count = data[offset + 2] & 0xff;
        for (int i = 0; size >= 25 && i < count; i++) {
            int start = offset + 3 + i * size;
            if (start + 25 > data.length) {
                break;
            }
            byte[] msg = java.util.Arrays.copyOfRange(data, start, start + 25);
            if ((msg[0] & 0xff) >> 4 != 15) {
                report = parseManufacturerData(msg, report);
            }
        }
        return report;
    }

    /**
     * What stays the same when a device rotates its address: company id, first payload byte,
     * payload length, services and connectability.
     */
    public static String buildCellKey(Integer company, String firstByte, int length, List services, boolean connectable) {
        return company + "|" + firstByte + "|" + length + "|" + services + "|" + connectable;
    }

    /** ScanResult.WIFI_STANDARD_* as shown: Wi-Fi 4 to 7, or the legacy letter by band; "" when unknown. */
    public static String wifiStandardName(Integer standard, int frequency) {
        if (standard == null) {
            return "";
        }
        switch (standard) {
            case 1:
                return frequency >= 4900 ? "802.11a" : "802.11b/g";
            case 4:
                return "Wi-Fi 4";
            case 5:
                return "Wi-Fi 5";
            case 6:
                return "Wi-Fi 6";
            case 8:
                return "Wi-Fi 7";
            case 7:
                return "802.11ad";
            default:
                return "";
        }
    }

    private static String text(byte[] msg, int start) {
        int end = start;
        while (end < start + 20 && msg[end] != 0) {
            end++;
        }
        return new String(msg, start, end - start, StandardCharsets.US_ASCII).trim();
    }

    private static int int32(byte[] msg, int offset) {
        return (msg[offset] & 0xff) | (msg[offset + 1] & 0xff) << 8 | (msg[offset + 2] & 0xff) << 16 | (msg[offset + 3] & 0xff) << 24;
    }

    /** Altitudes are 0.5 m steps from -1000 m; 0 means unknown. */
    private static Double altitude(byte[] msg, int offset) {
        int raw = (msg[offset] & 0xff) | (msg[offset + 1] & 0xff) << 8;
        return raw != 0 ? raw * 0.5 - 1000 : null;
    }
}
