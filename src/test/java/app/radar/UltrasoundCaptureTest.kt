package app.radar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord

private const val SR = 48000
private const val SIZE = 4096

/** A microphone: sample k is signal(k), delivered no faster than the sample rate. */
private class Microphone(val signal: (Long) -> Int) : ShadowAudioRecord.AudioRecordSource {
    private var k = 0L
    private var start = 0L
    override fun readInShortArray(buf: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
        if (start == 0L) start = System.nanoTime()
        for (j in 0 until size) buf[offset + j] = signal(k++).toShort()
        val ahead = k * 1_000_000_000L / SR - (System.nanoTime() - start)
        if (ahead > 1_000_000L) Thread.sleep(ahead / 1_000_000L)
        return size
    }
}

private fun tone(hz: Int, amplitude: Int, k: Long) = (amplitude * sin(2 * PI * hz * k / SR)).toInt()

@RunWith(RobolectricTestRunner::class)
class UltrasoundCaptureTest {
    // The states the ultra screen hands to startCapture, in its order.
    private val status = mutableStateOf<String?>(null)
    private val picker = mutableStateOf(false)
    private val tone = mutableStateOf<Any?>(null)
    private val pending = mutableStateOf<Any?>(null)
    private val clipped = mutableStateOf<Any?>(false)
    private val period = mutableStateOf<Any?>(null)
    private val selected = mutableStateOf<Any?>(null)
    private val bands = mutableStateOf<Any?>(emptyList<Band>())
    private val level = mutableStateOf<Any?>(0f)
    private val rows = SnapshotStateList<Any?>()
    private val detections = SnapshotStateList<Any?>()
    private val scope = CoroutineScope(Dispatchers.Default)

    private fun capture(mic: Microphone, timeoutMs: Long, done: () -> Boolean) {
        ShadowAudioRecord.setSource(mic)
        scope.launch {
            startCapture(SR, SIZE, 17500, 22000, 96, RuntimeEnvironment.getApplication(), status, picker,
                tone, pending, clipped, period, selected, bands, level, rows, detections)
        }.idleMainUntil(timeoutMs, done)
    }

    @After
    fun clearSource() = ShadowAudioRecord.clearSource()

    @Test
    fun steadyUltrasoundToneIsDetectedWithItsFrequencyAndLevel() {
        capture(Microphone { tone(19000, 8000, it) }, 15000) { tone.value != null }
        val found = tone.value as Tone
        assertEquals(19000.0, found.hz.toDouble(), 15.0)
        assertTrue(found.sinceMs >= 3000)
        @Suppress("UNCHECKED_CAST")
        val first = detections.first() as kotlin.Pair<Long, Int>
        assertEquals(found.hz, first.second)
        // RMS 8000/√2 is 15.3 dB under full scale, shown as 90 − 15.3.
        assertEquals(74.7, (level.value as Float).toDouble(), 0.5)
        assertEquals(false, clipped.value)
        assertEquals(96, (rows.last() as FloatArray).size)
        assertEquals(null, status.value)
    }

    @Test
    fun pulsedToneGivesItsRhythm() {
        // 100 ms beeps every 500 ms.
        capture(Microphone { k -> if (k * 1000 / SR % 500 < 100) tone(19000, 8000, k) else 0 }, 15000) {
            period.value != null
        }
        // Frame times come from the wall clock, which a busy machine makes jitter.
        assertEquals(500.0, (period.value as Long).toDouble(), 100.0)
        assertEquals(null, tone.value)
    }

    @Test
    fun fullScaleSoundIsFlaggedAsClipping() {
        capture(Microphone { tone(1000, 32767, it) }, 10000) { clipped.value == true }
        assertEquals(true, clipped.value)
        assertTrue(abs((level.value as Float) - 87f) < 1f)
    }
}
