/*
 * Selects between two scan sampling modes, low latency or balanced.
 */
package app.radar;

public enum SamplingMode {
    LOW_LATENCY,
    BALANCED
}
