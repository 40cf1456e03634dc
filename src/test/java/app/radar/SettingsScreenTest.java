package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import com.lanlenix.optiradar.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: ⚙️ opens the settings; a switch, a distance chip, a guard zone, a theme and a new API key are set and saved; "Importar" opens the file picker. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void eachKindOfControlSetsAndSavesItsSetting() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SharedPreferences prefs = activity.getSharedPreferences("optiradar", 0);

        view.click("Ajustes");
        idle();
        view.click("Solo aparatos con nombre");
        view.click("10 m");
        view.click("FUERA");
        view.click("Camuflaje");
        Object oldKey = Settings.apiToken.getValue();
        view.click("Cambiar la clave");
        idle();

        assertEquals(Boolean.TRUE, Settings.namedOnly.getValue());
        assertTrue(prefs.getBoolean("f_namedOnly", false));
        assertEquals(10, Settings.maxMeters.getIntValue());
        assertEquals(10, prefs.getInt("f_maxMeters", 0));
        assertEquals(GuardZone.FUERA, Settings.guardZone.getValue());
        assertEquals("FUERA", prefs.getString("guardZone", null));
        assertEquals("camo", ThemePalette.currentTheme().id);
        assertEquals("camo", prefs.getString("theme", null));
        assertNotEquals(oldKey, Settings.apiToken.getValue());
        assertEquals(Settings.apiToken.getValue(), prefs.getString("apiToken", null));
        assertTrue(view.screen(), view.screen().contains("Clave: " + Settings.apiToken.getValue()));

        view.click("Importar");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
