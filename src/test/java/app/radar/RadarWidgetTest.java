package app.radar;

import static app.radar.BleWifiScannerTest.advert;
import static app.radar.BleWifiScannerTest.bytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanlenix.optiradar.R;
import com.lanlenix.optiradar.RadarWidget;
import com.lanlenix.optiradar.ScanService;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget on a launcher, following the scan service. */
@RunWith(RobolectricTestRunner.class)
public class RadarWidgetTest {
    /** Hands an advertisement to the callbacks that the BLE scanner shadow holds. */
    private static void deliver(BluetoothAdapter adapter, ScanResult result) {
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void widgetShowsWhatTheScanSeesAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BleWifiScanner.devices.clear();
        BleWifiScanner.accessPoints.clear();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(RadarWidget.class, R.layout.widget_radar);
        assertEquals("toca para abrir · —", text(widgets.getViewFor(id), R.id.wState));

        Robolectric.buildService(ScanService.class, new Intent(app, ScanService.class)).create().startCommand(0, 1);
        // A named laptop, and a Tile tag that has gone with us for more than five minutes.
        deliver(adapter, advert(adapter, "11:22:33:44:55:66", -60, bytes(0x09, 'P', 'o', 'r', 't', 'a', 't', 'i', 'l')));
        ScanResult tile = advert(adapter, "AA:BB:CC:DD:EE:01", -55, bytes(0x03, 0xed, 0xfe));
        deliver(adapter, tile);
        ((BeaconDevice) BleWifiScanner.devices.get("AA:BB:CC:DD:EE:01")).firstSeen -= TimeUnit.MINUTES.toMillis(6);
        for (int i = 0; i < 8; i++) {
            deliver(adapter, tile);
        }
        // The scan cycle (every 10 s) updates the notification and the widget.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        View widget = widgets.getViewFor(id);
        assertEquals("2 Bluetooth · 0 Wi-Fi", text(widget, R.id.wCounts));
        assertEquals("⚠ 1 rastreador(es) te acompañan", text(widget, R.id.wTrackers));
        assertEquals(0xFFFF6B6B, ((TextView) widget.findViewById(R.id.wTrackers)).getCurrentTextColor());
        assertTrue(text(widget, R.id.wState), text(widget, R.id.wState).matches("Escaneando · \\d\\d:\\d\\d"));

        widget.findViewById(R.id.wRoot).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.lanlenix.optiradar.MainActivity", opened.getComponent().getClassName());
    }
}
