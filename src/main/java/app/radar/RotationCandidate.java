package app.radar;

/**
 * What linkRotatedAddress compares of an earlier device: its address, fingerprint, smoothed RSSI,
 * last and first sighting, and the newer address it was already linked to, if any.
 */
public final class RotationCandidate {
    public final String address;
    public final String fingerprint;
    public final int rssi;
    public final long lastSeen;
    public final long createdAt;
    public final String nextAddress;

    public RotationCandidate(String address, String fingerprint, int rssi, long lastSeen, long createdAt, String nextAddress) {
        this.address = address;
        this.fingerprint = fingerprint;
        this.rssi = rssi;
        this.lastSeen = lastSeen;
        this.createdAt = createdAt;
        this.nextAddress = nextAddress;
    }
}
