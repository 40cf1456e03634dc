/*
 * Immutable value holding one ranging measurement in metres, its spread and a capture time.
 * equals, hashCode and toString all cover the same three fields, so two results match as map keys
 * only when every field matches.
 */
package app.radar;

/**
 * Resultado de una medición de distancia por Wi-Fi RTT.
 */
public final class DistanceResult {

    /** Distancia estimada, en metros. */
    public final double meters;
    /** Desviación estándar de la medición, en metros. */
    public final double stdMeters;
    /** Instante de la medición (epoch ms). */
    public final long timestamp;

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override 
    public final String toString() {
        return "Result(meters=" + this.meters + ", stdMeters=" + this.stdMeters + ", at=" + this.timestamp + ')';
    }

    @Override 
    public final int hashCode() {
        return (((Double.hashCode(this.meters) * 31) + Double.hashCode(this.stdMeters)) * 31) + Long.hashCode(this.timestamp);
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistanceResult)) {
            return false;
        }
        DistanceResult distanceResult = (DistanceResult) obj;
        // Double.compare is used instead of ==, so two NaN distances count as equal and 0.0
        // differs from -0.0. This stays consistent with Double.hashCode in hashCode.
        return Double.compare(this.meters, distanceResult.meters) == 0 &&
               Double.compare(this.stdMeters, distanceResult.stdMeters) == 0 &&
               this.timestamp == distanceResult.timestamp;
    }

    public DistanceResult(double meters, double stdMeters, long timestamp) {
        this.meters = meters;
        this.stdMeters = stdMeters;
        this.timestamp = timestamp;
    }

}
