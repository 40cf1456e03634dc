/*
 * Applies one spectrum result to Compose state. The current spectrum and peak list are published,
 * and the latest spectrum is appended to a history capped at 60 entries. The first peak may be
 * recorded in an event log capped at 30 entries, newest first. No step suspends, so each run
 * finishes inside a single invokeSuspend call.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class SpectrumUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float[] $spectrum;
    public final List $peaks;
    public final SnapshotStateList $spectrumHistory;
    public final float[] $latestSpectrum;
    public final MutableState $spectrumState;
    public final MutableState $peaksState;
    public final SnapshotStateList $eventLog;
    /**
     * This is compared against the Long stored as the first value of each event-log pair.
     */
    public final long $timestamp;

    public SpectrumUpdateContinuation(float[] spectrum, List peaks, SnapshotStateList spectrumHistory, float[] latestSpectrum, MutableState spectrumState, MutableState peaksState, SnapshotStateList eventLog, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.$spectrum = spectrum;
        this.$peaks = peaks;
        this.$spectrumHistory = spectrumHistory;
        this.$latestSpectrum = latestSpectrum;
        this.$spectrumState = spectrumState;
        this.$peaksState = peaksState;
        this.$eventLog = eventLog;
        this.$timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SnapshotStateList eventLog = this.$eventLog;
        long timestamp = this.$timestamp;
        // Every captured value is copied into the new instance unchanged.
        return new SpectrumUpdateContinuation(this.$spectrum, this.$peaks, this.$spectrumHistory, this.$latestSpectrum, this.$spectrumState, this.$peaksState, eventLog, timestamp, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SpectrumUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        ResultKt.throwOnFailure(obj);
        this.$spectrumState.setValue(this.$spectrum);
        this.$peaksState.setValue(this.$peaks);
        this.$spectrumHistory.add(this.$latestSpectrum);
        // At most one entry is added per call, so a single removal of the oldest entry at index 0
        // keeps the size at 60.
        if (this.$spectrumHistory.size() > 60) {
            this.$spectrumHistory.remove(0);
        }
        // When the peak list is empty, no event is logged and the method returns null
        // instead of Unit.
        Peak peak = (Peak) CollectionsKt.firstOrNull(this.$peaks);
        if (peak != null) {
            SnapshotStateList eventLog = this.$eventLog;
            // The log is newest-first, so index 0 holds the most recent event.
            Pair lastEvent = (Pair) CollectionsKt.firstOrNull(eventLog);
            long timestamp = this.$timestamp;
            // Log a new event only if it is at least 2 s later or more than 20 kHz away from the last one
            if (lastEvent == null || timestamp - ((Number) lastEvent.getFirst()).longValue() > 2000L || Math.abs(((Peak) lastEvent.getSecond()).hz - peak.hz) > 20000L) {
                eventLog.add(0, new Pair(new Long(timestamp), peak));
                // New entries go in at the front, so removing the last index drops the oldest one.
                if (eventLog.size() > 30) {
                    eventLog.remove(eventLog.size() - 1);
                }
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
