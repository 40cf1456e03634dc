/*
 * Minimal HTTP server that serves JSON snapshots of the scanner state to nearby clients. start
 * closes any earlier socket, binds according to the settings, and runs one daemon thread that
 * accepts connections one at a time and passes each to handleRequest. handleRequest checks the
 * peer, the method and the key before routing, and it gathers data on the main thread through
 * runOnMainThread. start and stop are synchronized, so a restart never overlaps a shutdown.
 */
package app.radar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

// Servidor HTTP local mínimo: solo atiende GET desde la red local y con la clave
// (cabecera "Authorization: Bearer <clave>" o parámetro token=).
// Endpoints: GET /api/estado  ·  GET /api/rastreadores.

public final class LocalHttpServer {

    /**
     * Holds the bound socket between start and stop. The accept loop uses its own captured
     * reference, so only closing that socket ends the loop.
     */
    public static volatile ServerSocket server;
    public static volatile boolean running;
    private static Thread acceptThread;
    public static final LocalHttpServer INSTANCE = new LocalHttpServer();
    public static final int PORT = 8765;

    // Arranca (o rearranca, para que valga el ajuste actual) el servidor si la API está activa:
    // solo en 127.0.0.1 salvo que se permita la red local. Un hilo atiende las conexiones.
    public static synchronized void start(Context ctx) {
        // stop joins the old accept thread for up to 2 s, so this call can block that long.
        stop();
        if (!((Boolean) Settings.apiOn.getValue())) return;
        Context app = ctx.getApplicationContext();
        ServerSocket ss;
        try {
            ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(((Boolean) Settings.apiLan.getValue()) ? null : InetAddress.getByName("127.0.0.1"), PORT));
        } catch (IOException e) {
            // If the bind fails, for instance because the port is still held, server stays null
            // and running stays false, and nothing is reported to the caller.
            return;
        }
        server = ss;
        running = true;
        Thread thread = new Thread(() -> {
            while (!ss.isClosed()) {
                // try-with-resources closes each client socket after its single response, which
                // matches the Connection: close header; connections are served one after another
                // on this thread.
                try (Socket sock = ss.accept()) {
                    // The key is read again for every connection, so a changed key applies without
                    // a restart.
                    handleRequest(app, sock, (String) Settings.apiToken.getValue());
                } catch (Exception e) {
                    // Una conexión fallida no para el servidor; cerrarlo sí.
                }
            }
        }, "api-local");
        // A daemon thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
        acceptThread = thread;
    }

    public static synchronized void stop() {
        running = false;
        ServerSocket ss = server;
        server = null;
        if (ss != null) {
            try {
                ss.close();
                // El puerto queda libre cuando el hilo sale de accept(); hasta entonces no se puede volver a abrir.
                acceptThread.join(2000);
            } catch (IOException | InterruptedException e) {
            }
        }
    }

    // GET /api/estado: si se escanea y cuántos aparatos, redes y rastreadores se ven ahora.
    public static JSONObject stateJson() {
        // Runs on the main thread through runOnMainThread. The counts come from the scanner's
        // time-windowed lists, and hora is the server's System.currentTimeMillis.
        return new JSONObject(MapsKt.mapOf(new Pair[] {
            new Pair("escaneando", BleWifiScanner.scanning.getValue()),
            new Pair("bluetooth", BleWifiScanner.getDevicesSeenLast30s().size()),
            new Pair("wifi", BleWifiScanner.getAccessPointsLast60s().size()),
            new Pair("rastreadores", BleWifiScanner.getTrackerDevices().size()),
            new Pair("hora", System.currentTimeMillis()) }));
    }

    // GET /api/rastreadores: los rastreadores que te acompañan.
    public static JSONArray trackersJson() {
        JSONArray arr = new JSONArray();
        for (Object o : BleWifiScanner.getTrackerDevices()) {
            BeaconDevice d = (BeaconDevice) o;
            arr.put(new JSONObject(MapsKt.mapOf(new Pair[] {
                new Pair("direccion", d.address),
                new Pair("nombre", d.getDisplayName()),
                new Pair("tipo", d.trackerName),
                new Pair("rssi", d.smoothedRssi),
                new Pair("primeraVez", d.firstSeen),
                new Pair("ultimaVez", d.lastSeen) })));
        }
        return arr;
    }

    // Ejecuta la tarea en el hilo principal y espera su resultado como mucho 1 s.
    public static Object runOnMainThread(Function0 task) throws InterruptedException {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        CountDownLatch latch = new CountDownLatch(1);
        // The task writes its result into the shared ref before counting down, so the read after
        // await sees the result once the latch is released.
        new Handler(Looper.getMainLooper()).post(() -> {
            ref.element = task.invoke();
            latch.countDown();
        });
        // await returns false after 1 s without throwing. The result is then usually null, and
        // handleRequest falls back to an empty JSON object or array.
        latch.await(1, TimeUnit.SECONDS);
        return ref.element;
    }

    public static void handleRequest(Context ctx, Socket sock, String key) {
        try {
            // A client that stops sending for 3 s makes readLine throw, which ends only this
            // connection.
            sock.setSoTimeout(3000);
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(sock.getInputStream(), StandardCharsets.UTF_8)
            );
            String line = reader.readLine();
            if (line == null) return;

            Map<String, String> headers = new HashMap<>();
            // At most 50 header lines are read, and a blank line or the end of the stream ends the
            // header block earlier. Names are lower-cased with Locale.ROOT, so "authorization"
            // matches any casing, and a repeated header keeps its last value.
            for (int i = 0; i < 50; i++) {
                String header = reader.readLine();
                if (header == null || header.length() == 0) break;
                int colon = StringsKt.indexOf(header, ':', 0, false);
                // A line with no colon, or with a colon at position 0, has no name and is skipped.
                Integer ci = (colon > 0) ? Integer.valueOf(colon) : null;
                if (ci != null) {
                    int c = ci.intValue();
                    String name = StringsKt.trim(header.substring(0, c)).toString().toLowerCase(Locale.ROOT);
                    String value = StringsKt.trim(header.substring(c + 1)).toString();
                    headers.put(name, value);
                }
            }
            // The request line "GET /api/estado?token=x HTTP/1.1" splits into method "GET" and
            // rawPath "/api/estado?token=x". A missing part defaults to an empty method or to "/".
            List<String> parts = StringsKt.split(line, new char[] {' '}, false, 0);
            final String method;
            if (CollectionsKt.getLastIndex(parts) >= 0) { method = parts.get(0); } else { method = ""; }

            String rawPath;
            if (1 <= CollectionsKt.getLastIndex(parts)) { rawPath = parts.get(1); } else { rawPath = "/"; }
            String peer = sock.getInetAddress().getHostAddress();
            String rawPeer;
            if (peer != null) { rawPeer = peer; } else { rawPeer = ""; }
            Pair myNet = LocalNetwork.currentAddress(ctx);
            final String localIp;
            if (myNet != null) { localIp = (String) myNet.getFirst(); } else { localIp = null; }
            // When no local address is known, the prefix defaults to 24 and localIp is null, so
            // only an empty peer string or a loopback peer passes the check below.
            int prefix = (myNet != null) ? ((Number) myNet.getSecond()).intValue() : 24;
            Resp resp;

            // Checks run in the order 403, then 405, then 401, so a peer outside the network is
            // refused before its method or key is examined.
            if (Objects.equals(rawPeer, "") || Objects.equals(rawPeer, "::1") || Objects.equals(rawPeer, "127.0.0.1") || (localIp != null
            && IpUtils.isSameSubnet(prefix, rawPeer, localIp))) {
                if (Objects.equals(method, "GET")) {
                    String auth = headers.get("authorization");
                    if (auth != null) {
                        // The "Bearer " prefix is optional and case-sensitive, so a bare value in
                        // the header also counts as the key. An empty value falls through to the
                        // query string.
                        if (StringsKt.startsWith(auth, "Bearer ", false)) {
                            auth = auth.substring(7);
                        }
                        auth = StringsKt.trim(auth).toString();
                        if (auth.length() <= 0) {
                            auth = null;
                        }
                    }

                    if (auth == null) {
                        // Only the first token= parameter counts, so "?a=1&token=abc" yields
                        // "abc". The value is used exactly as written, without URL decoding.
                        String qs = StringsKt.substringAfter(rawPath, '?', "");
                        List<String> params = StringsKt.split(qs, new char[] {'&'}, false, 0);
                        String tokenParam = null;
                        for (String param : params) {
                            if (StringsKt.startsWith(param, "token=", false)) {
                                tokenParam = param;
                                break;
                            }
                        }
                        if (tokenParam != null) { auth = StringsKt.substringAfter(tokenParam, '=', tokenParam); } else { auth = null; }
                    }
                    // Any key shorter than 16 characters makes every request fail with 401.
                    // MessageDigest.isEqual compares the UTF-8 bytes without stopping at the first
                    // difference.
                    if (key.length() >= 16 && auth != null && MessageDigest.isEqual(auth.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8))) {
                        // The route ignores the query string, so "/api/estado?token=..." still
                        // matches.
                        String route = StringsKt.substringBefore(rawPath, '?', rawPath);
                        if (Objects.equals(route, "/api/estado")) {
                            JSONObject json = (JSONObject) runOnMainThread(LocalHttpServer::stateJson);
                            String cuerpo = (json != null ? json : new JSONObject()).toString();
                            resp = new Resp(cuerpo, 200);
                        } else if (Objects.equals(route, "/api/rastreadores")) {
                            JSONArray arr = (JSONArray) runOnMainThread(LocalHttpServer::trackersJson);
                            String body = (arr != null ? arr : new JSONArray()).toString();
                            resp = new Resp(body, 200);
                        } else {
                            resp = new Resp("{\"error\":\"no existe\"}", 404);
                        }
                    } else {
                        resp = new Resp("{\"error\":\"clave incorrecta\"}", 401);
                    }
                } else {
                    resp = new Resp("{\"error\":\"solo GET\"}", 405);
                }
            } else {
                resp = new Resp("{\"error\":\"solo red local\"}", 403);
            }

            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = resp.body.getBytes(charset);
            Map<Integer, String> reasons = MapsKt.mapOf(new Pair[] { new Pair(200, ""), new Pair(401, "Unauthorized"), new Pair(403, "Forbidden"), new Pair(404, "Not Found"), new Pair(405, "Method Not Allowed") });
            String reason = reasons.get(Integer.valueOf(resp.code));
            if (reason == null) {
                reason = "Error";
            }

            OutputStream out = sock.getOutputStream();
            // Content-Length counts the encoded bytes rather than the String length, so non-ASCII
            // text in the body is framed correctly.
            String head = "HTTP/1."
            + "1 "
            + resp.code
            + " "
            + reason
            + "\r\n"
            + "Content-Type: application/json; charset=utf-8\r\n"
            + "Content-Length: "
            + bytes.length
            + "\r\n"
            + "Connection: close\r\n"
            + "\r\n";
            out.write(head.getBytes(charset));
            out.write(bytes);
            out.flush();
        } catch (Throwable thrown) {
            // Any failure, including the read timeout, is rethrown unchecked to the accept loop,
            // which drops it and waits for the next client.
            throw sneakyThrow(thrown);
        }
    }

    // Relanza cualquier excepción sin tener que declararla.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
