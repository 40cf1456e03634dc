/*
 * Releases a ToneGenerator when a Compose DisposableEffect is disposed, that is, when it leaves
 * composition or its keys change. A null generator is skipped.
 */
package app.radar;

import android.media.ToneGenerator;

import androidx.compose.runtime.DisposableEffectResult;

public final class ToneReleaser implements DisposableEffectResult {
    public final ToneGenerator generator;
    public final int mode;

    @Override
    public final void dispose() {
        // Every mode value takes the same path: release the generator if one is present.
        switch (this.mode) {
            case 0:
                ToneGenerator toneGenerator = this.generator;
                if (toneGenerator != null) {
                    toneGenerator.release();
                }
                break;
            default:
                ToneGenerator toneGenerator2 = this.generator;
                if (toneGenerator2 != null) {
                    toneGenerator2.release();
                }
                break;
        }
    }

    public ToneReleaser(ToneGenerator generator, int mode) {
        this.mode = mode;
        this.generator = generator;
    }
}
