package app.radar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Poll the rolling ring buffer every ~500ms and publish a pair of readings
 * computed over its samples once it holds at least 128 of them.
 */
internal suspend fun pollLevels(
    isRunning: Boolean,
    detector: MagneticFieldDetector,
    levels: MutableState<Pair<Float, Float>?>,
) {
    // isRunning is a copied value, so once true the loop ends only when the coroutine is cancelled
    // at delay.
    while (isRunning) {
        delay(500)
        val ring = detector.window
        var out: Pair<Float, Float>? = null
        // The window stays locked for the whole computation so index, size and samples stay
        // consistent.
        synchronized(ring) {
            val n = ring.size
            if (n >= 128) {
                // The ring holds 256 entries, oldest first. With index 10 and size 200, the first
                // slot is (10 - 200 + 256) % 256 = 66.
                val idx = IntArray(n) { (ring.index - ring.size + it + 256) % 256 }
                val firstStamp = ring.timestamps[idx[0]]
                // Timestamps are in nanoseconds, giving a span in seconds.
                val span = (ring.timestamps[idx[n - 1]] - firstStamp) / 1_000_000_000.0
                if (span > 0.5) {
                    // n - 1 intervals over the span. For example, 128 samples over 2.54 s gives 50
                    // Hz.
                    ring.sampleRateHz = ((n - 1) / span).toFloat()
                    // Average over three reference frequencies, plus a separate
                    // reading at 60.0.
                    val mean = Ref.DoubleRef()
                    for (i in 0 until n) mean.element += ring.values[idx[i]]
                    mean.element /= ring.size
                    val reference = (
                        SignalBuffer.windowedMagnitude(ring, idx, firstStamp, mean, 52.7) +
                        SignalBuffer.windowedMagnitude(ring, idx, firstStamp, mean, 66.1) +
                        SignalBuffer.windowedMagnitude(ring, idx, firstStamp, mean, 46.3)
                    ) / 3f
                    val hum = SignalBuffer.windowedMagnitude(ring, idx, firstStamp, mean, 60.0)
                    out = Pair(hum, reference)
                }
            }
        }
        // null is published when fewer than 128 samples exist or the span is 0.5 s or less.
        levels.value = out
    }
}
