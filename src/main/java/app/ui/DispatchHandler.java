package app.ui;

import android.content.Context;
import android.graphics.RectF;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.State;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.f0_2;

import app.activity.Update;
import app.cam2.CaptureStates;
import app.cam2.PostCaptureStep;
import app.cam2.PreCaptureStep;
import app.cam2.ResultCheck;
import app.cam2.ResultListener;
import app.cam2.Runner;
import app.cam2.SessionConfigurator;
import app.cam2.ZslControl;
import app.camera.CaptureException;
import app.camera.ConfigOption;
import app.camera.ConfigOptions;
import app.camera.CountingImageHandler;
import app.camera.OrientationInfo;
import app.camera.OrientationListener;
import app.camera.StateEvent;
import app.camera.StateListener;
import app.capture.CaptureNode;
import app.contract.ResultContract;
import app.futures.FutureUtils;
import app.geometry.Geometry;
import app.mapping.Mapper;
import app.processing.OutputKey;
import app.processing.OutputTarget;
import app.processing.SettableResult;
import app.processing.SurfaceOutput;
import app.radar.GlintFrameAnalyzer;
import app.request.RepeatingRequestWaiter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Dispatches each callback to the target object selected by kind. */
public final class DispatchHandler implements ActivityResultCallback, CallbackToFutureAdapter.Resolver, Observer, Mapper, StateListener, OrientationListener, AsyncFunction, ImageReaderProxy.OnImageAvailableListener, ImageAnalysis.Analyzer {
    /**
     * Each kind expects a target of one type. Calling a callback whose kind does not match casts
     * the target wrongly and throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onState(StateEvent event) {
        StateListener listener = (StateListener) this.target;
        ConfigOption option = ConfigOptions.DEFAULT_OPTION;
        listener.onState(event);
    }

    @Override
    public final void onActivityResult(Object result) {
        ((Function1) ((State) this.target).getValue()).invoke(result);
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy frameProcessor) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ZslControl zslControl = (ZslControl) target;
                zslControl.getClass();
                // A null image means no frame was ready. An IllegalStateException from acquiring
                // is logged and swallowed, so the ring buffer simply gets no frame.
                try {
                    ImageProxy image = frameProcessor.acquireLatestImage();
                    if (image != null) {
                        zslControl.ringBuffer.enqueue(image);
                    }
                    return;
                } catch (IllegalStateException e) {
                    Logger.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    return;
                }
            case 1:
                CountingImageHandler handler = (CountingImageHandler) target;
                // The count is raised under the handler's lock before onImage runs, so the count
                // already includes this frame when it is handled.
                synchronized (handler.lock) {
                    handler.acquiredCount++;
                }
                handler.onImage(frameProcessor);
                return;
            default:
                CaptureNode captureNode = (CaptureNode) target;
                captureNode.getClass();
                try {
                    // This node does not expect an image here. Any frame acquired is closed at
                    // once so that its buffer is released.
                    AutoCloseable image = frameProcessor.acquireLatestImage();
                    if (image != null) {
                        Threads.checkMainThread();
                        f0_2.q(captureNode.request);
                        Logger.d("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: ".concat(String.valueOf(image)));
                        try {
                            image.close();
                        } catch (Exception closeError) {
                            // close() declares Exception. It is rethrown unchecked, so this
                            // override needs no throws clause.
                            throw DispatchHandler.<RuntimeException>rethrowUnchecked(closeError);
                        }
                        return;
                    }
                    new CaptureException("Failed to acquire latest image", null);
                    Threads.checkMainThread();
                    f0_2.q(captureNode.request);
                    return;
                } catch (IllegalStateException e2) {
                    new CaptureException("Failed to acquire latest image", e2);
                    Threads.checkMainThread();
                    f0_2.q(captureNode.request);
                    return;
                }
        }
    }

    /** Kind 8: each camera frame goes to the lens finder's analyzer. */
    @Override
    public final void analyze(ImageProxy image) {
        ((GlintFrameAnalyzer) this.target).analyze(image);
    }

    @Override
    public final void onOrientationChanged(OrientationInfo info) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            // Mirroring flips the sign before normalizing. Example: degrees 0 and offset 90 give
            // -90, which normalizes to 270; if mirrored, 90 stays 90.
            int rotation = info.degrees - ((OutputKey) entry.getKey()).rotationOffset;
            if (((OutputKey) entry.getKey()).mirrored) {
                rotation = -rotation;
            }
            RectF rect = Geometry.RECT;
            // Normalize into the range [0, 360).
            int normalized = ((rotation % 360) + 360) % 360;
            ((OutputTarget) entry.getValue()).updateRotation(normalized, -1);
        }
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                ((Runner) target).onValue(value);
                return;
            default:
                Function1 callback = (Function1) target;
                // The value must be an Integer. Only 1 reports the torch as on; every other value
                // reports off.
                int intValue = ((Integer) value).intValue();
                Intrinsics.checkNotNullParameter(callback, "$onTorch");
                callback.invoke(intValue == 1);
                return;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Each case hands the completer to its target. It returns a tag that labels the future for
        // debugging.
        switch (this.kind) {
            case 1:
                SessionConfigurator configurator = (SessionConfigurator) this.target;
                configurator.getClass();
                // The session update is posted to the configurator's executor rather than run on
                // the calling thread.
                Update update = new Update(configurator, 1, completer);
                configurator.executor.execute(update);
                return "updateSessionConfigAsync";
            case 3:
                ((ResultContract) this.target).getClass();
                throw null;
            case 4:
                ((ResultListener) this.target).completer = completer;
                return "waitFor3AResult";
            case 5:
                ((PostCaptureStep) this.target).getClass();
                throw null;
            case 7:
                RepeatingRequestWaiter waiter = (RepeatingRequestWaiter) this.target;
                waiter.completer = completer;
                return "WaitForRepeatingRequestStart[" + waiter + "]";
            case 10:
                ListenableFuture future = (ListenableFuture) this.target;
                FutureUtils.propagate(false, future, completer, CameraXExecutors.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
            case 11:
                SettableResult settable = (SettableResult) this.target;
                settable.completer = completer;
                // The hash code tells this settable result apart from others in the tag.
                return "SettableFuture hashCode: " + settable.hashCode();
            default:
                ((SurfaceOutput) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public ListenableFuture apply(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PreCaptureStep preStep = (PreCaptureStep) target;
                Boolean enabled = (Boolean) input;
                preStep.getClass();
                // Null and FALSE both skip the step with an immediately completed null result.
                // Only TRUE continues.
                if (!Boolean.TRUE.equals(enabled)) {
                    return FutureUtils.immediate(null);
                }
                preStep.getClass();
                ResultCheck check = new ResultCheck(1);
                Set states = CaptureStates.ALL;
                new ResultListener(0L, check);
                preStep.getClass();
                throw null;
            case 1:
                PostCaptureStep postStep = (PostCaptureStep) target;
                Void ignored = (Void) input;
                int mode = PostCaptureStep.MODE;
                postStep.getClass();
                ResultCheck check2 = new ResultCheck(4);
                long timeout = PostCaptureStep.TIMEOUT_NANOS;
                Set states2 = CaptureStates.ALL;
                new ResultListener(timeout, check2);
                postStep.getClass();
                throw null;
            default:
                CameraX config = (CameraX) target;
                Void ignored2 = (Void) input;
                ProcessCameraProvider provider = ProcessCameraProvider.sAppInstance;
                // The input is ignored, and the config's own ready future is returned.
                return config.getInitializeFuture();
        }
    }

    @Override
    public Object map(Object input) {
        Context context = (Context) this.target;
        // Every call overwrites the CameraX held by the shared ProcessCameraProvider, then attaches
        // the context, and returns that same shared provider.
        CameraX config = (CameraX) input;
        ProcessCameraProvider provider = ProcessCameraProvider.sAppInstance;
        provider.setCameraX(config);
        provider.setContext(context);
        return provider;
    }

    /* Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
