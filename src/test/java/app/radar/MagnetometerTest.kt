package app.radar

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Vibrator
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToneGenerator
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class MagnetometerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(SensorManager::class.java)!!
    private val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)

    /** A detector listening to the device's magnetometer, as the magnet tool registers it. */
    private fun detector(): MagneticFieldDetector {
        shadowOf(magnetometer).setMaximumRange(2000f)
        shadowOf(manager).addSensor(magnetometer)
        val detector = MagneticFieldDetector(context)
        manager.registerListener(detector, detector.magnetometer, SensorManager.SENSOR_DELAY_GAME)
        return detector
    }

    /** Sends field readings of the given strength through the sensor service, past the detector's 50 ms display throttle. */
    private fun field(microtesla: Float, times: Int, pauseMs: Long = 55, stepNs: Long = 60_000_000L) {
        repeat(times) {
            shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetometer)
                    .setValues(floatArrayOf(0f, 0f, microtesla)).setTimestamp(SystemClockNs.next(stepNs)).build()
            )
            Thread.sleep(pauseMs)
        }
    }

    private object SystemClockNs {
        var now = 0L
        fun next(step: Long): Long { now += step; return now }
    }

    /** Beeps the feedback loop gives in 400 ms for the detector's present reading. */
    private fun beepsIn400ms(detector: MagneticFieldDetector): Int = runBlocking {
        ShadowToneGenerator.reset()
        val tone = ToneGenerator(AudioManager.STREAM_MUSIC, 80)
        val vibrator = context.getSystemService(Vibrator::class.java)
        val loop = launch {
            ProximityFeedbackLoop(true, detector, false, tone, mutableIntStateOf(0), mutableStateOf(false),
                mutableIntStateOf(1), mutableStateOf(true), mutableStateOf(true), vibrator)
        }
        delay(400)
        loop.cancel()
        ShadowToneGenerator.getPlayedTones().count { it.type() == ToneGenerator.TONE_PROP_BEEP }
    }

    @Test
    fun magnetComingCloserRaisesDeltaAndQuickensTheBeep() {
        val detector = detector()
        field(45f, 10)
        assertTrue(detector.calibrated.value)
        assertEquals(0, beepsIn400ms(detector))
        // Just past the threshold the beeps are 600 ms apart; close to the magnet, under 100 ms.
        field(52f, 12)
        assertEquals(7f, detector.deltaState.floatValue, 0.5f)
        assertEquals(1, beepsIn400ms(detector))
        assertEquals(30L, shadowOf(context.getSystemService(Vibrator::class.java)).milliseconds)
        field(340f, 15)
        assertEquals(295f, detector.deltaState.floatValue, 3f)
        assertEquals(detector.deltaState.floatValue, detector.peakState.floatValue, 0f)
        assertTrue(beepsIn400ms(detector) >= 3)
        field(1950f, 1)
        assertTrue(detector.saturated.value)
    }

    @Test
    fun humAtSixtyHertzIsMeasuredFromTheRingOfSamples() = runBlocking {
        val detector = detector()
        val levels = mutableStateOf<Pair<Float, Float>?>(null)
        val poller = launch { pollLevels(true, detector, levels) }
        // 300 samples at 500 Hz: 45 µT with a 3 µT ripple at 60 Hz.
        for (i in 0 until 300) {
            val t = i / 500.0
            shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(magnetometer)
                    .setValues(floatArrayOf(0f, 0f, (45 + 3 * sin(2 * PI * 60 * t)).toFloat()))
                    .setTimestamp((t * 1e9).toLong()).build()
            )
        }
        delay(700)
        poller.cancel()
        val (hum, reference) = levels.value!!
        assertEquals(3f, hum, 0.3f)
        assertTrue(reference < 0.5f)
        assertEquals(500f, detector.window.sampleRateHz, 5f)
        assertEquals(256, detector.window.size)
    }

    @Test
    fun tooFewSamplesPublishNoHum() = runBlocking {
        val detector = detector()
        val levels = mutableStateOf<Pair<Float, Float>?>(Pair(1f, 1f))
        field(45f, 100, pauseMs = 0)
        val poller = launch { pollLevels(true, detector, levels) }
        delay(700)
        poller.cancel()
        assertNull(levels.value)
    }
}
