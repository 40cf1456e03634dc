/*
 * Runs glint detection on each frame that CameraX image analysis hands to analyze, and delivers
 * the result through previewView. analyze passes the detector the first plane's buffer and row
 * stride, the frame's width, height and rotation, the mirrored flag, the elapsed-realtime clock
 * and a step of 1 or 2 taken from precisionState. It then posts a CallbackTask holding onGlints
 * and the returned list. The frame is closed in the finally block whether detection succeeds or
 * throws.
 */
package app.radar;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.State;
import app.ui.util.CallbackTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analiza cada fotograma de la cámara y entrega los brillos detectados en el hilo de la vista previa.
 */
public final class GlintFrameAnalyzer implements ImageAnalysis.Analyzer {
    public final GlintDetector detector;
    public final boolean mirrored;
    /**
     * Read on every frame, so a new Boolean value takes effect from the next frame on.
     */
    public final State precisionState;
    public final PreviewView previewView;
    public final Function1 onGlints;

    public GlintFrameAnalyzer(GlintDetector detector, boolean mirrored, State precisionState, PreviewView previewView, Function1 onGlints) {
        this.detector = detector;
        this.mirrored = mirrored;
        this.precisionState = precisionState;
        this.previewView = previewView;
        this.onGlints = onGlints;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        boolean mirrored = this.mirrored;
        GlintDetector detector = this.detector;
        Intrinsics.checkNotNullParameter(detector, "$detector");
        State precisionState = this.precisionState;
        Intrinsics.checkNotNullParameter(precisionState, "$precisionState");
        View view = this.previewView;
        Intrinsics.checkNotNullParameter(view, "$previewView");
        Function1 onGlints = this.onGlints;
        Intrinsics.checkNotNullParameter(onGlints, "$onGlints");
        try {
            // Only the first plane is read, and its row stride goes along because a row in the
            // buffer can be wider than the image.
            ImageProxy.PlaneProxy plane = imageProxy.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            Intrinsics.checkNotNullExpressionValue(buffer, "getBuffer(...)");
            // precisión alta usa paso 1, si no paso 2
            ArrayList glints = detector.detectGlints(buffer, plane.getRowStride(), imageProxy.getWidth(), imageProxy.getHeight(), imageProxy.getImageInfo().getRotationDegrees(), mirrored, SystemClock.elapsedRealtime(), ((Boolean) precisionState.getValue()).booleanValue() ? 1 : 2);
            // post queues the task on the view's UI thread, so onGlints does not run on the
            // analysis thread.
            view.post(new CallbackTask(onGlints, 6, glints));
        } catch (Exception e) {
            // A frame that throws is logged and skipped, and no task is posted for it.
            Log.w("OptiRadarLens", "análisis", e);
        } finally {
            imageProxy.close();
        }
    }
}
