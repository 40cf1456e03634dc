package app.radar;

import android.content.Context;
import app.detect.AppUtils;

public final class ContextSuspendTask extends c2.i_2 implements h2.e_2 {
    public final Context context;

    public ContextSuspendTask(Context context, a2.e_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    /**
     * Builds a fresh task on the same context for each continuation; the value argument is
     * ignored.
     */
    @Override
    public final a2.e_2 f(Object value, a2.e_2 continuation) {
        return new ContextSuspendTask(this.context, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((ContextSuspendTask) f((r2.B_2) scope, (a2.e_2) continuation)).o(X1.m_2.a);
    }

    /**
     * The task result is whatever AppUtils.loadSavedPlaces returns for the stored context.
     */
    @Override
    public final Object o(Object result) {
        P1.d_2.g0(result);
        return AppUtils.loadSavedPlaces(this.context);
    }
}
