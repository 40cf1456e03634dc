package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;
import app.AppLauncher;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The four tabs of the main screen, fed by Bluetooth adverts and Wi-Fi scan results. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.lanlenix."})
public class ListsTest {
    // Raw AD structures: a named Apple iBeacon (major 7, minor 9, measured power -59), an
    // Eddystone UID beacon, a BTHome sensor (-10 °C, 50 %, battery 90 %), a Tile tag, a device
    // named like a camera, and an unnamed device with unknown manufacturer data.
    static final String IBEACON = "0909506f72746174696c1aff4c0002150102030405060708090a0b0c0d0e0f1000070009c5";
    static final String EDDYSTONE = "0303aafe1716aafe00ee0102030405060708090a0b0c0d0e0f100000";
    static final String BTHOME = "0c16d2fc40015a0218fc038813";
    static final String TILE = "0303edfe";
    static final String CAMERA = "0809495043414d2d37";
    static final String UNKNOWN = "0201060aff990001020304050607";
    private AppLauncher app;

    @Before
    public void forgetEarlierSightings() {
        // The scanner, the history and the settings are statics that outlive the application
        // Robolectric makes for each test, and the clock starts again with each test.
        BleWifiScanner.devices.clear();
        BleWifiScanner.accessPoints.clear();
        DeviceHistory.devices.clear();
        Settings.prefs = null;
    }

    private void scanning() {
        app = new AppLauncher().start();
        app.command("click Dar permiso y escanear");
        app.opened();
    }

    @After
    public void leave() {
        app.quit();
    }

    @Test
    public void bluetoothTabShowsACardPerDeviceAndATapOpensItsSearch() {
        scanning();
        app.command("ble 11:22:33:44:55:66 -60 " + IBEACON);
        app.command("ble 11:22:33:44:55:77 -70 " + EDDYSTONE);
        app.command("ble c0:00:00:00:00:01 -70 " + BTHOME);
        app.command("ble aa:bb:cc:dd:ee:01 -55 " + TILE);
        app.command("ble 22:00:00:00:00:01 -75 " + CAMERA);
        String screen = app.command("wait 2");
        assertTrue(screen, screen.contains("Text \"BT 5\""));
        assertTrue(screen, screen.contains("Column [click]\n        Row\n          Text \"Portatil\"\n          Text \"▂▄▆·\"\n"
                + "        Text \"Apple · BLE\"\n        Text \"11:22:33:44:55:66 · ~1.1 m (calibrado)\"\n"
                + "        Text \"📡 iBeacon · 01020304-0506-0708-090a-0b0c0d0e0f10 · major 7 · minor 9\"\n"));
        assertTrue(screen, screen.contains("Text \"📡 Eddystone · UID 0102030405060708090a/0b0c0d0e0f10\""));
        assertTrue(screen, screen.contains("Text \"🌡️ Sensor ambiental · BLE\"\n        Text \"C0:00:00:00:00:01 · ~3.0 m\"\n"
                + "        Text \"🌡️ -10.0 °C · 💧 50 % · 🔋 90 %\""));
        assertTrue(screen, screen.contains("Text \"🏷️ Etiqueta/rastreador · BLE\"\n        Text \"AA:BB:CC:DD:EE:01 · ~0.7 m\"\n        Text \"⚠ Tile\""));
        assertTrue(screen, screen.contains("Text \"IPCAM-7\"") && screen.contains("Text \"📷 Posible cámara: nombre típico de cámara\""));

        screen = app.command("click Portatil");
        assertTrue(screen, screen.contains("Text \"Buscar\""));
        assertTrue(screen, screen.contains("Text \"Portatil\"\n    Text \"Apple · BLE · iBeacon\""));
    }

    @Test
    public void wifiTabFlagsPossibleCamerasFiltersThemAndATapOpensTheSearch() {
        scanning();
        app.command("wifi 18:fe:34:00:00:01 ipcam-salon -60 2437 [WPA2-PSK-CCMP][ESS]");
        app.command("wifi 00:11:22:33:44:01 CasaPerez -40 5180 [WPA2-PSK-CCMP][ESS]");
        app.command("wait 2");
        String screen = app.command("click Wi-Fi 2");
        assertTrue(screen, screen.contains("Text \"📷 1 red(es) podrían ser cámaras\""));
        // Strongest first; the network of an unknown maker shows no maker.
        assertTrue(screen, screen.contains("Text \"CasaPerez\"\n            Text \"▂▄▆█\"\n          Text \"5 GHz · canal 36 · WPA2 · 20 MHz\"\n"));
        assertTrue(screen, screen.indexOf("CasaPerez") < screen.indexOf("ipcam-salon"));
        assertTrue(screen, screen.contains("Text \"ipcam-salon\"\n            Text \"▂▄▆·\"\n          Text \"Espressif · 2.4 GHz · canal 6 · WPA2 · 20 MHz\"\n"
                + "          Text \"18:fe:34:00:00:01 · ~3.2 m\"\n          Text \"📷 Posible cámara: nombre típico de cámara\""));

        screen = app.command("click Solo cámaras");
        assertTrue(screen, screen.contains("FilterChip [selected]") && screen.contains("ipcam-salon") && !screen.contains("CasaPerez"));

        // With addresses and names masked in the settings, the card hides the name.
        app.command("click Ajustes");
        app.command("click Ocultar direcciones y nombres");
        screen = app.command("back");
        assertTrue(screen, screen.contains("Text \"ip•••\"") && !screen.contains("ipcam-salon"));

        screen = app.command("click ip•••");
        assertTrue(screen, screen.contains("Text \"Buscar\"") && screen.contains("Text \"2.4 GHz · canal 6 · WPA2 · 20 MHz · Espressif\""));
    }

    @Test
    public void trackersTabSortsWhatFollowsWhatBehavesLikeATrackerAndWhatIsSeenNow() {
        scanning();
        // Ten and a half minutes with a Tile tag and an unknown device around.
        for (int i = 0; i < 63; i++) {
            app.command("ble aa:bb:cc:dd:ee:01 -55 " + TILE);
            app.command("ble 5a:00:00:00:00:09 -62 " + UNKNOWN);
            app.command("wait 10");
        }
        app.command("ble aa:bb:cc:dd:ee:02 -70 " + TILE);
        app.command("wait 2");
        String screen = app.command("click Rastr. 1");
        String followed = "Text \"⚠ Te acompañan (posible seguimiento)\"\n        Column [click]\n          Row\n            Text \"Tile\"\n"
                + "            Text \"▂▄▆█\"\n          Text \"AA:BB:CC:DD:EE:01 · contigo ~10 min seguidos\"\n";
        assertTrue(screen, screen.contains(followed));
        assertTrue(screen, screen.contains("Text \"🔍 Se comportan como rastreador (sin firma conocida) — indicio\"\n        Column [click]\n          Row\n"
                + "            Text \"Aparato sin firma conocida\"\n            Text \"▂▄▆·\"\n          Text \"5A:00:00:00:00:09 · contigo ~10 min seguidos\""));
        assertTrue(screen, screen.contains("Text \"Señales tipo rastreador vistas ahora (puntuales)\"\n        Column [click]\n          Row\n"
                + "            Text \"Tile\"\n            Text \"▂▄··\"\n          Text \"AA:BB:CC:DD:EE:02\""));

        app.command("click Es mío (confiar)");
        screen = app.command("wait 2");
        assertFalse(screen, screen.contains("AA:BB:CC:DD:EE:01"));
        assertTrue(screen, screen.contains("Text \"Rastr. 0\""));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("optiradar", 0).getStringSet("trusted", null).contains("AA:BB:CC:DD:EE:01"));

        // The first search button left is the unknown device's.
        screen = app.command("click Buscarlo");
        assertTrue(screen, screen.contains("Text \"Buscar\"") && screen.contains("Text \"-62 dBm\""));
    }

    @Test
    public void historyTabListsSightingsReportsExportsPlainOrEncryptedAndClearsAfterAsking() throws Exception {
        scanning();
        app.command("ble 11:22:33:44:55:66 -60 " + IBEACON);
        app.command("wifi 18:fe:34:00:00:01 ipcam-salon -50 2437 [WPA2-PSK-CCMP][ESS]");
        app.command("wait 11");
        String screen = app.command("click Historial");
        assertTrue(screen, screen.contains("Text \"2 dispositivos/redes guardados\""));
        assertTrue(screen, screen.contains("Text \"Portatil\"\n            Text \"-60 dBm\"\n          Text \"Apple · visto 1x"));
        assertTrue(screen, screen.contains("Text \"ipcam-salon\"\n            Text \"-50 dBm\"\n          Text \"Wi-Fi · visto 1x"));

        app.command("click 📄 Informe");
        Intent chooser = app.opened().get(0);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/html", send.getType());
        Parcelable[] open = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(Intent.ACTION_VIEW, ((Intent) open[0]).getAction());
        assertTrue(exported(".html").contains("Portatil"));

        app.command("click Compartir");
        String text = ((Intent) app.opened().get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("OPTIRADAR — INFORME\n") && text.contains("• Aparatos Bluetooth: 1\n• Redes Wi-Fi: 1\n"));

        app.command("click Exportar CSV");
        assertEquals("text/csv", ((Intent) app.opened().get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        String csv = exported(".csv");
        assertTrue(csv, csv.contains("11:22:33:44:55:66") && csv.contains("ipcam-salon"));

        // With encrypted export on, the CSV goes into a ZIP behind a password of 4 characters or more.
        app.command("click Ajustes");
        app.command("click Exportar cifrado (ZIP con contraseña)");
        app.command("back");
        screen = app.command("click Exportar CSV");
        assertTrue(screen, screen.contains("AlertDialog\n    Text \"Exportar cifrado\""));
        app.command("type \"Contraseña (mín. 4)\" abc");
        assertEquals("! \"Exportar\" is disabled", app.command("click Exportar").split("\n")[0]);
        app.command("type \"Contraseña (mín. 4)\" abcd");
        screen = app.command("click Exportar");
        assertFalse(screen, screen.contains("Exportar cifrado"));
        assertEquals("application/zip", ((Intent) app.opened().get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        ZipFile zip = new ZipFile(exportedFile(".zip"), "abcd".toCharArray());
        FileHeader entry = zip.getFileHeaders().get(0);
        assertTrue(entry.isEncrypted());
        assertEquals(csv, new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));

        screen = app.command("click Vaciar");
        assertTrue(screen, screen.contains("Text \"¿Vaciar el historial?\"\n      Text \"Se borrarán los 2 dispositivos/redes guardados"));
        screen = app.command("click Cancelar");
        assertTrue(screen, !screen.contains("AlertDialog") && screen.contains("2 dispositivos/redes guardados"));
        app.command("click Vaciar");
        screen = app.command("click Sí, borrar");
        assertTrue(screen, screen.contains("Text \"Aún no hay historial. Pulsa «Escanear» y deja que registre.\""));
    }

    private File exportedFile(String ending) {
        File[] files = new File(app.activity().getCacheDir(), "export").listFiles((dir, name) -> name.endsWith(ending));
        assertEquals(1, files.length);
        return files[0];
    }

    private String exported(String ending) throws Exception {
        return new String(Files.readAllBytes(exportedFile(ending).toPath()), StandardCharsets.UTF_8);
    }
}
