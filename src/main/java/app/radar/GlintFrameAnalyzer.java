package app.radar;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.scan.ScanUtils;
import app.ui.util.FragmentOperationTask;

/**
 * Analiza cada fotograma de la cámara y entrega los brillos detectados en el hilo de la vista previa.
 */
public final class GlintFrameAnalyzer implements A.C_2 {
    public final GlintDetector detector;
    public final boolean mirrored;
    public final k0.f1_2 precisionState;
    public final O.m_2 previewView;
    public final h2.c_2 onGlints;

    public GlintFrameAnalyzer(GlintDetector detector, boolean mirrored, k0.f1_2 precisionState, O.m_2 previewView, h2.c_2 onGlints) {
        this.detector = detector;
        this.mirrored = mirrored;
        this.precisionState = precisionState;
        this.previewView = previewView;
        this.onGlints = onGlints;
    }

    /**
     * Called once per frame. The frame is closed in finally on every path, including when
     * detection throws.
     */
    @Override
    public final void a(A.h0_2 imageProxy) {
        boolean mirrored2 = this.mirrored;
        GlintDetector detector2 = this.detector;
        ScanUtils.checkParameterNotNull(detector2, "$detector");
        k0.f1_2 precisionState2 = this.precisionState;
        ScanUtils.checkParameterNotNull(precisionState2, "$precisionState");
        View view = this.previewView;
        ScanUtils.checkParameterNotNull(view, "$previewView");
        h2.c_2 function1 = this.onGlints;
        ScanUtils.checkParameterNotNull(function1, "$onGlints");
        try {
            // Only the first plane of the frame is read.
            A.U_2 plane = imageProxy.O.e()[0];
            ByteBuffer buffer = plane.c();
            ScanUtils.requireNonNullNamed(buffer, "getBuffer(...)");
            // precisión alta usa paso 1, si no paso 2
            ArrayList list = detector2.detectGlints(buffer, plane.a(), imageProxy.S, imageProxy.T, imageProxy.R.g(), mirrored2, SystemClock.elapsedRealtime(), ((Boolean) precisionState2.getValue()).booleanValue() ? 1 : 2);
            // View.post runs onGlints with the list on the view's thread rather than the analysis
            // thread.
            view.post(new FragmentOperationTask(function1, 6, list));
        } catch (Exception e) {
            // A failing frame is logged and dropped, and later frames are still analysed.
            Log.w("OptiRadarLens", "análisis", e);
        } finally {
            imageProxy.close();
        }
    }
}
