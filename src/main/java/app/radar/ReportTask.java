/*
 * Runs one UI action chosen by `kind` when invoked as a no-argument function. The actions are:
 * clear recordings, clear the text prompt, export and share the history as HTML or plain text,
 * start a history export, request runtime permissions, rotate the API key, or export signatures as
 * JSON. `invoke` calls `perform` for every kind and returns Unit, so callers see only side
 * effects. The branches work on the given activity and on shared singletons such as
 * `DeviceHistory`, `SensorRecorder` and `Settings`. The two file exports catch any Throwable and
 * drop it.
 */
package app.radar;

import kotlin.ResultKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import app.scan.ScanUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.lanlenix.optiradar.MainActivity;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ReportTask extends Lambda implements Function0 {
    /**
     * Selects the branch in `perform`: 0 to 7 each have their own case, and any other value runs
     * the signature export.
     */
    public final int kind;
    public final MainActivity activity;

    public ReportTask(MainActivity activity, int kind) {
        // Arity 0 matches the no-argument `Function0` contract.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public final void perform() {
        switch (this.kind) {
            case 0: {
                // Reset the recording state
                Context applicationContext = this.activity.getApplicationContext();
                // Deleting the stored recordings runs on the recorder's executor, off the calling
                // thread. The in-memory counters, last values and pending samples below are reset
                // at once, so they may be cleared before the stored files are.
                SensorRecorder.executor.execute(() -> SensorRecorder.clearRecordings(applicationContext));
                SensorRecorder.recordCountFlow.setIntValue(0);
                SensorRecorder.lastTimestampFlow.setValue(0L);
                SensorRecorder.lastRecordFlow.setValue(null);
                SensorRecorder.pendingSamples.clear();
                return;
            }
            // Kinds 1 and 2 do the same thing: they set the pending text prompt to null.
            case 1:
                this.activity.textPrompt.setValue(null);
                return;
            case 2:
                this.activity.textPrompt.setValue(null);
                return;
            case 3: {
                MainActivity activity = this.activity;
                try {
                    DeviceHistory log = DeviceHistory.INSTANCE;
                    // Pending entries are merged and stored before the HTML is built, so the
                    // report includes them. When `takeChangedSnapshot` returns null, the stored log is
                    // used as is.
                    ArrayList pending = log.takeChangedSnapshot();
                    if (pending != null) {
                        DeviceHistory.save(DeviceHistory.toJson(pending));
                    }
                    // `writeExportFile` stores the HTML under a name with a timestamp and returns
                    // the URI that both intents below point at.
                    Uri uri = activity.writeExportFile("optiradar_informe_" + MainActivity.fileTimestamp() + ".html", log.buildReport());
                    // The view intent is passed to the chooser as an initial intent, so an app
                    // that can display the file is offered next to the share targets.
                    Intent[] intents = new Intent[1];
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    intents[0] = viewIntent;
                    viewIntent.setDataAndType(uri, "text/html");
                    // Without the read grant the receiving app could not open the shared file
                    // URI.
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/html");
                    sendIntent.putExtra("android.intent.extra.STREAM", uri);
                    sendIntent.putExtra("android.intent.extra.SUBJECT", "Informe OptiRadar");
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(sendIntent, "Abrir o compartir el informe")
                            .putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) intents));
                } catch (Throwable e) {
                    // The exception is wrapped in a failure result that is not used, so an error
                    // anywhere above ends the action with nothing shown or rethrown.
                    ResultKt.createFailure(e);
                }
                return;
            }
            case 4: {
                // Build the plain-text report and share it
                MainActivity activity = this.activity;
                String report;
                // The whole text is built under the `DeviceHistory.INSTANCE` monitor. Sharing starts
                // only after the monitor is released.
                synchronized (DeviceHistory.INSTANCE) {
                    HistorySummary summary = DeviceHistory.buildSummary();
                    // Dates print as two-digit day, month, hour and minute with a four-digit year,
                    // using the default locale.
                    Format format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                    StringBuilder builder = new StringBuilder();
                    builder.append("OPTIRADAR \u2014 INFORME\n");
                    builder.append("Generado: " + format.format(Long.valueOf(System.currentTimeMillis())) + "\n");
                    // The period line is written only when the summary counted at least one entry,
                    // so first and last times are never printed for an empty history.
                    if (summary.count > 0) {
                        builder.append("Periodo registrado: " + format.format(Long.valueOf(summary.firstSeen)) + " \u2192 "
                                + format.format(Long.valueOf(summary.lastSeen)) + "\n");
                    }
                    builder.append("\nRESUMEN\n");
                    builder.append("\u2022 Aparatos Bluetooth: " + summary.ble + "\n\u2022 Redes Wi-Fi: " + summary.wifi + "\n");
                    builder.append("\u2022 Rastreadores dedicados (Tile, Chipolo y tus firmas): " + summary.dedicated.size()
                            + "\n");
                    builder.append("\u2022 Se\u00f1ales de b\u00fasqueda de Apple/Samsung: " + summary.searching
                            + " (las emiten tambi\u00e9n AirTag y SmartTag, pero sobre todo iPhone, Galaxy y auriculares normales; cambian de identificador, as\u00ed que un mismo aparato puede contarse varias veces)\n");
                    builder.append("\nCONCLUSI\u00d3N\n");
                    // Only one conclusion line is written, chosen in priority order: trackers seen
                    // in several places, then lingering ones, then any unknown trackers, else the
                    // no-trackers line. For example, with no multi-place trackers and 2 lingering
                    // ones, the second text is used and reports 2.
                    builder.append(!summary.trackers.isEmpty()
                            ? "\u26a0 " + summary.trackers.size()
                            + " rastreador(es) aparecieron contigo en varios lugares distintos. Rev\u00edsalo y, si no son tuyos, b\u00fascalos con el buscador.\n"
                            : !summary.lingering.isEmpty()
                            ? "\u26a0 " + summary.lingering.size()
                            + " se\u00f1al(es) de rastreador estuvieron cerca m\u00e1s de 15 minutos. Puede ser normal (vecinos, oficina, tu propio iPhone), pero conviene revisarlo.\n"
                            : !summary.unknownTrackers.isEmpty()
                            ? "Se vieron se\u00f1ales de rastreadores de paso, sin indicios de que te sigan.\n"
                            : "No se detectaron rastreadores desconocidos.\n");
                    if (!summary.trackers.isEmpty()) {
                        builder.append("\nPOSIBLE SEGUIMIENTO (varios lugares)\n");
                        for (Sighting sighting : (List<Sighting>) summary.trackers) {
                            String name = sighting.trackerName;
                            String deviceId = sighting.deviceId;
                            int places = sighting.placeCount();
                            long lastSeen = sighting.lastSeen;
                            long firstSeen = sighting.firstSeen;
                            // The duration is whole minutes from integer division by 60000 ms. For
                            // example, a span of 150000 ms prints 2 min.
                            builder.append("\u2022 " + name + " \u00b7 " + deviceId + " \u00b7 " + places + " lugares \u00b7 "
                                    + (int) ((lastSeen - firstSeen) / 60000L) + " min \u00b7 visto " + sighting.count + "x \u00b7 desde "
                                    + format.format(Long.valueOf(firstSeen)) + "\n");
                        }
                    }
                    if (!summary.lingering.isEmpty()) {
                        builder.append("\nRASTREADORES CERCA MUCHO TIEMPO\n");
                        // Only the first 15 lingering entries are listed, though the conclusion
                        // counts them all. Unknown trackers below are capped at 30 in the same
                        // way.
                        for (Sighting sighting : (List<Sighting>) CollectionsKt.take(summary.lingering, 15)) {
                            String name = sighting.trackerName;
                            String deviceId = sighting.deviceId;
                            builder.append("\u2022 " + name + " \u00b7 " + deviceId + " \u00b7 "
                                    + (int) ((sighting.lastSeen - sighting.firstSeen) / 60000L) + " min \u00b7 mejor se\u00f1al " + sighting.rssi
                                    + " dBm\n");
                        }
                    }
                    if (!summary.unknownTrackers.isEmpty()) {
                        builder.append("\nTODOS LOS RASTREADORES DESCONOCIDOS\n");
                        for (Sighting sighting : (List<Sighting>) CollectionsKt.take(summary.unknownTrackers, 30)) {
                            builder.append("\u2022 " + sighting.trackerName + " \u00b7 " + sighting.deviceId + " \u00b7 "
                                    + format.format(Long.valueOf(sighting.firstSeen)) + " \u2192 "
                                    + format.format(Long.valueOf(sighting.lastSeen)) + " \u00b7 " + sighting.count + "x\n");
                        }
                    }
                    if (!summary.kinds.isEmpty()) {
                        builder.append("\nTIPOS DE APARATOS\n");
                        // Each kind entry pairs a type name with a count, printed as "name:
                        // count".
                        for (Pair pair : (List<Pair>) (List) summary.kinds) {
                            builder.append("\u2022 " + (String) pair.getFirst() + ": " + ((Number) pair.getSecond()).intValue() + "\n");
                        }
                    }
                    if (!summary.near.isEmpty()) {
                        builder.append("\nLOS M\u00c1S CERCANOS\n");
                        for (Sighting sighting : (List<Sighting>) summary.near) {
                            String label = sighting.label;
                            // A blank label, including one made only of spaces, prints as a
                            // generic device word, and a null vendor prints as a dash.
                            if (StringsKt.isBlank(label)) {
                                label = "Dispositivo";
                            }
                            String vendor = sighting.vendor;
                            if (vendor == null) {
                                vendor = "\u2014";
                            }
                            int rssi = sighting.rssi;
                            // The distance text comes from the RSSI alone; the other arguments are
                            // false and nulls.
                            String distance = RadarUtils.formatDistance(rssi, false, null, null);
                            builder.append("\u2022 " + label + " \u00b7 " + vendor + " \u00b7 " + rssi + " dBm (" + distance + ")\n");
                        }
                    }
                    // The section is written when either list has entries. Open networks are
                    // listed before WEP ones, each with its own reason text.
                    if (!summary.open.isEmpty() || !summary.wep.isEmpty()) {
                        builder.append("\nREDES WI-FI INSEGURAS\n");
                        Iterator openIterator = summary.open.iterator();
                        while (openIterator.hasNext()) {
                            builder.append("\u2022 " + ((Sighting) openIterator.next()).label
                                    + " \u00b7 abierta (sin contrase\u00f1a)\n");
                        }
                        Iterator wepIterator = summary.wep.iterator();
                        while (wepIterator.hasNext()) {
                            builder.append("\u2022 " + ((Sighting) wepIterator.next()).label
                                    + " \u00b7 WEP (cifrado obsoleto)\n");
                        }
                    }
                    report = builder.append("\nNota: distancias y tipos son estimaciones a partir de lo que emiten los aparatos. ")
                            .append("Informe generado en el propio m\u00f3vil, sin internet.\n").toString();
                }
                MainActivity.shareSummary(activity, report);
                return;
            }
            case 5: {
                // The setting is unboxed, so a null value throws here. When `exportEncrypt` is on,
                // the text prompt holds a kind-3 `ActivityCallback` and the export waits for the
                // password. Otherwise `exportHistory(null)` runs at once.
                boolean askFirst = (Boolean) Settings.exportEncrypt.getValue();
                MainActivity activity = this.activity;
                if (askFirst) {
                    ActivityCallback task = new ActivityCallback(activity, 3);
                    activity.textPrompt.setValue(task);
                } else {
                    activity.exportHistory(null);
                }
                return;
            }
            case 6: {
                // The requested set depends on the SDK level. From API 31 the two Bluetooth
                // permissions are added, and from API 33 nearby Wi-Fi and notifications are added
                // too. Fine location is always added last. For example, on API 32 the array is
                // BLUETOOTH_SCAN, BLUETOOTH_CONNECT, ACCESS_FINE_LOCATION.
                ActivityResultLauncher launcher = this.activity.permissionLauncher;
                ArrayList permissions = new ArrayList<>();
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.S) {
                    permissions.add("android.permission.BLUETOOTH_SCAN");
                    permissions.add("android.permission.BLUETOOTH_CONNECT");
                }
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add("android.permission.NEARBY_WIFI_DEVICES");
                    permissions.add("android.permission.POST_NOTIFICATIONS");
                }
                permissions.add("android.permission.ACCESS_FINE_LOCATION");
                // The list becomes a String array in insertion order, and that is the order the
                // launcher receives.
                launcher.launch((String[]) permissions.toArray(new String[0]));
                return;
            }
            case 7: {
                String id = ScanUtils.randomId();
                // The new API key is stored and persisted before the running check, so it is kept
                // even when the scan service is not running.
                Settings.apiToken.setValue(id);
                Settings.saveApi();
                // Restart the running service's API so it picks up the new key
                if ((Boolean) BleWifiScanner.scanning.getValue()) {
                    LocalHttpServer.start(this.activity);
                }
                return;
            }
            default: {
                MainActivity activity = this.activity;
                try {
                    // Signatures are written as JSON under a timestamped name and offered only
                    // through a send chooser, with read permission granted on the URI.
                    Uri uri = activity.writeExportFile("optiradar_firmas_" + MainActivity.fileTimestamp() + ".json", SignatureStore.toJson());
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/json");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, "Exportar firmas"));
                } catch (Throwable e) {
                    // As in the HTML export, a failure is wrapped and dropped, so nothing reaches
                    // the caller.
                    ResultKt.createFailure(e);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every case takes the same path, `perform` and then Unit, so the switch makes no
        // difference between kinds.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            case 5:
                perform();
                return unit;
            case 6:
                perform();
                return unit;
            case 7:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
