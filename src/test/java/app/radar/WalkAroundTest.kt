package app.radar

import android.hardware.Sensor
import android.hardware.SensorManager
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.log10
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class WalkAroundTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(SensorManager::class.java)!!
    private val sensors = listOf(Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_STEP_DETECTOR, Sensor.TYPE_ACCELEROMETER)
        .associateWith { ShadowSensor.newInstance(it).also { s -> shadowOf(manager).addSensor(s) } }

    /** A tracker listening as the walk-around screen registers it: compass, and steps or accelerometer. */
    private fun tracker(stepSensor: Boolean) = StepHeadingTracker(context, stepSensor).also {
        manager.registerListener(it, it.rotationVector, SensorManager.SENSOR_DELAY_GAME)
        manager.registerListener(it, if (stepSensor) it.stepDetector else it.accelerometer, SensorManager.SENSOR_DELAY_GAME)
    }

    private fun send(type: Int, vararg values: Float) = shadowOf(manager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensors.getValue(type)).setValues(values).build()
    )

    /** Holds the phone facing the given compass bearing for a moment. */
    private fun face(degrees: Double) = repeat(25) {
        val half = Math.toRadians(-degrees) / 2
        send(Sensor.TYPE_ROTATION_VECTOR, 0f, 0f, sin(half).toFloat(), cos(half).toFloat())
    }

    @Test
    fun stepsAlongTheHeadingMoveThePosition() {
        val t = tracker(true)
        face(90.0)
        assertEquals(90f, t.heading.floatValue, 0.5f)
        repeat(4) { send(Sensor.TYPE_STEP_DETECTOR, 1f) }
        face(0.0)
        repeat(3) { send(Sensor.TYPE_STEP_DETECTOR, 1f) }
        assertEquals(2.8f, t.posX.floatValue, 0.05f)
        assertEquals(2.1f, t.posY.floatValue, 0.05f)
        assertEquals(7, t.stepCount.intValue)
    }

    @Test
    fun withoutStepSensorAPeakAboveAverageIsOneStepAndNeedsAPause() {
        val t = tracker(false)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12f)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12f)
        assertEquals(1, t.stepCount.intValue)
        Thread.sleep(350)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12f)
        assertEquals(2, t.stepCount.intValue)
        assertEquals(1.4f, t.posY.floatValue, 0.01f)
    }

    private fun solve(ranges: List<RangeSample>, samples: List<Sample>, walked: Float) =
        PositionSolver(ranges, samples, walked, null).invokeSuspend(Unit) as Estimate?

    @Test
    fun solverFindsTheEmitterFromRangesOrFromSignalStrength() {
        // Three RTT ranges from spread-out spots meet at (2, 3).
        val ranges = listOf(0f to 0f, 4f to 0f, 0f to 4f).map { (x, y) -> RangeSample(x, y, hypot(2.0 - x, 3.0 - y), 0.3) }
        val fix = solve(ranges, emptyList(), 20f)!!
        assertEquals(2f, fix.x, 0.26f)
        assertEquals(3f, fix.y, 0.26f)
        assertEquals(0.0, fix.exponent, 0.0)
        assertEquals(fix.radius, solve(ranges, emptyList(), 0f)!!.radius + 0.6f, 0.001f)
        // Walking a 5 x 5 grid, each spot read three times, around an emitter at (3, 4).
        val samples = (0..4).flatMap { i -> (0..4).flatMap { j ->
            val d = hypot(1.5 * i - 3, 1.5 * j - 4).coerceAtLeast(0.5)
            List(3) { Sample(1.5f * i, 1.5f * j, (-45 - 25 * log10(d)).toInt()) }
        } }
        val guess = solve(ranges.take(2), samples, 0f)!!
        assertTrue(hypot(guess.x - 3.0, guess.y - 4.0) < 0.6)
        assertEquals(25, guess.cells)
        assertNull(solve(ranges.take(2), samples.take(9), 0f))
    }
}
