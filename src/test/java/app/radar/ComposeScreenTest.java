package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.ComposeView;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's composables run in a ComposeView: what they show, their handlers, and recomposition. */
@RunWith(RobolectricTestRunner.class)
public class ComposeScreenTest {
    @Test
    public void appPiecesShowTheirTextsRunTheirHandlersAndFollowState() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        MutableState<Object> mode = SnapshotStateKt.mutableStateOf("off", SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> range = SnapshotStateKt.mutableStateOf("24", SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateList<Object> devices = SnapshotStateKt.mutableStateListOf();

        view.setContent((composer, changed) -> {
            EffectsKt.DisposableEffect(Unit.INSTANCE, new KeepScreenOnEffect(view, 0), composer, 6);
            new CountLabel(0, devices).invoke(composer, 0);
            ButtonKt.TextButton(new SetDisplayValueAction(range, 1), null, true, null, null, null, null, null, null,
                    new ButtonLabelContent(mode, 1), composer, 805306368, 510);
            BandLambdas.band5GhzLabel.invoke(composer, 6);
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false,
                    scope -> { scope.item(null, null, ScanScreenContent.trackingItemText); return Unit.INSTANCE; }, composer, 0, 255);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Text \"BT 0\"\nTextButton [click]\n  Text \"Desarmar\"\nText \"5 GHz\"\n"
                + "LazyColumn\n  Text \"⚠ Te acompañan (posible seguimiento)\"\n", view.screen());
        assertTrue(view.getKeepScreenOn());

        view.click("Desarmar");
        assertEquals("5", range.getValue());

        devices.add("AA:BB");
        mode.setValue("alarm");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Text \"BT 1\""));
        assertTrue(view.screen(), view.screen().contains("Text \"Parar y desarmar\""));
        assertTrue(view.getKeepScreenOn());

        view.disposeComposition();
        assertFalse(view.getKeepScreenOn());
    }

    @Test
    public void historyRowsShowTheirSessionsAndDeleteAsksToConfirm() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<Session> sessions = List.of(new Session(36_000_000L, 36_150_000L, 5, 3, 4, 7), new Session(72_000_000L, 72_060_000L, 1, 0, 2, 0));
        MutableState<Object> toDelete = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

        view.setContent((composer, changed) -> {
            ScanHistoryItem row = new ScanHistoryItem(sessions, format, format, toDelete);
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false,
                    scope -> { scope.items(sessions.size(), null, i -> null, row); return Unit.INSTANCE; }, composer, 0, 255);
            if (toDelete.getValue() != null) {
                Function0<Unit> cancel = () -> { toDelete.setValue(null); return Unit.INSTANCE; };
                AndroidAlertDialog_androidKt.AlertDialog(cancel, (c, ch) -> {
                    ButtonKt.TextButton(cancel, null, true, null, null, null, null, null, null, MainScreenComposables.lambda2, c, 805306368, 510);
                    return Unit.INSTANCE;
                }, null, null, null, MainScreenComposables.lambda3, null, null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0, 0);
            }
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        String rows = view.screen();
        assertTrue(rows, rows.startsWith("LazyColumn\n  Row\n    Column\n      Text \"10:00 → 10:02\"\n      Text \"5 tomas · 2 min · 3 con GPS\"\n"
                + "      Text \"4 redes Wi-Fi · 7 aparatos Bluetooth\"\n    TextButton [click]\n      Text \"Borrar\"\n  Row\n"));
        assertTrue(rows, rows.contains("Text \"1 tomas · 1 min · 0 con GPS\""));

        view.click("Borrar");
        assertEquals(sessions.get(0), toDelete.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows + "AlertDialog\n  Text \"¿Borrar esta sesión?\"\n  TextButton [click]\n    Text \"Cancelar\"\n", view.screen());

        activity.onBackPressed();
        assertEquals(null, toDelete.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, view.screen());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wifiCardShowsTheNetworkMasksItOnRequestAndOpensIt() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        WifiNetworkInfo network = new WifiNetworkInfo("18:fe:34:00:00:01");
        network.ssid = "ipcam-salon";
        network.rssi = -60;
        network.frequency = 2437;
        network.security = "WPA2";
        List<WifiNetworkInfo> networks = List.of(network);
        Object[] opened = new Object[1];
        kotlin.jvm.functions.Function1<Object, Unit> open = n -> { opened[0] = n; return Unit.INSTANCE; };
        Settings.maskPii.setValue(Boolean.FALSE);

        view.setContent((composer, changed) -> {
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false,
                    scope -> { scope.items(networks.size(), null, i -> null, new ScanResultComposable(networks, open, 2)); return Unit.INSTANCE; }, composer, 0, 255);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        String card = view.screen();
        assertTrue(card, card.contains("Text \"ipcam-salon\""));
        assertTrue(card, card.contains("Text \"▂▄▆·\""));

        view.click("ipcam-salon");
        assertEquals(network, opened[0]);

        Settings.maskPii.setValue(Boolean.TRUE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Text \"ip•••\""));
        assertFalse(view.screen(), view.screen().contains("ipcam-salon"));
        Settings.maskPii.setValue(Boolean.FALSE);
    }
}
