package app.radar

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loop principal de captura de audio + proceso de muestras.
 *
 * Lee bloques PCM grandes (reutilizando partes del bloque anterior con superposición
 * del 50%) y calcula el espectro con [computeSpectrum]. Antes de arrancar vacía la
 * lista y reinicia dos estados.
 */
internal suspend fun startCapture(
    sampleRate: Int,
    fftSize: Int,
    minFreq: Int,
    maxFreq: Int,
    totalBands: Int,
    context: Context,
    statusText: MutableState<String?>,
    pickerMode: MutableState<Boolean>,
    toneState: MutableState<Any?>,
    pendingState: MutableState<Any?>,
    clippedState: MutableState<Any?>,
    periodState: MutableState<Any?>,
    selectedPeakState: MutableState<Any?>,
    bandPeaksState: MutableState<Any?>,
    levelState: MutableState<Any?>,
    rows: SnapshotStateList<Any?>,
    events: SnapshotStateList<Any?>,
) {
    // Cleared on the caller's context before capture, so stale entries and readings never mix with
    // new frames.
    rows.clear()
    toneState.value = null
    pendingState.value = null
    // Blocking AudioRecord reads run on Default. This call suspends until the capture loop is
    // cancelled or the microphone fails to open.
    withContext(Dispatchers.Default) {
        runAudioLevelCapture(
            sampleRate,
            fftSize,
            minFreq,
            maxFreq,
            totalBands,
            context,
            statusText,
            pickerMode,
            toneState,
            pendingState,
            clippedState,
            periodState,
            selectedPeakState,
            bandPeaksState,
            levelState,
            rows,
            events,
        )
    }
}
