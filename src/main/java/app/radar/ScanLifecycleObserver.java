package app.radar;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;

public final class ScanLifecycleObserver implements DisposableEffectResult {
    public final Ref.ObjectRef torchState;
    public final Observer torchObserver;
    public final MutableState state;
    public final ListenableFuture future;

    public ScanLifecycleObserver(Ref.ObjectRef torchState, Observer torchObserver, DisposableEffectScope effectScope, MutableState state, ListenableFuture future) {
        this.torchState = torchState;
        this.torchObserver = torchObserver;
        this.state = state;
        this.future = future;
    }

    /**
     * State is cleared first. Then the torch observer is removed from the camera's torch LiveData
     * held in torchState, if any. The future is read only once it is done, so get never blocks. A
     * cancelled future makes get throw, and the failure is kept as a result, not rethrown.
     */
    @Override
    public final void dispose() {
        Future future = this.future;
        this.state.setValue(null);
        LiveData liveData = (LiveData) this.torchState.element;
        if (liveData != null) {
            liveData.removeObserver(this.torchObserver);
        }
        try {
            if (future.isDone()) {
                ((ProcessCameraProvider) future.get()).unbindAll();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
