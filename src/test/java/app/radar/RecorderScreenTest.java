package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import app.ui.util.ResultKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J36: the recorder asks for consent once, turns logging on, exports after the warning and resets after confirming. */
@RunWith(RobolectricTestRunner.class)
public class RecorderScreenTest {
    @After
    public void tearDown() {
        SensorRecorder.INSTANCE.stopRecording();
        Settings.logging.setValue(false);
        Settings.logConsent.setValue(false);
    }

    @Test
    public void consentThenRecordingExportAndReset() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Settings.load(activity);
        Settings.logConsent.setValue(false);
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        List<Object> calls = new ArrayList<>();
        view.setContent((c, changed) -> {
            ResultKt.recorderScreen(fmt -> { calls.add(fmt); return Unit.INSTANCE; }, () -> { calls.add("reset"); return Unit.INSTANCE; },
                    () -> { calls.add("heat"); return Unit.INSTANCE; }, () -> { calls.add("sessions"); return Unit.INSTANCE; },
                    () -> Unit.INSTANCE, c, 0, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Dar permiso de micrófono (ruido)"));

        view.click("Registrar cada 10 s");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("Antes de activar el registro"));
        assertFalse((Boolean) SensorRecorder.recordingEnabledFlow.getValue());
        view.click("Entiendo, activar");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((Boolean) SensorRecorder.recordingEnabledFlow.getValue());
        assertTrue(Settings.isLogging());
        assertTrue(Settings.prefs.getBoolean("logConsent", false));
        assertTrue(view.screen(), view.screen().contains("Switch [on]"));

        view.click("GeoJSON");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("¿Exportar el registro?"));
        view.click("Exportar");
        view.click("Borrar");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("¿Borrar el registro?"));
        view.click("Sí, borrar");
        view.click("🗺️ Mapa de calor");
        view.click("📂 Ver sesiones (y borrar una)");
        assertEquals(List.of("geojson", "reset", "heat", "sessions"), calls);
    }
}
