/*
 * Applies one frame of audio analysis to Compose state in a single step, without suspending. It
 * appends the frame's float row to a rolling window of at most 70 rows. When a tone starts, it
 * records that tone at the front of an event list capped at 20. It then copies tone, pending
 * event, clipping, period, selected peak and band peaks into their MutableStates. Finally it folds
 * levelDb into a smoothed level. All inputs are captured at construction, and create copies them
 * for each continuation.
 */
package app.radar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SignalAveragingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapshotStateList<float[]> rows;
    public final float[] row;
    public final Tone tone;
    /**
     * Pairs of frame timestamp and tone frequency in Hz, newest first.
     */
    public final SnapshotStateList<Pair<Long, Integer>> events;
    public final long timestamp;
    public final PeakTracker peakTracker;
    public final boolean clipped;
    public final Long period;
    public final AudioPeak selectedPeak;
    public final List bandPeaks;
    public final float levelDb;
    public final MutableState<Tone> toneState;
    public final MutableState<Pair> pendingState;
    public final MutableState<Boolean> clippedState;
    public final MutableState<Long> periodState;
    public final MutableState<AudioPeak> selectedPeakState;
    public final MutableState<List> bandPeaksState;
    public final MutableState<Float> levelState;

    public SignalAveragingCoroutine(final SnapshotStateList rows, final float[] row, final Tone tone, final SnapshotStateList events, final long timestamp, final PeakTracker peakTracker, final boolean clipped, final Long period, final AudioPeak selectedPeak, final List bandPeaks, final float levelDb, final MutableState toneState, final MutableState pendingState, final MutableState clippedState, final MutableState periodState, final MutableState selectedPeakState, final MutableState bandPeaksState, final MutableState levelState, Continuation completion) {
        super(2, completion);
        this.rows = rows;
        this.row = row;
        this.tone = tone;
        this.events = events;
        this.timestamp = timestamp;
        this.peakTracker = peakTracker;
        this.clipped = clipped;
        this.period = period;
        this.selectedPeak = selectedPeak;
        this.bandPeaks = bandPeaks;
        this.levelDb = levelDb;
        this.toneState = toneState;
        this.pendingState = pendingState;
        this.clippedState = clippedState;
        this.periodState = periodState;
        this.selectedPeakState = selectedPeakState;
        this.bandPeaksState = bandPeaksState;
        this.levelState = levelState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new SignalAveragingCoroutine(this.rows, this.row, this.tone, this.events, this.timestamp, this.peakTracker, this.clipped, this.period, this.selectedPeak, this.bandPeaks, this.levelDb, this.toneState, this.pendingState, this.clippedState, this.periodState, this.selectedPeakState, this.bandPeaksState, this.levelState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((SignalAveragingCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.rows.add(this.row);
        // Only one row is removed per call. The cap of 70 holds as long as rows grow only by one
        // per frame through here.
        if (this.rows.size() > 70) {
            this.rows.remove(0);
        }
        // toneState still holds the previous frame's tone here, because it is updated below. An
        // event is therefore logged only on the change from no tone to a tone, and a tone lasting
        // several frames adds one event. Moving setValue above this check would stop all logging.
        if (this.tone != null && this.toneState.getValue() == null) {
            this.events.add(0, new Pair<>(new Long(this.timestamp), new Integer(this.tone.hz)));
            if (this.events.size() > 20) {
                // The newest event is at index 0, so removing the last element drops the oldest.
                this.events.remove(this.events.size() - 1);
            }
        }
        this.toneState.setValue(this.tone);
        // pendingEvent is read from the shared tracker when this runs, not when the coroutine was
        // built.
        this.pendingState.setValue(this.peakTracker.pendingEvent);
        this.clippedState.setValue(this.clipped);
        this.periodState.setValue(this.period);
        this.selectedPeakState.setValue(this.selectedPeak);
        this.bandPeaksState.setValue(this.bandPeaks);
        float previousAverage = this.levelState.getValue().floatValue();
        float average = this.levelDb;
        // Smooth in the linear power domain, then convert back to dB
        if (previousAverage != 0.0f) {
            // The old level keeps weight 0.7 and the new one gets 0.3. For example, a previous -40
            // dB (1e-4) and a new -30 dB (1e-3) give 0.7e-4 + 0.3e-3 = 3.7e-4, which is about
            // -34.3 dB.
            double oldPower = Math.pow(10.0d, this.levelState.getValue().floatValue() / 10.0d) * (1 - 0.3f);
            double newPower = Math.pow(10.0d, average / 10.0d);
            average = (float) (Math.log10(newPower * 0.3f + oldPower) * 10.0d);
        }
        this.levelState.setValue(average);
        return Unit.INSTANCE;
    }
}
