package app.signal;

/**
 * Pairs an index with its source; neither value is checked.
 */
public final class IndexedRef {
    public final int index;
    public final r2.b0_2 source;

    public IndexedRef(int index, r2.b0_2 source) {
        this.index = index;
        this.source = source;
    }
}
