package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.util.Range;
import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.AppLauncher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToneGenerator;

/** The motion alarm, the magnetometer and the lens finder, used from MainActivity with the sensors and camera they read. */
@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {
    private final AppLauncher app = new AppLauncher();
    private SensorManager sensors;

    @Before
    public void start() {
        app.start();
        app.command("click Dar permiso y escanear");
        sensors = app.activity().getSystemService(SensorManager.class);
        ShadowToneGenerator.reset();
    }

    @After
    public void quit() {
        app.quit();
    }

    private Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setMaximumRange(2000f);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, long timestampNs, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(timestampNs).build());
    }

    private String open(String title) {
        app.command("click Herramientas de sensores");
        return app.command("click " + title);
    }

    private static boolean played(int tone) {
        return ShadowToneGenerator.getPlayedTones().stream().anyMatch(t -> t.type() == tone);
    }

    @Test
    public void motionAlarmArmsAfterItsCountdownSoundsOnAShakeAndDisarms() {
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        open("Alarma de movimiento");
        // High sensitivity: two readings in a row 0.6 m/s² off the resting one are enough.
        app.command("click Alta");
        assertTrue(app.command("click Armar (10 s para colocarlo)").contains("Armando en 10 s"));
        app.command("wait 10");
        for (int i = 0; i < 20; i++) {
            send(accelerometer, 0, 0f, 0f, 9.8f);
        }
        assertTrue(app.command("screen").contains("Text \"🛡 Armada: vigilando.\""));
        send(accelerometer, 0, 0f, 0f, 10.8f);
        send(accelerometer, 0, 0f, 0f, 10.8f);
        assertTrue(app.command("screen").contains("Text \"🚨 ¡Alarma! sacudida (1.0 m/s²)\""));
        assertTrue(played(ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK));
        assertTrue(app.command("click Parar y desarmar").contains("Armar (10 s para colocarlo)"));
        assertEquals(2, app.activity().getSharedPreferences("optiradar", 0).getInt("motion_sens", 1));
        assertTrue(app.command("click ‹ Volver").contains("Text \"Herramientas de sensores\""));
    }

    @Test
    public void magnetShowsTheChangeBeepsVibratesAndMeasuresTheHum() throws Exception {
        Sensor magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        assertTrue(open("Imanes y metal").contains("Text \"Calibrando… deja el móvil quieto.\""));
        // 45 µT at rest, then a magnet: 7 µT more; readings past the detector's 50 ms display throttle.
        for (int i = 0; i < 30; i++) {
            send(magnetometer, i * 60_000_000L, 0f, 0f, i < 10 ? 45f : 52f);
            Thread.sleep(55);
        }
        String screen = app.command("wait 1");
        assertTrue(screen, screen.contains("Text \"Cambio: 7.0 µT\""));
        assertTrue(screen, screen.contains("Máximo: 7.0 µT"));
        assertTrue(screen, screen.contains("Canvas"));
        assertTrue(played(ToneGenerator.TONE_PROP_BEEP));
        assertEquals(30L, shadowOf(app.activity().getSystemService(Vibrator.class)).getMilliseconds());
        // Then two seconds at 500 Hz with a 3 µT ripple at 60 Hz (a cable with current).
        for (int i = 0; i < 1000; i++) {
            send(magnetometer, 2_000_000_000L + i * 2_000_000L, 0f, 0f, (float) (52 + 3 * Math.sin(2 * Math.PI * 60 * i / 500.0)));
        }
        screen = app.command("wait 1");
        assertTrue(screen, screen.contains("Text \"Zumbido de 60 Hz (cables con corriente): 3.00 µT · fondo 0.01 µT\""));
        assertTrue(app.command("click Borrar máximo").contains("Máximo: 0.0 µT"));
        assertTrue(app.command("click Recalibrar aquí").contains("Calibrando"));
        assertTrue(app.command("click 🔦 Buscar lentes con cámara y linterna").contains("Text \"Buscar lentes\""));
        assertTrue(app.command("back").contains("Text \"Imanes y metal\""));
        assertTrue(app.command("back").contains("Text \"Herramientas de sensores\""));
    }

    @Test
    public void lensFinderLightsTheTorchDimsExposureAndCountsGlints() throws Exception {
        Camera camera = new Camera(true, new Range<>(-8, 8));
        ProcessCameraProvider.install(camera);
        Sensor light = sensor(Sensor.TYPE_LIGHT);
        open("Buscar lentes");
        String screen = app.command("wait 1");
        assertTrue(screen, screen.contains("Text \"🔦 Linterna encendida\""));
        assertTrue(camera.getCameraControl().isTorchOn());
        assertEquals(-8, camera.getCameraControl().getExposureCompensationIndex());
        send(light, 0, 12f);
        assertTrue(app.command("screen").contains("Text \"Luz ambiente: 12 lx\""));
        app.command("click Precisión alta");
        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(app.activity()).get();
        for (int i = 0; i < 6; i++) {
            provider.deliver(LensFinderTest.frame(0, 3, new int[] {100, 100}, new int[] {400, 300}));
            Thread.sleep(100);
            screen = app.command("wait 0.15");
        }
        assertTrue(screen, screen.contains("Text \"Posibles lentes: 2\""));
        assertTrue(app.command("click ‹ Volver").contains("Text \"Herramientas de sensores\""));
    }
}
