package app.radar;

import kotlin.collections.ArrayDeque;

/** Limitador simple de "ventana": máx [maxCount] eventos cada [windowMillis] ms. */
public final class RateLimiter {
    public final int maxCount;
    public final long windowMillis;
    public final ArrayDeque timestamps = new ArrayDeque();

    public RateLimiter(long windowMillis, int maxCount) {
        this.windowMillis = windowMillis;
        this.maxCount = maxCount;
    }

    /** Registra un evento si quedan más de [tokens] huecos libres en la ventana actual; true si se registró. */
    public synchronized boolean tryAcquire(long nowMillis, int tokens) {
        // Only the front is checked, so nowMillis must not decrease between calls. Window 1000:
        // events at 0 and 500, then now=1000 drops the 0.
        while (!timestamps.isEmpty() && nowMillis - ((Number) timestamps.first()).longValue() >= windowMillis) {
            timestamps.removeFirst();
        }
        // tokens reserves free slots: maxCount 5, tokens 2 accepts only while fewer than 3 are
        // stored. Rejected calls record nothing.
        if (timestamps.size() >= maxCount - tokens) {
            return false;
        }
        timestamps.addLast(nowMillis);
        return true;
    }
}
