package app.radar;

import static app.radar.ExportsTest.fix;
import static app.radar.ExportsTest.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import app.AppLauncher;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.lingala.zip4j.ZipFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recorder, its heat map and its sessions, used from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RecorderScreensTest {
    private final AppLauncher app = new AppLauncher();
    private int count;

    @Before
    public void start() {
        app.start();
        app.command("click Dar permiso y escanear");
    }

    @After
    public void quit() {
        app.quit();
    }

    /** Lets the clock run half a second at a time until the screen is done, for at most 30 s. */
    private String until(Predicate<String> done) {
        long end = System.currentTimeMillis() + 30_000;
        String screen = app.screen();
        while (!done.test(screen) && System.currentTimeMillis() < end) {
            screen = app.command("wait 0.5");
        }
        assertTrue(screen, done.test(screen));
        return screen;
    }

    private String until(String text) {
        return until(screen -> screen.contains(text));
    }

    /** The phone's position, as the GPS reports it. */
    private void at(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** Exports in the format, accepting the warning; gives the file the share sheet was handed. */
    private File export(String format, String type) {
        assertTrue(app.command("click " + format).contains("Text \"El archivo incluirá " + (count + 2) + " tomas"));
        app.command("click Exportar");
        return shared(type);
    }

    private File shared(String type) {
        List<Intent> opened = app.opened();
        assertEquals(1, opened.size());
        Intent send = opened.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        return new File(new File(app.activity().getCacheDir(), "export"), uri.getLastPathSegment());
    }

    @Test
    public void recorderLogsEveryTenSecondsMapsTheSignalExportsAndResets() throws Exception {
        app.command("wifi 00:11:22:00:00:01 Cafe -45 2412 [WPA2-PSK-CCMP][ESS]");
        app.command("click Herramientas de sensores");
        app.command("click Modo registro");
        assertTrue(app.command("click Registrar cada 10 s").contains("Text \"Antes de activar el registro\""));
        String screen = app.command("click Entiendo, activar");
        assertTrue(screen.contains("Switch [on]"));
        // The microphone (silent here) gives each record its noise level.
        assertFalse(app.command("click Dar permiso de micrófono (ruido)").contains("Dar permiso de micrófono"));
        // The count goes on from what the recorder holds (in this JVM, earlier tests' records too).
        Matcher held = Pattern.compile("Text \"(\\d+) tomas guardadas\"").matcher(screen);
        assertTrue(held.find());
        count = Integer.parseInt(held.group(1));
        // Two records 100 m apart, north to south, the Wi-Fi weaker at the second; then you stand halfway.
        at(4.6000, -74.1);
        until("Text \"" + (count + 1) + " tomas guardadas\"");
        app.command("wifi 00:11:22:00:00:01 Cafe -90 2412 [WPA2-PSK-CCMP][ESS]");
        at(4.6009, -74.1);
        screen = until("Text \"" + (count + 2) + " tomas guardadas\"");
        assertTrue(screen, screen.contains(" · 4.60090, -74.10000 · 1 Wi-Fi · 0 Bluetooth · ruido 0 dB\""));
        at(4.60045, -74.1);
        String heat = app.command("click 🗺️ Mapa de calor");
        assertTrue(heat, heat.contains("Text \"2 zonas · lado ≈ 119 m\""));
        assertTrue(heat, heat.contains("El círculo eres tú."));
        assertTrue(app.command("click Antenas").contains("Text \"Aún no hay tomas con ubicación. Activa el registro y muévete un poco.\""));
        assertTrue(app.command("back").contains("Text \"📍 Modo registro\""));

        String[][] formats = {{"JSON", "application/json", "\"lat\": 4.6009"}, {"CSV", "text/csv", "4.6009"},
                {"GeoJSON", "application/geo+json", "4.6009"}, {"KML (Google Earth, con altitud)", "application/vnd.google-earth.kml+xml", "-74.1,4.6009"}};
        app.opened();
        for (String[] format : formats) {
            String content = new String(Files.readAllBytes(export(format[0], format[1]).toPath()), StandardCharsets.UTF_8);
            assertTrue(format[0] + ": " + content, content.contains(format[2]));
        }
        // With encrypted export set, the export asks for a password and shares a ZIP that needs it.
        app.command("click ‹ Volver");
        app.command("click ‹ Volver");
        app.command("click Ajustes");
        app.command("click Exportar cifrado (ZIP con contraseña)");
        app.command("back");
        app.command("click Herramientas de sensores");
        app.command("click Modo registro");
        app.opened();
        app.command("click CSV");
        assertTrue(app.command("click Exportar").contains("Text \"Exportar cifrado\""));
        app.command("type \"Contraseña (mín. 4)\" s3creta");
        app.command("click Exportar");
        try (ZipFile zip = new ZipFile(shared("application/zip"), "s3creta".toCharArray());
                InputStream in = zip.getInputStream(zip.getFileHeaders().get(0))) {
            assertTrue(zip.isEncrypted());
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("4.6009"));
        }

        assertTrue(app.command("click Registrar cada 10 s").contains("Switch [off]"));
        assertTrue(app.command("click Borrar").contains("Text \"¿Borrar el registro?\""));
        app.command("click Sí, borrar");
        File log = new File(app.activity().getFilesDir(), "recordings.jsonl");
        until(shown -> shown.contains("Text \"0 tomas guardadas\"") && !log.exists());
        assertTrue(app.command("click ‹ Volver").contains("Text \"Herramientas de sensores\""));
    }

    private static int lines(File file) {
        try {
            return Files.readAllLines(file.toPath()).size();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void sessionsSplitAtTenMinuteGapsAndOneIsDeleted() throws Exception {
        long t0 = 1_700_000_000_000L;
        StringBuilder lines = new StringBuilder();
        for (RecordedFix f : new RecordedFix[] {fix(t0, 4.6, -74.1, Collections.singletonList(wifi("aa:bb:cc:dd:ee:01", -70)), new ArrayList(), null),
                fix(t0 + 5 * 60_000L, 4.6, -74.1, new ArrayList(), new ArrayList(), null), fix(t0 + 30 * 60_000L, null, null, new ArrayList(), new ArrayList(), null)}) {
            lines.append(CipherUtil.encrypt(CryptoKeys.masterKey, FixJson.toJson(f, false, false).toString())).append('\n');
        }
        File file = new File(app.activity().getFilesDir(), "recordings.jsonl");
        Files.write(file.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        app.command("click Herramientas de sensores");
        app.command("click Modo registro");
        app.command("click 📂 Ver sesiones (y borrar una)");
        String screen = until("tomas ·");
        // Newest first: the lone record half an hour later, then the two five minutes apart.
        int lone = screen.indexOf("Text \"1 tomas · 0 min · 0 con GPS\"");
        assertTrue(screen, lone > 0 && lone < screen.indexOf("Text \"2 tomas · 5 min · 2 con GPS\""));
        assertTrue(app.command("click Borrar").contains("¿Borrar esta sesión?"));
        app.command("click Sí, borrar");
        // The records are deleted on the recorder's thread; then the list is read again.
        until(shown -> lines(file) == 2);
        screen = app.command("wait 0.5");
        assertTrue(screen, screen.contains("Text \"2 tomas · 5 min · 2 con GPS\""));
        assertFalse(screen, screen.contains("1 tomas ·") || screen.contains("¿Borrar esta sesión?"));
        assertTrue(app.command("click ‹ Volver").contains("Text \"📍 Modo registro\""));
    }
}
