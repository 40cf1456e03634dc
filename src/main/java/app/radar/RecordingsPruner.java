package app.radar;

import android.content.Context;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;

import org.json.JSONObject;

import app.common.CommonUtils;
import app.detect.AppUtils;
import app.scan.ScanUtils;
import collections.CollectionOps;
import core.Failure;
import functions.Function0;
import results.ResultKt;
import tasks.ActionRunnable;
import text.StringUtils;

/**
 * Removes recordings whose timestamp lies in [fromMillis, toMillis], both ends included, from the
 * encrypted line file. It then reloads the recordings and notifies onDone.
 */
public final class RecordingsPruner implements Runnable {
    public final Context context;
    public final Function0 onDone;
    public final long fromMillis;
    public final long toMillis;

    public RecordingsPruner(long j, long j2, Context context, SetIndexAction setIndexAction) {
        this.onDone = setIndexAction;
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
        ScanUtils.checkParameterNotNull(function0, "$done");
        try {
            File file = new File(context.getFilesDir(), "recordings.jsonl");
            if (file.exists()) {
                ArrayList lines = AppUtils.readLinesToList(file);
                // Blank lines are dropped here and are never written back.
                ArrayList nonBlank = new ArrayList();
                for (Object obj : lines) {
                    if (!StringUtils.isBlank((String) obj)) {
                        nonBlank.add(obj);
                    }
                }
                // Drop entries whose timestamp lies inside the range; lines that cannot be read are kept.
                ArrayList kept = new ArrayList();
                for (Object obj : nonBlank) {
                    String str = (String) obj;
                    ScanUtils.checkParameterNotNull(str, "text");
                    Object decrypted;
                    try {
                        SecureRandom secureRandom = RadarUtils.secureRandom;
                        decrypted = RadarUtils.decrypt(CryptoKeys.masterKey, str);
                    } catch (Throwable th) {
                        decrypted = ResultKt.createFailure(th);
                    }
                    if (decrypted instanceof Failure) {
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
                        if (timestamp instanceof Failure) {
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
                    str2 = CollectionOps.joinToString(kept, "\n", null, null, null, 62) + "\n";
                }
                CommonUtils.writeTextAtomically(file, str2);
                // The backup is deleted only after the atomic write returned without throwing.
                new File(file.getPath() + ".bak").delete();
                SensorRecorder.recCount = kept.size();
            }
        } catch (Throwable th3) {
            ResultKt.createFailure(th3);
        }
        // Reached even when the file is missing or pruning threw. Recordings are therefore always
        // reloaded and onDone is always posted to the main handler.
        SensorRecorder recorder = SensorRecorder.staticInstance;
        SensorRecorder.reloadRecordings();
        SensorRecorder.mainHandler.post(new ActionRunnable(function0, 4));
    }
}
