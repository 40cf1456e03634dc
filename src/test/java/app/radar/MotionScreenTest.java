package app.radar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.ToneGenerator;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import app.ui.util.ResultKt;
import java.time.Duration;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToneGenerator;

/** J33: armed after its countdown, the motion alarm goes off with sound on a shake and disarms. */
@RunWith(RobolectricTestRunner.class)
public class MotionScreenTest {
    @Test
    public void aShakeAfterTheCountdownSoundsTheAlarmUntilDisarmed() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SensorManager manager = activity.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(accelerometer);
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((c, changed) -> {
            ResultKt.motionScreen(() -> Unit.INSTANCE, c, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToneGenerator.reset();

        view.click("Armar (10 s para colocarlo)");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Armando en 10 s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (int i = 0; i < 20; i++) accel(manager, accelerometer, 9.8f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Text \"🛡 Armada: vigilando.\""));

        // Medium sensitivity: three readings in a row 3 m/s² off the resting one.
        for (int i = 0; i < 3; i++) accel(manager, accelerometer, 12.8f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Text \"🚨 ¡Alarma! sacudida (3.0 m/s²)\""));
        assertTrue(ShadowToneGenerator.getPlayedTones().stream().anyMatch(t -> t.type() == ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK));

        view.click("Parar y desarmar");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Armar (10 s para colocarlo)"));
    }

    private static void accel(SensorManager manager, Sensor accelerometer, float z) {
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0f, 0f, z}).build());
    }
}
