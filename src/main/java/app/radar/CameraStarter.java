/*
 * Once the camera-provider future completes, this sets up a 4:3 preview and a 640x480
 * frame-analysis stream and binds them to the lifecycle on one camera. Its results go out through
 * shared state and callbacks: the flash-unit flag goes to onFlash, the torch-state LiveData goes
 * into torchLive, and the bound Camera goes into the camera state. Failure is reported through
 * onError in one of two ways. A provider that cannot be obtained gives the first message and stops
 * before any use case is built, and any throw while binding gives the second message.
 */
package app.radar;

import android.util.Size;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.ui.DispatchHandler;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class CameraStarter implements Runnable {
    public final DisposableEffectScope $this_DisposableEffect;
    public final ExecutorService $analysisExecutor;
    /**
     * Expected to yield a ProcessCameraProvider; the get() call in run blocks until it completes.
     */
    public final ListenableFuture $future;
    public final Function1 $onError;
    public final PreviewView $previewView;
    public final GlintDetector $detector;
    public final boolean $useTorch;
    public final State $precisionState;
    public final Function1 $onGlints;
    public final LifecycleOwner $lifecycleOwner;
    public final Function1 $onFlash;
    /**
     * Shared holder that run fills with the bound camera's torch-state LiveData, so code holding
     * the same Ref can reach it later.
     */
    public final Ref.ObjectRef $torchLive;
    public final Observer $torchObs;
    /**
     * Receives the bound Camera, and only when binding succeeds.
     */
    public final MutableState $camera$delegate;

    /**
     * torchObs arrives as a DispatchHandler but is stored and used only as an Observer of the
     * torch state.
     */
    public CameraStarter(DisposableEffectScope effectScope, ExecutorService analysisExecutor, ListenableFuture future, Function1 onError, PreviewView previewView, GlintDetector detector, boolean useTorch, State precisionState, Function1 onGlints, LifecycleOwner lifecycleOwner, Function1 onFlash, Ref.ObjectRef torchLive, DispatchHandler torchObs, MutableState cameraDelegate) {
        this.$this_DisposableEffect = effectScope;
        this.$analysisExecutor = analysisExecutor;
        this.$future = future;
        this.$onError = onError;
        this.$previewView = previewView;
        this.$detector = detector;
        this.$useTorch = useTorch;
        this.$precisionState = precisionState;
        this.$onGlints = onGlints;
        this.$lifecycleOwner = lifecycleOwner;
        this.$onFlash = onFlash;
        this.$torchLive = torchLive;
        this.$torchObs = torchObs;
        this.$camera$delegate = cameraDelegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object result;
        ExecutorService analysisExecutor = this.$analysisExecutor;
        Future future = this.$future;
        final Function1 onError = this.$onError;
        PreviewView previewView = this.$previewView;
        GlintDetector detector = this.$detector;
        boolean useTorch = this.$useTorch;
        State precisionState = this.$precisionState;
        Function1 onGlints = this.$onGlints;
        LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
        Function1 onFlash = this.$onFlash;
        Ref.ObjectRef torchLive = this.$torchLive;
        Observer torchObs = this.$torchObs;
        MutableState cameraDelegate = this.$camera$delegate;
        // Any throw from get(), such as interruption or a failed future, becomes a failure value
        // instead of escaping run.
        try {
            result = future.get();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure value maps to null, so both a failed future and a null provider take the
        // early-return path below.
        ProcessCameraProvider provider = (ProcessCameraProvider) (result instanceof Result.Failure ? null : result);
        if (provider == null) {
            onError.invoke("No se pudo abrir la c\u00e1mara.");
            return;
        }
        // Preview use case
        AspectRatioStrategy ratioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
        ResolutionSelector previewSelector = new ResolutionSelector.Builder().setAspectRatioStrategy(ratioStrategy).build();
        Preview preview = new Preview.Builder().setResolutionSelector(previewSelector).build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // 640x480 analysis use case feeding the glint analyzer
        ResolutionStrategy analysisResolution = new ResolutionStrategy(new Size(640, 480), ResolutionStrategy.FALLBACK_RULE_NONE);
        // The analysis stream uses the same 4:3 strategy as the preview. With FALLBACK_RULE_NONE,
        // 640x480 is the only size requested.
        ResolutionSelector analysisSelector = new ResolutionSelector.Builder().setAspectRatioStrategy(ratioStrategy).setResolutionStrategy(analysisResolution).build();
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so analysis
        // never falls behind the camera.
        ImageAnalysis analysis = new ImageAnalysis.Builder().setResolutionSelector(analysisSelector).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        // The torch flag picks the rear camera; the front one gives a mirrored picture.
        GlintFrameAnalyzer glintFrameAnalyzer = new GlintFrameAnalyzer(detector, !useTorch, precisionState, previewView, onGlints);
        // Frames reach the analyzer on the analysis executor.
        analysis.setAnalyzer(analysisExecutor, new DispatchHandler(8, glintFrameAnalyzer));
        // Bind to the lifecycle, report the flash unit and follow the torch state
        Object outcome;
        try {
            // unbindAll() sits inside the same try as the bind, so a throw from either gives the
            // camera-in-use message.
            provider.unbindAll();
            // The torch flag gives the back camera when true and the front camera when false. This
            // matches the !useTorch mirror flag handed to the analyzer above.
            CameraSelector selector = useTorch ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA;
            Camera camera = provider.bindToLifecycle(lifecycleOwner, selector, preview, analysis);
            // Reports whether the chosen camera has a flash, before the torch state is observed.
            onFlash.invoke(camera.getCameraInfo().hasFlashUnit());
            LiveData torchState = camera.getCameraInfo().getTorchState();
            torchLive.element = torchState;
            if (torchState != null) {
                // The observation is tied to lifecycleOwner, so LiveData stops calling torchObs
                // once that lifecycle is destroyed.
                torchState.observe(lifecycleOwner, torchObs);
            }
            // Stored last, so a throw at any earlier step leaves the camera state unchanged.
            cameraDelegate.setValue(camera);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        // Only a throw inside the bind block reaches here; a successful bind leaves outcome as
        // Unit and reports nothing.
        if (outcome instanceof Result.Failure) {
            onError.invoke("La c\u00e1mara est\u00e1 en uso por otra app o no est\u00e1 disponible.");
        }
    }
}
