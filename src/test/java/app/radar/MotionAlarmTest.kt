package app.radar

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class MotionAlarmTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val status = mutableStateOf("arming")
    private val calibrated = mutableStateOf(false)
    private val alarm = mutableStateOf<String?>(null)

    /** The alarm screen's part: listen to the accelerometer and run the arming countdown. */
    private fun arm(sensitivity: Int) {
        shadowOf(manager).addSensor(accelerometer)
        val motion = MotionState(sensitivity)
        manager.registerListener(ShakeDetector(motion, status, calibrated, alarm), accelerometer, SensorManager.SENSOR_DELAY_GAME)
        CoroutineScope(Dispatchers.Main).launch { ArmCountdown(motion, status, mutableIntStateOf(0), calibrated).run() }
        ShadowLooper.idleMainLooper()
    }

    private fun accel(x: Float, y: Float, z: Float, times: Int = 1) = repeat(times) {
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, y, z)).build()
        )
    }

    @Test
    fun shakesAfterTheCountdownSetOffTheAlarm() {
        arm(1)
        accel(0f, 0f, 14f, 5)
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS)
        assertEquals("arming", status.value)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("armed", status.value)
        accel(0f, 0f, 9.8f, 20)
        assertEquals(true, calibrated.value)
        // Hits must come in a row: a quiet reading starts the count again.
        accel(0f, 0f, 12.8f, 2)
        accel(0f, 0f, 9.8f)
        accel(0f, 0f, 12.8f, 2)
        assertEquals("armed", status.value)
        assertNull(alarm.value)
        accel(0f, 0f, 12.8f)
        assertEquals("alarm", status.value)
        assertEquals("sacudida (3.0 m/s²)", alarm.value)
    }

    @Test
    fun tiltingPastTheLimitIsReportedAsLifted() {
        arm(0)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        accel(0f, 0f, 9.8f, 20)
        val a = Math.toRadians(30.0)
        accel(0f, (9.8 * sin(a)).toFloat(), (9.8 * cos(a)).toFloat(), 3)
        assertEquals("armed", status.value)
        accel(0f, (9.8 * sin(a)).toFloat(), (9.8 * cos(a)).toFloat())
        assertEquals("alarm", status.value)
        assertEquals("lo han inclinado o levantado (30°)", alarm.value)
    }
}
