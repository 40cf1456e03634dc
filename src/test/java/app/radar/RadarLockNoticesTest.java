package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.node.LayoutNode;
import app.AppLauncher;
import app.ui.BranchingLambda;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen from MainActivity: the radar, the app lock, place tracking and the notices. */
@RunWith(RobolectricTestRunner.class)
public class RadarLockNoticesTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppLauncher app = new AppLauncher();

    /** Each test is a fresh start of the app: settings loaded again, this run's location service, nothing seen yet. */
    @Before
    public void freshStart() {
        Settings.prefs = null;
        LocationTracker.locationManager = null;
        BleWifiScanner.devices.clear();
        BleWifiScanner.accessPoints.clear();
    }

    @After
    public void quit() {
        app.quit();
    }

    /**
     * The radar's canvas keeps its draw block and its pointer-input block (nothing is measured
     * or touched here): the draw block, run on a 400 x 400 scope, gives the dots; a tap is the
     * block's own tap handler (BranchingLambda 20) built over the list and onOpen the block holds.
     */
    @Test
    public void radarDrawsTheDevicesByDistanceChipsPickThemAndATapOpensOne() throws Exception {
        app.start().command("click Dar permiso y escanear");
        app.command("ble 11:22:33:44:55:66 -50 0909506f72746174696c");
        app.command("ble 11:22:33:44:55:77 -85 0303edfe");
        app.command("ble 11:22:33:44:55:88 -70 0609697063616d");
        app.command("wifi 18:fe:34:00:00:01 ipcam-salon -50 2437 [WPA2-PSK-CCMP][ESS]");
        app.command("wifi 18:fe:34:00:00:02 Casa -60 2412 [WPA2-PSK-CCMP][ESS]");

        assertTrue(app.command("click Vista radar").contains("Text \"3 en pantalla\""));
        List<Dot> dots = dots();
        float laptop = fromCentre(dot(dots, ThemePalette.currentTheme().accent));
        float camera = fromCentre(dot(dots, RadarScreen.colorWarn));
        float tile = fromCentre(dot(dots, ThemePalette.currentTheme().danger));
        assertTrue(laptop + " < " + camera + " < " + tile, laptop < camera && camera < tile);

        assertTrue(app.command("click Wi-Fi").contains("Text \"5 en pantalla\""));
        assertTrue(app.command("click Rastreadores").contains("Text \"1 en pantalla\""));
        assertEquals(1, dots().size());
        String cameras = app.command("click 📷 Cámaras");
        assertTrue(cameras, cameras.contains("Text \"2 en pantalla\""));
        assertTrue(cameras, cameras.contains("FilterChip [click]\n        Text \"Rastreadores\""));
        assertEquals(2, dots().size());
        assertEquals(RadarScreen.colorWarn, dots().get(1).color);

        app.command("click 📷 Cámaras");
        Dot tileDot = dot(dots(), ThemePalette.currentTheme().danger);
        tap(0, 0);
        assertTrue(app.command("screen").contains("Text \"Radar\""));
        tap(tileDot.x + 20, tileDot.y - 20);
        String detail = app.command("screen");
        assertTrue(detail, detail.contains("Text \"Buscar\""));
        assertTrue(detail, detail.contains("Text \"-85 dBm\""));
    }

    /** With nothing enrolled the app opens; enrolled, the lock screen stays until the prompt succeeds. */
    @Test
    public void withTheLockOnTheAppOpensLockedAndBiometricsUnlockIt() {
        context.getSharedPreferences("optiradar", 0).edit().putBoolean("appLock", true).commit();
        BiometricManager.setEnrolled(0);
        BiometricPrompt.lastShown = null;
        AppLauncher unguarded = new AppLauncher().start();
        assertTrue(unguarded.screen(), unguarded.screen().contains("Text \"Dar permiso y escanear\""));
        assertNull(BiometricPrompt.lastShown);
        unguarded.quit();

        BiometricManager.setEnrolled(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        BiometricPrompt.setOutcome(null);
        String locked = app.start().screen();
        assertTrue(locked, locked.contains("Text \"OptiRadar bloqueado\""));
        assertEquals("Desbloquear OptiRadar", BiometricPrompt.lastShown.title);
        BiometricPrompt.setOutcome(10);
        assertTrue(app.command("click Desbloquear").contains("Text \"OptiRadar bloqueado\""));
        BiometricPrompt.setOutcome(0);
        String open = app.command("click Desbloquear");
        assertTrue(open, open.contains("Text \"Dar permiso y escanear\""));
        assertFalse(open, open.contains("bloqueado"));
    }

    /** The switch starts GPS updates, sightings get the place's key while on, and it stops them. */
    @Test
    public void trackingSwitchNotesThePlacesOfSightingsWhileOn() {
        LocationManager locations = context.getSystemService(LocationManager.class);
        app.start().command("click Dar permiso y escanear");
        trackingSwitch().getOnValueChange().invoke(true);
        String on = app.command("ble 11:22:33:44:55:66 -50 0909506f72746174696c");
        assertTrue(on, on.contains("Text \"Anota los lugares: avisa si un rastreador va contigo a varios sitios\""));
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());

        shadowOf(locations).simulateLocation(fix(40.4168, -3.7038));
        app.command("wait 11");
        assertEquals(List.of("40417_-3704"), new ArrayList<>(DeviceHistory.devices.get("11:22:33:44:55:66").places));

        trackingSwitch().getOnValueChange().invoke(false);
        assertTrue(app.command("wait 1").contains("Text \"Apagado · se usa solo en tu móvil, nada sale\""));
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    /** Place and motion, the guard's pause, filters, notifications off, and a message that goes by itself. */
    @Test
    public void noticesShowWhatTheScanFindsAndWhatIsSet() throws Exception {
        ApLookup.savePlaces(context, List.of(new Place("Casa", 1_700_000_000_000L, new LinkedHashMap(), 40.4168, -3.7038, new LinkedHashSet())));
        app.start().command("click Dar permiso y escanear");
        trackingSwitch().getOnValueChange().invoke(true);
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix(40.4169, -3.7038));
        app.command("click Detener");
        assertTrue(app.command("click Escanear").contains("Text \"📍 En «Casa» · 🚶 caminando\""));
        app.command("ble 11:22:33:44:55:66 -50 0909506f72746174696c");
        app.command("wait 2");
        app.command("click Portatil");
        app.command("click 🔖 Guardar como firma");
        app.command("click Guardar");
        assertTrue(app.command("back").contains("Text \"Firma guardada: Portatil\""));
        assertFalse(app.command("wait 3.6").contains("Firma guardada"));

        app.command("click Ajustes");
        app.command("click FUERA");
        app.command("click 10 m");
        app.command("back");
        String set = app.command("wait 10");
        assertTrue(set, set.contains("Text \"🛡️ Guardián: radar en pausa ahora (entre ráfagas o fuera de zona). Se cambia en ⚙️.\""));
        assertTrue(set, set.contains("Text \"🔎 Filtros activos (se cambian en ⚙️). Los rastreadores desconocidos siempre se muestran.\""));

        shadowOf(context).denyPermissions("android.permission.POST_NOTIFICATIONS");
        app.opened();
        app.command("wait 1");
        app.command("click Notificaciones desactivadas");
        Intent settings = app.opened().get(0);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(context.getPackageName(), settings.getData().getSchemeSpecificPart());

        trackingSwitch().getOnValueChange().invoke(false);
        app.command("click Detener");
        assertTrue(shadowOf(context.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }

    private Location fix(double lat, double lon) {
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(10);
        fix.setSpeed(1.2f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private LayoutNode trackingSwitch() {
        return node(app.view().getRoot(), "Switch");
    }

    private static LayoutNode node(LayoutNode from, String role) {
        if (role.equals(from.getRoleName())) {
            return from;
        }
        for (LayoutNode child : from.getChildren()) {
            LayoutNode found = node(child, role);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The radar's dots (colour, x, y): its canvas's draw block run on a 400 x 400 scope, the 9 px circles. */
    private List<Dot> dots() {
        List<Dot> dots = new ArrayList<>();
        DrawScope scope = new DrawScope() {
            @Override
            public long getSize() {
                return SizeKt.Size(400f, 400f);
            }

            @Override
            public void drawCircle(long color, float radius, long center, float alpha, Object style, Object filter, int blend) {
                if (radius == 9f) {
                    dots.add(new Dot(color, Offset.getX(center), Offset.getY(center)));
                }
            }
        };
        ((Function1) node(app.view().getRoot(), "Canvas").getDrawBlocks().get(0)).invoke(scope);
        return dots;
    }

    private static Dot dot(List<Dot> dots, long color) {
        return dots.stream().filter(d -> d.color == color).findFirst().orElseThrow();
    }

    private static float fromCentre(Dot dot) {
        return (float) Math.hypot(dot.x - 200, dot.y - 200);
    }

    private record Dot(long color, float x, float y) {
    }

    /** A tap at (x, y) on the 400 x 400 radar: the pointer-input block's tap handler over its list and onOpen. */
    private void tap(float x, float y) throws Exception {
        Object block = node(app.view().getRoot(), "Canvas").getPointerBlocks().get(0);
        PointerInputScope scope = () -> 400L << 32 | 400L;
        new BranchingLambda(scope, (List) captured(block, List.class), (Function1) captured(block, Function1.class), 20)
                .invoke(new Offset(OffsetKt.Offset(x, y)));
    }

    private static Object captured(Object lambda, Class<?> type) throws Exception {
        for (Field field : lambda.getClass().getDeclaredFields()) {
            if (type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return field.get(lambda);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + lambda);
    }
}
