package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import app.AppLauncher;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen as MainActivity opens, the permission request, and scanning on and off. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.lanlenix."})
public class MainScreenTest {
    private AppLauncher app;

    @After
    public void leave() {
        app.quit();
    }

    @Test
    public void startShowsTheTitleItsButtonsThePermissionExplanationAndTheSavedTheme() {
        RuntimeEnvironment.getApplication().getSharedPreferences("optiradar", 0).edit().putString("theme", "camo").commit();
        app = new AppLauncher().start();
        String screen = app.screen();
        assertTrue(screen, screen.contains("Text \"OptiRadar\""));
        assertTrue(screen, screen.contains("TextButton (Herramientas de sensores) [click]\n        Text \"🧰\""));
        assertTrue(screen, screen.contains("TextButton (Ajustes) [click]\n        Text \"⚙️\""));
        assertTrue(screen, screen.contains("Text \"Antes de empezar: qué permisos pide y para qué\""));
        // No scan button, radar button or tabs before the permissions are given.
        assertFalse(screen, screen.contains("Vista radar") || screen.contains("Escanear\"") || screen.contains("TabRow"));
        assertEquals("camo", ThemePalette.currentTheme().id);
    }

    @Test
    public void theExplanationAsksForThePermissionsAndOnGrantTheScanStartsAndTheTabsShow() {
        app = new AppLauncher().start();
        app.command("click ¿No aparece el permiso? Abrir ajustes de la app");
        Intent settings = app.opened().get(0);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.lanlenix.optiradar", settings.getDataString());

        String screen = app.command("click Dar permiso y escanear");
        List<String> asked = Arrays.asList(app.opened().get(0).getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        assertEquals(List.of("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.NEARBY_WIFI_DEVICES",
                "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION"), asked);
        assertTrue((Boolean) BleWifiScanner.scanning.getValue());
        assertTrue(screen, screen.contains("Tab [selected] [click]\n        Text \"BT 0\"\n      Tab [click]\n        Text \"Wi-Fi 0\"\n"
                + "      Tab [click]\n        Text \"Rastr. 0\"\n      Tab [click]\n        Text \"Historial\""));
        assertTrue(screen, screen.contains("TextButton (Vista radar) [click]\n        Text \"📡\"\n      Button [click]\n        Text \"Detener\""));
        assertFalse(screen, screen.contains("Antes de empezar"));
    }

    @Test
    public void scanButtonStopsAndStartsTheServiceAndTheBackgroundScanIsSlower() {
        app = new AppLauncher().start();
        app.command("click Dar permiso y escanear");
        assertEquals(ScanSettings.SCAN_MODE_LOW_LATENCY, scanMode());
        app.command("home");
        assertEquals(ScanSettings.SCAN_MODE_BALANCED, scanMode());
        app.command("open");
        assertEquals(ScanSettings.SCAN_MODE_LOW_LATENCY, scanMode());
        // A restart that can't start (Bluetooth off) leaves no mode running, so the next one starts.
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(false);
        app.command("home");
        shadowOf(adapter).setEnabled(true);
        assertTrue(shadowOf(adapterScanner()).getActiveScans().isEmpty());
        app.command("open");
        assertEquals(ScanSettings.SCAN_MODE_LOW_LATENCY, scanMode());

        String screen = app.command("click Detener");
        assertFalse((Boolean) BleWifiScanner.scanning.getValue());
        assertTrue(shadowOf(adapterScanner()).getActiveScans().isEmpty());
        assertTrue(screen, screen.contains("Button [click]\n        Text \"Escanear\""));
        assertFalse(screen, screen.contains("Vista radar"));

        screen = app.command("click Escanear");
        assertTrue((Boolean) BleWifiScanner.scanning.getValue());
        assertTrue(screen, screen.contains("Text \"Detener\""));
    }

    private static android.bluetooth.le.BluetoothLeScanner adapterScanner() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner();
    }

    private static int scanMode() {
        List<org.robolectric.shadows.ShadowBluetoothLeScanner.ScanParams> scans = shadowOf(adapterScanner()).getActiveScans();
        return scans.get(scans.size() - 1).scanSettings().getScanMode();
    }
}
