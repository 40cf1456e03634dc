package app.radar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ToneRulesTest {
    // 48 kHz, 4096-point FFT: 2048 bins of 11.7 Hz; the tracker looks at 17.5-22 kHz.
    private val tracker = PeakTracker(48000, 4096, 17500, 22000)

    private fun spectrum(peakDb: Float) = FloatArray(2048) { -100f }.also { it[1621] = peakDb }

    @Test
    fun peakBecomesToneOnlyAfterThreeSeconds() {
        assertNull(tracker.detectPeak(spectrum(-40f), 0))
        assertNull(tracker.detectPeak(spectrum(-40f), 2999))
        assertEquals(2999L, tracker.pendingEvent.second)
        val tone = tracker.detectPeak(spectrum(-40f), 3000)
        assertEquals(18996, tone.hz)
        assertEquals(3000L, tone.sinceMs)
        assertNull(tracker.pendingEvent)
    }

    @Test
    fun peakUnder18DbOverTheFloorIsNoTone() {
        tracker.detectPeak(spectrum(-83f), 0)
        assertNull(tracker.detectPeak(spectrum(-83f), 5000))
        assertNull(tracker.pendingEvent)
    }

    @Test
    fun trackSurvivesTwoMissedFramesButNotThree() {
        tracker.detectPeak(spectrum(-40f), 0)
        tracker.detectPeak(spectrum(-100f), 1000)
        tracker.detectPeak(spectrum(-100f), 1100)
        assertNotNull(tracker.detectPeak(spectrum(-40f), 3000))
        repeat(3) { tracker.detectPeak(spectrum(-100f), 3100L + it) }
        assertNull(tracker.detectPeak(spectrum(-40f), 4000))
        assertEquals(0L, tracker.pendingEvent.second)
    }

    private fun period(beats: List<Long>): Long? {
        val rhythm = RhythmDetector()
        var period: Long? = null
        for (t in 0L..6000L step 50) period = rhythm.estimatePeriod(if (beats.any { t in it until it + 100 }) -20f else -100f, t)
        return period
    }

    @Test
    fun onlySteadyBeatsGiveARhythm() {
        assertEquals(600L, period((1000L..5800L step 600).toList()))
        assertNull(period(listOf(1000L, 1300L, 2400L, 2600L, 3900L, 4200L, 5600L)))
    }
}
