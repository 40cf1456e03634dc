package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import app.detect.AppUtils;
import app.scan.ScanUtils;
import app.ui.util.ResultKt;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The tool screens of the 🧰 menu, composed in an activity and used through their texts. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreens2Test {
    private final Application app = RuntimeEnvironment.getApplication();
    private ComponentActivity activity;
    private boolean closed;
    private final Function0<Unit> onClose = () -> {
        closed = true;
        return Unit.INSTANCE;
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    private ComposeView show(Function2<Composer, Integer, Object> content) {
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent(content);
        idle();
        return view;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done, for work that the screens hand to other threads. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        idle();
    }

    private static CellInfo lte(int ci, boolean registered) {
        return CellInfoLteBuilder.newBuilder().setRegistered(registered)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("214").setMnc("01").setCi(ci).setTac(100).setPci(7).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-100).build()).build();
    }

    @Test
    public void sweepAnswersTheChecksSharesTheReportAndAsksBeforeLeaving() {
        List<String> opened = new ArrayList<>();
        List<String> shared = new ArrayList<>();
        Function1<Object, Unit> open = id -> { opened.add((String) id); return Unit.INSTANCE; };
        Function1<Object, Unit> share = text -> { shared.add((String) text); return Unit.INSTANCE; };
        ScanReport.scanning = false;
        ScanReport.placeNameState.setValue("");
        ComposeView view = show((c, ch) -> { ResultKt.sweepScreen(open, share, onClose, c, 0); return Unit.INSTANCE; });

        view.type("Lugar (p. ej. Habitación del hotel)", "Hotel Sol");
        view.click("Empezar barrido");
        idle();
        assertTrue(ScanReport.scanning);
        view.click("Sospechoso");
        view.type("Qué has visto (opcional)", "Etiqueta en la mochila");
        idle();
        view.click("Abrir");
        assertEquals(List.of("wifi"), opened);
        view.click("📄 Compartir informe");
        String report = shared.get(0);
        assertTrue(report, report.startsWith("OPTIRADAR — BARRIDO DE HOTEL SOL\n"));
        assertTrue(report, report.contains("1 punto(s) a revisar: Rastreadores Bluetooth.\n"));
        assertTrue(report, report.contains("Rastreadores Bluetooth: ⚠ sospechoso — Etiqueta en la mochila\n"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(view.screen(), view.screen().contains("¿Terminar el barrido?"));
        assertFalse(closed);
        view.click("Terminar");
        assertTrue(closed);
        assertFalse(ScanReport.scanning);
        assertTrue(ScanReport.trackerResults.isEmpty());
    }

    @Test
    public void cellWatchShowsTheCellsEveryThreeSecondsItsAlertsAndOpensTheMobileSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setAllCellInfo(List.of(lte(1, true), lte(99, false)));
        CellMonitor.INSTANCE.getAlerts().add(0, new Alert(2, "Conectado a 2G", "Tu móvil ha pasado a 2G.", System.currentTimeMillis()));
        ComposeView view = show((c, ch) -> { ResultKt.cellScreen(onClose, c, 0); return Unit.INSTANCE; });
        idle();
        String screen = view.screen();
        assertTrue(screen, screen.contains("Text \"4G · 214-01 · antena 1 · zona 100 · PCI 7 · -100 dBm\""));
        assertTrue(screen, screen.contains("Text \"Vecinas: 1\""));
        assertTrue(screen, screen.contains("Conectado a 2G"));

        shadowOf(tm).setAllCellInfo(List.of(lte(2, true)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
        assertTrue(view.screen(), view.screen().contains("Text \"4G · 214-01 · antena 2 · zona 100 · PCI 7 · -100 dBm\""));
        assertTrue(view.screen(), view.screen().contains("Text \"Vecinas: 0\""));
        view.click("Abrir ajustes de red móvil");
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(closed);
    }

    @Test
    public void lanSearchFindsTheHostAnsweringOnACameraPortOfThePhonesSubnet() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        ComposeView view = show((c, ch) -> { ScanUtils.lanScreen(onClose, c, 0); return Unit.INSTANCE; });
        view.click("🔎 Buscar cámaras en esta red");
        idleUntil(() -> view.screen().contains("Sin red local"));
        assertTrue(view.screen(), view.screen().contains("Text \"Sin red local: conéctate a un Wi-Fi.\""));

        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("127.0.0.1"), 30));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);
        try (ServerSocket camera = new ServerSocket(8080, 4, InetAddress.getByName("127.0.0.2"))) {
            view.click("🔎 Buscar cámaras en esta red");
            idleUntil(() -> view.screen().contains("127.0.0.2"));
        }
        String screen = view.screen();
        assertTrue(screen, screen.contains("Text \"127.0.0.2\""));
        assertTrue(screen, screen.contains("Text \"Panel web en el puerto 8080\""));
        assertFalse(screen, screen.contains("Sin red local"));
    }

    @Test
    public void dronesShowEachRemoteIdDroneSeen() {
        StateRegistry.cache.clear();
        StateRegistry.store("AA:BB", "Bluetooth", -70, new ParsedReport(new DeviceKey(1, 2, "1596F3ABC"),
                new LocationFix(2, 40.4, -3.7, 650.0, 30.0, 5.0, 0.0, 90), new GeoPoint(40.41, -3.71), null));
        ComposeView view = show((c, ch) -> { ResultKt.dronesScreen(onClose, c, 0); return Unit.INSTANCE; });
        String screen = view.screen();
        assertTrue(screen, screen.contains("Text \"🛸 1596F3ABC\""));
        assertTrue(screen, screen.contains("Text \"Tipo: multirrotor\""));
        assertTrue(screen, screen.contains("Text \"Posición: 40.4, -3.7\""));
        assertTrue(screen, screen.contains("Text \"Altura: 30.0 m · velocidad: 5.0 m/s\""));
        assertTrue(screen, screen.contains("Text \"Piloto: 40.41, -3.71\""));
        assertTrue(screen, screen.contains("Text \"Por Bluetooth · -70 dBm\""));
        StateRegistry.cache.clear();
    }

    @Test
    public void libraryFiltersByTheSearchAndATapExpandsAFinding() {
        ComposeView view = show((c, ch) -> { ScanUtils.libraryScreen(onClose, c, 0); return Unit.INSTANCE; });
        assertTrue(view.screen(), view.screen().contains("Text \"🏷️ Tile\""));
        assertTrue(view.screen(), view.screen().contains("Text \"❌ Lo que un móvil NO puede hacer\""));

        view.type("Buscar (p. ej. AirTag, cámara, 2G)", "chipolo");
        idle();
        assertTrue(view.screen(), view.screen().contains("Text \"🏷️ Chipolo\""));
        assertFalse(view.screen(), view.screen().contains("Text \"🏷️ Tile\""));
        view.click("🏷️ Chipolo");
        idle();
        assertTrue(view.screen(), view.screen().contains("Text \"Cómo lo detecta: Identificador de servicio registrado a nombre de Chipolo (0xFE33).\""));
    }

    @Test
    public void capabilitiesSayWhatThisPhoneHas() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, false);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setIsLeCodedPhySupported(true);
        ComposeView view = show((c, ch) -> { ResultKt.capsScreen(onClose, c, 0); return Unit.INSTANCE; });
        String screen = view.screen();
        assertTrue(screen, screen.contains("Text \"✅ NFC\""));
        assertTrue(screen, screen.contains("Text \"✅ Magnetómetro\""));
        assertTrue(screen, screen.contains("Text \"✅ Bluetooth de largo alcance (Coded PHY)\""));
        assertTrue(screen, screen.contains("Text \"❌ USB host (OTG)\""));
        assertTrue(screen, screen.contains("Text \"Conectar un receptor RTL-SDR\""));
    }

    @Test
    public void placesListsTheSavedOnesAndSavesWhatIsSeenHereUnderAName() throws Exception {
        ApLookup.savePlaces(app, List.of(new Place("Casa", 1_700_000_000_000L, new LinkedHashMap(), null, null, new LinkedHashSet())));
        WifiNetworkInfo ap = new WifiNetworkInfo("10:20:30:40:50:60");
        ap.ssid = "Hotel-WiFi";
        ap.bestRssi = -50;
        ap.firstSeenMillis = System.currentTimeMillis();
        BleWifiScanner.accessPoints.clear();
        BleWifiScanner.accessPoints.put(ap.bssid, ap);
        assertEquals(List.of(new ScanResultItem("10:20:30:40:50:60", "Hotel-WiFi", "wifi", -50)), AppUtils.scanAllNetworks());
        ComposeView view = show((c, ch) -> { ScanUtils.PlacesScreen(onClose, c, 0); return Unit.INSTANCE; });
        idleUntil(() -> view.screen().contains("Text \"Casa\""));

        view.click("📌 Guardar este lugar ahora");
        idle();
        view.type("Nombre (p. ej. Mi habitación)", "Hotel");
        idle();
        view.click("Guardar");
        idle();
        assertTrue(view.screen(), view.screen().contains("Text \"Hotel\""));
        assertFalse(view.screen(), view.screen().contains("Guardar este lugar\""));
        idleUntil(() -> ApLookup.loadPlaces(app).size() == 2);
        Place saved = ApLookup.loadPlaces(app).get(1);
        assertEquals("Hotel", saved.name);
        assertTrue(saved.items.toString(), saved.items.containsKey("10:20:30:40:50:60"));
        BleWifiScanner.accessPoints.clear();
    }
}
