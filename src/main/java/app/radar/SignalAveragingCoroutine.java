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

/**
 * Applies one captured scan snapshot to Compose state on the main coroutine. Every field is fixed
 * at construction, and create copies them into a fresh instance.
 */
public final class SignalAveragingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapshotStateList<float[]> history;
    public final float[] sample;
    public final Tone currentReading;
    public final SnapshotStateList<Pair<Long, Integer>> readings;
    public final long timestamp;
    public final PeakTracker peakTracker;
    public final boolean enabled;
    public final Long lastSeen;
    public final AudioPeak selectedPeak;
    public final List bandPeaks;
    public final float smoothedValue;
    public final MutableState<Tone> readingState;
    public final MutableState<Pair> scanState;
    public final MutableState<Boolean> enabledState;
    public final MutableState<Long> lastSeenState;
    public final MutableState<AudioPeak> selectedPeakState;
    public final MutableState<List> bandPeaksState;
    public final MutableState<Float> averageState;

    public SignalAveragingCoroutine(final SnapshotStateList history, final float[] sample, final Tone currentReading, final SnapshotStateList readings, final long timestamp, final PeakTracker peakTracker, final boolean enabled, final Long lastSeen, final AudioPeak selectedPeak, final List bandPeaks, final float smoothedValue, final MutableState readingState, final MutableState scanState, final MutableState enabledState, final MutableState lastSeenState, final MutableState selectedPeakState, final MutableState bandPeaksState, final MutableState averageState, Continuation completion) {
        super(2, completion);
        this.history = history;
        this.sample = sample;
        this.currentReading = currentReading;
        this.readings = readings;
        this.timestamp = timestamp;
        this.peakTracker = peakTracker;
        this.enabled = enabled;
        this.lastSeen = lastSeen;
        this.selectedPeak = selectedPeak;
        this.bandPeaks = bandPeaks;
        this.smoothedValue = smoothedValue;
        this.readingState = readingState;
        this.scanState = scanState;
        this.enabledState = enabledState;
        this.lastSeenState = lastSeenState;
        this.selectedPeakState = selectedPeakState;
        this.bandPeaksState = bandPeaksState;
        this.averageState = averageState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new SignalAveragingCoroutine(this.history, this.sample, this.currentReading, this.readings, this.timestamp, this.peakTracker, this.enabled, this.lastSeen, this.selectedPeak, this.bandPeaks, this.smoothedValue, this.readingState, this.scanState, this.enabledState, this.lastSeenState, this.selectedPeakState, this.bandPeaksState, this.averageState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((SignalAveragingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Keeps at most 70 samples, dropping the oldest each time one is added past the cap.
        this.history.add(this.sample);
        if (this.history.size() > 70) {
            this.history.remove(0);
        }
        if (this.currentReading != null && this.readingState.getValue() == null) {
            this.readings.add(0, new Pair<>(new Long(this.timestamp), new Integer(this.currentReading.hz)));
            if (this.readings.size() > 20) {
                this.readings.remove(this.readings.size() - 1);
            }
        }
        this.readingState.setValue(this.currentReading);
        this.scanState.setValue(this.peakTracker.pendingEvent);
        this.enabledState.setValue(this.enabled);
        this.lastSeenState.setValue(this.lastSeen);
        this.selectedPeakState.setValue(this.selectedPeak);
        this.bandPeaksState.setValue(this.bandPeaks);
        // A stored 0 means no average yet, so the first value is taken as is.
        float previousAverage = this.averageState.getValue().floatValue();
        float average = this.smoothedValue;
        // Smooth in the linear power domain, then convert back to dB
        if (previousAverage != 0.0f) {
            // New power carries weight 0.3. For example, old -60 dB gives 1e-6*0.7 = 7e-7, new -50
            // dB gives 1e-5*0.3 = 3e-6, and 10*log10(3.7e-6) ≈ -54.3 dB. Averaging in dB would
            // give -57.
            double oldPower = Math.pow(10.0d, this.averageState.getValue().floatValue() / 10.0d) * (1 - 0.3f);
            double newPower = Math.pow(10.0d, average / 10.0d);
            average = (float) (Math.log10(newPower * 0.3f + oldPower) * 10.0d);
        }
        this.averageState.setValue(average);
        return Unit.INSTANCE;
    }
}
