package app.radar;

import androidx.compose.runtime.MutableState;
import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a pick from the tools menu. One handler type serves two callers; kind picks which of the
 * three states each picked id writes to.
 */
public final class ToolPickHandler extends Lambda implements Function1 {
    public final int kind;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;

    public ToolPickHandler(MutableState first, MutableState second, MutableState third, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void handle(String id) {
        switch (this.kind) {
            // Kind 0: "magnet" and "lens" clear the first state and raise a flag in the second or
            // third state; any other id is stored in the first.
            case 0:
                Intrinsics.checkNotNullParameter(id, "id");
                if (Intrinsics.areEqual(id, "magnet")) {
                    int defaultIndex = MainActivity.$stable;
                    first.setValue(null);
                    second.setValue(Boolean.TRUE);
                } else if (Intrinsics.areEqual(id, "lens")) {
                    int defaultIndex = MainActivity.$stable;
                    first.setValue(null);
                    third.setValue(Boolean.TRUE);
                } else {
                    int defaultIndex = MainActivity.$stable;
                    first.setValue(id);
                }
                return;
            // Every other kind shifts roles: "magnet" and "lens" set the first or second state to
            // true, and other ids go to the third.
            default:
                Intrinsics.checkNotNullParameter(id, "id");
                if (Intrinsics.areEqual(id, "magnet")) {
                    int defaultIndex = MainActivity.$stable;
                    first.setValue(Boolean.TRUE);
                } else if (Intrinsics.areEqual(id, "lens")) {
                    int defaultIndex = MainActivity.$stable;
                    second.setValue(Boolean.TRUE);
                } else {
                    int defaultIndex = MainActivity.$stable;
                    third.setValue(id);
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
