package app.radar;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.scan.ScanUtils;

public final class SensorRecorder {
    private static final int MAX_RECORDINGS = 5000;

    public static final SensorRecorder INSTANCE = new SensorRecorder();

    public static final k0.n0_2 recordingEnabledFlow;

    public static final k0.l0_2 recordCountFlow = ScanUtils.createIntState(0);

    public static final k0.n0_2 lastRecordFlow;

    public static final k0.n0_2 lastTimestampFlow;

    public static final u0.u_2 pendingSamples = new u0.u_2();

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SensorManager sensorManager;
    public static Context appContext;

    // Sensor state
    public static volatile float[] gravity;
    public static volatile float[] gyroscope;
    public static volatile float[] magneticField;
    public static volatile Float light;
    public static volatile Float pressure;
    public static volatile boolean active;
    public static final SensorSnapshotListener sensorListener = new SensorSnapshotListener();
    public static volatile int recordCount;

    public final void stopRecording() {
        synchronized (this) {
            // Returns at once when recording is already off, so a second call does not release the
            // "rec" task twice.
            if (!(Boolean) recordingEnabledFlow.getValue()) return;

            SensorManager sm = sensorManager;
            if (sm != null)
                sm.unregisterListener(sensorListener);

            sensorManager = null;
            gravity = null;
            gyroscope = null;
            magneticField = null;
            light = null;
            pressure = null;

            ForegroundTasks.INSTANCE.release("rec");
            // The flag is cleared last, after the listener is unregistered and the readings are
            // nulled.
            recordingEnabledFlow.setValue(Boolean.FALSE);
        }
    }

    public static void collectSample(LocationFix2 fix) {
        Double lat = fix.latitude;
        Double lon = fix.longitude;
        // A fix without both coordinates adds no samples at all, even if it carries radio
        // observations.
        if (lat == null || lon == null) return;

        // Best WiFi signal
        Integer bestWifi = null;
        Iterator it = fix.wifi.iterator();
        if (it.hasNext()) {
            while (true) {
                int rssi;
                rssi = (int) ((WifiObservation) it.next()).rssi;

                // Only the strongest reading of each kind is kept, so a fix with three WiFi
                // networks at -70, -55 and -80 stores a single WiFi sample of -55.
                if (bestWifi == null || rssi >= bestWifi.intValue())
                    bestWifi = rssi;

                if (!it.hasNext()) break;
            }
        }

        if (bestWifi != null) {
            pendingSamples.add(new Sample(lat, lon, bestWifi.intValue(), "wifi", fix.accuracy));
        }

        // Best BLE signal
        Integer bestBle = null;
        Iterator bleIterator = fix.ble.iterator();
        if (bleIterator.hasNext()) {
            while (true) {
                int rssi;
                rssi = (int) ((BleObservation) bleIterator.next()).rssi;

                if (bestBle == null || rssi >= bestBle.intValue())
                    bestBle = rssi;

                if (!bleIterator.hasNext()) break;
            }
        }

        if (bestBle != null) {
            pendingSamples.add(new Sample(lat, lon, bestBle.intValue(), "ble", fix.accuracy));
        }

        CellObservation cell = fix.cell;
        if (cell != null) {
            int cellRssi = cell.rssi;
            Number cellRssiValue = cellRssi;
            // Only readings strictly between -127 and 0 are stored, so -127 and 0 themselves are
            // rejected. The WiFi and BLE values have no range check.
            if (cellRssi > -127 && cellRssi < 0) {
                int cellSig = cellRssiValue.intValue();

                pendingSamples.add(new Sample(lat, lon, cellSig, "cell", fix.accuracy));
            }
        }

        // The buffer is capped at 30000 samples. Index 0 is dropped first, so the newest samples
        // survive; with 30002 entries the first two go.
        while (pendingSamples.size() > 30000)
            pendingSamples.remove(0);
    }

    public static SensorReadings readSensorSnapshot() {
        // The volatile fields are read once into locals because stopRecording can null them at any
        // moment. Each null check and array read must use the same copy.
        float[] g = gravity;
        float[] gy = gyroscope;
        float[] mag = magneticField;

        Float azimuth = null;
        if (g != null && mag != null) {
            float[] rotMat = new float[9];
            float[] inclusion = new float[9];
            // This needs both gravity and magnetic readings. When it returns false, azimuth stays
            // null instead of holding a stale or zero value.
            if (SensorManager.getRotationMatrix(rotMat, inclusion, g, mag)) {
                float[] ori = new float[3];
                SensorManager.getOrientation(rotMat, ori);

                // The orientation angle runs from -180 to 180 degrees. Adding 360 and taking the
                // remainder maps it into 0 to 360, so -90 becomes 270 and 45 stays 45.
                azimuth = ((float) Math.toDegrees(ori[0]) + 360.0f) % 360.0f;
            }
        }

        return new SensorReadings(
                g != null ? Y1.l_2.q1(0, g) : null,
                g != null ? Y1.l_2.q1(1, g) : null,
                g != null ? Y1.l_2.q1(2, g) : null,
                gy != null ? Y1.l_2.q1(0, gy) : null,
                gy != null ? Y1.l_2.q1(1, gy) : null,
                gy != null ? Y1.l_2.q1(2, gy) : null,
                mag != null ? Y1.l_2.q1(0, mag) : null,
                mag != null ? Y1.l_2.q1(1, mag) : null,
                mag != null ? Y1.l_2.q1(2, mag) : null,
                light,
                pressure,
                azimuth
        );
    }

    public static k0.l0_2 getRecordCountFlow() {
        return recordCountFlow;
    }

    public static k0.n0_2 getLastRecordFlow() {
        return lastRecordFlow;
    }

    public static List loadRecordings(Context ctx) {
        Object raw = Y1.q_2.N;
        try {
            LocationFix2 fix;
            File file = new File(ctx.getFilesDir(), "recordings.jsonl");
            if (!file.exists())
                return (List) raw;

            ArrayList allLines = D.f_2.f0(file);
            ArrayList lines = new ArrayList();
            Iterator it = allLines.iterator();
            while (true) {
                if (!it.hasNext())
                    break;
                Object element = it.next();
                String text = (String) element;
                if (!q2.h_2.E1(text)) {
                    lines.add(element);
                }
            }

            ArrayList result = new ArrayList();
            for (Object element : (ArrayList) lines) {
                String line = (String) element;
                try {
                    String str;
                    try {
                        str = Crypto.decrypt(CryptoKeys.key, line);
                    } catch (Throwable th) {
                        str = null;
                    }
                    // A line that cannot be decrypted leaves str null, which makes the JSONObject
                    // constructor throw. The line is then skipped without failing the whole load.
                    fix = ScanUtils.parseFix(new JSONObject(str));
                } catch (Throwable th) {
                    fix = null;
                }
                if (fix != null) {
                    result.add(fix);
                }
            }
            return result;
        } catch (Throwable t) {
            // Any failure while reading the file returns the same fallback value as a missing
            // file.
            return (List) raw;
        }
    }

    public static void reloadRecordings() {
        Context ctx = appContext;
        if (ctx == null) return;

        File file = new File(ctx.getFilesDir(), "recordings.jsonl");

        // Encrypt any lines that are still stored as plain text
        if (CryptoKeys.ready && file.exists()) {
            try {
                ArrayList allLines = D.f_2.f0(file);
                ArrayList encryptedLines = new ArrayList();
                Iterator it = allLines.iterator();
                while (true) {
                    if (!it.hasNext())
                        break;
                    Object element = it.next();
                    String line = (String) element;
                    if (!q2.h_2.E1(line)) {
                        encryptedLines.add(element);
                    }
                }

                if (!encryptedLines.isEmpty()) {
                    Iterator check = encryptedLines.iterator();
                    boolean needsMigration = false;
                    while (true) {
                        if (!check.hasNext())
                            break;
                        // One line that fails the "E1:" check is enough to rewrite the whole file.
                        boolean isEncrypted = q2.h_2.O1((String) check.next(), "E1:");
                        if (!isEncrypted) {
                            needsMigration = true;
                            break;
                        }
                    }

                    if (needsMigration) {
                        ArrayList migrated = new ArrayList(k2.a.n0(encryptedLines, 10));
                        for (String line : (ArrayList<String>) encryptedLines) {
                            // If the key is null or encryption fails, the line is written back
                            // unchanged, so migration never drops a record.
                            if ((!q2.h_2.O1(line, "E1:")) && (CryptoKeys.key != null)) {
                                String encrypted;
                                try {
                                    encrypted = Crypto.encrypt(CryptoKeys.key, line);
                                } catch (Throwable th) {
                                    encrypted = null;
                                }
                                if (encrypted != null) {
                                    line = encrypted;
                                }
                            }
                            migrated.add(line);
                        }
                        String newContent = Y1.o_2.A0(migrated, "\n", null, null, null, 62);
                        ScanUtils.writeTextAtomically(file, newContent + "\n");
                        // The backup file is removed only after the new content has been written.
                        new File(file.getPath() + ".bak").delete();
                    }
                }
            } catch (Throwable th) {
            }
        }

        // Count every non-blank line but parse only the newest 10000
        i2.r_2 stats;
        ArrayList records;
        stats = new i2.r_2();
        records = new ArrayList();
        try {
            if (file.exists()) {
                Charset utf8;
                utf8 = q2.a.a;

                FileInputStream inputStream;
                inputStream = new FileInputStream(file);

                InputStreamReader reader;
                reader = new InputStreamReader(inputStream, utf8);

                try (BufferedReader bufferedReader = new BufferedReader(reader, 8192)) {
                    p2.g_2 lineSequence;
                    lineSequence = p2.j_2.f1(new g2.b_2(bufferedReader));

                    Y1.k_2 circularLines;
                    circularLines = new Y1.k_2();

                    for (Iterator lineIterator = lineSequence.iterator(); lineIterator.hasNext(); ) {
                        String line = (String) lineIterator.next();

                        boolean blank;
                        blank = q2.h_2.E1(line);

                        if (!blank) {
                            stats.N++;
                            circularLines.g(line);
                            if (circularLines.P > 10000) {
                                circularLines.l();
                            }
                        }
                    }

                    for (String line : (Iterable<String>) circularLines) {
                        try {
                            String str;
                            try {
                                str = Crypto.decrypt(CryptoKeys.key, line);
                            } catch (Throwable th) {
                                str = null;
                            }

                            LocationFix2 fix = ScanUtils.parseFix(new JSONObject(str));

                            Object parsed = fix;
                            records.add(parsed);
                        } catch (Throwable th) {
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }

        // recordCount is set on this thread before the main-thread update is posted.
        recordCount = stats.N;

        mainHandler.post(new p1.f_2(stats, 8, records));
    }

    public final void pruneOldRecords(Context ctx) {
        // A retention of zero or fewer days turns pruning off entirely.
        if (RetentionSettings.INSTANCE.getDays() <= 0)
            return;

        try {
            File file = new File(ctx.getFilesDir(), "recordings.jsonl");
            if (!file.exists()) return;

            ArrayList allLines = D.f_2.f0(file);

            ArrayList lines = new ArrayList();
            Iterator it = allLines.iterator();
            while (true) {
                if (!it.hasNext())
                    break;
                Object element = it.next();
                String text = (String) element;
                if (!q2.h_2.E1(text)) {
                    lines.add(element);
                }
            }
            ArrayList decryptedLines = new ArrayList(k2.a.n0(lines, 10));
            Iterator lineIterator = lines.iterator();
            while (lineIterator.hasNext()) {
                String line = (String) lineIterator.next();
                String decrypted2;
                try {
                    decrypted2 = Crypto.decrypt(CryptoKeys.key, line);
                } catch (Throwable th) {
                    decrypted2 = null;
                }
                // Undecryptable lines become "" so that decryptedLines stays index-aligned with
                // lines. The index loop below depends on that alignment.
                decryptedLines.add(decrypted2 != null ? decrypted2 : "");
            }
            List keepDecrypted = ScanUtils.filterOldEntries(decryptedLines, System.currentTimeMillis(), RetentionSettings.INSTANCE.getDays());
            HashSet keepSet = new HashSet(D.f_2.Y(k2.a.n0(keepDecrypted, 12)));
            Y1.o_2.N0(keepDecrypted, keepSet);

            n2.b_2 indices = new n2.d_2(0, lines.size() - 1, 1);

            ArrayList tmp = new ArrayList();
            n2.c_2 indexIterator = indices.iterator();
            while (indexIterator.P) {
                Object element = indexIterator.c();
                int index = ((Number) element).intValue();
                // Lines are matched by decrypted text through a set, so every duplicate of a kept
                // entry survives.
                if (keepSet.contains(decryptedLines.get(index))) tmp.add(element);
            }

            ArrayList kept = new ArrayList(k2.a.n0(tmp, 10));
            Iterator keptIterator = tmp.iterator();
            while (keptIterator.hasNext()) {
                // The original stored lines are written back, not the decrypted text, so encrypted
                // lines stay encrypted.
                Object element = lines.get(((Number) keptIterator.next()).intValue());
                String line = (String) element;
                kept.add(line);
            }

            // If nothing was dropped, the file is left untouched and no update is posted.
            boolean noop = kept.size() >= lines.size();
            if (!noop) {
                String content = "";
                // When every line is pruned, the file is rewritten as empty rather than as a lone
                // newline.
                if (!kept.isEmpty())
                    content = Y1.o_2.A0(kept, "\n", null, null, null, 62) + "\n";

                ScanUtils.writeTextAtomically(file, content);
                new File(file.getPath() + ".bak").delete();
                recordCount = kept.size();

                mainHandler.post(new ListUpdate(this, kept, 0));
            }
        } catch (Throwable th) {
        }
    }

    public final void keepNewestRecords(Context ctx) {
        try {
            File file = new File(ctx.getFilesDir(), "recordings.jsonl");

            ArrayList allLines = D.f_2.f0(file);

            ArrayList lines = new ArrayList();
            Iterator it = allLines.iterator();
            while (true) {
                if (!it.hasNext())
                    break;
                Object element = it.next();
                String text = (String) element;
                if (!q2.h_2.E1(text)) {
                    lines.add(element);
                }
            }
            // MAX_RECORDINGS sets the limit passed here.
            List kept = Y1.o_2.M0(MAX_RECORDINGS, lines);

            String newContent = Y1.o_2.A0(kept, "\n", null, null, null, 62) + "\n";
            // Unlike pruneOldRecords, this rewrites the file on every call, even when nothing is
            // dropped, and it leaves the backup file in place.
            ScanUtils.writeTextAtomically(file, newContent);

            recordCount = kept.size();
            mainHandler.post(new ListUpdate(this, kept, 1));
        } catch (Throwable th) {
        }
    }

    static {
        // Recording starts disabled, with no last record and a last timestamp of 0.
        recordingEnabledFlow = r2.C_2.K(Boolean.FALSE, k0.i1_2.a);
        lastRecordFlow = r2.C_2.K(null, k0.i1_2.a);
        lastTimestampFlow = r2.C_2.K(0L, k0.i1_2.a);
    }

}
