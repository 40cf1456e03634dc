package app.ui;

import androidx.compose.runtime.MutableState;
import app.radar.Finding;
import app.radar.Limitation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click actions of the guide and list cards, picked by kind: 15 expands or folds a finding (key:
 * its title), 16 a limitation (key: "lim_" + title), 23 hands a Wi-Fi network to the callback, 25
 * puts a session into the state (asking to delete it).
 */
public final class ClickAction extends Lambda implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public ClickAction(Object first, int kind, Object second) {
        super(0);
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
            case 16: {
                String key = this.kind == 15 ? ((Finding) this.first).title : "lim_" + ((Limitation) this.first).title;
                MutableState expanded = (MutableState) this.second;
                expanded.setValue(Intrinsics.areEqual(expanded.getValue(), key) ? null : key);
                break;
            }
            case 23:
                ((Function1) this.first).invoke(this.second);
                break;
            default:
                ((MutableState) this.second).setValue(this.first);
                break;
        }
        return Unit.INSTANCE;
    }
}
