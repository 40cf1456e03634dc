package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** J39: the magnet tool listens to the magnetometer, shows the change, beeps, and its buttons act. */
@RunWith(RobolectricTestRunner.class)
public class MagnetScreenTest {
    @Test
    public void aMagnetNearbyShowsItsChangeBeepsAndTheButtonsAct() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SensorManager manager = activity.getSystemService(SensorManager.class);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(manager).addSensor(magnetometer);
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        int[] calls = new int[2];
        view.setContent((c, changed) -> {
            ResultKt.magnetScreen(() -> { calls[0]++; return Unit.INSTANCE; }, () -> { calls[1]++; return Unit.INSTANCE; }, c, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Text \"Calibrando… deja el móvil quieto.\""));
        assertTrue(view.getKeepScreenOn());

        // 45 µT at rest, then 7 µT more: readings past the detector's 50 ms display throttle.
        ShadowToneGenerator.reset();
        for (int i = 0; i < 30; i++) {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                    .setValues(new float[] {0f, 0f, i < 10 ? 45f : 52f}).setTimestamp(i * 60_000_000L).build());
            Thread.sleep(55);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String screen = view.screen();
        assertTrue(screen, screen.contains("Text \"Cambio: 7.0 µT\""));
        assertTrue(screen, screen.contains("Máximo: 7.0 µT"));
        assertFalse(screen, screen.contains("Calibrando"));
        assertTrue(screen, screen.contains("Canvas"));
        assertTrue(ShadowToneGenerator.getPlayedTones().stream().anyMatch(t -> t.type() == ToneGenerator.TONE_PROP_BEEP));

        view.click("Borrar máximo");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Máximo: 0.0 µT"));
        view.click("Recalibrar aquí");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Calibrando"));
        view.click("🔦 Buscar lentes con cámara y linterna");
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);

        view.disposeComposition();
        assertFalse(view.getKeepScreenOn());
        assertTrue(shadowOf(manager).getListeners().isEmpty());
    }
}
