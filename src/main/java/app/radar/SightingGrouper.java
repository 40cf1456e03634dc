/*
 * Loads recorded fixes and groups them into sessions, running as a coroutine body whose result is
 * the session list. Fixes are sorted by time and split wherever two consecutive fixes are more
 * than ten minutes apart. Each group becomes a Session with its start and end times, its fix
 * count, the number of fixes with a position, and the counts of distinct Wi-Fi and Bluetooth
 * addresses. `loadSessions` and `addSession` share the current group through a reference, and
 * `addSession` replaces it with an empty list after each session.
 */
package app.radar;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class SightingGrouper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Context context;

    public SightingGrouper(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    public SightingGrouper(Context context) {
        this(context, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SightingGrouper(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh copy bound to the completion and runs it at once. The scope is only
        // cast, not used.
        return ((SightingGrouper) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return loadSessions();
    }

    /** The recording sessions, newest first. */
    public final List<Session> loadSessions() {
        List recordings = SensorRecorder.loadRecordings(this.context);
        // With no recordings, an empty list is returned and no grouping is done.
        if (recordings.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        ArrayList sessions = new ArrayList();
        // The reference holds the current group so that `addSession` can swap in a new list that
        // the loop then keeps filling.
        Ref.ObjectRef group = new Ref.ObjectRef();
        group.element = new ArrayList();
        // Sorting ascending by time keeps each group contiguous, so the last element of a group is
        // its latest fix.
        for (RecordedFix fix : (List<RecordedFix>) CollectionsKt.sortedWith(recordings, (a, b) -> Long.compare(((RecordedFix) a).time, ((RecordedFix) b).time))) {
            // A gap of more than ten minutes closes the current group
            if (!((Collection) group.element).isEmpty() && fix.time - ((RecordedFix) CollectionsKt.last((List) group.element)).time > 600000L) {
                // For example, fixes at 0, 5 and 20 minutes: the 15-minute gap closes the group
                // {0, 5}, and 20 starts a new one. A gap of exactly ten minutes does not split.
                addSession(group, sessions);
            }
            ((ArrayList) group.element).add(fix);
        }
        // Closes the final group, which is non-empty because the recordings were non-empty.
        addSession(group, sessions);
        // Sessions were built oldest first, so reversing them gives the stated order.
        return CollectionsKt.reversed(sessions);
    }

    /** Adds the group's Session to out and starts a new group. */
    static void addSession(Ref.ObjectRef group, ArrayList out) {
        // The group must be non-empty, since `get(0)` below would throw on an empty list.
        List<RecordedFix> fixes = (List<RecordedFix>) group.element;
        int withPos = 0;
        HashSet wifi = new HashSet();
        HashSet ble = new HashSet();
        for (RecordedFix fix : fixes) {
            // A fix counts as positioned only when both lat and lon are non-null.
            if (fix.lat != null && fix.lon != null) withPos++;
            // The sets remove duplicate BSSIDs and addresses across the whole session, so a
            // network seen in every fix counts once.
            for (Object w : fix.wifi) wifi.add(((WifiObservation) w).bssid);
            for (Object b : fix.ble) ble.add(((BleObservation) b).address);
        }
        out.add(new Session(fixes.get(0).time, fixes.get(fixes.size() - 1).time, fixes.size(), withPos, wifi.size(), ble.size()));
        group.element = new ArrayList();
    }
}
