package app.signal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import k0.i1_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds the request queue plus two observable flags. The scan effect runs only while one of the
 * flags is true.
 */
public final class LocationScanState {

    public final MutableState hasPendingRequest;
    public final MutableState isEnabled;

    public final m0.i_2 queue = new m0.i_2(new PendingRequest[16]);
    public long lastUpdate = Long.MIN_VALUE;

    public LocationScanState() {
        hasPendingRequest = SnapshotStateKt.mutableStateOf(Boolean.FALSE, i1_2.a);
        isEnabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE, i1_2.a);
    }

    public final void compose(Composer composer, int i) {
        ComposerImpl restartableBlock = (ComposerImpl) composer;
        restartableBlock.a0(-318043801);
        restartableBlock.Z(-492369756);
        Object rememberedValue = restartableBlock.P();
        // The remembered holder is created only on the first pass. Later recompositions reuse it,
        // so the current request survives.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = SnapshotStateKt.mutableStateOf(null, i1_2.a);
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
