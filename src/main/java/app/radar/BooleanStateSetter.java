package app.radar;

/**
 * Coroutine body that writes its fixed value into state once when run. f makes a fresh copy for
 * each continuation.
 */
public final class BooleanStateSetter extends c2.i_2 implements h2.e_2 {

    public final boolean value;
    public final k0.g0_2 state;

    public BooleanStateSetter(boolean value, k0.g0_2 state, a2.e_2 continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    @Override
    public final a2.e_2 f(Object scope, a2.e_2 continuation) {
        return new BooleanStateSetter(this.value, this.state, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((BooleanStateSetter) f((r2.B_2) scope, (a2.e_2) continuation)).o(X1.m_2.a);
    }

    @Override
    public final Object o(Object result) {
        P1.d_2.g0(result);
        Boolean boxed = Boolean.valueOf(this.value);
        this.state.setValue(boxed);
        return X1.m_2.a;
    }
}
