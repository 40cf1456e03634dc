/*
 * Compose restart lambda that draws ScanUtils.SignalBars again with the stored index each time its
 * scope is recomposed.
 */
package app.radar;

import app.scan.ScanUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenComposable extends Lambda implements Function2 {
    public final int index;
    public final int changedBits;

    public ScreenComposable(int index, int changedBits) {
        super(2);
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The low bit is set on the stored bits before updateChangedFlags adjusts them for the
        // restarted call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ScanUtils.SignalBars(this.index, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
