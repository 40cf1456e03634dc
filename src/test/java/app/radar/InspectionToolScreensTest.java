package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import app.AppLauncher;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Each tool opened from MainActivity's 🧰 menu, fed through the shadows, closing back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class InspectionToolScreensTest {
    private static final String MENU = "Text \"Herramientas de sensores\"";
    private final Application app = RuntimeEnvironment.getApplication();
    private AppLauncher launcher;

    /** Starts the app, allows the permissions and opens the tools menu. */
    private AppLauncher tools() {
        launcher = new AppLauncher().start();
        launcher.command("click Dar permiso y escanear");
        assertTrue(launcher.screen(), launcher.command("click Herramientas de sensores").contains(MENU));
        launcher.opened();
        return launcher;
    }

    @After
    public void tearDown() {
        launcher.quit();
        ScanReport.scanning = false;
    }

    /** Lets the clock and the other threads run until the screen shows text (at most 10 s). */
    private String waitFor(String text) throws InterruptedException {
        String screen = launcher.screen();
        for (long end = System.nanoTime() + 10_000_000_000L; !screen.contains(text) && System.nanoTime() < end; Thread.sleep(20)) {
            screen = launcher.command("wait 0.1");
        }
        return screen;
    }

    @Test
    public void sweepAnswersTheChecksSharesTheReportAsksBeforeLeavingAndOpensAStepsTool() {
        AppLauncher a = tools();
        a.command("click Barrido de la habitación");
        a.command("type \"Lugar (p. ej. Habitación del hotel)\" Hotel Sol");
        a.command("click Empezar barrido");
        a.command("click Sospechoso");
        String screen = a.command("type \"Qué has visto (opcional)\" Etiqueta en la mochila");
        assertTrue(screen, ScanReport.scanning && screen.contains("Text \"📍 Hotel Sol\""));
        a.command("click 📄 Compartir informe");
        Intent share = (Intent) a.opened().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        String report = share.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(ScanReport.buildReport("Hotel Sol", ScanReport.lastScanTime, System.currentTimeMillis(), ScanReport.stepStatuses,
                ScanReport.stepNotes, new RowFormatter(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()), 2)), report);
        assertTrue(report, report.contains("1 punto(s) a revisar: Rastreadores Bluetooth.\n"));
        assertTrue(report, report.contains("Rastreadores Bluetooth: ⚠ sospechoso — Etiqueta en la mochila\n"));

        screen = a.command("back");
        assertTrue(screen, screen.contains("¿Terminar el barrido?"));
        assertTrue(a.command("click Cancelar").contains("Text \"📍 Hotel Sol\""));
        a.command("click Terminar");
        assertFalse(ScanReport.scanning);
        assertTrue(ScanReport.stepStatuses.isEmpty());
        screen = a.command("wait 2");
        assertTrue(screen, screen.contains(MENU));

        // "Abrir" opens the step's tool; leaving it comes back to the sweep under way.
        a.command("click Barrido de la habitación");
        a.command("click Empezar barrido");
        assertTrue(a.command("click Abrir").contains("Text \"Analizador Wi-Fi\""));
        assertTrue(a.command("back").contains("Text \"📍 Hotel Sol\""));
    }

    private static CellInfo lte(int ci, boolean registered) {
        return CellInfoLteBuilder.newBuilder().setRegistered(registered)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("214").setMnc("01").setCi(ci).setTac(100).setPci(7).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-100).build()).build();
    }

    @Test
    public void cellWatchShowsTheCellsChecksThemEveryThreeSecondsAndOpensTheMobileSettings() {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setAllCellInfo(List.of(lte(1, true), lte(99, false)));
        AppLauncher a = tools();
        String screen = a.command("click Antena falsa");
        assertTrue(screen, screen.contains("Text \"4G · 214-01 · antena 1 · zona 100 · PCI 7 · -100 dBm\""));
        assertTrue(screen, screen.contains("Text \"Vecinas: 1\""));
        assertTrue(screen, screen.contains("Text \"4G · 214-01 · antena 99 · zona 100 · PCI 7 · -100 dBm\""));

        shadowOf(tm).setAllCellInfo(List.of(CellInfoGsmBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setMcc("214").setMnc("01").setCid(5).setLac(200).build())
                .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-85).build()).build()));
        screen = a.command("wait 3");
        assertTrue(screen, screen.contains("Text \"2G · 214-01 · antena 5 · zona 200 · PCI -1 · -85 dBm\""));
        assertTrue(screen, screen.contains("Text \"Vecinas: 0\""));
        assertTrue(screen, screen.contains("  Conectado a 2G\""));
        assertTrue(screen, screen.contains("  Bajada de 4G a 2G\""));
        a.command("click Abrir ajustes de red móvil");
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, a.opened().get(0).getAction());
        assertTrue(a.command("back").contains(MENU));
    }

    @Test
    public void lanSearchProbesOnlyThePhonesSubnetAndListsTheHostOnACameraPort() throws Exception {
        AppLauncher a = tools();
        a.command("click Cámaras en mi Wi-Fi");
        a.command("click 🔎 Buscar cámaras en esta red");
        assertTrue(waitFor("Sin red local"), waitFor("Sin red local").contains("Text \"Sin red local: conéctate a un Wi-Fi.\""));

        // The phone at 127.0.0.5/30: its one other host is 127.0.0.6.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("127.0.0.5"), 30));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
        a.command("click 🔎 Buscar cámaras en esta red");
        String screen = waitFor("Ningún aparato respondió");
        assertTrue(screen, screen.contains("Text \"Ningún aparato respondió en los puertos de cámara.\""));
        try (ServerSocket camera = new ServerSocket(8080, 4, InetAddress.getByName("127.0.0.6"))) {
            a.command("click 🔎 Buscar cámaras en esta red");
            screen = waitFor("127.0.0.6");
        }
        assertTrue(screen, screen.contains("Text \"127.0.0.6\"\n") && screen.contains("Text \"Panel web en el puerto 8080\""));
        assertFalse(screen, screen.contains("RTSP") || screen.contains("Sin red local") || screen.contains("Ningún aparato"));
        assertTrue(a.command("back").contains(MENU));
    }

    @Test
    public void dronesShowTheRemoteIdMessagesHeardOverBluetooth() {
        AppLauncher a = tools();
        assertTrue(a.command("click Drones (Remote ID)").contains("Ningún dron con Remote ID a la vista."));
        // Basic ID (serial, multirotor), location and system (pilot) messages in service data 0xFFFA.
        a.command("ble E0:00:00:00:00:01 -70 1e16faff0d0002123135393646334142430000000000000000000000000000");
        a.command("ble E0:00:00:00:00:01 -70 1e16faff0d0012205a1400008d1418c06ccbfd0000e40c0c08000000000000");
        String screen = a.command("ble E0:00:00:00:00:01 -72 1e16faff0d004200a013161820e6c9fd000000000000000000000000000000");
        assertTrue(screen, screen.contains("Text \"🛸 1596F3ABC\""));
        assertTrue(screen, screen.contains("Text \"Tipo: multirrotor\""));
        assertTrue(screen, screen.contains("Text \"Posición: 40.4, -3.7\""));
        assertTrue(screen, screen.contains("Text \"Altura: 30.0 m · velocidad: 5.0 m/s\""));
        assertTrue(screen, screen.contains("Text \"Piloto: 40.41, -3.71\""));
        assertTrue(screen, screen.contains("Text \"Por Bluetooth · -72 dBm\""));
        assertFalse(screen, screen.contains("Ningún dron"));
        assertTrue(a.command("back").contains(MENU));
    }

    @Test
    public void libraryFiltersByTheSearchAndATapExpandsAFinding() {
        AppLauncher a = tools();
        String screen = a.command("click Qué detecta y qué no");
        assertTrue(screen, screen.contains("Text \"🏷️ Tile\"") && screen.contains("Text \"❌ Lo que un móvil NO puede hacer\""));
        screen = a.command("type \"Buscar (p. ej. AirTag, cámara, 2G)\" chipolo");
        assertTrue(screen, screen.contains("Text \"🏷️ Chipolo\""));
        assertFalse(screen, screen.contains("Text \"🏷️ Tile\""));
        screen = a.command("click 🏷️ Chipolo");
        assertTrue(screen, screen.contains("Text \"Cómo lo detecta: Identificador de servicio registrado a nombre de Chipolo (0xFE33).\""));
        assertTrue(a.command("back").contains(MENU));
    }

    @Test
    public void capabilitiesSayWhatThisPhoneHas() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, false);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setIsLeCodedPhySupported(true);
        AppLauncher a = tools();
        String screen = a.command("click Capacidades de este móvil");
        assertTrue(screen, screen.contains("Text \"✅ NFC\""));
        assertTrue(screen, screen.contains("Text \"✅ Magnetómetro\""));
        assertTrue(screen, screen.contains("Text \"❌ Giroscopio\""));
        assertTrue(screen, screen.contains("Text \"✅ Bluetooth de largo alcance (Coded PHY)\""));
        assertTrue(screen, screen.contains("Text \"❌ USB host (OTG)\"\n") && screen.contains("Text \"Conectar un receptor RTL-SDR\""));
        assertTrue(a.command("back").contains(MENU));
    }

    @Test
    public void placesShowWhereThePhoneIsListTheSavedOnesAndSaveWhatIsSeenHereUnderAName() throws Exception {
        ApLookup.savePlaces(app, List.of(new Place("Casa", 1_700_000_000_000L, new LinkedHashMap(), null, null, new LinkedHashSet(List.of("4G:214-01:1")))));
        shadowOf(app.getSystemService(TelephonyManager.class)).setAllCellInfo(List.of(lte(1, true)));
        AppLauncher a = tools();
        a.command("wifi 18:fe:34:00:00:01 Hotel-WiFi -50 2437 [WPA2-PSK-CCMP][ESS]");
        a.command("wait 10");
        a.command("click Lugares");
        // The service's cycle has matched the serving cell to the saved place.
        String screen = waitFor("Text \"Casa\"");
        assertTrue(screen, screen.contains("Text \"Ahora en «Casa»\"") && screen.contains("Text \"0 redes y aparatos · 1 antenas · "));
        a.command("click 📌 Guardar este lugar ahora");
        a.command("type \"Nombre (p. ej. Mi habitación)\" Hotel");
        screen = a.command("click Guardar");
        assertTrue(screen, screen.contains("Text \"Hotel\"") && screen.contains("Text \"1 redes y aparatos · 1 antenas · "));
        assertFalse(screen, screen.contains("Guardar este lugar\""));
        for (long end = System.nanoTime() + 10_000_000_000L; ApLookup.loadPlaces(app).size() < 2 && System.nanoTime() < end; Thread.sleep(20)) {
        }
        Place saved = ApLookup.loadPlaces(app).get(1);
        assertEquals("Hotel", saved.name);
        assertEquals(List.of("18:FE:34:00:00:01"), List.copyOf(saved.items.keySet()));
        assertEquals(Set.of("4G:214-01:1"), saved.cells);
        assertTrue(a.command("back").contains(MENU));
    }
}
