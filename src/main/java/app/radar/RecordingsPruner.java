/*
 * Removes stored recordings whose timestamps fall within an inclusive time range from the app's
 * "recordings.jsonl" file. Each non-blank line is decrypted with the master key and parsed as
 * JSON. A line is dropped only if its "t" value is non-negative and lies between fromMillis and
 * toMillis. The surviving lines are written back atomically, the ".bak" sibling file is deleted
 * and SensorRecorder's count is updated. Afterwards, whatever happened, recordings are reloaded
 * and onDone is posted to SensorRecorder's main handler.
 */
package app.radar;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.storage.Storage;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RecordingsPruner implements Runnable {
    public final Context context;
    public final Function0 onDone;
    /**
     * Both bounds are inclusive: with from 1000 and to 2000, entries at 1000 and 2000 are removed
     * and one at 2001 stays.
     */
    public final long fromMillis;
    public final long toMillis;

    public RecordingsPruner(long fromMillis, long toMillis, Context context, Function0 onDone) {
        this.onDone = onDone;
        this.context = context;
        this.fromMillis = fromMillis;
        this.toMillis = toMillis;
    }

    @Override
    public final void run() {
        Function0 done = this.onDone;
        Context context = this.context;
        long from = this.fromMillis;
        long to = this.toMillis;
        Intrinsics.checkNotNullParameter(done, "$done");
        try {
            File file = new File(context.getFilesDir(), "recordings.jsonl");
            // Without the file, nothing is rewritten and recordCount stays as it was, but the
            // reload and callback below still run.
            if (file.exists()) {
                List lines = FilesKt.readLines(file, Charsets.UTF_8);
                ArrayList nonBlank = new ArrayList();
                for (Object obj : lines) {
                    // Blank lines are dropped here and never written back.
                    if (!StringsKt.isBlank((String) obj)) {
                        nonBlank.add(obj);
                    }
                }
                // Drop entries whose timestamp lies inside the range; lines that cannot be read are kept.
                ArrayList kept = new ArrayList();
                for (Object obj : nonBlank) {
                    String line = (String) obj;
                    Intrinsics.checkNotNullParameter(line, "text");
                    Object decrypted;
                    try {
                        decrypted = CipherUtil.decrypt(CryptoKeys.masterKey, line);
                    } catch (Throwable th) {
                        decrypted = ResultKt.createFailure(th);
                    }
                    if (decrypted instanceof Result.Failure) {
                        // A line that fails to decrypt is treated as unreadable and kept
                        // unchanged.
                        decrypted = null;
                    }
                    String json = (String) decrypted;
                    if (json != null) {
                        Object timestamp;
                        try {
                            timestamp = new JSONObject(json).optLong("t", -1L);
                        } catch (Throwable th2) {
                            timestamp = ResultKt.createFailure(th2);
                        }
                        if (timestamp instanceof Result.Failure) {
                            // Invalid JSON gives -1, and so does a missing "t" through optLong's
                            // default, so such a line is kept.
                            timestamp = -1L;
                        }
                        long time = ((Number) timestamp).longValue();
                        if (time >= 0 && time >= from && time <= to) {
                            continue;
                        }
                    }
                    kept.add(line);
                }
                String contents = "";
                if (!kept.isEmpty()) {
                    // Lines are rewritten with a trailing newline. When nothing survives, the file
                    // is written empty rather than deleted.
                    contents = String.join("\n", kept) + "\n";
                }
                Storage.writeAtomically(file, contents);
                new File(file.getPath() + ".bak").delete();
                SensorRecorder.recordCount = kept.size();
            }
        } catch (Throwable th3) {
            // Any read or write error is swallowed, so the reload and callback below still run.
            ResultKt.createFailure(th3);
        }
        SensorRecorder.reloadRecordings();
        // The callback runs on the main handler's thread, after the reload call returns.
        SensorRecorder.mainHandler.post(done::invoke);
    }
}
