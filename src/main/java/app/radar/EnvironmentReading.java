/*
 * Holds one environmental sensor reading, where every measurement is nullable so an absent value
 * stays distinct from zero, plus an encrypted flag and a required source. Two helpers build
 * variants: a short constructor that fills only temperature, humidity, battery and the flag, and a
 * copy that swaps in selected measurements. Equality and hashing cover all ten fields.
 */
package app.radar;

import kotlin.jvm.internal.Intrinsics;

import app.scan.util.HashUtils;

public final class EnvironmentReading {

    public final Double tempC;

    public final Double humidity;

    public final Double pressureHpa;

    public final Integer battery;

    public final Integer co2;
    public final Integer pm25;
    public final Integer pm10;

    public final Double lux;

    public final boolean encrypted;

    public final String source;

    public EnvironmentReading(Double tempC, Double humidity, Double pressureHpa, Integer battery,
                       Integer co2, Integer pm25, Integer pm10, Double lux,
                       boolean encrypted, String source) {
        // A null source throws here, which is what lets hashCode call source.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(source, "source");
        this.tempC = tempC;
        this.humidity = humidity;
        this.pressureHpa = pressureHpa;
        this.battery = battery;
        this.co2 = co2;
        this.pm25 = pm25;
        this.pm10 = pm10;
        this.lux = lux;
        this.encrypted = encrypted;
        this.source = source;
    }

    // each set bit in mask replaces the matching argument with its default
    public EnvironmentReading(Double tempC, Double humidity, Integer battery, boolean encrypted,
                              String source, int mask) {
        // Bits 1, 2, 8 and 0x100 clear tempC, humidity, battery and encrypted, with encrypted
        // falling back to false; pressure, CO2, both particulate values and lux are always null.
        // For example mask 3 gives null temperature and humidity but keeps battery and the flag.
        this((mask & 1) != 0 ? null : tempC, (mask & 2) != 0 ? null : humidity, null,
                (mask & 8) != 0 ? null : battery, null, null, null,
                null, (mask & 0x100) != 0 ? false : encrypted, source);
    }

    // each set bit in mask keeps the reading's own value instead of the argument
    public static EnvironmentReading copy(EnvironmentReading reading, Double tempC, Double humidity,
                                          Double pressureHpa, Integer battery, Integer co2, Integer pm25,
                                          Integer pm10, Double lux, int mask) {
        // Bits 1 through 0x80 cover the eight measurements in parameter order; with mask 0xFE
        // every field but tempC is kept from the reading, so only the new temperature is applied.
        // A clear bit takes the argument even when it is null, which erases that value.
        Double newTempC = (mask & 1) != 0 ? reading.tempC : tempC;
        Double newHumidity = (mask & 2) != 0 ? reading.humidity : humidity;
        Double newPressure = (mask & 4) != 0 ? reading.pressureHpa : pressureHpa;
        Integer newBattery = (mask & 8) != 0 ? reading.battery : battery;
        Integer newCo2 = (mask & 0x10) != 0 ? reading.co2 : co2;
        Integer newPm25 = (mask & 0x20) != 0 ? reading.pm25 : pm25;
        Integer newPm10 = (mask & 0x40) != 0 ? reading.pm10 : pm10;
        Double newLux = (mask & 0x80) != 0 ? reading.lux : lux;
        // Source and encrypted always come from the reading, since copy takes no arguments for
        // them.
        String source = reading.source;
        Intrinsics.checkNotNullParameter(source, "source");
        return new EnvironmentReading(newTempC, newHumidity, newPressure, newBattery, newCo2, newPm25, newPm10,
                newLux, reading.encrypted, source);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnvironmentReading)) return false;
        EnvironmentReading that = (EnvironmentReading) other;
        // Intrinsics.areEqual treats two nulls as equal, so two readings missing the same
        // measurement still match.
        if (!Intrinsics.areEqual(tempC, that.tempC)) return false;
        if (!Intrinsics.areEqual(humidity, that.humidity)) return false;
        if (!Intrinsics.areEqual(pressureHpa, that.pressureHpa)) return false;
        if (!Intrinsics.areEqual(battery, that.battery)) return false;
        if (!Intrinsics.areEqual(co2, that.co2)) return false;
        if (!Intrinsics.areEqual(pm25, that.pm25)) return false;
        if (!Intrinsics.areEqual(pm10, that.pm10)) return false;
        if (!Intrinsics.areEqual(lux, that.lux)) return false;
        if (encrypted != that.encrypted) return false;
        return Intrinsics.areEqual(source, that.source);
    }

    @Override
    public int hashCode() {
        // Null measurements hash as 0, and each step multiplies by 31 before adding the next
        // field.
        int result = (tempC == null ? 0 : tempC.hashCode());
        result = 31 * result + (humidity == null ? 0 : humidity.hashCode());
        result = 31 * result + (pressureHpa == null ? 0 : pressureHpa.hashCode());
        result = 31 * result + (battery == null ? 0 : battery.hashCode());
        result = 31 * result + (co2 == null ? 0 : co2.hashCode());
        result = 31 * result + (pm25 == null ? 0 : pm25.hashCode());
        result = 31 * result + (pm10 == null ? 0 : pm10.hashCode());
        result = 31 * result + (lux == null ? 0 : lux.hashCode());
        result = HashUtils.combineBoolean(encrypted, 31 * result, 31);
        return source.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Env(tempC=" + tempC + ", humidity=" + humidity + ", pressureHpa=" + pressureHpa
                + ", battery=" + battery + ", co2=" + co2 + ", pm25=" + pm25 + ", pm10=" + pm10
                + ", lux=" + lux + ", encrypted=" + encrypted + ", source=" + source + ")";
    }
}
