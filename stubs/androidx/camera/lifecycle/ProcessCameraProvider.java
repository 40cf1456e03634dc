// Stand-in for CameraX's ProcessCameraProvider. getInstance gives a future that is already done.
// bindToLifecycle binds the use cases to the camera a run installed (a plain one with a flash
// unit if none) and returns it; it throws, as a camera in use does, when the run says the camera
// is busy. A run hands frames to deliver(), which passes them to the bound analysis use case.
package androidx.camera.lifecycle;

import android.content.Context;
import android.util.Range;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private Camera camera = new Camera(true, new Range<>(-2, 2));
    private boolean busy;
    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        class Done extends FutureTask<ProcessCameraProvider> implements ListenableFuture<ProcessCameraProvider> {
            Done() {
                super(() -> INSTANCE);
                run();
            }

            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }
        }
        return new Done();
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (busy) {
            throw new IllegalStateException("camera in use");
        }
        for (UseCase useCase : useCases) {
            bound.add(useCase);
        }
        return camera;
    }

    public void unbindAll() {
        bound.clear();
    }

    /** The run's side: the camera the next binding gets, or a busy camera when null. */
    public static void install(Camera camera) {
        INSTANCE.busy = camera == null;
        if (camera != null) {
            INSTANCE.camera = camera;
        }
    }

    /** The run's side: one camera frame for the bound analysis use case. */
    public void deliver(ImageProxy frame) {
        for (UseCase useCase : bound) {
            if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).deliver(frame);
                return;
            }
        }
        frame.close();
    }
}
