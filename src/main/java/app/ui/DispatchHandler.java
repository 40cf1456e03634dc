package app.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.compose.runtime.State;
import androidx.lifecycle.Observer;

import app.radar.GlintFrameAnalyzer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Dispatches each callback to the target object selected by kind. */
public final class DispatchHandler implements ActivityResultCallback, Observer, ImageAnalysis.Analyzer {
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

    /** Kind 0: the activity-result callback that ScreenLambda 0 registers. */
    @Override
    public final void onActivityResult(Object result) {
        ((Function1) ((State) this.target).getValue()).invoke(result);
    }

    /** Kind 8: each camera frame goes to the lens finder's analyzer. */
    @Override
    public final void analyze(ImageProxy image) {
        ((GlintFrameAnalyzer) this.target).analyze(image);
    }

    /** Kind 17: the torch LiveData observer of the lens finder. */
    @Override
    public final void onChanged(Object value) {
        Function1 callback = (Function1) this.target;
        // The value must be an Integer. Only 1 reports the torch as on; every other value
        // reports off.
        int torchState = ((Integer) value).intValue();
        Intrinsics.checkNotNullParameter(callback, "$onTorch");
        callback.invoke(torchState == 1);
    }
}
