package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import app.AppLauncher;
import java.io.File;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** The settings screen (⚙️) from the main screen, its import, export and API key: what is set persists and takes effect where it is read. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppLauncher app = new AppLauncher();

    /** Each test is a fresh start of the app: settings loaded again, nothing seen yet. */
    @Before
    public void freshStart() {
        Settings.prefs = null;
        BleWifiScanner.devices.clear();
    }

    @After
    public void quit() {
        app.quit();
    }

    /**
     * A switch, a chip, pocket mode, the API and a new key: a fresh Settings.load reads each back;
     * the list hides the trusted and the far device, the running service listens to the proximity
     * sensor, the API answers the new key and refuses the old one.
     */
    @Test
    public void settingsPersistAndTakeEffectWhereTheyAreRead() throws Exception {
        SensorManager sensors = context.getSystemService(SensorManager.class);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(proximity);
        app.start().command("click Dar permiso y escanear");
        app.command("ble 11:22:33:44:55:66 -50 0909506f72746174696c");
        app.command("ble 11:22:33:44:55:77 -70 0303edfe");
        app.command("ble 11:22:33:44:55:88 -88 06094c656a6f73");
        app.command("wait 2");
        app.command("click Rastr. 0");
        app.command("click Es mío (confiar)");
        assertTrue(app.command("click BT 3").contains("Text \"⚠ Tile (de confianza)\""));

        String oldKey = (String) Settings.apiToken.getValue();
        app.command("click Ajustes");
        app.command("click Ocultar los aparatos de confianza");
        app.command("click 10 m");
        app.command("click Modo bolsillo");
        app.command("click Activar la API local");
        String screen = app.command("click Cambiar la clave");
        String newKey = (String) Settings.apiToken.getValue();
        assertTrue(screen, screen.contains("Text \"Clave: " + newKey + "\""));

        Settings.prefs = null;
        Settings.load(context);
        assertEquals(Boolean.TRUE, Settings.hideTrusted.getValue());
        assertEquals(10, Settings.getMaxMeters());
        assertEquals(Boolean.TRUE, Settings.pocket.getValue());
        assertEquals(Boolean.TRUE, Settings.apiOn.getValue());
        assertEquals(newKey, Settings.apiToken.getValue());

        String list = app.command("back");
        assertTrue(list, list.contains("Text \"BT 1\""));
        assertTrue(list, list.contains("Text \"Portatil\""));
        assertTrue(shadowOf(sensors).getListeners().stream().anyMatch(l -> shadowOf(sensors).hasListener(l, proximity)));
        assertTrue(get("Authorization: Bearer " + newKey).startsWith("HTTP/1.1 200 "));
        assertTrue(get("Authorization: Bearer " + oldKey).startsWith("HTTP/1.1 401 "));
    }

    /** Importar takes a chosen file: no valid signature, then one; Exportar shares them as JSON. */
    @Test
    public void signaturesImportFromAChosenFileAndExport() throws Exception {
        app.start().command("click Ajustes");
        String none = pick("[{\"name\":\"Ejemplo\",\"service\":\"feed\"},{\"name\":\"Sin condición\"}]");
        assertTrue(none, none.contains("Text \"No se encontraron firmas válidas en ese archivo\""));
        String one = pick("[{\"name\":\"Mi llavero\",\"nameContains\":\"Llavero\"},{\"name\":\"Ejemplo\",\"service\":\"feed\"}]");
        assertTrue(one, one.contains("Text \"Importadas 1 firma(s)\""));
        assertTrue(one, one.contains("Text \"Firmas propias: 1\""));

        app.command("click Exportar");
        Intent chooser = app.opened().get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("application/json", share.getType());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        JSONArray exported;
        try (InputStream in = context.getContentResolver().openInputStream(file)) {
            exported = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals(1, exported.length());
        assertEquals("Mi llavero", exported.getJSONObject(0).getString("name"));
    }

    /** Clicks Importar and answers the document picker with a file holding [json]; gives the screen. */
    private String pick(String json) throws Exception {
        app.opened();
        app.command("click Importar");
        Intent request = app.opened().get(0);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        File file = File.createTempFile("firmas", ".json", context.getCacheDir());
        Files.writeString(file.toPath(), json);
        shadowOf((Activity) app.activity()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return app.command("screen");
    }

    /** GET /api/estado on 127.0.0.1 with [header], sent from another thread while the main looper runs. */
    private static String get(String header) throws Exception {
        FutureTask<String> client = new FutureTask<>((Callable<String>) () -> {
            try (Socket socket = new Socket("127.0.0.1", LocalHttpServer.PORT)) {
                socket.getOutputStream().write(("GET /api/estado HTTP/1.1\r\n" + header + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            }
        });
        new Thread(client).start();
        for (long end = System.currentTimeMillis() + 5000; !client.isDone() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return client.get();
    }
}
