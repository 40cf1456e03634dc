package app.radar;

import androidx.compose.runtime.MutableState;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One handler type serves two callers; kind picks which of the three states each input id writes
 * to.
 */
public final class SsidInputHandler extends Lambda implements Function1 {
    public final int kind;
    public final MutableState $actPrivUnknown;
    public final MutableState $actViewUnknown;
    public final MutableState $actPrivUnknownSsid;

    public SsidInputHandler(MutableState actPrivUnknown, MutableState actViewUnknown, MutableState actPrivUnknownSsid, int kind) {
        super(1);
        this.kind = kind;
        this.$actPrivUnknown = actPrivUnknown;
        this.$actViewUnknown = actViewUnknown;
        this.$actPrivUnknownSsid = actPrivUnknownSsid;
    }

    public final void handle(String str) {
        MutableState mutableState = this.$actPrivUnknown;
        MutableState mutableState2 = this.$actViewUnknown;
        MutableState mutableState3 = this.$actPrivUnknownSsid;
        switch (this.kind) {
            // Kind 0: "magnet" and "lens" clear the first state and raise a flag in the second or
            // third state; any other id is stored in the first.
            case 0:
                Intrinsics.checkNotNullParameter(str, "id");
                if (Intrinsics.areEqual(str, "magnet")) {
                    int defaultIndex = MainActivity.$stable;
                    mutableState.setValue(null);
                    mutableState2.setValue(Boolean.TRUE);
                } else if (Intrinsics.areEqual(str, "lens")) {
                    int defaultIndex = MainActivity.$stable;
                    mutableState.setValue(null);
                    mutableState3.setValue(Boolean.TRUE);
                } else {
                    int defaultIndex = MainActivity.$stable;
                    mutableState.setValue(str);
                }
                return;
            // Every other kind shifts roles: "magnet" and "lens" set the first or second state to
            // true, and other ids go to the third.
            default:
                Intrinsics.checkNotNullParameter(str, "id");
                if (Intrinsics.areEqual(str, "magnet")) {
                    int defaultIndex = MainActivity.$stable;
                    mutableState.setValue(Boolean.TRUE);
                } else if (Intrinsics.areEqual(str, "lens")) {
                    int defaultIndex = MainActivity.$stable;
                    mutableState2.setValue(Boolean.TRUE);
                } else {
                    int defaultIndex = MainActivity.$stable;
                    mutableState3.setValue(str);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to String, so any other type throws ClassCastException
                // before handle runs.
                handle((String) obj);
                return Unit.INSTANCE;
            default:
                handle((String) obj);
                return Unit.INSTANCE;
        }
    }
}
