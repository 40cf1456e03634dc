/*
 * Runs as a one-argument function over a Compose DisposableEffectScope. Each invocation asks for
 * the process camera provider and builds a fresh GlintDetector, an empty torch reference and a
 * torch observer. It packages these with the captured callbacks and states into a CameraStarter,
 * which is registered on the provider future and runs on the main executor once the provider is
 * ready. The returned ScanLifecycleObserver shares the same reference, observer, future and camera
 * state.
 */
package app.radar;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import app.ui.DispatchHandler;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CameraBinder extends Lambda implements Function1 {

    public final Context context;

    public final Function1 onTorch;

    public final ExecutorService executor;

    public final Function1 onError;

    public final PreviewView preview;

    public final boolean useTorch;

    public final State precisionState;

    public final Function1 onGlints;

    public final LifecycleOwner lifecycleOwner;

    public final Function1 onFlash;

    public final MutableState cameraState;

    public CameraBinder(Context context, Function1 onTorch, ExecutorService executor, Function1 onError, PreviewView preview, boolean useTorch, MutableState precisionState, Function1 onGlints, LifecycleOwner lifecycleOwner, Function1 onFlash, MutableState cameraState) {
        // Arity 1 matches the single scope argument that invoke casts and uses.
        super(1);
        this.context = context;
        this.onTorch = onTorch;
        this.executor = executor;
        this.onError = onError;
        this.preview = preview;
        this.useTorch = useTorch;
        this.precisionState = precisionState;
        this.onGlints = onGlints;
        this.lifecycleOwner = lifecycleOwner;
        this.onFlash = onFlash;
        this.cameraState = cameraState;
    }

    @Override
    public final Object invoke(Object scope) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) scope;
        // The provider arrives asynchronously; nothing here blocks waiting on the future.
        ListenableFuture providerFuture = ProcessCameraProvider.getInstance(this.context);
        GlintDetector glintDetector = new GlintDetector();
        // Created empty here and given to both the starter and the returned observer, so both see
        // the same holder.
        Ref.ObjectRef torchLiveRef = new Ref.ObjectRef();
        DispatchHandler torchObserver = new DispatchHandler(17, this.onTorch);
        CameraStarter bindTask = new CameraStarter(disposableEffectScope, this.executor, providerFuture, this.onError, this.preview, glintDetector, this.useTorch, this.precisionState, this.onGlints, this.lifecycleOwner, this.onFlash, torchLiveRef, torchObserver, this.cameraState);
        // Runs bindTask on the main thread when the future completes, or shortly after if it has
        // already completed.
        providerFuture.addListener(bindTask, ContextCompat.getMainExecutor(this.context));
        // The observer gets the same torchLiveRef, torchObserver and future as the bind task, so it
        // acts on whatever the task bound.
        return new ScanLifecycleObserver(torchLiveRef, torchObserver, disposableEffectScope, this.cameraState, providerFuture);
    }
}
