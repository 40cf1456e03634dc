package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.MacAddress;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.rtt.RangingResult;
import android.net.wifi.rtt.WifiRttManager;
import app.AppLauncher;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The hot/cold search of one device, opened from its card in the lists. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.lanlenix."})
public class DeviceDetailTest {
    // A device advertising the name "Llavero".
    static final String KEYRING = "0809" + "4c6c617665726f";
    private final Application context = RuntimeEnvironment.getApplication();
    private AppLauncher app;

    @Before
    public void forgetEarlierSightings() {
        // The scanner and the settings are statics that outlive the application Robolectric makes
        // for each test.
        BleWifiScanner.devices.clear();
        BleWifiScanner.accessPoints.clear();
        Settings.prefs = null;
    }

    @After
    public void leave() {
        app.quit();
    }

    @Test
    public void turningRoundFindsTheStrongestDirectionAndTheDeviceIsSavedAsASignature() {
        SensorManager sensors = context.getSystemService(SensorManager.class);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        app = new AppLauncher().start();
        app.command("click Dar permiso y escanear");
        app.command("ble 33:00:00:00:00:01 -80 " + KEYRING);
        app.command("wait 2");
        String screen = app.command("click Llavero");
        assertTrue(screen, screen.contains("Text \"Gira despacio sobre ti mismo para calibrar la dirección… (0/8 direcciones medidas)\""));

        // One slow turn: facing east the signal is strong, elsewhere weak.
        for (int heading = 0; heading < 360; heading += 45) {
            double half = Math.toRadians(-heading) / 2;
            for (int i = 0; i < 20; i++) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                        .setValues(new float[] {0f, 0f, (float) Math.sin(half), (float) Math.cos(half)}).build());
            }
            for (int i = 0; i < 3; i++) {
                app.command("ble 33:00:00:00:00:01 " + (heading == 90 ? -50 : -80) + " " + KEYRING);
            }
            screen = app.command("wait 0.75");
        }
        assertTrue(screen, screen.contains("Text \"▲\""));
        assertTrue(screen, screen.contains("Text \"Señal más fuerte hacia el este\""));
        // The signal circle: hot/cold word, distance estimated from the RSSI, the RSSI.
        assertTrue(screen, screen.contains("Column\n          Text \"❄️ Frío\"\n          Text \"~8.2 m\"\n          Text \"-80 dBm\""));
        assertTrue(screen, screen.contains("Text \"● recibiendo señal en vivo\""));

        app.command("click 🔖 Guardar como firma");
        app.command("type Nombre Llavero de Ana");
        app.command("click Es un rastreador");
        screen = app.command("click Guardar");
        assertTrue(screen, screen.contains("Text \"Firma guardada: Llavero de Ana\""));
        TrackerSignature saved = (TrackerSignature) SignatureStore.signatures.get(SignatureStore.signatures.size() - 1);
        assertEquals("Llavero de Ana", saved.name);
        assertEquals("tracker", saved.kind);

        screen = app.command("click 🗺️ Localizar caminando");
        assertTrue(screen, screen.contains("Text \"Localizar caminando\""));
    }

    @Test
    public void aRouterThatAnswersRttShowsTheMeasuredDistance() {
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.wifi.rtt", true);
        app = new AppLauncher().start();
        app.command("click Dar permiso y escanear");
        ScanResult router = new ScanResult();
        router.BSSID = "02:00:00:00:00:01";
        router.SSID = "Oficina";
        router.level = -70;
        router.frequency = 5180;
        router.capabilities = "[WPA2-PSK-CCMP][ESS]";
        router.setFlag(ScanResult.FLAG_80211mc_RESPONDER);
        shadowOf(context.getSystemService(WifiManager.class)).setScanResults(List.of(router));
        context.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        app.command("wait 2");
        app.command("click Wi-Fi 1");
        String screen = app.command("click Oficina");
        assertTrue(screen, screen.contains("Text \"📏 Este router admite medir la distancia real (RTT): midiendo…\""));

        shadowOf(context.getSystemService(WifiRttManager.class)).setRangeResults(List.of(new RangingResult.Builder()
                .setStatus(RangingResult.STATUS_SUCCESS).setMacAddress(MacAddress.fromString(router.BSSID))
                .setDistanceMm(2350).setDistanceStdDevMm(120).build()));
        screen = app.command("wait 1.5");
        assertTrue(screen, screen.contains("Column\n          Text \"Caliente\"\n          Text \"2.4 m\"\n          Text \"-70 dBm\""));
        assertTrue(screen, screen.contains("Text \"📏 Distancia medida por Wi-Fi RTT (±0.5 m), no estimada\""));
    }
}
