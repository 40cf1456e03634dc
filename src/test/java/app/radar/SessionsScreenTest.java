package app.radar;

import static app.radar.ExportsTest.fix;
import static app.radar.ExportsTest.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import app.ui.util.ResultKt;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J37: the recordings split into sessions at 10-minute gaps; one is deleted after confirming. */
@RunWith(RobolectricTestRunner.class)
public class SessionsScreenTest {
    @Test
    public void twoSessionsAreListedAndDeletingOneLeavesTheOther() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        CryptoKeys.INSTANCE.initCrypto(activity);
        SensorRecorder.appContext = activity.getApplicationContext();
        long t0 = 1_700_000_000_000L;
        StringBuilder lines = new StringBuilder();
        for (LocationFix2 f : new LocationFix2[] {fix(t0, 4.6, -74.1, Collections.singletonList(wifi("aa:bb:cc:dd:ee:01", -70)), new ArrayList(), null),
                fix(t0 + 5 * 60_000L, 4.6, -74.1, new ArrayList(), new ArrayList(), null), fix(t0 + 30 * 60_000L, null, null, new ArrayList(), new ArrayList(), null)}) {
            lines.append(CipherUtil.encrypt(CryptoKeys.masterKey, FixJson.toJson(f, false, false).toString())).append('\n');
        }
        File file = new File(activity.getFilesDir(), "recordings.jsonl");
        Files.write(file.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((c, changed) -> {
            app.detect.AppUtils.SessionHistoryScreen(() -> Unit.INSTANCE, c, 0);
            return Unit.INSTANCE;
        });
        waitFor(() -> view.screen().contains("tomas ·"));
        String screen = view.screen();
        assertTrue(screen, screen.contains("Text \"1 tomas · 0 min · 0 con GPS\""));
        assertTrue(screen, screen.contains("Text \"2 tomas · 5 min · 2 con GPS\""));

        view.click("Borrar");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.screen(), view.screen().contains("¿Borrar esta sesión?"));
        view.click("Sí, borrar");
        waitFor(() -> !view.screen().contains("1 tomas"));
        assertFalse(view.screen().contains("¿Borrar esta sesión?"));
        assertTrue(view.screen(), view.screen().contains("2 tomas · 5 min · 2 con GPS"));
        assertEquals(2, Files.readAllLines(file.toPath()).size());
    }

    /** Runs the main looper while the loader and the deletion work on their own threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
