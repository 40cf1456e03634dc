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

/**
 * Removes recordings whose timestamp lies in [fromMillis, toMillis], both ends included, from the
 * encrypted line file. It then reloads the recordings and notifies onDone.
 */
public final class RecordingsPruner implements Runnable {
    public final Context context;
    public final Function0 onDone;
    public final long fromMillis;
    public final long toMillis;

    public RecordingsPruner(long j, long j2, Context context, Function0 onDone) {
        this.onDone = onDone;
        this.context = context;
        this.fromMillis = j;
        this.toMillis = j2;
    }

    @Override
    public final void run() {
        Function0 function0 = this.onDone;
        Context context = this.context;
        long j = this.fromMillis;
        long j2 = this.toMillis;
        Intrinsics.checkNotNullParameter(function0, "$done");
        try {
            File file = new File(context.getFilesDir(), "recordings.jsonl");
            if (file.exists()) {
                List lines = FilesKt.readLines(file, Charsets.UTF_8);
                // Blank lines are dropped here and are never written back.
                ArrayList nonBlank = new ArrayList();
                for (Object obj : lines) {
                    if (!StringsKt.isBlank((String) obj)) {
                        nonBlank.add(obj);
                    }
                }
                // Drop entries whose timestamp lies inside the range; lines that cannot be read are kept.
                ArrayList kept = new ArrayList();
                for (Object obj : nonBlank) {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "text");
                    Object decrypted;
                    try {
                        decrypted = CipherUtil.decrypt(CryptoKeys.masterKey, str);
                    } catch (Throwable th) {
                        decrypted = ResultKt.createFailure(th);
                    }
                    if (decrypted instanceof Result.Failure) {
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
                        Long valueOf = -1L;
                        if (timestamp instanceof Result.Failure) {
                            timestamp = valueOf;
                        }
                        long longValue = ((Number) timestamp).longValue();
                        // A missing or unparsable "t" becomes -1 and fails the first test, so that
                        // line is kept.
                        if (longValue >= 0 && longValue >= j && longValue <= j2) {
                            continue;
                        }
                    }
                    kept.add(str);
                }
                String str2 = "";
                if (!kept.isEmpty()) {
                    // Every kept line, the last included, ends with a newline. If nothing is kept,
                    // the file is written empty.
                    str2 = String.join("\n", kept) + "\n";
                }
                Storage.writeAtomically(file, str2);
                // The backup is deleted only after the atomic write returned without throwing.
                new File(file.getPath() + ".bak").delete();
                SensorRecorder.recordCount = kept.size();
            }
        } catch (Throwable th3) {
            ResultKt.createFailure(th3);
        }
        // Reached even when the file is missing or pruning threw. Recordings are therefore always
        // reloaded and onDone is always posted to the main handler.
        SensorRecorder.reloadRecordings();
        SensorRecorder.mainHandler.post(function0::invoke);
    }
}
