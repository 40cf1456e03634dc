package app.radar;

import java.util.concurrent.Future;

public final class ScanLifecycleObserver implements k0.M_2 {
    public final i2.t_2 host;
    public final androidx.lifecycle.D_2 lifecycleOwner;
    public final k0.g0_2 state;
    public final V1.a future;

    public ScanLifecycleObserver(i2.t_2 host, c.b_2 lifecycleOwner, k0.N_2 effectScope, k0.g0_2 state, F.b_2 future) {
        this.host = host;
        this.lifecycleOwner = lifecycleOwner;
        this.state = state;
        this.future = future;
    }

    /**
     * State is cleared first. Then lifecycle.i is called with lifecycleOwner if host.N is
     * non-null. The future is read only once it is done, so get never blocks. A cancelled future
     * makes get throw, and the handler receives that exception.
     */
    @Override
    public final void a() {
        Future future = this.future;
        this.state.setValue(null);
        androidx.lifecycle.A_2 lifecycle = (androidx.lifecycle.A_2) this.host.N;
        if (lifecycle != null) {
            lifecycle.i(this.lifecycleOwner);
        }
        try {
            if (future.isDone()) {
                ((N.d_2) future.get()).c();
            }
        } catch (Throwable e) {
            P1.d_2.D(e);
        }
    }
}
