package app.radar;

import android.content.Context;

import app.render.LimitFilter;
import app.scan.ScanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Coroutine body that splits stored recordings into groups separated by time gaps.
 */
public final class SightingGrouper extends c2.i_2 implements h2.e_2 {
    public final /* synthetic */ Context context;

    public SightingGrouper(Context context, a2.e_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final a2.e_2 f(Object obj, a2.e_2 continuation) {
        return new SightingGrouper(this.context, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((SightingGrouper) f((r2.B_2) obj, (a2.e_2) obj2)).o(X1.m_2.a);
    }

    @Override
    public final Object o(Object obj) {
        P1.d_2.g0(obj);
        List loadRecordings = AppRuntime.loadRecordings(this.context);
        // With no recordings, `Y1.q_2.N` is returned and no grouping is done.
        if (loadRecordings.isEmpty()) {
            return Y1.q_2.N;
        }
        ArrayList arrayList = new ArrayList();
        i2.t_2 objectRef = new i2.t_2();
        objectRef.N = new ArrayList();
        for (RawRecording rawRecording : (List<RawRecording>) Y1.o_2.K0(loadRecordings, new LimitFilter(20))) {
            // A gap of more than ten minutes closes the current group
            if (!((Collection) objectRef.N).isEmpty() && rawRecording.time - ((RawRecording) Y1.o_2.B0((List) objectRef.N)).time > 600000L) {
                // The gap is measured from the newest record in the current group. Records at 0, 9
                // and 18 minutes therefore stay one group. A negative difference never splits a
                // group.
                ScanUtils.addFixSummary(objectRef, arrayList);
            }
            ((ArrayList) objectRef.N).add(rawRecording);
        }
        // The last open group is flushed after the loop. Without this call it would be dropped.
        ScanUtils.addFixSummary(objectRef, arrayList);
        return Y1.o_2.I0(arrayList);
    }
}
