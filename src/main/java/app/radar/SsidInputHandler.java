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

    public final void handle(String id) {
        MutableState privUnknown = this.$actPrivUnknown;
        MutableState viewUnknown = this.$actViewUnknown;
        MutableState privUnknownSsid = this.$actPrivUnknownSsid;
        switch (this.kind) {
            // Kind 0: "magnet" and "lens" clear the first state and raise a flag in the second or
            // third state; any other id is stored in the first.
            case 0:
                Intrinsics.checkNotNullParameter(id, "id");
                if (Intrinsics.areEqual(id, "magnet")) {
                    int defaultIndex = MainActivity.$stable;
                    privUnknown.setValue(null);
                    viewUnknown.setValue(Boolean.TRUE);
                } else if (Intrinsics.areEqual(id, "lens")) {
                    int defaultIndex = MainActivity.$stable;
                    privUnknown.setValue(null);
                    privUnknownSsid.setValue(Boolean.TRUE);
                } else {
                    int defaultIndex = MainActivity.$stable;
                    privUnknown.setValue(id);
                }
                return;
            // Every other kind shifts roles: "magnet" and "lens" set the first or second state to
            // true, and other ids go to the third.
            default:
                Intrinsics.checkNotNullParameter(id, "id");
                if (Intrinsics.areEqual(id, "magnet")) {
                    int defaultIndex = MainActivity.$stable;
                    privUnknown.setValue(Boolean.TRUE);
                } else if (Intrinsics.areEqual(id, "lens")) {
                    int defaultIndex = MainActivity.$stable;
                    viewUnknown.setValue(Boolean.TRUE);
                } else {
                    int defaultIndex = MainActivity.$stable;
                    privUnknownSsid.setValue(id);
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
