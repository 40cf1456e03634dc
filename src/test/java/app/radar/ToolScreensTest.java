package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Range;
import androidx.activity.ComponentActivity;
import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import app.detect.AppUtils;
import app.scan.ScanUtils;
import app.ui.util.ResultKt;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import rtltcp.RtlTcpServer;

/** The tool screens composed in an activity: what each shows and does with its logic's input. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    private final ComposeView view = new ComposeView(activity);
    private final List<Object> calls = new ArrayList<>();
    private final Function0<Unit> close = () -> {
        calls.add("close");
        return Unit.INSTANCE;
    };

    private void show(java.util.function.Consumer<Composer> screen) {
        activity.setContentView(view);
        view.setContent((composer, changed) -> {
            screen.accept(composer);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (where the screens' state is written) until done() or the timeout. */
    private boolean idleUntil(long timeoutMs, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    private void grant(String permission) {
        shadowOf(activity.getApplication()).grantPermissions(permission);
    }

    @Test
    public void toolsMenuListsTheToolsAndHandsOnThePickedOne() {
        Function1<Object, Unit> pick = id -> {
            calls.add(id);
            return Unit.INSTANCE;
        };
        show(c -> ResultKt.toolsMenu(close, pick, c, 54));
        for (String title : new String[] {"Barrido de la habitación", "Antena falsa", "Radio SDR", "Cámaras en mi Wi-Fi", "Drones (Remote ID)",
                "Qué detecta y qué no", "Capacidades de este móvil", "Lugares", "Alarma de movimiento", "Analizador Wi-Fi", "Ultrasonidos",
                "Modo registro", "Imanes y metal", "Buscar lentes"}) {
            assertTrue(title, view.screen().contains("Text \"" + title + "\""));
        }
        view.click("Radio SDR");
        view.click("Buscar lentes");
        activity.onBackPressed();
        assertEquals(List.of("sdr", "lens", "close"), calls);
    }

    @Test
    public void finderCountsStepsAndSamplesAndStartsAgain() throws Exception {
        grant("android.permission.ACTIVITY_RECOGNITION");
        SensorManager sensors = activity.getSystemService(SensorManager.class);
        Sensor step = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(step);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        BeaconDevice device = new BeaconDevice("AA:BB:CC:00:00:09");
        device.lastSeen1 = System.currentTimeMillis();
        device.avgRssi = -60;
        BleWifiScanner.devices.put(device.address, device);
        try {
            show(c -> ResultKt.finderScreen(false, device.address, close, c, 384));
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < 2; i++) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(step).setValues(new float[] {1f}).build());
            }
            assertTrue(view.screen(), idleUntil(5000, () -> view.screen().contains("Pasos: 2 · medidas: 1")));
            assertTrue(view.getKeepScreenOn());
            view.click("Reiniciar");
            ShadowLooper.idleMainLooper();
            assertTrue(view.screen(), view.screen().contains("Pasos: 0 · medidas: 0"));
        } finally {
            BleWifiScanner.devices.remove(device.address);
            view.disposeComposition();
        }
        assertFalse(view.getKeepScreenOn());
    }

    @Test
    public void sdrConnectsToTheServerAndShowsTunerAndPeak() throws Exception {
        try (RtlTcpServer server = new RtlTcpServer(0, RtlTcpServer.TUNER_R820T, 434_120_000L)) {
            show(c -> ScanUtils.SdrScreen(close, c, 6));
            view.type("Puerto", String.valueOf(server.getPort()));
            ShadowLooper.idleMainLooper();
            view.click("2. Conectar");
            // 200 kHz above the 433,92 MHz band the screen starts on.
            assertTrue(view.screen(), idleUntil(10_000, () -> view.screen().matches("(?s).*434[.,]120 MHz \\(\\+.*")));
            assertTrue(view.screen(), view.screen().contains("Conectado · sintonizador R820T/R828D"));
        } finally {
            view.disposeComposition();
        }
    }

    @Test
    public void ultraShowsASteadyUltrasoundToneAndTheLevel() throws Exception {
        grant("android.permission.RECORD_AUDIO");
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long k;
            long start;

            @Override
            public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                if (start == 0) {
                    start = System.nanoTime();
                }
                for (int j = 0; j < size; j++) {
                    buf[offset + j] = (short) (8000 * Math.sin(2 * Math.PI * 19000 * k++ / 48000));
                }
                long ahead = k * 1_000_000_000L / 48000 - (System.nanoTime() - start);
                if (ahead > 1_000_000L) {
                    try {
                        Thread.sleep(ahead / 1_000_000L);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return size;
            }
        });
        try {
            show(c -> ResultKt.ultraScreen(close, c, 6));
            assertTrue(view.screen(), idleUntil(15_000, () -> view.screen().contains("Tono fijo: ")));
            Matcher tone = Pattern.compile("Tono fijo: (\\d+) Hz").matcher(view.screen());
            assertTrue(tone.find());
            assertEquals(19000, Integer.parseInt(tone.group(1)), 15);
            // RMS 8000/√2 is 15.3 dB under full scale, shown as 90 − 15.3.
            assertTrue(view.screen(), view.screen().contains("Nivel: 75 dB"));
        } finally {
            view.disposeComposition();
            ShadowAudioRecord.clearSource();
        }
    }

    @Test
    public void wifiAnalyzerAdvisesTheFreeChannelAndWarnsOfAnOpenTwin() {
        WifiNetworkInfo home = new WifiNetworkInfo("00:11:22:00:00:01");
        home.ssid = "Cafe";
        home.rssi = -50;
        home.frequency = 2412;
        home.security = "WPA2";
        WifiNetworkInfo copy = new WifiNetworkInfo("00:11:22:00:00:09");
        copy.ssid = "Cafe";
        copy.rssi = -40;
        copy.frequency = 2437;
        copy.security = "Abierta";
        BleWifiScanner.accessPoints.put(home.bssid, home);
        BleWifiScanner.accessPoints.put(copy.bssid, copy);
        try {
            show(c -> AppUtils.WifiAnalyzerScreen(close, c, 6));
            String screen = view.screen();
            assertTrue(screen, screen.contains("Canal recomendado: 11"));
            assertTrue(screen, screen.contains("⚠ Red gemela: Cafe"));
            assertTrue(screen, screen.contains("SIN contraseña"));
            view.click("5 GHz");
            ShadowLooper.idleMainLooper();
            assertTrue(view.screen(), view.screen().contains("Sin redes en esta banda"));
        } finally {
            BleWifiScanner.accessPoints.remove(home.bssid);
            BleWifiScanner.accessPoints.remove(copy.bssid);
            view.disposeComposition();
        }
    }

    @Test
    public void lensFinderLightsTheTorchDimsExposureAndCountsGlints() throws Exception {
        Camera camera = new Camera(true, new Range<>(-8, 8));
        ProcessCameraProvider.install(camera);
        grant("android.permission.CAMERA");
        SensorManager sensors = activity.getSystemService(SensorManager.class);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensors).addSensor(light);
        try {
            show(c -> AppUtils.LensFinderScreen(close, c, 6));
            assertTrue(view.screen(), idleUntil(3000, () -> view.screen().contains("🔦 Linterna encendida")));
            assertTrue(camera.getCameraControl().isTorchOn());
            assertEquals(-8, camera.getCameraControl().getExposureCompensationIndex());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[] {12f}).build());
            ShadowLooper.idleMainLooper();
            assertTrue(view.screen(), view.screen().contains("Luz ambiente: 12 lx"));
            view.click("Precisión alta");
            ProcessCameraProvider provider = ProcessCameraProvider.getInstance(activity).get();
            for (int i = 0; i < 6; i++) {
                provider.deliver(LensFinderTest.frame(0, 3, new int[] {100, 100}, new int[] {400, 300}));
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
            }
            assertTrue(view.screen(), idleUntil(2000, () -> view.screen().contains("Posibles lentes: 2")));
        } finally {
            view.disposeComposition();
            ProcessCameraProvider.install(new Camera(true, new Range<>(-2, 2)));
        }
        assertFalse(view.getKeepScreenOn());
    }
}
