/*
 * Immutable value that holds four parsed parts of a report: a device key, a location fix, a
 * geographic point and an operation id, any of which may be null. copy builds a new instance and
 * chooses, through flag bits, which fields come from the source. equals and hashCode compare and
 * combine all four fields.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedReport {
    public final DeviceKey basic;
    public final LocationFix location;
    public final GeoPoint system;
    public final OpId operation;

    public ParsedReport(DeviceKey basic, LocationFix location, GeoPoint system, OpId operation) {
        this.basic = basic;
        this.location = location;
        this.system = system;
        this.operation = operation;
    }

    /**
     * Each set bit keeps the source's field and ignores the matching argument: 1 keeps basic, 2
     * location, 4 system and 8 operation. Example: flags 5 keeps basic and system from source and
     * takes location and operation from the arguments, and flags 0 uses the arguments alone.
     */
    public static ParsedReport copy(ParsedReport source, DeviceKey basic, LocationFix location, GeoPoint system, OpId operation, int flags) {
        if ((flags & 1) != 0) {
            basic = source.basic;
        }
        if ((flags & 2) != 0) {
            location = source.location;
        }
        if ((flags & 4) != 0) {
            system = source.system;
        }
        if ((flags & 8) != 0) {
            operation = source.operation;
        }
        return new ParsedReport(basic, location, system, operation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedReport)) {
            return false;
        }
        ParsedReport parsedReport = (ParsedReport) other;
        if (!Intrinsics.areEqual(this.basic, parsedReport.basic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, parsedReport.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.system, parsedReport.system)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operation, parsedReport.operation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DeviceKey deviceKey = this.basic;
        // Uses the usual multiply-by-31 chain, with a null field counting as 0, so a report whose
        // four fields are all null hashes to 0.
        int withBasic = (deviceKey == null ? 0 : deviceKey.hashCode()) * 31;
        LocationFix locationFix = this.location;
        int withLocation = (withBasic + (locationFix == null ? 0 : locationFix.hashCode())) * 31;
        GeoPoint systemValue = this.system;
        int withSystem = (withLocation + (systemValue == null ? 0 : systemValue.hashCode())) * 31;
        OpId operation = this.operation;
        return withSystem + (operation != null ? operation.id.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels shorten two field names: loc is location and sys is system.
        return "Parsed(basic=" + this.basic + ", loc=" + this.location + ", sys=" + this.system + ", op=" + this.operation + ")";
    }
}
