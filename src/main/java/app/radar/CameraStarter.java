package app.radar;

import android.util.Size;

import androidx.camera.view.PreviewView;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.ui.DispatchHandler;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Runnable that opens the camera once the provider future is ready, binds preview and glint
 * analysis, and reports failures through onError as user-facing text.
 */
public final class CameraStarter implements Runnable {
    public final DisposableEffectScope $this_DisposableEffect;
    public final ExecutorService $analysisExecutor;
    public final V1.a $future;
    public final Function1 $onError;
    public final PreviewView $previewView;
    public final GlintDetector $detector;
    public final boolean $useTorch;
    public final k0.f1_2 $precisionState;
    public final Function1 $onGlints;
    public final LifecycleOwner $lifecycleOwner;
    public final Function1 $onFlash;
    public final Ref.ObjectRef $torchLive;
    public final Observer $torchObs;
    public final k0.g0_2 $camera$delegate;

    public CameraStarter(DisposableEffectScope disposableEffectScope, ExecutorService executorService, F.b_2 future, Function1 onError, PreviewView previewView, GlintDetector glintDetector, boolean useTorch, k0.f1_2 precisionState, Function1 onGlints, LifecycleOwner lifecycleOwner, Function1 onFlash, Ref.ObjectRef torchLive, DispatchHandler torchObs, k0.g0_2 cameraDelegate) {
        this.$this_DisposableEffect = disposableEffectScope;
        this.$analysisExecutor = executorService;
        this.$future = future;
        this.$onError = onError;
        this.$previewView = previewView;
        this.$detector = glintDetector;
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
        ExecutorService executorService = this.$analysisExecutor;
        Future future = this.$future;
        final Function1 onError = this.$onError;
        PreviewView previewView = this.$previewView;
        GlintDetector glintDetector = this.$detector;
        boolean useTorch = this.$useTorch;
        k0.f1_2 precisionState = this.$precisionState;
        Function1 onGlints = this.$onGlints;
        LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
        Function1 onFlash = this.$onFlash;
        Ref.ObjectRef torchLive = this.$torchLive;
        Observer torchObs = this.$torchObs;
        k0.g0_2 cameraDelegate = this.$camera$delegate;
        // Anything thrown by get() is caught here, so a failed provider future never escapes
        // run().
        try {
            result = future.get();
        } catch (Throwable th) {
            result = P1.d_2.D(th);
        }
        N.d_2 provider = (N.d_2) (result instanceof X1.f_2 ? null : result);
        // Both a failed future and a null provider end here, before any use case is built.
        if (provider == null) {
            onError.invoke("No se pudo abrir la c\u00e1mara.");
            return;
        }
        // Preview use case
        L.a ratioStrategy = L.a.a;
        t.a previewOptions = new t.a(5);
        L.b_2 previewSelector = new L.b_2(ratioStrategy, null, null, 0);
        C.c_2 selectorOption = C.N_2.o;
        previewOptions.b.o(selectorOption, previewSelector);
        C.Y_2 previewConfig = new C.Y_2(C.X_2.b(previewOptions.b));
        C.N_2.y(previewConfig);
        A.e0_2 preview = new A.e0_2(previewConfig);
        preview.n = A.e0_2.t;
        preview.C(previewView.getSurfaceProvider());
        // 640x480 analysis use case feeding the glint analyzer
        t.a analysisOptions = new t.a(3);
        L.c_2 analysisResolution = new L.c_2(new Size(640, 480));
        L.b_2 analysisSelector = new L.b_2(ratioStrategy, analysisResolution, null, 0);
        analysisOptions.b.o(selectorOption, analysisSelector);
        analysisOptions.b.o(C.K_2.O, 0);
        C.K_2 analysisConfig = new C.K_2(C.X_2.b(analysisOptions.b));
        C.N_2.y(analysisConfig);
        A.G_2 analysis = new A.G_2(analysisConfig);
        // The torch flag picks the rear camera; the front one gives a mirrored picture.
        GlintFrameAnalyzer glintFrameAnalyzer = new GlintFrameAnalyzer(glintDetector, !useTorch, precisionState, previewView, onGlints);
        // Handler and executor are swapped under both locks, outer then inner, so they always
        // change together; keep this lock order.
        synchronized (analysis.n) {
            A.J_2 analyzerHolder = analysis.m;
            DispatchHandler dispatchHandler = new DispatchHandler(8, glintFrameAnalyzer);
            synchronized (analyzerHolder.e0) {
                analyzerHolder.N = dispatchHandler;
                analyzerHolder.T = executorService;
            }
            // The reset and n() run only for the first analyzer; later assignments just replace
            // it.
            if (analysis.o == null) {
                analysis.c = 1;
                analysis.n();
            }
            analysis.o = glintFrameAnalyzer;
        }
        // Bind to the lifecycle, report the flash unit and follow the torch state
        Object outcome;
        try {
            // c() sits inside the same try as the bind, so a throw from either gives the
            // camera-in-use message.
            provider.c();
            A.r_2 selector = useTorch ? A.r_2.b : A.r_2.c;
            N.b_2 camera = provider.a(lifecycleOwner, selector, preview, analysis);
            // onFlash can fire before a later step throws, so callers may see both a flash report
            // and an error.
            onFlash.invoke(camera.P.d0.l());
            LiveData torchState = camera.P.d0.i();
            // The ref is set even when the LiveData is null; the observer is attached only when it
            // exists.
            torchLive.element = torchState;
            if (torchState != null) {
                torchState.observe(lifecycleOwner, torchObs);
            }
            // The camera is published only after binding and observing succeed; on failure the
            // delegate keeps its prior value.
            cameraDelegate.setValue(camera);
            outcome = Unit.INSTANCE;
        } catch (Throwable th2) {
            outcome = P1.d_2.D(th2);
        }
        if (X1.g_2.a(outcome) != null) {
            onError.invoke("La c\u00e1mara est\u00e1 en uso por otra app o no est\u00e1 disponible.");
        }
    }
}
