package app.ui;

import com.lanlenix.optiradar.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The text prompt's action for an encrypted recorder export (kind 27): the typed password goes
 * with the chosen format to MainActivity.exportLog.
 */
public final class PendingAction extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;
    public final String format;

    public PendingAction(MainActivity activity, int kind, String format) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.format = format;
    }

    @Override
    public final Object invoke(Object obj) {
        String password = (String) obj;
        Intrinsics.checkNotNullParameter(password, "pw");
        this.activity.exportLog(this.format, password);
        return Unit.INSTANCE;
    }
}
