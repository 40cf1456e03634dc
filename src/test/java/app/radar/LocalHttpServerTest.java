package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local API: its start and stop, the key, the peer rule, the two JSON answers. */
@RunWith(RobolectricTestRunner.class)
public class LocalHttpServerTest {
    private static final String KEY = "0123456789abcdef0123";
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        BleWifiScanner.devices.clear();
        Settings.apiOn.setValue(true);
        Settings.apiLan.setValue(false);
        Settings.apiToken.setValue(KEY);
    }

    @After
    public void tearDown() {
        LocalHttpServer.stop();
        Settings.apiOn.setValue(false);
    }

    /** Sends one request to 127.0.0.1 from a background thread, running main-thread posts meanwhile. */
    private static String get(String requestHead) throws Exception {
        FutureTask<String> client = new FutureTask<>((Callable<String>) () -> {
            try (Socket s = new Socket("127.0.0.1", LocalHttpServer.PORT)) {
                s.getOutputStream().write((requestHead + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                return new String(s.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            }
        });
        new Thread(client).start();
        long until = System.currentTimeMillis() + 5000;
        while (!client.isDone() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return client.get();
    }

    private static String body(String response) {
        return response.substring(response.indexOf("\r\n\r\n") + 4);
    }

    @Test
    public void stateAndTrackersAreServedFromTheScannerOverLoopback() throws Exception {
        long now = System.currentTimeMillis();
        BeaconDevice tracker = new BeaconDevice("AA:00:00:00:00:01");
        tracker.trackerName = "AirTag";
        tracker.dedicatedTracker = true;
        tracker.sightings = 8;
        tracker.smoothedRssi = -60;
        tracker.firstSeen = now - 600000L;
        BleWifiScanner.devices.put(tracker.address, tracker);
        BleWifiScanner.devices.put("AA:00:00:00:00:02", new BeaconDevice("AA:00:00:00:00:02"));
        LocalHttpServer.start(ctx);

        String state = get("GET /api/estado HTTP/1.1\r\nAuthorization: Bearer " + KEY);
        assertTrue(state, state.startsWith("HTTP/1.1 200 "));
        JSONObject json = new JSONObject(body(state));
        assertEquals(2, json.getInt("bluetooth"));
        assertEquals(1, json.getInt("rastreadores"));
        // The key may come as a query parameter among others.
        String trackers = get("GET /api/rastreadores?token=" + KEY + "&x=1 HTTP/1.1");
        assertTrue(trackers, trackers.startsWith("HTTP/1.1 200 "));
        JSONArray list = new JSONArray(body(trackers));
        assertEquals(1, list.length());
        assertEquals("AA:00:00:00:00:01", list.getJSONObject(0).getString("direccion"));
        assertEquals("AirTag", list.getJSONObject(0).getString("tipo"));
        assertEquals(-60, list.getJSONObject(0).getInt("rssi"));
    }

    @Test
    public void requestsWithoutTheRightKeyOrNotGetAreRefused() throws Exception {
        LocalHttpServer.start(ctx);
        assertTrue(get("GET /api/estado HTTP/1.1").startsWith("HTTP/1.1 401 "));
        assertTrue(get("GET /api/estado HTTP/1.1\r\nAuthorization: Bearer wrong" + KEY).startsWith("HTTP/1.1 401 "));
        assertTrue(get("GET /api/nada HTTP/1.1\r\nAuthorization: Bearer " + KEY).startsWith("HTTP/1.1 404 "));
        assertTrue(get("POST /api/estado HTTP/1.1\r\nAuthorization: Bearer " + KEY).startsWith("HTTP/1.1 405 "));
        // A key shorter than 16 characters opens nothing, even when it matches.
        Settings.apiToken.setValue("short");
        assertTrue(get("GET /api/estado?token=short HTTP/1.1").startsWith("HTTP/1.1 401 "));
    }

    /** Hands handleRequest a socket that reports the given peer; no traffic leaves the machine. */
    private String fromPeer(String peer) throws Exception {
        InetAddress address = InetAddress.getByName(peer);
        InputStream in = new ByteArrayInputStream(("GET /api/nada HTTP/1.1\r\nAuthorization: Bearer " + KEY + "\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Socket socket = new Socket() {
            @Override public InetAddress getInetAddress() { return address; }
            @Override public InputStream getInputStream() { return in; }
            @Override public OutputStream getOutputStream() { return out; }
            @Override public void setSoTimeout(int timeout) { }
        };
        LocalHttpServer.handleRequest(ctx, socket, KEY);
        return out.toString("UTF-8");
    }

    @Test
    public void nonLoopbackClientsAreRefusedUnlessLanIsOn() throws Exception {
        // LAN off: the server listens on loopback only, so no other host reaches it.
        LocalHttpServer.start(ctx);
        assertTrue(LocalHttpServer.server.getInetAddress().isLoopbackAddress());
        // LAN on: it listens on every interface and lets in this phone's own subnet.
        Settings.apiLan.setValue(true);
        LocalHttpServer.start(ctx);
        assertTrue(LocalHttpServer.server.getInetAddress().isAnyLocalAddress());
        LocalHttpServer.stop();

        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        LinkProperties props = new LinkProperties();
        // A /16 network is narrowed to /24.
        props.addLinkAddress(new LinkAddress("192.168.1.10/16"));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), props);
        assertTrue(fromPeer("192.168.1.50").startsWith("HTTP/1.1 404 "));
        assertTrue(fromPeer("192.168.2.50").startsWith("HTTP/1.1 403 "));
    }

    @Test
    public void nothingListensWithTheApiOff() throws Exception {
        LocalHttpServer.start(ctx);
        // Turning the setting off and starting again, as a settings change does, closes it.
        Settings.apiOn.setValue(false);
        LocalHttpServer.start(ctx);
        assertNull(LocalHttpServer.server);
        try (Socket s = new Socket("127.0.0.1", LocalHttpServer.PORT)) {
            fail("something listens on the API port");
        } catch (ConnectException expected) {
        }
    }
}
