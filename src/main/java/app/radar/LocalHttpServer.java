package app.radar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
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

import runners.MainThreadRunnable;
import tasks.MainThreadTask;

// Servidor HTTP local mínimo: solo atiende GET desde la red local y con la clave
// (cabecera "Authorization: Bearer <clave>" o parámetro token=).
// Endpoints: GET /api/estado  ·  GET /api/rastreadores.

public final class LocalHttpServer {

    public static volatile ServerSocket server;
    public static volatile boolean running;
    public static final LocalHttpServer INSTANCE = new LocalHttpServer();

    // Ejecuta la tarea en el hilo principal y espera su resultado como mucho 1 s.
    public static Object runOnMainThread(MainThreadTask p) throws InterruptedException {
        i2.t_2 ref = new i2.t_2();
        CountDownLatch latch = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(
            new MainThreadRunnable(ref, p, latch, 13)
        );
        latch.await(1, TimeUnit.SECONDS);
        return ref.N;
    }

    public static void handleRequest(Context ctx, Socket sock, String key) {
        try {
            sock.setSoTimeout(3000);
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(sock.getInputStream(), StandardCharsets.UTF_8)
            );
            String line = reader.readLine();
            if (line == null) return;

            Map<String, String> headers = new HashMap<>();
            for (int i = 0; i < 50; i++) {
                String h = reader.readLine();
                if (h == null || h.length() == 0) break;
                int colon = q2.h_2.B1(h, ':', 0, false, 6);
                Integer ci = (colon > 0) ? Integer.valueOf(colon) : null;
                if (ci != null) {
                    int c = ci.intValue();
                    String name = q2.h_2.U1(h.substring(0, c)).toString().toLowerCase(Locale.ROOT);
                    String value = q2.h_2.U1(h.substring(c + 1)).toString();
                    headers.put(name, value);
                }
            }
            List<String> parts = q2.h_2.N1(line, new char[] {});
            final String method;
            if (P1.d_2.H(parts) >= 0) { method = (String) parts.get(0); } else { method = ""; }

            String rawPath;
            if (1 <= P1.d_2.H(parts)) { rawPath = (String) parts.get(1); } else { rawPath = "/"; }
            String peer = sock.getInetAddress().getHostAddress();
            String rawPeer;
            if (peer != null) { rawPeer = peer; } else { rawPeer = ""; }
            X1.e_2 myNet = LocalNetwork.currentAddress(ctx);
            final String localIp;
            if (myNet != null) { localIp = (String) myNet.N; } else { localIp = null; }
            int prefix = (myNet != null) ? ((Number) myNet.O).intValue() : 24;
            Resp resp;

            if (Objects.equals(rawPeer, "") || Objects.equals(rawPeer, "::1") || (localIp != null
            && IpUtils.isSameSubnet(prefix, rawPeer, localIp))) {
                if (Objects.equals(method, "GET")) {
                    String auth = headers.get("authorization");
                    if (auth != null) {
                        if (q2.h_2.O1(auth, "Bearer ")) {
                            auth = auth.substring(7);
                        }
                        auth = q2.h_2.U1(auth).toString();
                        if (auth.length() <= 0) {
                            auth = null;
                        }
                    }

                    if (auth == null) {
                        String qs = q2.h_2.Q1(rawPath, '?', "");
                        List<String> kv = q2.h_2.N1(qs, new char[] {});
                        String rawItem = null;
                        for (String x : kv) {
                            if (q2.h_2.O1(x, "token=")) {
                                rawItem = x;
                                break;
                            }
                        }
                        if (rawItem != null) { auth = q2.h_2.Q1(rawItem, '=', rawItem); } else { auth = null; }
                    }
                    if (key.length() >= 16 && auth != null && MessageDigest.isEqual(auth.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8))) {
                        String route = q2.h_2.T1(rawPath, '?');
                        if (Objects.equals(route, "/api/estado")) {
                            JSONObject json = (JSONObject) runOnMainThread(new MainThreadTask(2, INSTANCE));
                            String cuerpo = (json != null ? json : new JSONObject()).toString();
                            resp = new Resp(cuerpo, 200);
                        } else if (Objects.equals(route, "/api/rastreadores")) {
                            JSONArray arr = (JSONArray) runOnMainThread(new MainThreadTask(3, INSTANCE));
                            String arr2 = (arr != null ? arr : new JSONArray()).toString();
                            resp = new Resp(arr2, 200);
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
            Map<Integer, String> reasons = Y1.t_2.v0(new X1.e_2[] { new X1.e_2(200, ""), new X1.e_2(401, "Unauthorized"), new X1.e_2(403, "Forbidden"), new X1.e_2(404, "Not Found"), new X1.e_2(405, "Method Not Allowed") });
            String reason = reasons.get(Integer.valueOf(resp.code));
            if (reason == null) {
                reason = "Error";
            }

            OutputStream out = sock.getOutputStream();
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
            throw sneakyThrow(thrown);
        }
    }

    // Relanza cualquier excepción sin tener que declararla.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
