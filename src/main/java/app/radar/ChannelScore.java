/*
 * Immutable result for one candidate channel: its score and how many networks added to that score.
 * WifiBandAnalyzer builds one per channel it evaluates. Equality and hashing cover all three
 * fields.
 */
package app.radar;

public final class ChannelScore {
    public final int channel;
    public final double score;
    public final int networks;

    /**
     * Arguments come in the order score, channel, networks. Swapping the first two still compiles,
     * because an int channel widens to the double score.
     */
    public ChannelScore(double score, int channel, int networks) {
        this.channel = channel;
        this.score = score;
        this.networks = networks;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelScore)) {
            return false;
        }
        ChannelScore other = (ChannelScore) o;
        if (this.channel != other.channel) {
            return false;
        }
        // Double.compare treats two NaN scores as equal and 0.0 as different from -0.0. This keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.score, other.score) != 0) {
            return false;
        }
        return this.networks == other.networks;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (channel·31 + hash(score))·31 + networks.
        int result = Integer.hashCode(this.channel) * 31;
        result = (Double.hashCode(this.score) + result) * 31;
        return Integer.hashCode(this.networks) + result;
    }

    @Override
    public final String toString() {
        return "Use(channel=" + this.channel + ", score=" + this.score + ", networks=" + this.networks + ")";
    }
}
