package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceHistoryTest {
    private static final long MIN = 60_000L;
    private Context ctx;
    private File file;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        file = new File(ctx.getFilesDir(), "history.json");
        restart();
    }

    /** What a new process starts with: nothing loaded and no key in memory; files stay. */
    private static void restart() {
        DeviceHistory.devices.clear();
        DeviceHistory.changed = false;
        DeviceHistory.INSTANCE.setLoaded(false);
        DeviceHistory.INSTANCE.setAppContext(null);
        CryptoKeys.masterKey = null;
        CryptoKeys.isCryptoReady = false;
    }

    private static Sighting add(String id, String transport, String tracker, long lastSeen) {
        Sighting s = new Sighting(id);
        s.transport = transport;
        s.label = "nombre " + id;
        s.trackerName = tracker;
        s.firstSeen = lastSeen - MIN;
        s.lastSeen = lastSeen;
        DeviceHistory.devices.put(id, s);
        return s;
    }

    private static void saveChanges() {
        ArrayList<Sighting> pending = DeviceHistory.INSTANCE.takeChangedSnapshot();
        assertNotNull(pending);
        DeviceHistory.save(DeviceHistory.toJson(pending));
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static List<String> ids(List<Sighting> list) {
        List<String> out = new ArrayList<>();
        for (Sighting s : list) out.add(s.deviceId);
        return out;
    }

    @Test
    public void historyIsKeptEncryptedAcrossRestartsWithPlacesAndFloors() throws Exception {
        DeviceHistory.INSTANCE.load(ctx);
        Sighting tag = add("AA:BB", "ble", "Tile", 5_000_000L);
        tag.label = "Llavero de Ana";
        tag.vendor = "Tile Inc.";
        tag.deviceType = "Rastreador";
        tag.count = 7;
        tag.rssi = -61;
        tag.places.add("casa");
        tag.places.add("oficina");
        tag.floors.add("piso:0");
        tag.floors.add("piso:3");
        DeviceHistory.trimHistory();
        saveChanges();

        String disk = read(file);
        assertTrue(disk.startsWith("E1:"));
        assertFalse(disk.contains("Llavero") || disk.contains("oficina") || disk.contains("piso"));

        restart();
        DeviceHistory.INSTANCE.load(ctx);
        Sighting back = DeviceHistory.devices.get("AA:BB");
        assertEquals("Llavero de Ana", back.label);
        assertEquals("Tile", back.trackerName);
        assertEquals("Tile Inc.", back.vendor);
        assertEquals("Rastreador", back.deviceType);
        assertEquals(7, back.count);
        assertEquals(-61, back.rssi);
        assertEquals(4_940_000L, back.firstSeen);
        assertEquals(List.of("casa", "oficina"), new ArrayList<>(back.places));
        assertEquals(List.of("piso:0", "piso:3"), new ArrayList<>(back.floors));
        assertEquals(3, back.placeCount());
        // A clean load leaves nothing to save.
        assertNull(DeviceHistory.INSTANCE.takeChangedSnapshot());
    }

    @Test
    public void plainHistoryIsMigratedAndATornFileFallsBackToTheBackup() throws Exception {
        Files.write(file.toPath(), "[{\"id\":\"CC\",\"kind\":\"wifi\",\"label\":\"Casa\",\"vendor\":null,\"tracker\":null,\"dtype\":\"WEP\"}]"
                .getBytes(StandardCharsets.UTF_8));
        DeviceHistory.INSTANCE.load(ctx);
        assertEquals("WEP", DeviceHistory.devices.get("CC").deviceType);
        assertNull(DeviceHistory.devices.get("CC").vendor);
        // The plain file is rewritten encrypted at the next save, and its plain copy is dropped.
        saveChanges();
        assertTrue(read(file).startsWith("E1:"));
        File backup = new File(file.getPath() + ".bak");
        assertFalse(backup.exists());

        DeviceHistory.trimHistory();
        saveChanges();
        assertTrue(read(backup).startsWith("E1:"));
        Files.write(file.toPath(), "  \n".getBytes(StandardCharsets.UTF_8));
        restart();
        DeviceHistory.INSTANCE.load(ctx);
        assertEquals("Casa", DeviceHistory.devices.get("CC").label);

        // A history that can't be decrypted is not overwritten by the next save.
        Files.write(file.toPath(), "E1:AAAA".getBytes(StandardCharsets.UTF_8));
        restart();
        DeviceHistory.INSTANCE.load(ctx);
        add("DD", "wifi", null, 1);
        DeviceHistory.trimHistory();
        saveChanges();
        assertEquals("E1:AAAA", read(file));
    }

    @Test
    public void followingNeedsATrackerAtTwoPlacesWhereEachFloorAfterTheFirstCounts() {
        Sighting floors = add("floors", "ble", "AirTag", 3);
        floors.places.add("casa");
        floors.floors.add("piso:1");
        floors.floors.add("piso:4");
        Sighting places = add("places", "ble", "Tile", 2);
        places.places.add("casa");
        places.places.add("gym");
        places.floors.add("piso:0");
        Sighting once = add("once", "ble", "Tile", 4);
        once.places.add("casa");
        once.floors.add("piso:0");
        Sighting phone = add("phone", "ble", null, 5);
        phone.places.add("casa");
        phone.places.add("gym");

        assertEquals(0, new Sighting("x").placeCount());
        assertEquals(List.of("floors", "places"), ids(DeviceHistory.INSTANCE.getDevicesSeenAtLeast(2)));
    }

    @Test
    public void summarySplitsTrackersAndTheReportsShowThem() {
        Sighting follower = add("tile", "ble", "Tile", 40 * MIN);
        follower.firstSeen = 0;
        follower.places.add("casa");
        follower.places.add("tren");
        follower.rssi = -50;
        add("apple", "ble", "Apple · Buscar", 10 * MIN).rssi = -80;
        add("trusted", "ble", "Chipolo", 20 * MIN).trusted = true;
        Sighting lamp = add("lamp", "ble", null, 30 * MIN);
        lamp.deviceType = "Bombilla";
        lamp.label = "<b>Lámpara</b>";
        add("open", "wifi", null, MIN).deviceType = "Abierta";
        add("wep", "wifi", null, MIN).deviceType = "WEP";

        HistorySummary s = DeviceHistory.buildSummary();
        assertEquals(6, s.count);
        assertEquals(4, s.ble);
        assertEquals(2, s.wifi);
        assertEquals(0L, s.firstSeen);
        assertEquals(40 * MIN, s.lastSeen);
        assertEquals(List.of("tile", "apple"), ids(s.unknownTrackers));
        assertEquals(List.of("tile"), ids(s.dedicated));
        assertEquals(1, s.searching);
        assertEquals(List.of("tile"), ids(s.trackers));
        assertEquals(List.of("tile"), ids(s.lingering));
        // Only real readings count as near; -127 is "never read".
        assertEquals(List.of("tile", "apple"), ids(s.near));
        assertEquals(List.of("open"), ids(s.open));
        assertEquals(List.of("wep"), ids(s.wep));
        assertEquals("Bombilla", s.kinds.get(0).getFirst());

        String html = DeviceHistory.INSTANCE.buildReport();
        assertTrue(html.contains("1 rastreador(es) aparecieron contigo en varios lugares"));
        assertTrue(html.contains("<td>Tile</td><td>tile</td><td>2</td><td>40</td>"));
        assertFalse(html.contains("<b>Lámpara"));
    }

    @Test
    public void csvExportGuardsFormulasAndTrimKeepsTheNewest2000() {
        Sighting s = add("id1", "ble", "=cmd", 1);
        s.label = "Tag \"A\"";
        s.places.add("casa");
        String[] rows = DeviceHistory.INSTANCE.exportCsv().split("\n");
        assertTrue(rows[0].startsWith("tipo,nombre,fabricante,rastreador,"));
        assertTrue(rows[1].startsWith("\"ble\",\"Tag \"\"A\"\"\",\"\",\"'=cmd\","));
        assertTrue(rows[1].endsWith(",0,-127,1,\"id1\""));

        for (int i = 0; i < 2002; i++) add("d" + i, "ble", null, 10 + i);
        DeviceHistory.trimHistory();
        assertEquals(2000, DeviceHistory.devices.size());
        assertFalse(DeviceHistory.devices.containsKey("id1"));
        assertFalse(DeviceHistory.devices.containsKey("d1"));
        assertTrue(DeviceHistory.devices.containsKey("d2"));
        assertTrue(DeviceHistory.changed);
    }
}
