/*
 * DisposableEffect body that returns a ToneReleaser wrapping the captured ToneGenerator. Compose
 * runs the returned object when the effect leaves composition. kind 0 passes 0 to the releaser;
 * every other kind passes 1.
 */
package app.radar;

import android.media.ToneGenerator;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToneEffectFactory extends Lambda implements Function1 {
    public final int kind;
    public final ToneGenerator generator;

    public ToneEffectFactory(ToneGenerator generator, int kind) {
        super(1);
        this.kind = kind;
        this.generator = generator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind other than 0 falls to the default and behaves like 1.
        switch (this.kind) {
            case 0:
                DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                return new ToneReleaser(this.generator, 0);
            default:
                DisposableEffectScope $this$DisposableEffect2 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter($this$DisposableEffect2, "$this$DisposableEffect");
                return new ToneReleaser(this.generator, 1);
        }
    }
}
