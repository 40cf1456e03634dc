package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ComposeView;
import app.ui.util.ResultKt;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J38: the recorder's samples of the chosen kind become a north-up map of blobs with the own position. */
@RunWith(RobolectricTestRunner.class)
public class HeatScreenTest {
    @After
    public void tearDown() {
        SensorRecorder.pendingSamples.clear();
        LocationTracker.lastLocation = null;
    }

    @Test
    public void samplesOfTheChosenKindAreMappedAroundTheOwnPosition() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Two Wi-Fi readings 100 m apart, north-south, and one Bluetooth reading; you stand halfway.
        SensorRecorder.pendingSamples.clear();
        SensorRecorder.pendingSamples.add(new GeoSample(4.6000, -74.1, -45, "wifi", 5f));
        SensorRecorder.pendingSamples.add(new GeoSample(4.6009, -74.1, -90, "wifi", 5f));
        SensorRecorder.pendingSamples.add(new GeoSample(4.6000, -74.1, -60, "ble", 5f));
        Location me = new Location("gps");
        me.setLatitude(4.60045);
        me.setLongitude(-74.1);
        LocationTracker.lastLocation = me;
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((c, changed) -> {
            ResultKt.heatScreen(() -> Unit.INSTANCE, c, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Text \"2 zonas · lado ≈ 119 m\""));
        assertTrue(view.screen(), view.screen().contains("El círculo eres tú."));

        SensorEffectFunction blobs = (SensorEffectFunction) canvas(view.getRoot()).getDrawBlocks().get(0);
        List points = (List) blobs.receiver;
        RssiPoint strong = (RssiPoint) points.get(0);
        RssiPoint weak = (RssiPoint) points.get(1);
        assertEquals(-45, strong.rssi);
        assertEquals(strong.nx, weak.nx, 0.05f);
        assertTrue(strong.ny > weak.ny);
        Layout2 layout = (Layout2) blobs.argument;
        assertEquals(0.5f, layout.meY, 0.03f);

        view.click("Antenas");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Aún no hay tomas con ubicación"));
    }

    private static LayoutNode canvas(LayoutNode node) {
        if ("Canvas".equals(node.getRoleName())) return node;
        for (LayoutNode child : node.getChildren()) {
            LayoutNode found = canvas(child);
            if (found != null) return found;
        }
        return null;
    }
}
