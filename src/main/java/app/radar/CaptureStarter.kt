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
    sr: Int,
    size: Int,
    minFreq: Int,
    maxFreq: Int,
    totalBands: Int,
    context: Context,
    statusText: MutableState<String?>,
    listState: MutableState<Boolean>,
    spectrumState: MutableState<Any?>,
    readingState: MutableState<Any?>,
    scanState: MutableState<Any?>,
    enabledState: MutableState<Any?>,
    lastSeenState: MutableState<Any?>,
    holderState: MutableState<Any?>,
    markerState: MutableState<Any?>,
    list: SnapshotStateList<Any?>,
    levelsOut: SnapshotStateList<Any?>,
) {
    // Cleared on the caller's context before capture, so stale entries and readings never mix with
    // new frames.
    list.clear()
    spectrumState.value = null
    readingState.value = null
    // Blocking AudioRecord reads run on Default. This call suspends until the capture loop is
    // cancelled or the microphone fails to open.
    withContext(Dispatchers.Default) {
        runAudioLevelCapture(
            sr,
            size,
            minFreq,
            maxFreq,
            totalBands,
            context,
            statusText,
            listState,
            spectrumState,
            readingState,
            scanState,
            enabledState,
            lastSeenState,
            holderState,
            markerState,
            list,
            levelsOut,
        )
    }
}
