package app.radar;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Starts a camera binding for the given effect scope and returns the observer built over the same
 * references.
 */
public final class CameraBinder extends i2.h_2 implements h2.c_2 {

    public final Context context;

    public final h2.c_2 onResult;

    public final ExecutorService executor;

    public final h2.c_2 onFrame;

    public final O.m_2 preview;

    public final boolean active;

    public final k0.f1_2 analysisState;

    public final h2.c_2 onError;

    public final androidx.lifecycle.t_2 lifecycleOwner;

    public final h2.c_2 onCamera;

    public final k0.g0_2 cameraState;

    public CameraBinder(Context context, h2.c_2 onResult, ExecutorService executor, h2.c_2 onFrame, O.m_2 preview, boolean active, k0.g0_2 analysisState, h2.c_2 onError, androidx.lifecycle.t_2 lifecycleOwner, h2.c_2 onCamera, k0.g0_2 cameraState) {
        super(1);
        this.context = context;
        this.onResult = onResult;
        this.executor = executor;
        this.onFrame = onFrame;
        this.preview = preview;
        this.active = active;
        this.analysisState = analysisState;
        this.onError = onError;
        this.lifecycleOwner = lifecycleOwner;
        this.onCamera = onCamera;
        this.cameraState = cameraState;
    }

    @Override
    public final Object l(Object obj) {
        k0.N_2 disposableEffectScope = (k0.N_2) obj;
        Context context = this.context;
        N.d_2 provider = N.d_2.f;
        Object lock = provider.a;
        l1.l_2 initFuture;
        // The init future is created at most once under the provider lock, so concurrent calls
        // share a single initialisation.
        synchronized (lock) {
            initFuture = provider.b;
            if (initFuture == null) {
                A.v_2 cameraX = new A.v_2(context);
                initFuture = A.d_2.Z(new u.G_2(provider, 5, cameraX));
                provider.b = initFuture;
            }
        }
        c.b_2 providerMapper = new c.b_2(15, context);
        E.a callbackExecutor = r2.C_2.A();
        // Mapping through providerMapper turns the shared init future into a per-context provider
        // future.
        F.b_2 providerFuture = F.f_2.g(initFuture, new F.e_2(providerMapper), callbackExecutor);
        GlintDetector glintDetector = new GlintDetector();
        i2.t_2 cameraRef = new i2.t_2();
        c.b_2 resultHandler = new c.b_2(17, this.onResult);
        CameraBindTask bindTask = new CameraBindTask(disposableEffectScope, this.executor, providerFuture, this.onFrame, this.preview, glintDetector, this.active, this.analysisState, this.onError, this.lifecycleOwner, this.onCamera, cameraRef, resultHandler, this.cameraState);
        // The bind task runs once the provider future completes.
        providerFuture.a(bindTask, D.f_2.N(this.context));
        // The observer gets the same cameraRef, resultHandler and future as the bind task, so it
        // acts on whatever the task bound.
        return new ScanLifecycleObserver(cameraRef, resultHandler, disposableEffectScope, this.cameraState, providerFuture);
    }
}
