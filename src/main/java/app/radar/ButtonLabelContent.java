package app.radar;

import app.compose.layout.SpacerModifiers;
import app.scan.ScanUtils;
import material.TextComposables;
import runtime.MutableStateHolder;
import runtime.UiComposer;
import runtime.UiComposerImpl;

/**
 * One class serves two button labels, picked by index. Index 0 shows scan progress, and any other
 * index shows the disarm label.
 */
public final class ButtonLabelContent extends i2.h_2 implements h2.f_2 {
    public final int index;
    public final MutableStateHolder state;

    public ButtonLabelContent(MutableStateHolder state, int index) {
        super(3);
        this.index = index;
        this.state = state;
    }

    /**
     * The state is cast according to index: index 0 needs a non-null Boolean and any other index a
     * String. A null Boolean throws when it is unboxed.
     */
    public final void content(SpacerModifiers $this$Button, UiComposer composer, int changed) {
        switch (this.index) {
            case 0:
                ScanUtils.checkParameterNotNull($this$Button, "$this$Button");
                // Emits nothing when the change flags match and the composer reports it is
                // skipping.
                if ((changed & 81) == 16) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                TextComposables.Text(((Boolean) this.state.getValue()).booleanValue() ? "Buscando…" : "🔎 Buscar cámaras en esta red", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
            default:
                ScanUtils.checkParameterNotNull($this$Button, "$this$Button");
                if ((changed & 81) == 16) {
                    UiComposerImpl composerImpl2 = (UiComposerImpl) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                // Only the exact value "alarm" shows the stop-and-disarm wording; any other value
                // shows the plain label.
                TextComposables.Text(ScanUtils.areEqual((String) this.state.getValue(), "alarm") ? "Parar y desarmar" : "Desarmar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
        }
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        X1.m_2 unit = X1.m_2.a;
        switch (this.index) {
            case 0:
                content((SpacerModifiers) obj, (UiComposer) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                content((SpacerModifiers) obj, (UiComposer) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }
}
