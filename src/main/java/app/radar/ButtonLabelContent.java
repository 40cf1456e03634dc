/*
 * Supplies the text inside a Button row, chosen by index and read from a shared MutableState each
 * time the lambda runs. Index 0 reads the state as a Boolean and shows a searching label while it
 * is true, or the camera search prompt otherwise. Every other index reads the state as a String
 * and uses the longer stop label only when it equals alarm. The state is read during composition,
 * so changing its value is what updates the button text.
 */
package app.radar;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.material3.TextKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonLabelContent extends Lambda implements Function3 {
    public final int index;
    public final MutableState state;

    public ButtonLabelContent(MutableState state, int index) {
        super(3);
        this.index = index;
        this.state = state;
    }

    public final void content(RowScope $this$Button, Composer composer, int changed) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                // The body is skipped only when the masked bits equal 16 and the composer reports
                // skipping. For example, changed 16 gives 16 & 81 = 16 and may skip, while changed
                // 0 gives 0 and always draws.
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The cast and unboxing throw if the state holds null or a value that is not a
                // Boolean.
                TextKt.Text(((Boolean) this.state.getValue()).booleanValue() ? "Buscando…" : "🔎 Buscar cámaras en esta red", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
            default:
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                // A null state value casts without error and compares unequal to alarm, so it
                // gives the shorter label.
                TextKt.Text(Intrinsics.areEqual((String) this.state.getValue(), "alarm") ? "Parar y desarmar" : "Desarmar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
        }
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                content((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                content((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
