package app.signal;

/**
 * Pairs a Float key, which may be null, with an Easing value, which hashCode requires to be
 * non-null.
 */
public abstract class MapKey {
    public final Object key;
    public final Easing value;

    public MapKey(Float key, Easing value) {
        this.key = key;
        this.value = value;
    }
}
