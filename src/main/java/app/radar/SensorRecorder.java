/*
 * Records one snapshot per radio cycle (time, last location, a microphone noise level, motion and
 * environment sensors, Wi-Fi, BLE and cell observations) as one line of JSON in recordings.jsonl,
 * encrypted when a master key exists. startRecording registers sensors, starts location tracking
 * and sets appContext, which recordRadio and reloadRecordings need before they do anything. Work
 * that touches the file runs on the calling thread or on the single-thread executor. Each result
 * is then posted to the main thread, where it updates the Compose state the UI reads (count,
 * newest record, timestamp, heat-map samples). The log is kept bounded by retention pruning, a cap
 * of MAX_RECORDINGS lines, and a reload that encrypts leftover plain-text lines and rebuilds the
 * state from the newest 10000 lines.
 */
package app.radar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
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

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.collections.ArrayDeque;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.json.JSONObject;

import app.storage.Storage;

public final class SensorRecorder {
    /**
     * Upper bound on lines kept in the log; recordRadio trims to this many once the running count
     * passes it.
     */
    private static final int MAX_RECORDINGS = 5000;

    public static final SensorRecorder INSTANCE = new SensorRecorder();

    /**
     * Whether recording is on; startRecording and stopRecording check and flip it inside
     * synchronized(this), so repeated calls to either are no-ops.
     */
    public static final MutableState recordingEnabledFlow;

    /**
     * UI-facing copy of recordCount, written only from code posted to mainHandler.
     */
    public static final MutableIntState recordCountFlow = SnapshotIntStateKt.mutableIntStateOf(0);

    public static final MutableState lastRecordFlow;

    public static final MutableState lastTimestampFlow;

    /**
     * Heat-map points built by collectSample, capped at 30000 by dropping the oldest from the
     * front.
     */
    public static final SnapshotStateList pendingSamples = SnapshotStateKt.mutableStateListOf();

    /**
     * One worker thread, so tasks submitted here run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Compose state objects are updated through this handler so that all UI-facing writes happen
     * on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept so stopRecording can unregister the same listener it registered; null while recording
     * is off.
     */
    public static SensorManager sensorManager;
    public static Context appContext;

    // Sensor state
    public static volatile float[] gravity;
    /**
     * Latest sensor vectors, volatile because they are written and read on different threads;
     * readSensorSnapshot copies each reference once before use.
     */
    public static volatile float[] gyroscope;
    public static volatile float[] magneticField;
    public static volatile Float light;
    public static volatile Float pressure;
    public static volatile boolean active;
    public static final SensorSnapshotListener sensorListener = new SensorSnapshotListener();
    /**
     * Running count of non-blank log lines, updated off the main thread by the writers and
     * trimmers and mirrored into recordCountFlow.
     */
    public static volatile int recordCount;

    public final void stopRecording() {
        synchronized (this) {
            // Returning early when recording is already off keeps a second stop from calling
            // LocationTracker.stop twice.
            if (!(Boolean) recordingEnabledFlow.getValue()) return;

            SensorManager sm = sensorManager;
            if (sm != null)
                sm.unregisterListener(sensorListener);

            sensorManager = null;
            // Clearing the vectors makes any later readSensorSnapshot report nulls instead of
            // stale values from the last session.
            gravity = null;
            gyroscope = null;
            magneticField = null;
            light = null;
            pressure = null;

            LocationTracker.INSTANCE.stop("rec");
            recordingEnabledFlow.setValue(Boolean.FALSE);
        }
    }

    public static void collectSample(RecordedFix fix) {
        Double lat = fix.lat;
        Double lon = fix.lon;
        // A fix without both coordinates cannot be placed on the map, so it adds no samples at
        // all.
        if (lat == null || lon == null) return;

        // Best WiFi signal
        Integer bestWifi = null;
        Iterator it = fix.wifi.iterator();
        if (it.hasNext()) {
            while (true) {
                int rssi;
                // Finds the strongest Wi-Fi RSSI; because of >=, an equal later value replaces the
                // earlier one, which gives the same number. For RSSIs -70, -55 and -80, bestWifi
                // ends as -55.
                rssi = (int) ((WifiObservation) it.next()).rssi;

                if (bestWifi == null || rssi >= bestWifi.intValue())
                    bestWifi = rssi;

                if (!it.hasNext()) break;
            }
        }

        if (bestWifi != null) {
            // At most one Wi-Fi sample per fix, carrying the strongest signal and the fix
            // accuracy.
            pendingSamples.add(new GeoSample(lat, lon, bestWifi.intValue(), "wifi", fix.acc));
        }

        // Best BLE signal
        Integer bestBle = null;
        // Same strongest-signal search as above, over the BLE observations.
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
            pendingSamples.add(new GeoSample(lat, lon, bestBle.intValue(), "ble", fix.acc));
        }

        CellObservation cell = fix.serving;
        if (cell != null) {
            int cellRssi = cell.dbm;
            Number cellRssiValue = cellRssi;
            // Only serving-cell readings from -126 to -1 dBm are used; 0, positive values and -127
            // or lower add no cell sample.
            if (cellRssi > -127 && cellRssi < 0) {
                int cellSig = cellRssiValue.intValue();

                pendingSamples.add(new GeoSample(lat, lon, cellSig, "cell", fix.acc));
            }
        }

        // Trims from the front, so the oldest samples go first once the list passes 30000.
        while (pendingSamples.size() > 30000)
            pendingSamples.remove(0);
    }

    public static SensorReadings readSensorSnapshot() {
        // Each field is read once into a local, so a concurrent stopRecording that nulls it cannot
        // cause a null dereference halfway through.
        float[] g = gravity;
        float[] gy = gyroscope;
        float[] mag = magneticField;

        Float azimuth = null;
        if (g != null && mag != null) {
            float[] rotMat = new float[9];
            float[] inclusion = new float[9];
            // getRotationMatrix returns false when gravity and the magnetic field cannot give a
            // matrix (for example in free fall); azimuth then stays null.
            if (SensorManager.getRotationMatrix(rotMat, inclusion, g, mag)) {
                float[] ori = new float[3];
                SensorManager.getOrientation(rotMat, ori);

                // Maps the azimuth from radians in -π..π to degrees in 0..360: -π/2 gives -90 +
                // 360 = 270, and π/2 gives 450 % 360 = 90.
                azimuth = ((float) Math.toDegrees(ori[0]) + 360.0f) % 360.0f;
            }
        }

        // getOrNull gives null for a missing index, so an array shorter than three values yields
        // nulls instead of throwing.
        return new SensorReadings(
                g != null ? ArraysKt.getOrNull(g, 0) : null,
                g != null ? ArraysKt.getOrNull(g, 1) : null,
                g != null ? ArraysKt.getOrNull(g, 2) : null,
                gy != null ? ArraysKt.getOrNull(gy, 0) : null,
                gy != null ? ArraysKt.getOrNull(gy, 1) : null,
                gy != null ? ArraysKt.getOrNull(gy, 2) : null,
                mag != null ? ArraysKt.getOrNull(mag, 0) : null,
                mag != null ? ArraysKt.getOrNull(mag, 1) : null,
                mag != null ? ArraysKt.getOrNull(mag, 2) : null,
                pressure,
                light,
                azimuth
        );
    }

    public static MutableIntState getRecordCountFlow() {
        return recordCountFlow;
    }

    public static MutableState getLastRecordFlow() {
        return lastRecordFlow;
    }

    public static List loadRecordings(Context ctx) {
        // The same empty list is returned for a missing file and for any failure while reading it.
        Object empty = kotlin.collections.CollectionsKt.emptyList();
        try {
            RecordedFix fix;
            File file = new File(ctx.getFilesDir(), "recordings.jsonl");
            if (!file.exists())
                return (List) empty;

            // Reads the whole file into memory. Blank lines, such as the one after the final
            // newline, are filtered out before parsing.
            List allLines = FilesKt.readLines(file, Charsets.UTF_8);
            ArrayList lines = new ArrayList();
            Iterator it = allLines.iterator();
            while (true) {
                if (!it.hasNext())
                    break;
                Object element = it.next();
                String text = (String) element;
                if (!StringsKt.isBlank(text)) {
                    lines.add(element);
                }
            }

            ArrayList result = new ArrayList();
            for (Object element : (ArrayList) lines) {
                String line = (String) element;
                try {
                    String json;
                    try {
                        json = CipherUtil.decrypt(CryptoKeys.masterKey, line);
                    } catch (Throwable th) {
                        json = null;
                    }
                    // A line that cannot be decrypted leaves json null, which makes the JSONObject
                    // constructor throw. The line is then skipped without failing the whole load.
                    fix = FixJson.parse(new JSONObject(json));
                } catch (Throwable th) {
                    fix = null;
                }
                if (fix != null) {
                    result.add(fix);
                }
            }
            return result;
        } catch (Throwable t) {
            return (List) empty;
        }
    }

    /**
     * Runs off the main thread. It may rewrite the file to encrypt old lines, counts every line,
     * parses the newest ones and posts the result through publishLoaded.
     */
    public static void reloadRecordings() {
        Context ctx = appContext;
        if (ctx == null) return;

        File file = new File(ctx.getFilesDir(), "recordings.jsonl");

        // Encrypt any lines that are still stored as plain text
        if (CryptoKeys.isCryptoReady && file.exists()) {
            try {
                List allLines = FilesKt.readLines(file, Charsets.UTF_8);
                ArrayList nonBlankLines = new ArrayList();
                Iterator it = allLines.iterator();
                while (true) {
                    if (!it.hasNext())
                        break;
                    Object element = it.next();
                    String line = (String) element;
                    if (!StringsKt.isBlank(line)) {
                        nonBlankLines.add(element);
                    }
                }

                // Migration runs only if at least one non-blank line lacks the "E1:" prefix that
                // marks an encrypted line; a file that is already encrypted is never rewritten
                // here.
                if (!nonBlankLines.isEmpty()) {
                    Iterator check = nonBlankLines.iterator();
                    boolean needsMigration = false;
                    while (true) {
                        if (!check.hasNext())
                            break;
                        boolean isEncrypted = StringsKt.startsWith((String) check.next(), "E1:", false);
                        if (!isEncrypted) {
                            needsMigration = true;
                            break;
                        }
                    }

                    if (needsMigration) {
                        ArrayList migrated = new ArrayList(nonBlankLines.size());
                        for (String line : (ArrayList<String>) nonBlankLines) {
                            // A line is left as plain text when there is no key or encryption
                            // throws, so a later reload can try it again.
                            if ((!StringsKt.startsWith(line, "E1:", false)) && (CryptoKeys.masterKey != null)) {
                                String encrypted;
                                try {
                                    encrypted = CipherUtil.encrypt(CryptoKeys.masterKey, line);
                                } catch (Throwable th) {
                                    encrypted = null;
                                }
                                if (encrypted != null) {
                                    line = encrypted;
                                }
                            }
                            migrated.add(line);
                        }
                        String newContent = String.join("\n", migrated);
                        // The rewritten file always ends with a newline, so later appends from
                        // recordRadio start on a fresh line. The .bak file is removed after the
                        // write succeeds.
                        Storage.writeAtomically(file, newContent + "\n");
                        new File(file.getPath() + ".bak").delete();
                    }
                }
            } catch (Throwable th) {
            }
        }

        // Count every non-blank line but parse only the newest 10000
        kotlin.jvm.internal.Ref.IntRef lineCount;
        ArrayList records;
        lineCount = new kotlin.jvm.internal.Ref.IntRef();
        records = new ArrayList();
        try {
            if (file.exists()) {
                Charset utf8;
                utf8 = Charsets.UTF_8;

                FileInputStream inputStream;
                inputStream = new FileInputStream(file);

                InputStreamReader reader;
                reader = new InputStreamReader(inputStream, utf8);

                try (BufferedReader bufferedReader = new BufferedReader(reader, 8192)) {
                    kotlin.sequences.Sequence lineSequence;
                    lineSequence = TextStreamsKt.lineSequence(bufferedReader);

                    ArrayDeque newestLines;
                    newestLines = new ArrayDeque();

                    for (Iterator lineIterator = lineSequence.iterator(); lineIterator.hasNext(); ) {
                        String line = (String) lineIterator.next();

                        boolean blank;
                        blank = StringsKt.isBlank(line);

                        if (!blank) {
                            lineCount.element++;
                            newestLines.addLast(line);
                            if (newestLines.size() > 10000) {
                                newestLines.removeFirst();
                            }
                        }
                    }

                    for (String line : (Iterable<String>) newestLines) {
                        try {
                            String json;
                            try {
                                json = CipherUtil.decrypt(CryptoKeys.masterKey, line);
                            } catch (Throwable th) {
                                json = null;
                            }

                            RecordedFix fix = FixJson.parse(new JSONObject(json));

                            Object parsed = fix;
                            records.add(parsed);
                        } catch (Throwable th) {
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }

        recordCount = lineCount.element;

        // lineCount is captured through an IntRef so the lambda can read it. The Compose state is
        // only touched on the main thread.
        mainHandler.post(() -> publishLoaded(lineCount.element, records));
    }

    public final void pruneOldRecords(Context ctx) {
        // A retention of zero or fewer days turns pruning off.
        if (Settings.logRetentionDays.getIntValue() <= 0)
            return;

        try {
            File file = new File(ctx.getFilesDir(), "recordings.jsonl");
            if (!file.exists()) return;

            List allLines = FilesKt.readLines(file, Charsets.UTF_8);

            ArrayList lines = new ArrayList();
            Iterator it = allLines.iterator();
            while (true) {
                if (!it.hasNext())
                    break;
                Object element = it.next();
                String text = (String) element;
                if (!StringsKt.isBlank(text)) {
                    lines.add(element);
                }
            }
            ArrayList decryptedLines = new ArrayList(lines.size());
            Iterator lineIterator = lines.iterator();
            while (lineIterator.hasNext()) {
                String line = (String) lineIterator.next();
                String decrypted;
                try {
                    decrypted = CipherUtil.decrypt(CryptoKeys.masterKey, line);
                } catch (Throwable th) {
                    decrypted = null;
                }
                // An undecryptable line becomes "". Its time cannot be read, so filterOldEntries
                // keeps it, and the "" in keepSet keeps every such line.
                decryptedLines.add(decrypted != null ? decrypted : "");
            }
            List keepDecrypted = filterOldEntries(decryptedLines, System.currentTimeMillis(), Settings.logRetentionDays.getIntValue());
            // Matching is done by decrypted content: identical decrypted lines are either all kept
            // or all dropped together.
            HashSet keepSet = new HashSet(keepDecrypted);

            ArrayList keptIndexes = new ArrayList();
            for (int index = 0; index < lines.size(); index++) {
                Object element = index;
                if (keepSet.contains(decryptedLines.get(index))) keptIndexes.add(element);
            }

            // The original stored lines (still encrypted) are written back in their first order,
            // never the decrypted text.
            ArrayList kept = new ArrayList(keptIndexes.size());
            Iterator keptIterator = keptIndexes.iterator();
            while (keptIterator.hasNext()) {
                Object element = lines.get(((Number) keptIterator.next()).intValue());
                String line = (String) element;
                kept.add(line);
            }

            // When nothing is dropped the file is left untouched.
            boolean noop = kept.size() >= lines.size();
            if (!noop) {
                String content = "";
                // If every line expired, the file is rewritten empty instead of with a lone
                // newline.
                if (!kept.isEmpty())
                    content = String.join("\n", kept) + "\n";

                Storage.writeAtomically(file, content);
                new File(file.getPath() + ".bak").delete();
                recordCount = kept.size();

                // The new count is published on the main thread.
                mainHandler.post(new KeepCountRunnable(this, kept, 0));
            }
        } catch (Throwable th) {
        }
    }

    public final void keepNewestRecords(Context ctx) {
        try {
            File file = new File(ctx.getFilesDir(), "recordings.jsonl");

            List allLines = FilesKt.readLines(file, Charsets.UTF_8);

            ArrayList lines = new ArrayList();
            Iterator it = allLines.iterator();
            while (true) {
                if (!it.hasNext())
                    break;
                Object element = it.next();
                String text = (String) element;
                if (!StringsKt.isBlank(text)) {
                    lines.add(element);
                }
            }
            // Keeps the last MAX_RECORDINGS non-blank lines, the newest since recordRadio appends
            // at the end; with 5003 lines the first 3 are dropped.
            List kept = kotlin.collections.CollectionsKt.takeLast(lines, MAX_RECORDINGS);

            String newContent = String.join("\n", kept) + "\n";
            Storage.writeAtomically(file, newContent);

            recordCount = kept.size();
            mainHandler.post(new KeepCountRunnable(this, kept, 1));
        } catch (Throwable th) {
        }
    }

    /** Registers the recorder's sensors, asks for fine location updates and turns recording on. */
    public final void startRecording(Context ctx) {
        // The lock makes the check and set of recordingEnabledFlow atomic with registration, so
        // two concurrent starts cannot register the listener twice.
        synchronized (this) {
            if ((Boolean) recordingEnabledFlow.getValue()) return;
            appContext = ctx.getApplicationContext();
            SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
            sensorManager = sm;
            // Accelerometer, magnetometer, gyroscope, light and pressure: the types the listener keeps.
            if (sm != null) {
                for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LIGHT, Sensor.TYPE_PRESSURE}) {
                    Sensor sensor = sm.getDefaultSensor(type);
                    if (sensor != null) sm.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
            // LocationTracker gets the application context, not the caller's, so it does not hold
            // on to an activity.
            LocationTracker.context = appContext;
            LocationTracker.INSTANCE.start(ctx, "rec");
            recordingEnabledFlow.setValue(Boolean.TRUE);
        }
        Context app = appContext;
        // Pruning is queued after the lock is released. The captured app context is used, not a
        // later value of the field.
        executor.execute(() -> INSTANCE.pruneOldRecords(app));
    }

    /**
     * Writes one record: the time, the last location, the noise level, the sensors, the radio seen
     * this cycle and the cells,
     * appended encrypted to recordings.jsonl (as plain text while the key is not ready; reloading
     * encrypts it later). Past MAX_RECORDINGS the oldest records go.
     */
    public static void recordRadio(List<WifiObservation> wifi, List<BleObservation> ble) {
        Context ctx = appContext;
        // Does nothing before startRecording has set appContext or while recording is off.
        if (ctx == null || !(Boolean) recordingEnabledFlow.getValue()) return;
        Location loc = LocationTracker.lastLocation;
        // The serving cell and its neighbours, as the cell watch reads them.
        kotlin.Pair cells = CellMonitor.INSTANCE.scanCells(ctx);
        ArrayList neighbors = new ArrayList();
        for (Object r : (List) cells.getSecond()) neighbors.add(cellObservation((Reading) r));
        RecordedFix fix = new RecordedFix(System.currentTimeMillis(),
                loc != null ? loc.getLatitude() : null, loc != null ? loc.getLongitude() : null,
                loc != null && loc.hasAccuracy() ? loc.getAccuracy() : null,
                loc != null && loc.hasAltitude() ? loc.getAltitude() : null,
                loc != null ? loc.getProvider() : null, measureNoise(ctx), readSensorSnapshot(),
                new ArrayList(wifi), new ArrayList(ble), cellObservation((Reading) cells.getFirst()), neighbors);
        try {
            // With maskPii on, the JSON is written in its masked form. Encryption happens only
            // when the key exists, so lines written without a key stay plain.
            String line = FixJson.toJson(fix, false, (Boolean) Settings.maskPii.getValue()).toString();
            if (CryptoKeys.masterKey != null) line = CipherUtil.encrypt(CryptoKeys.masterKey, line);
            FilesKt.appendText(new File(ctx.getFilesDir(), "recordings.jsonl"), line + "\n", Charsets.UTF_8);
        } catch (Throwable th) {
            // A failed write leaves the count and UI unchanged, so the count only grows when a
            // line really reached the file.
            return;
        }
        // The incremented value is copied into a local so the posted lambda publishes this
        // record's count even if more records follow before it runs.
        int count = ++recordCount;
        mainHandler.post(() -> {
            recordCountFlow.setIntValue(count);
            lastRecordFlow.setValue(fix);
            lastTimestampFlow.setValue(fix.time);
            collectSample(fix);
        });
        // Trimming runs on the calling thread right after the append.
        if (count > MAX_RECORDINGS) INSTANCE.keepNewestRecords(ctx);
    }

    /**
     * The noise level of a quarter second of microphone, on the sound tools' scale (dBFS + 90,
     * within 0–130); null without the microphone permission or a working microphone.
     */
    static Double measureNoise(Context ctx) {
        if (ctx.checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) return null;
        AudioRecord rec = null;
        try {
            // 11025 samples at 44100 Hz is a quarter second. The buffer is given in bytes, so
            // 16-bit mono needs size * 2 = 22050, or the platform minimum if that is larger.
            int size = 11025;
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), size * 2));
            if (rec.getState() != AudioRecord.STATE_INITIALIZED) return null;
            short[] buf = new short[size];
            rec.startRecording();
            int n = 0;
            // read can return fewer samples than asked, so it loops until the buffer is full. An
            // error or zero result stops it with whatever was read.
            while (n < size) {
                int r = rec.read(buf, n, size - n);
                if (r <= 0) break;
                n += r;
            }
            if (n <= 0) return null;
            double sq = 0;
            for (int i = 0; i < n; i++) sq += (double) buf[i] * buf[i];
            double rms = Math.sqrt(sq / n);
            // RMS is turned to dBFS and shifted by 90, then clamped to 0–130: rms 3276.8 gives
            // 20·log10(0.1) + 90 = 70, full scale gives 90, and rms below 1 gives 0.
            return rms < 1.0 ? 0.0 : Math.max(0.0, Math.min(130.0, 20.0 * Math.log10(rms / 32768.0) + 90.0));
        } catch (Throwable th) {
            return null;
        } finally {
            // The recorder is released on every path, including the early null return for an
            // uninitialized recorder.
            if (rec != null) rec.release();
        }
    }

    /** The recorder's reset (run on the executor): the log and its backup are deleted. */
    public static void clearRecordings(Context ctx) {
        File file = new File(ctx.getFilesDir(), "recordings.jsonl");
        file.delete();
        new File(file.getPath() + ".bak").delete();
        recordCount = 0;
    }

    static CellObservation cellObservation(Reading r) {
        // Copies a Reading field by field; a missing reading gives a null observation.
        return r == null ? null : new CellObservation(r.tech, r.op, r.cellId, r.area, r.pci, r.dbm, r.ta, r.registered);
    }

    /** Main-thread part of reloadRecordings: the count, the newest record and the heat-map samples. */
    static void publishLoaded(int count, List records) {
        recordCountFlow.setIntValue(count);
        // The samples are rebuilt from the loaded records, so samples from before the reload are
        // discarded first.
        pendingSamples.clear();
        for (Object fix : records) collectSample((RecordedFix) fix);
        RecordedFix last = (RecordedFix) kotlin.collections.CollectionsKt.lastOrNull(records);
        lastRecordFlow.setValue(last);
        // With no records, the last record is null and the timestamp resets to 0.
        lastTimestampFlow.setValue(last != null ? last.time : 0L);
    }

    /** The decrypted lines still inside the retention; a line whose time cannot be read is kept. */
    public static List filterOldEntries(List lines, long now, int days) {
        // days is widened to long before the multiply, so large retention values do not overflow
        // int. With days = 7, from = now − 604800000.
        long from = now - days * 86400000L;
        ArrayList kept = new ArrayList();
        for (Object line : lines) {
            long t;
            try {
                t = new JSONObject((String) line).optLong("t", -1L);
            } catch (Throwable th) {
                t = -1L;
            }
            // Missing, negative or unparsable "t" becomes -1 and the line is kept; otherwise a
            // line survives only if its time is at or after the cutoff.
            if (t < 0 || t >= from) kept.add(line);
        }
        return kept;
    }

    static {
        // Structural equality means setting a value equal to the current one does not notify
        // readers.
        recordingEnabledFlow = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        lastRecordFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        lastTimestampFlow = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
    }

}
