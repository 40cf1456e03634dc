package app.radar;

import android.content.Intent;
import android.net.Uri;

import app.common.CommonUtils;
import callbacks.ResultCallback;
import collections.CollectionUtils;
import com.lanlenix.optiradar.MainActivity;
import com.lanlenix.optiradar.ScanService;
import core.Failure;
import result.Results;
import snapshot.StateList;
import state.MutableValue;
import text.Charsets;
import text.StringUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One callback type serves two result launchers, chosen by classId. Case 0 handles a permission
 * request result. Any other value handles a picked document Uri.
 */
public final class ActivityResultHandler implements ResultCallback {
    public final int classId;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int i) {
        this.classId = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.classId) {
            case 0: {
                Map map = (Map) obj;
                CommonUtils.checkNotNullParameter(mainActivity, "this$0");
                CommonUtils.checkNotNullParameter(map, "it");
                // The result map is not read. Permissions are checked again on the activity, and
                // that check alone decides isLocked and whether the scan service starts.
                Boolean granted = mainActivity.hasPermissions();
                MutableValue isLocked = mainActivity.isLocked;
                isLocked.setValue(granted);
                if ((Boolean) isLocked.getValue()) {
                    mainActivity.startForegroundService(new Intent(mainActivity, ScanService.class));
                }
                return;
            }
            default: {
                Uri uri = (Uri) obj;
                CommonUtils.checkNotNullParameter(mainActivity, "this$0");
                // A null Uri shows no message and changes nothing.
                if (uri != null) {
                    // Read the whole file; any failure is kept as a failure value
                    Object read;
                    try {
                        InputStream stream = mainActivity.getContentResolver().openInputStream(uri);
                        // A null stream leaves read null, so the user gets the "no valid
                        // signatures" message.
                        if (stream == null) {
                            read = null;
                        } else {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                            try {
                                read = CommonUtils.readText(reader);
                            } catch (Throwable e) {
                                CommonUtils.closeFinally(reader, e);
                                throw e;
                            }
                            CommonUtils.closeFinally(reader, null);
                        }
                    } catch (Throwable e) {
                        read = Results.createFailure(e);
                    }
                    // A failure value becomes null here, so an unreadable file and an empty result
                    // give the same message.
                    String str = (String) (!(read instanceof Failure) ? read : null);
                    int imported = 0;
                    if (str != null) {
                        StateList signatures = SignatureStore.signatures;
                        try {
                            String trimmed = StringUtils.trim(str).toString();
                            JSONArray array;
                            // The file may hold a JSON array or a single object. A single object
                            // is wrapped in an array so one loop handles both.
                            if (StringUtils.startsWith(trimmed, "[")) {
                                array = new JSONArray(trimmed);
                            } else {
                                array = new JSONArray().put(new JSONObject(trimmed));
                            }
                            int length = array.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject jsonObject = array.getJSONObject(index);
                                CommonUtils.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                                Signature2 signature = CommonUtils.parseSignature(jsonObject);
                                // Entries that do not parse (null) are skipped. So are entries
                                // whose name starts with "Ejemplo". Neither is counted.
                                if (signature != null && !StringUtils.startsWith(signature.name, "Ejemplo")) {
                                    StateList list = SignatureStore.signatures;
                                    // Replace an existing entry for the same signature
                                    CollectionUtils.removeAll(list, new SignaturePredicate(signature, 1));
                                    list.add(signature);
                                    imported++;
                                }
                            }
                        } catch (Throwable e) {
                            // A JSON error stops the loop but keeps entries already added. They
                            // are still saved below because imported has counted them.
                            Results.createFailure(e);
                        }
                        // Storage is written only when at least one entry was imported.
                        if (imported > 0) {
                            SignatureStore.save();
                        }
                    }
                    mainActivity.setMessage(imported > 0 ? androidx.lifecycle.f0_2.h("Importadas ", imported, " firma(s)")
                            : "No se encontraron firmas v\u00e1lidas en ese archivo");
                }
                return;
            }
        }
    }
}
