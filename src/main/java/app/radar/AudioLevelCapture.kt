/*
 * Runs a microphone capture loop that reads 16-bit mono PCM windows and turns each into a
 * spectrum. From each window it derives a level in dB, a clipping flag, a tracked tone peak, a
 * rhythm period and per-bar heights. After a full window, the next one reuses its second half, so
 * consecutive windows overlap by 50%. Each window's results go to the main dispatcher through
 * SignalAveragingCoroutine, together with the shared Compose states and lists. The finally block
 * stops and releases the recorder when the loop ends or the coroutine is cancelled.
 */
package app.radar

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.util.computeSpectrum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.math.log10
import kotlin.math.sqrt

internal suspend fun CoroutineScope.runAudioLevelCapture(
    sr: Int,
    size: Int,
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
    // Prefer UNPROCESSED (9); fall back to VOICE_RECOGNITION (6) if the
    // device doesn't advertise unprocessed support.
    val am = context.getSystemService(AudioManager::class.java)
    val unprocSupport = am?.getProperty(
        AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED
    )
    // UNPROCESSED is chosen only when the property string is exactly "true". A missing
    // AudioManager or a null property falls back to VOICE_RECOGNITION.
    val primarySrc = if (unprocSupport == "true")
        android.media.MediaRecorder.AudioSource.UNPROCESSED
    else android.media.MediaRecorder.AudioSource.VOICE_RECOGNITION

    val minBufferSize = AudioRecord.getMinBufferSize(
        sr,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT
    )
    // The buffer holds at least size * 4 bytes, which is two windows of 16-bit samples. A
    // constructor exception becomes null and is handled like a failed initialization.
    val recorder = runCatching {
        AudioRecord(
            primarySrc,
            sr,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            maxOf(minBufferSize, size * 4)
        )
    }.getOrNull()
    if (recorder == null || recorder.state != AudioRecord.STATE_INITIALIZED) {
        statusText.value = "No se pudo abrir el micrófono (¿lo está usando otra app?)"
        recorder?.release()
        return
    }
    // Wider search range in picker mode.
    val peakTracker = if (pickerMode.value) PeakTracker(sr, size, 200, 23500) else PeakTracker(sr, size, 17500, 22000)
    val rhythm = RhythmDetector()
    // Bin index is freq * size / sr, computed in Long to avoid Int overflow. With sr=48000 and
    // size=4096 this gives soundLow 1493 and soundHigh 1877.
    val soundLow = (17500L * size / sr).toInt()
    val soundHigh = (size * 22000L / sr).toInt()
    val audioBuf = ShortArray(size)
    val fftScratch = SampleBuffer(size)

    var overlap = false
    var gotPrevious = false

    try {
        recorder.startRecording()
        while (isActive) {
            // When the previous window was full, its upper half moves down and only size/2 new
            // samples are read.
            var n = if (gotPrevious) {
                System.arraycopy(audioBuf, size / 2, audioBuf, 0, size / 2)
                size / 2
            } else 0
            while (n < size && isActive) {
                val r = recorder.read(audioBuf, n, size - n)
                // A read returning 0 or an error code ends filling. The gap is zero-filled, and
                // overlap becomes false, so the next window starts empty.
                if (r <= 0) break
                n += r
            }
            if (n < size) java.util.Arrays.fill(audioBuf, maxOf(n, 0), size, 0.toShort())
            overlap = (n >= size)

            val spectrum = computeSpectrum(audioBuf, size, fftScratch)

            // RMS counts only the n samples actually held, so zero padding does not lower it.
            val rms = if (n <= 0) 0.0 else {
                var sqr = 0.0
                for (i in 0 until n) {
                    val f = audioBuf[i].toDouble()
                    sqr += f * f
                }
                sqrt(sqr / n)
            }
            // Level is dBFS shifted by +90 and clamped to 0..130. For example, rms 3276.8 gives
            // 20·log10(0.1)+90 = 70. An rms below 1 gives 0.
            val level = if (rms < 1.0) 0.0
            else (20.0 * log10(rms / 32768.0) + 90.0).coerceIn(0.0, 130.0)
            val levelDb = level.toFloat()

            // Clip detector: flags the window when any sample reaches ±32700.
            var clipped = false
            val clipThresh = 32700.toShort()
            run {
                // With overlap, the scan covers the carried-over half too, so one clipped sample
                // can flag two consecutive windows.
                val limit = minOf(n, audioBuf.size)
                var j = 0
                while (j < limit) {
                    val s = audioBuf[j]
                    if (s >= clipThresh || s <= -clipThresh) {
                        clipped = true
                        break
                    }
                    j++
                }
            }

            val now = System.currentTimeMillis()
            val tone = peakTracker.detectPeak(spectrum, now)
            // pickerMode is reread every window, but the peakTracker's search range was fixed once
            // before the loop.
            val selectedPeak = if (pickerMode.value) SpectrumAnalyzer.peakNear(spectrum, sr, size, minFreq, maxFreq) else null
            val bandPeaks = if (pickerMode.value) SpectrumAnalyzer.peakPerBand(spectrum, sr, size) else emptyList<Band>()
            // Strongest bin in the active band: the selected range in picker
            // mode, the preset band otherwise.
            var bandMax = -140f
            if (pickerMode.value) {
                // lo skips the DC bin, and hi stays below the Nyquist bin.
                val lo = (minFreq.toLong() * size / sr).toInt().coerceAtLeast(1)
                val hi = (maxFreq.toLong() * size / sr).toInt().coerceAtMost(size / 2 - 1)
                for (i in lo..hi) if (spectrum[i] > bandMax) bandMax = spectrum[i]
            } else {
                for (b in soundLow..soundHigh) if (spectrum[b] > bandMax) bandMax = spectrum[b]
            }
            val period = rhythm.estimatePeriod(bandMax, now)
            // Max-pool amplitude over each bar's sub-range (no averaging across
            // the band).
            val heights = FloatArray(totalBands) { b ->
                val lo = (minFreq + (maxFreq - minFreq) * b / totalBands).toLong() * size / sr
                // Each bar spans an equal slice of minFreq..maxFreq. For 17500..22000 over 45 bars
                // at 48000/4096, bar 0 covers bins 1493..1501. Adjacent bars share their boundary
                // bin, and an empty range leaves -140.
                val hi = (minFreq + (maxFreq - minFreq) * (b + 1) / totalBands).toLong() * size / sr
                val lo2 = lo.toInt(); val hi2 = hi.toInt().coerceAtMost(size / 2 - 1)
                var mx = -140f
                if (lo2 <= hi2) for (i in lo2..hi2) if (spectrum[i] > mx) mx = spectrum[i]
                mx
            }
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, SignalAveragingCoroutine(rows, heights, tone, events, now, peakTracker, clipped, period, selectedPeak, bandPeaks, levelDb, toneState, pendingState, clippedState, periodState, selectedPeakState, bandPeaksState, levelState, null) as suspend CoroutineScope.() -> Any?)
            // Set only after the main-thread handoff, so the next window reuses half of this one
            // only if this window was full.
            gotPrevious = overlap
        }
    } finally {
        // Any exception from stop is absorbed, so release still runs.
        runCatching { recorder.stop() }
        recorder.release()
    }
}
