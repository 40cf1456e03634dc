package app.signal;

/**
 * maxSize defaults to 300 and is copied into every TableSnapshot.
 */
public abstract class SignalTableBase {
    public final R.p_2 slots;
    public int maxSize;

    public SignalTableBase() {
        int load = R.i_2.a;
        this.slots = new R.p_2(6);
        this.maxSize = 300;
    }
}
