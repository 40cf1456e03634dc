/*
 * The body of a DisposableEffect. It turns keep-screen-on on for the view and returns a disposable
 * that turns it off again. classId 0 creates a disposable with id 0, and any other value creates
 * one with id 2. Both behave the same.
 */
package app.radar;

import android.view.View;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeepScreenOnEffect extends Lambda implements Function1 {
    public final int classId;
    public final View view;

    public KeepScreenOnEffect(View view, int classId) {
        super(1);
        this.classId = classId;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                // This throws if the effect scope is null, before the flag is set.
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                this.view.setKeepScreenOn(true);
                return new KeepScreenOnDisposable(this.view, 0);
            default:
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope2, "$this$DisposableEffect");
                this.view.setKeepScreenOn(true);
                return new KeepScreenOnDisposable(this.view, 2);
        }
    }
}
