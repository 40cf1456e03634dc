package app.signal;

import k0.Composer;
import k0.MutableState;
import k0.i1_2;

/**
 * Holds the request queue plus two observable flags. The scan effect runs only while one of the
 * flags is true.
 */
public final class LocationScanState {

    public final k0.n0_2 hasPendingRequest;
    public final k0.n0_2 isEnabled;

    public final m0.i_2 queue = new m0.i_2(new PendingRequest[16]);
    public long lastUpdate = Long.MIN_VALUE;

    public LocationScanState() {
        hasPendingRequest = r2.C_2.K(Boolean.FALSE, i1_2.a);
        isEnabled = r2.C_2.K(Boolean.TRUE, i1_2.a);
    }

    public final void compose(Composer composer, int i) {
        k0.q_2 restartableBlock = (k0.q_2) composer;
        restartableBlock.a0(-318043801);
        restartableBlock.Z(-492369756);
        Object rememberedValue = restartableBlock.P();
        // The remembered holder is created only on the first pass. Later recompositions reuse it,
        // so the current request survives.
        if (rememberedValue == k0.l_2.N) {
            rememberedValue = r2.C_2.K(null, i1_2.a);
            restartableBlock.l0(rememberedValue);
        }
        restartableBlock.t(false);
        MutableState currentRequest = (MutableState) rememberedValue;
        // If the state is disabled and no request is pending, no effect is started on this pass.
        if ((Boolean) isEnabled.getValue() || (Boolean) hasPendingRequest.getValue()) {
            k0.r_2.c(this, new ScanEffect(currentRequest, this, null), restartableBlock);
        }
        k0.w0_2 endRestartGroup = restartableBlock.x();
        // x() can return null, and then no restart lambda is attached.
        if (endRestartGroup != null) {
            endRestartGroup.d = new LambdaDispatch(i, 0, this);
        }
    }
}
