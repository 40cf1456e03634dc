package app.signal;

import android.content.Context;
import android.location.Location;

import app.detect.AppUtils;
import app.radar.LocationTracker;
import app.radar.Place;
import app.radar.ScanResultItem;
import app.scan.ScanUtils;
import app.ui.util.FragmentOperationTask;
import app.ui.util.ResultKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import k0.L0_2;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * kind selects the action in execute(). The four Object fields are cast differently per case, so
 * callers must pass matching types.
 */
public final class ScanTask extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object state;
    public final Object callback;

    public ScanTask(Object owner, Object state, Object extra, Object callback, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Note the reordering: first becomes owner, second becomes state, and pending becomes extra,
     * with kind fixed at 0.
     */
    public ScanTask(Float first, PendingRequest pending, Float second, UpdateFunction updateFunction) {
        this(first, second, pending, updateFunction, 0);
    }

    @Override
    public final Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        switch (kind) {
            case 0: {
                PendingRequest request = (PendingRequest) extra;
                Object oldKey = request.first;
                // An identical key and value pair is a no-op, so a repeated request does not
                // replace the running job.
                if (Intrinsics.areEqual(owner, oldKey)) {
                    Object oldValue = request.second;
                    if (Intrinsics.areEqual(state, oldValue)) {
                        return;
                    }
                }
                Object newKey = request.first = owner;
                Object newValue = request.second = state;
                request.job = new StateJob((UpdateFunction) callback, request.scope, newKey, newValue, null);
                // Marking a pending request keeps LocationScanState launching its effect even
                // while isEnabled is false.
                request.state.hasPendingRequest.setValue(Boolean.TRUE);
                request.pending = false;
                request.done = true;
                return;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) owner;
                l0.b_2 composition = composer.L;
                l0.a newScope = (l0.a) state;
                L0_2 newSlots = (L0_2) extra;
                k0.c0_2 invalidation = (k0.c0_2) callback;
                // Each swapped field is restored in its own finally block, in reverse order, so a
                // throw from ComposerImpl.b still leaves composer and composition as they were.
                l0.a oldMarker = composition.b;
                try {
                    composition.b = newScope;
                    L0_2 rememberSlots = composer.F;
                    int[] positionBuffer = composer.n;
                    m0.e_2 writeFrames = composer.u;
                    // The outer buffers are detached so the nested call cannot write into them.
                    composer.n = null;
                    composer.u = null;
                    try {
                        composer.F = newSlots;
                        boolean wasInvalidating = composition.e;
                        try {
                            composition.e = false;
                            // getClass() throws a NullPointerException if invalidation is null.
                            invalidation.getClass();
                            ComposerImpl.b(composer, null, null);
                        } finally {
                            composition.e = wasInvalidating;
                        }
                    } finally {
                        composer.F = rememberSlots;
                        composer.n = positionBuffer;
                        composer.u = writeFrames;
                    }
                } finally {
                    composition.b = oldMarker;
                }
                return;
            }
            case 2:
                ((k1.p_2) owner).h((Function0) state, (k1.o_2) extra, (h1.m_2) callback);
                return;
            case 4: {
                LocationTracker tracker = LocationTracker.instance;
                Location fresh = LocationTracker.lastLocation;
                // A location is used only if it is under 600000 ms (10 minutes) old and either
                // reports no accuracy or an accuracy under 200 m. Otherwise lat and lng stay null.
                if (fresh != null && ((System.currentTimeMillis() - fresh.getTime() < 600000L)) && (!fresh.hasAccuracy() || (fresh.getAccuracy() < 200.0F))) {
                } else {
                    fresh = null;
                }
                String name = q2.h_2.U1((String) ((MutableState) state).getValue()).toString();
                long now = System.currentTimeMillis();
                ArrayList results = AppUtils.scanAllNetworks();
                List emptyList = Y1.q_2.N;
                List allItems = Y1.o_2.H0(emptyList, results);
                ArrayList apItems = new ArrayList();
                for (Object element : (Iterable) allItems) {
                    ScanResultItem it = (ScanResultItem) element;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // BLE results never enter the Wi-Fi map.
                    if (Intrinsics.areEqual((Object) it.type, (Object) "ble")) continue;
                    String itId = it.itemId;
                    Intrinsics.checkNotNullParameter(itId, "bssid");
                    // skip locally administered (randomized) addresses
                    Number mac = q2.f_2.v1(q2.i_2.V1(itId, 2), 16);
                    if (mac != null && ((mac.intValue() & 2) != 0)) continue;
                    apItems.add(element);
                }
                int mapCapacity = AppUtils.hashMapCapacity(k2.a.n0(apItems, 10));
                int mapCapacity2 = mapCapacity;
                // The map is never sized below 16.
                if (mapCapacity2 < 16) {
                    mapCapacity2 = 16;
                }
                LinkedHashMap wifiMap = new LinkedHashMap(mapCapacity2);
                for (Object element : (Iterable) apItems) {
                    String itemId;
                    ScanResultItem it = (ScanResultItem) element;
                    // Keys are uppercased with Locale.ROOT so the result does not depend on the
                    // device locale. Ids differing only in case collapse into one entry, and the
                    // later item wins.
                    String string = itemId = it.itemId.toUpperCase(Locale.ROOT);
                    ScanUtils.requireNonNullNamed(string, "toUpperCase(...)");
                    wifiMap.put(string, element);
                }
                Double lat = fresh != null ? Double.valueOf(fresh.getLatitude()) : null;
                Double lng = fresh != null ? Double.valueOf(fresh.getLongitude()) : null;
                Set cells = (Set) ScanUtils.readWifiSnapshot((Context) owner).O;
                Place place = new Place(name, now, wifiMap, lat, lng, cells);
                MutableState carrier = (MutableState) extra;
                Context ctx = (Context) owner;
                List updated = ResultKt.L(place);
                List existing = (List) ((MutableState) extra).getValue();
                List previous = existing;
                // A null stored list is treated as empty.
                if (previous == null) {
                    previous = emptyList;
                }
                ArrayList kept = new ArrayList();
                // An existing place with the same name is dropped, and the new place is appended
                // at the end.
                for (Object element : (Iterable) previous) {
                    Place p = (Place) element;
                    if (!Intrinsics.areEqual((Object) p.name, (Object) place.name)) {
                        kept.add(element);
                    }
                }
                List out = Y1.o_2.H0(kept, updated);
                carrier.setValue(out);
                // Saving runs on its own thread; setValue calls above have already published the
                // new list.
                Thread worker = new Thread((Runnable) new FragmentOperationTask(ctx, 7, out));
                worker.start();
                ((MutableState) callback).setValue(Boolean.FALSE);
                return;
            }
            default:
                ((u0.u_2) owner).clear();
                ((MutableState) state).setValue(null);
                ((MutableState) extra).setValue("Conectando\u2026");
                ((MutableState) callback).setValue(Boolean.TRUE);
        }
    }
}
