/*
 * Immutable summary of one scan session: start and end times plus four counters. Its equals,
 * hashCode and toString all cover the same six fields.
 */
package app.radar;

public final class Session {
    public final long startTime;
    public final long endTime;
    public final int count;
    public final int withPos;
    public final int wifi;
    public final int ble;

    /**
     * No checks are made, so an end before the start or negative counts are stored as given.
     */
    public Session(long startTime, long endTime, int count, int withPos, int wifi, int ble) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.withPos = withPos;
        this.wifi = wifi;
        this.ble = ble;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Session)) {
            return false;
        }
        Session session = (Session) obj;
        return this.startTime == session.startTime && this.endTime == session.endTime && this.count == session.count && this.withPos == session.withPos && this.wifi == session.wifi && this.ble == session.ble;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field, folding in
        // the order startTime, endTime, count, withPos, wifi, ble.
        return Integer.hashCode(this.ble) + (Integer.hashCode(this.wifi) + (Integer.hashCode(this.withPos) + (Integer.hashCode(this.count) + (Long.hashCode(this.endTime) + Long.hashCode(this.startTime) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Session(start=" + this.startTime + ", end=" + this.endTime + ", count=" + this.count + ", withPos=" + this.withPos + ", wifi=" + this.wifi + ", ble=" + this.ble + ")";
    }
}
