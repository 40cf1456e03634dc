/*
 * Keeps the app-wide list of tracker signatures as observable Compose state. It loads the list
 * once from signatures.json in the app's files directory, saves it back and matches scanned
 * devices against it. load must run before save, because save does nothing until storageDir is
 * set. toJson writes one object per signature, with only its non-null optional fields.
 */
package app.radar;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import app.scan.ScanUtils;

public abstract class SignatureStore {

    /**
     * A snapshot state list, so Compose readers recompose when signatures are added or removed.
     */
    public static final SnapshotStateList signatures = new SnapshotStateList();

    public static File storageDir;

    public static void load(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // storageDir doubles as the loaded flag; it is set before reading, so a failed read is not
        // retried on later calls.
        if (storageDir != null) {
            return;
        }
        File filesDir = ctx.getApplicationContext().getFilesDir();
        storageDir = filesDir;
        try {
            File file = new File(storageDir, "signatures.json");
            if (file.exists()) {
                JSONArray arr = new JSONArray(FilesKt.readText(file, Charsets.UTF_8));

                for (int index = 0, count = arr.length(); index < count; ++index) {

                    JSONObject obj = arr.getJSONObject(index);
                    Intrinsics.checkNotNullExpressionValue(obj, "getJSONObject(...)");
                    TrackerSignature sig = ScanUtils.parseTrackerJson(obj);
                    // Objects the parser returns as null are skipped; the rest are appended in
                    // file order, which sets match priority.
                    if (sig != null) {
                        signatures.add(sig);
                    }
                }
            }
        } catch (Throwable th) {
            // Any exception during reading or parsing ends the load; signatures added before it
            // stay in the list.
            ResultKt.createFailure(th);
        }
    }

    /**
     * Returns the first signature in list order whose every non-null condition holds, or null. A
     * signature with no conditions matches any device. manufacturerData must be keyed by Integer company ids.
     */
    public static TrackerSignature findMatch(HashMap manufacturerData, List<String> services, String name) {
        Intrinsics.checkNotNullParameter(services, "services");
        Intrinsics.checkNotNullParameter(name, "name");
        ListIterator it = signatures.listIterator();

        while (it.hasNext()) {
            TrackerSignature sig = (TrackerSignature) it.next();
            // Service ids are matched by exact string equality against the advertised list.
            if (sig.service != null && !services.contains(sig.service)) {
                continue;
            }
            // The name test ignores case, so nameContains "tag" matches a device called "Key Tag".
            if (sig.nameContains != null && !StringsKt.contains(name, sig.nameContains, true)) {
                continue;
            }
            if (sig.company != null) {
                // A signature with a company id needs manufacturer data under that key; without a
                // company id, its prefix is not checked at all.
                byte[] data = (byte[]) manufacturerData.get(sig.company);
                if (data == null) {
                    continue;
                }
                if (sig.prefix != null) {
                    // Manufacturer data as a hex string, matched against the prefix.
                    StringBuilder builder = new StringBuilder();
                    builder.append("");

                    int count = 0;
                    for (byte dataByte : data) {

                        if (++count > 1) {
                            builder.append("");
                        }

                        // Each byte becomes two lowercase hex digits with no separators, so {0x4C,
                        // 0x00} gives "4c00"; negative bytes still print two digits, since %02x
                        // formats a byte's unsigned value.
                        builder.append(String.format("%02x", dataByte));
                    }

                    builder.append("");
                    String hex = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
                    // The prefix test is case-sensitive, so only a lowercase prefix can match this
                    // text.
                    if (!StringsKt.startsWith(hex, sig.prefix, false))
                        continue;
                }
            }
            return sig;
        }
        return null;
    }

    public static void save() {
        // Does nothing until load has set the directory.
        if (storageDir == null) {
            return;
        }
        try {
            FilesKt.writeText(new File(storageDir, "signatures.json"), SignatureStore.toJson(), Charsets.UTF_8);
        } catch (Throwable th) {
            // Write failures are caught and not reported to the caller.
            ResultKt.createFailure(th);
        }
    }

    public static String toJson() throws JSONException {

        JSONArray arr = new JSONArray();
        // An empty list is written as one example entry instead, so the saved array is never
        // empty.
        if (!signatures.isEmpty()) {
            ListIterator it = signatures.listIterator();

            while (it.hasNext()) {
                TrackerSignature sig = (TrackerSignature) it.next();

                JSONObject obj = new JSONObject();
                obj.put("name", sig.name);
                obj.put("kind", sig.kind);
                if (sig.service != null) {
                    obj.put("service", sig.service);
                }
                if (sig.company != null) {
                    obj.put("company", sig.company.intValue());
                }
                if (sig.prefix != null) {
                    obj.put("prefix", sig.prefix);
                }
                if (sig.nameContains != null) {
                    obj.put("nameContains", sig.nameContains);
                }
                arr.put(obj);
            }
        } else {
            JSONObject obj = new JSONObject();
            obj.put("name", "Ejemplo: mi etiqueta");
            obj.put("kind", "tracker");
            obj.put("service", "feaa");
            arr.put(obj);
        }

        String json = arr.toString(2);
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        return json;
    }

}
