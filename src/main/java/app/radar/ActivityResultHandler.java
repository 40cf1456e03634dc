/*
 * Handles two kinds of activity results for the main activity, chosen by a numeric id fixed at
 * construction. With id 0 it reacts to a permission request by re-checking scan permissions,
 * storing the answer in the activity's observable state and starting the foreground scan service
 * when they are granted. With any other id it takes a picked file URI and reads it as UTF-8 text.
 * It then parses one JSON object or an array of them into tracker signatures, merges them into the
 * shared signature store by name, saves the store when anything was added and reports the count on
 * the activity.
 */
package app.radar;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.scan.ScanUtils;
import app.scan.util.HashUtils;
import com.lanlenix.optiradar.MainActivity;
import com.lanlenix.optiradar.ScanService;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0 is the permission result, and every other value is
     * the file import.
     */
    public final int classId;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int i) {
        this.classId = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.classId) {
            case 0: {
                // The cast assumes the launcher registered with id 0 delivers a map; any other
                // result type fails here with a ClassCastException.
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "it");
                // The result map is not read. Permissions are checked again on the activity, and
                // that check alone decides permissionsGranted and whether the scan service starts.
                Boolean granted = mainActivity.hasScanPermissions();
                MutableState permissionsGranted = mainActivity.permissionsGranted;
                permissionsGranted.setValue(granted);
                // Reads back the value just stored; when it is false, nothing is started and no
                // message is shown.
                if ((Boolean) permissionsGranted.getValue()) {
                    mainActivity.startForegroundService(new Intent(mainActivity, ScanService.class));
                }
                return;
            }
            default: {
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A null URI returns without reading anything or showing a message.
                if (uri != null) {
                    // Read the whole file; any failure is kept as a failure value
                    Object read;
                    try {
                        InputStream stream = mainActivity.getContentResolver().openInputStream(uri);
                        // openInputStream may yield null; that case is handled like an unreadable
                        // file and ends with the no-signatures message.
                        if (stream == null) {
                            read = null;
                        } else {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                            try {
                                read = TextStreamsKt.readText(reader);
                            } catch (Throwable e) {
                                // The reader is closed on both the failing and the normal path;
                                // the exception is rethrown so the outer catch turns it into a
                                // failure value.
                                CloseableKt.closeFinally(reader, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(reader, null);
                        }
                    } catch (Throwable e) {
                        read = ResultKt.createFailure(e);
                    }
                    // A failure value becomes null here, so read errors and a null stream both
                    // skip parsing and leave imported at 0.
                    String str = (String) (!(read instanceof Result.Failure) ? read : null);
                    int imported = 0;
                    if (str != null) {
                        SnapshotStateList signatures = SignatureStore.signatures;
                        try {
                            String trimmed = StringsKt.trim(str).toString();
                            JSONArray array;
                            // Trimmed input starting with [ is parsed as an array; anything else
                            // must be a single object, which is wrapped into a one-element array
                            // so the loop below handles both shapes. Text that is neither makes
                            // the JSON constructor throw, and the catch below absorbs it with
                            // imported still 0.
                            if (StringsKt.startsWith(trimmed, "[", false)) {
                                array = new JSONArray(trimmed);
                            } else {
                                array = new JSONArray().put(new JSONObject(trimmed));
                            }
                            int length = array.length();
                            for (int index = 0; index < length; index++) {
                                // An element that is not an object throws here and ends the loop;
                                // signatures added before it stay in the list and are still
                                // counted and saved.
                                JSONObject jsonObject = array.getJSONObject(index);
                                Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                                TrackerSignature signature = ScanUtils.parseTrackerJson(jsonObject);
                                // Entries that parse to null are skipped, as are names starting
                                // with the case-sensitive prefix Ejemplo.
                                if (signature != null && !StringsKt.startsWith(signature.name, "Ejemplo", false)) {
                                    SnapshotStateList list = SignatureStore.signatures;
                                    // Replace an existing entry with the same name
                                    CollectionsKt.removeAll(list, new SignatureNameFilter(signature, 1));
                                    list.add(signature);
                                    imported++;
                                }
                            }
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                        // Saving happens only when at least one signature was added; every removal
                        // above is paired with an add, so a run that counts zero has left the list
                        // unchanged.
                        if (imported > 0) {
                            SignatureStore.save();
                        }
                    }
                    // Every non-null URI ends with a message: the count when it is above zero,
                    // otherwise the no-valid-signatures text.
                    mainActivity.setMessage(imported > 0 ? HashUtils.concat("Importadas ", imported, " firma(s)")
                            : "No se encontraron firmas v\u00e1lidas en ese archivo");
                }
                return;
            }
        }
    }
}
