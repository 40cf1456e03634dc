package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.MacAddress;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.rtt.RangingResult;
import android.net.wifi.rtt.WifiRttManager;
import app.AppLauncher;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;
import rtltcp.RtlTcpServer;

/** The tools menu and the radio and sound tools, used from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private final AppLauncher app = new AppLauncher();

    @Before
    public void start() {
        app.start();
        app.command("click Dar permiso y escanear");
    }

    @After
    public void quit() {
        ShadowAudioRecord.clearSource();
        app.quit();
    }

    /** Lets the clock run a tenth of a second at a time until the screen matches, for at most 20 s. */
    private Matcher until(String regex) {
        Pattern pattern = Pattern.compile(regex);
        long end = System.currentTimeMillis() + 20_000;
        String screen = app.screen();
        while (!pattern.matcher(screen).find() && System.currentTimeMillis() < end) {
            screen = app.command("wait 0.1");
        }
        Matcher found = pattern.matcher(screen);
        assertTrue(screen, found.find());
        return found;
    }

    private static boolean menu(String screen) {
        return screen.contains("Text \"Herramientas de sensores\"");
    }

    @Test
    public void toolsMenuListsAndOpensEveryToolAndCloses() {
        assertTrue(menu(app.command("click Herramientas de sensores")));
        for (String title : new String[] {"Barrido de la habitación", "Antena falsa", "Radio SDR", "Cámaras en mi Wi-Fi", "Drones (Remote ID)",
                "Qué detecta y qué no", "Capacidades de este móvil", "Lugares", "Alarma de movimiento", "Analizador Wi-Fi", "Ultrasonidos",
                "Modo registro", "Imanes y metal", "Buscar lentes"}) {
            assertFalse(title, menu(app.command("click " + title)));
            assertTrue(title, menu(app.command("back")));
        }
        assertTrue(app.command("click ‹ Volver").contains("Text \"Historial\""));
    }

    @Test
    public void finderPlacesTheAccessPointFromRangesTakenWhileWalking() {
        SensorManager sensors = app.activity().getSystemService(SensorManager.class);
        Sensor step = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(step);
        shadowOf(sensors).addSensor(compass);
        app.command("wifi 02:00:00:00:00:01 Oficina -55 2437 [WPA2-PSK-CCMP][ESS]");
        app.command("click " + until("Wi-Fi \\d+").group());
        until("Oficina");
        app.command("click Oficina");
        app.command("click 🗺️ Localizar caminando");
        until("Pasos: 0 · medidas: [1-9]");
        // The access point stands at (1.4, 2.1) m. Each leg: face the bearing, take the steps (0.7 m),
        // and the RTT range from there: at the start, 4 steps east, then 4 steps north.
        float[][] walk = {{90, 0, 2.524f}, {90, 4, 2.524f}, {0, 4, 1.565f}};
        for (float[] leg : walk) {
            for (int i = 0; i < 25; i++) {
                double half = Math.toRadians(-leg[0]) / 2;
                send(sensors, compass, 0f, 0f, (float) Math.sin(half), (float) Math.cos(half));
            }
            for (int i = 0; i < leg[1]; i++) {
                send(sensors, step, 1f);
            }
            shadowOf((WifiRttManager) app.activity().getSystemService(Context.WIFI_RTT_RANGING_SERVICE)).setRangeResults(Collections.singletonList(
                    new RangingResult.Builder().setStatus(RangingResult.STATUS_SUCCESS).setMacAddress(MacAddress.fromString("02:00:00:00:00:01"))
                            .setDistanceMm(Math.round(leg[2] * 1000)).setDistanceStdDevMm(100).build()));
            app.command("wait 2");
        }
        // The solver works on its own thread: two ranges on one line leave a mirror image (5 m away) until the third comes in.
        Matcher estimate = until("Emisor estimado a ([0-2][.,]\\d) m de ti");
        assertEquals(1.6, Double.parseDouble(estimate.group(1).replace(',', '.')), 0.3);
        assertTrue(app.command("click Reiniciar").contains("Pasos: 0 · medidas: 0"));
        assertTrue(app.command("back").contains("Text \"🗺️ Localizar caminando\""));
    }

    private static void send(SensorManager sensors, Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    @Test
    public void sdrTunesTheServerAndShowsTunerPeaksAndWaterfall() throws Exception {
        try (RtlTcpServer server = new RtlTcpServer(0, RtlTcpServer.TUNER_R820T, 434_120_000L, 868_500_000L)) {
            app.command("click Herramientas de sensores");
            app.command("click Radio SDR");
            app.command("type Puerto " + server.getPort());
            app.command("click 2. Conectar");
            // 200 kHz above the 433,92 MHz band the screen starts on; the spectrum and the waterfall are drawn.
            until("Text \"434[.,]120 MHz \\(\\+\\d+ dB\\)");
            String screen = app.screen();
            assertTrue(screen, screen.contains("Text \"Conectado · sintonizador R820T/R828D\""));
            assertEquals(screen, 2, screen.split("Canvas", -1).length - 1);
            app.command("click 868.30 MHz");
            until("Text \"868[.,]500 MHz \\(\\+\\d+ dB\\)");
            app.opened();
            app.command("click 1. Abrir driver USB");
            assertEquals("iqsrc://-a 127.0.0.1 -p 1234 -n 1", app.opened().get(0).getDataString());
            assertTrue(menu(app.command("click ‹ Volver")));
        }
    }

    @Test
    public void ultraShowsAToneItsRhythmClippingAndLevel() {
        boolean[] pulsed = new boolean[1];
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long k;
            long start;

            /** A full-scale 19 kHz tone, steady or in 100 ms beeps every 500 ms, at the microphone's pace. */
            @Override
            public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                if (start == 0) {
                    start = System.nanoTime();
                }
                for (int j = 0; j < size; j++, k++) {
                    buf[offset + j] = pulsed[0] && k * 1000 / 48000 % 500 >= 100 ? 0 : (short) (32767 * Math.sin(2 * Math.PI * 19000 * k / 48000));
                }
                long ahead = k * 1000 / 48000 - (System.nanoTime() - start) / 1_000_000;
                if (ahead > 1) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return size;
            }
        });
        app.command("click Herramientas de sensores");
        app.command("click Ultrasonidos");
        Matcher tone = until("Tono fijo: (\\d+) Hz");
        assertEquals(19000, Integer.parseInt(tone.group(1)), 15);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Text \"⚠ Saturación: el sonido llega al máximo del micrófono\""));
        // A full-scale sine's RMS is 3 dB under full scale, shown as 90 − 3.
        assertTrue(screen, screen.contains("Text \"Nivel: 87 dB\""));
        pulsed[0] = true;
        Matcher rhythm = until("Ritmo: se repite cada (\\d+) ms");
        assertEquals(500, Integer.parseInt(rhythm.group(1)), 100);
        app.command("click Todo el espectro 0–24 kHz");
        until("Text \"Ultrasonido: -?\\d+ dB\"");
        assertTrue(menu(app.command("back")));
    }

    @Test
    public void wifiAnalyzerShowsTheBestAndOwnChannelAndWarnsOfAnOpenTwin() {
        WifiInfo own = ShadowWifiInfo.newInstance();
        shadowOf(own).setSSID("Cafe");
        shadowOf(own).setBSSID("00:11:22:00:00:01");
        shadowOf(own).setNetworkId(1);
        shadowOf(own).setRssi(-50);
        shadowOf(own).setLinkSpeed(72);
        shadowOf(own).setFrequency(2412);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(own);
        app.command("wifi 00:11:22:00:00:01 Cafe -50 2412 [WPA2-PSK-CCMP][ESS]");
        app.command("wifi 00:11:22:00:00:02 Vecino -60 2437 [WPA2-PSK-CCMP][ESS]");
        app.command("wifi 66:77:88:00:00:09 Cafe -40 2462 [ESS]");
        app.command("click Herramientas de sensores");
        String screen = app.command("click Analizador Wi-Fi");
        // Channel 6 hears only the weak neighbour; 1 and 11 hear the stronger two.
        assertTrue(screen, screen.contains("Text \"Tu conexión: Cafe · -50 dBm · 72 Mbps"));
        assertTrue(screen, screen.contains("Text \"Canal recomendado: 6\""));
        assertTrue(screen, screen.contains("Text \"Tu red usa el canal 1\""));
        assertTrue(screen, screen.contains("Text \"⚠ Red gemela: Cafe\""));
        assertTrue(screen, screen.contains("SIN contraseña"));
        assertTrue(app.command("click 5 GHz").contains("Text \"Sin redes en esta banda\""));
        assertTrue(menu(app.command("click ‹ Volver")));
    }
}
