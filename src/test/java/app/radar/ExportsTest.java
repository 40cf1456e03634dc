package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;

@RunWith(RobolectricTestRunner.class)
public class ExportsTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
    }

    static WifiObservation wifi(String bssid, int rssi) {
        return new WifiObservation(bssid, "Casa, 2", rssi, 2437, 6, "2.4", "WPA2", "ax", 20, "TP-Link");
    }

    static BleObservation ble(String address, int rssi) {
        return new BleObservation(address, "Tag", rssi, "Apple", "AirTag", "tracker", Arrays.asList("FD44"), "random", -12, true);
    }

    static RecordedFix fix(long t, Double lat, Double lon, List w, List b, CellObservation serving) {
        SensorReadings none = new SensorReadings(null, null, null, null, null, null, null, null, null, null, null, null);
        return new RecordedFix(t, lat, lon, 5f, null, "gps", null, none, w, b, serving, new ArrayList());
    }

    @Test
    public void eachExportFormatHoldsTheRecords() throws Exception {
        CellObservation cell = new CellObservation("4G", "732-101", 123456L, 2010, 300, -95, -1, true);
        List records = Arrays.asList(
                fix(1_700_000_000_000L, 4.609712, -74.081753, Arrays.asList(wifi("aa:bb:cc:dd:ee:01", -70), wifi("aa:bb:cc:dd:ee:02", -55)),
                        Collections.singletonList(ble("11:22:33:44:55:66", -60)), cell),
                fix(1_700_000_010_000L, 4.6099, -74.0819, Collections.singletonList(wifi("aa:bb:cc:dd:ee:01", -66)), new ArrayList(), null),
                fix(1_700_000_020_000L, null, null, Collections.singletonList(wifi("aa:bb:cc:dd:ee:01", -66)), new ArrayList(), null));

        String[] csv = ExportFiles.csv(records, false).split("\n");
        assertEquals(1 + 6, csv.length);
        assertEquals(28, csv[0].split(",").length);
        assertTrue(csv[1].contains(",4.609712,-74.081753,") && csv[1].contains(",wifi,\"aa:bb:cc:dd:ee:01\",\"Casa, 2\",-70,"));
        assertTrue(csv[3].contains(",ble,\"11:22:33:44:55:66\","));
        assertTrue(csv[4].contains(",antena,\"4G:732-101:123456\",\"732-101\",-95,"));
        assertTrue(csv[4].endsWith(",\"4G\",\"732-101\",2010,300,,true"));
        assertTrue(ExportFiles.csv(records, true).contains(",4.61,-74.082,"));

        JSONArray json = new JSONArray(ExportFiles.json(records, true));
        assertEquals(3, json.length());
        assertEquals(4.61, json.getJSONObject(0).getDouble("lat"), 0);

        JSONObject geo = new JSONObject(ExportFiles.geoJson(records, true));
        assertEquals("FeatureCollection", geo.getString("type"));
        JSONArray features = geo.getJSONArray("features");
        assertEquals(2, features.length());
        JSONArray coords = features.getJSONObject(0).getJSONObject("geometry").getJSONArray("coordinates");
        assertEquals(-74.082, coords.getDouble(0), 0);
        assertEquals(4.61, coords.getDouble(1), 0);
        assertEquals(2, features.getJSONObject(0).getJSONObject("properties").getInt("wifi"));

        Document kml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(ExportFiles.kml(records, true).getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, kml.getElementsByTagName("Placemark").getLength());
        assertEquals("-74.082,4.61", kml.getElementsByTagName("coordinates").item(0).getTextContent());
        assertTrue(ExportFiles.kml(records, false).contains("<coordinates>-74.081753,4.609712</coordinates>"));
    }

    @Test
    public void encryptedZipOpensWithItsPasswordAndNotWithout() throws Exception {
        String csv = ExportFiles.csv(Collections.singletonList(fix(1_700_000_000_000L, 4.6, -74.1,
                Collections.singletonList(wifi("aa:bb:cc:dd:ee:01", -70)), new ArrayList(), null)), false);
        Uri uri = ExportFiles.writeEncryptedZip(ctx, "optiradar_registro_1.csv", csv, "s3creta");
        assertEquals("content://com.lanlenix.optiradar.files/export/optiradar_registro_1.zip", uri.toString());

        File copy = new File(new File(ctx.getCacheDir(), "export"), uri.getLastPathSegment());
        try (ZipFile zip = new ZipFile(copy, "s3creta".toCharArray())) {
            assertTrue(zip.isEncrypted());
            try (InputStream in = zip.getInputStream(zip.getFileHeader("optiradar_registro_1.csv"))) {
                assertEquals(csv, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        File out = new File(ctx.getCacheDir(), "out");
        assertThrows(ZipException.class, () -> new ZipFile(copy).extractAll(out.getPath()));
        assertThrows(ZipException.class, () -> new ZipFile(copy, "otra".toCharArray()).extractAll(out.getPath()));

        // The plain export goes through the same provider, and files outside its roots are refused.
        Uri plain = ExportFiles.write(ctx, "h.csv", DeviceHistory.INSTANCE.exportCsv());
        assertEquals("content://com.lanlenix.optiradar.files/export/h.csv", plain.toString());
        assertThrows(IllegalArgumentException.class, () -> androidx.core.content.FileProvider.getUriForFile(ctx, "com.lanlenix.optiradar.files", new File(ctx.getFilesDir(), "recordings.jsonl")));
    }
}
