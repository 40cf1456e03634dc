/*
 * Sampling cadence options in milliseconds: zero, five minutes and fifteen minutes.
 */
package app.radar;

public enum SampleInterval {

    CONTINUO(0L),

    CADA_5(300_000L),

    CADA_15(900_000L);

    public final long intervalMs;

    SampleInterval(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
