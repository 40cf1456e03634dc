package app.signal;

import k0.i1_2;

public final class ValueHolder extends ValueHolderBase {
    public final k0.n0_2 state;

    /**
     * The state starts out holding obj.
     */
    public ValueHolder(Object obj) {
        this.state = r2.C_2.K(obj, i1_2.a);
        r2.C_2.L(obj);
    }
}
