package app.radar

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.MacAddress
import android.net.wifi.rtt.RangingRequest
import android.net.wifi.rtt.RangingResult
import android.net.wifi.rtt.ResponderConfig
import android.net.wifi.rtt.WifiRttManager
import androidx.compose.runtime.mutableStateListOf
import kotlin.math.cos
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class FinderTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Medians per 45° sector, as the finder fills them while the user turns around. */
    private fun tracker(vararg medians: Int?) = BearingTracker().also { t ->
        medians.forEachIndexed { i, m -> if (m != null) repeat(3) { t.sectors[i].add(m + it - 1) } }
    }

    @Test
    fun bearingPointsAtTheStrongestHeading() {
        val result = tracker(-80, -78, -70, -55, -66, -79, -81, -80).estimate()!!
        assertEquals(135f, result.bearing, 0f)
        assertEquals(Confidence.CLEAR, result.confidence)
        assertEquals(8, result.sectors)
        // The peak's neighbours don't count against it; a small lead over the rest is weak.
        assertEquals(Confidence.WEAK, tracker(-60, -70, -80, -62, -63, -62, -62, -61).estimate()!!.confidence)
        // Fewer than five measured directions give no bearing.
        assertNull(tracker(-60, -70, null, -70, null, -70, null, null).estimate())
        assertEquals(4, tracker(-60, -70, null, -70, null, -70, null, null).countActive())
    }

    @Test
    fun compassTurnsTheShortWayRound() {
        val manager = context.getSystemService(SensorManager::class.java)!!
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR).also { shadowOf(manager).addSensor(it) }
        val sensor = OrientationSensor(context)
        assertTrue(sensor.hasCompass())
        manager.registerListener(sensor, sensor.rotationSensor, SensorManager.SENSOR_DELAY_GAME)
        fun face(degrees: Double) {
            val half = Math.toRadians(-degrees) / 2
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(floatArrayOf(0f, 0f, sin(half).toFloat(), cos(half).toFloat())).build())
        }
        repeat(40) { face(350.0) }
        assertEquals(350f, sensor.azimuth.floatValue, 0.5f)
        face(10.0)
        assertEquals(355f, sensor.azimuth.floatValue, 0.1f)
    }

    @Test
    fun rttResultGivesTheDistanceOnTheTrail() {
        val rtt = context.getSystemService(Context.WIFI_RTT_RANGING_SERVICE) as WifiRttManager
        val mac = MacAddress.fromString("02:00:00:00:00:01")
        fun result(status: Int, mm: Int) = RangingResult.Builder().setStatus(status).setMacAddress(mac)
            .setDistanceMm(mm).setDistanceStdDevMm(120).build()
        val trail = mutableStateListOf<RangeSample>()
        val request = RangingRequest.Builder()
            .addResponder(ResponderConfig.Builder().setMacAddress(mac).build()).build()
        fun range(vararg results: RangingResult) {
            shadowOf(rtt).setRangeResults(results.toList())
            rtt.startRanging(request, context.mainExecutor, RangingCallback(TrailAppender(trail, 1.5f, -2f)))
            ShadowLooper.idleMainLooper()
        }
        range(result(RangingResult.STATUS_FAIL, 0), result(RangingResult.STATUS_SUCCESS, 2350))
        assertEquals(listOf(RangeSample(1.5f, -2f, 2.35, 0.12)), trail.toList())
        range(result(RangingResult.STATUS_SUCCESS, -120))
        assertEquals(0.0, trail[1].meters, 0.0)
        range(result(RangingResult.STATUS_FAIL, 3000))
        assertEquals(2, trail.size)
    }
}
