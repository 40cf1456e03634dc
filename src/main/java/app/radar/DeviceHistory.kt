/*
 * Keeps an in-memory history of Bluetooth and Wi-Fi sightings keyed by device id, loads it once
 * from a file in app storage, and turns it into summaries, JSON, CSV and an HTML report. load
 * fills devices and stores the context, and save needs that context before it can write. Callers
 * that change devices call trimHistory, which sets changed. takeChangedSnapshot then clears the
 * flag and hands back copies that toJson can serialize for save. The @Synchronized methods share
 * the object's monitor, while save serializes its file writes on a separate lock.
 */
package app.radar

import android.content.Context
import app.storage.readFirstValid
import app.storage.writeAtomically
import java.io.File
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

object DeviceHistory {

    /**
     * Insertion-ordered map from deviceId to sighting; when load meets a duplicate id, the later
     * value replaces the earlier one but the key keeps its first position.
     */
    @JvmField
    val devices = LinkedHashMap<String, Sighting>()
    val lock = Any()
    /**
     * Set by load and cleared again if reading fails; save returns at once while it is null.
     */
    var appContext: Context? = null
    /**
     * Set once load has run, whether or not the file was read, so later calls return at once.
     */
    var loaded = false
    /**
     * Dirty flag set by trimHistory, by the migration check in load and by a failed save; only
     * takeChangedSnapshot clears it.
     */
    @JvmField
    var changed = false
    /**
     * One worker thread, so tasks submitted to it run one at a time in submission order.
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Reads the stored history at most once per process. The file text must be non-blank, goes
     * through CryptoKeys.decrypt, and must parse as a JSON array of sighting objects.
     */
    @Synchronized
    fun load(ctx: Context) {
        if (loaded) return
        appContext = ctx.applicationContext
        CryptoKeys.initCrypto(ctx)
        try {
            val file = File(ctx.filesDir, "history.json")
            val secure = readFirstValid(file) { it.isNotBlank() }
            // decrypt only runs when a non-blank file was found; for a missing or blank file json
            // stays null and devices stays empty.
            val json = if (secure != null) CryptoKeys.decrypt(secure) else null
            // Migración: historiales antiguos sin cifrar pasan a cifrarse en el siguiente guardado.
            if (secure != null && !secure.startsWith("E1:") && CryptoKeys.isCryptoReady) changed = true
            if (json != null) {
                val arr = JSONArray(json)
                for (i in 0 until arr.length()) {
                    // Each element is parsed on its own, so a malformed entry yields null through
                    // getOrNull and is dropped without losing the rest.
                    Result.runCatching { CryptoKeys.parseSighting(arr.getJSONObject(i)) }.getOrNull()?.let {
                        devices[it.deviceId] = it
                    }
                }
            }
        } catch (_: Throwable) {
            // A history that can't be read is left on disk: with no context, save writes nothing.
            appContext = null
        }
        // Set even after a failure, so a broken file is not retried, and entries added before the
        // exception stay in devices.
        loaded = true
    }

    /**
     * Derives every report figure from one list of the current devices; with no devices the first
     * and last times fall back to 0 and every list is empty.
     */
    @JvmStatic
    fun buildSummary(): HistorySummary {
        val all = devices.values.toList()
        val ble = all.filter { it.transport == "ble" }
        val wifi = all.filter { it.transport == "wifi" }
        // Unknown trackers are BLE sightings with a tracker name that are not marked trusted,
        // newest first; the tracker lists below are all taken from this one.
        val unknownTrackers = ble.filter { it.trackerName != null && !it.trusted }.sortedByDescending { it.lastSeen }
        val firstSeen = all.minOfOrNull { it.firstSeen } ?: 0L
        val lastSeen = all.maxOfOrNull { it.lastSeen } ?: 0L
        // Las señales de búsqueda de Apple y Samsung se cuentan aparte de los rastreadores dedicados.
        val dedicated = unknownTrackers.filter {
            val tracker = it.trackerName
            !(tracker != null && (tracker.startsWith("Apple ·") || tracker.startsWith("Samsung ·")))
        }
        val searching = unknownTrackers.count {
            val tracker = it.trackerName
            tracker != null && (tracker.startsWith("Apple ·") || tracker.startsWith("Samsung ·"))
        }
        // A tracker seen at two or more places counts here, most places first.
        val trackers = unknownTrackers.filter { it.placeCount() >= 2 }.sortedByDescending { it.placeCount() }
        // Más de 15 minutos entre la primera y la última vez.
        val lingering = unknownTrackers.filter { it.lastSeen - it.firstSeen > 900_000L }
            .sortedByDescending { it.lastSeen - it.firstSeen }
        // Keeps only readings above -127 dBm, strongest first, capped at ten entries.
        val near = ble.filter { it.rssi > -127 }.sortedByDescending { it.rssi }.take(10)
        val open = wifi.filter { it.deviceType == "Abierta" }
        val wep = wifi.filter { it.deviceType == "WEP" }
        // Counts BLE devices per deviceType, skipping null types, most common first.
        val kinds = ble.mapNotNull { it.deviceType }.groupingBy { it }.eachCount().toList()
            .sortedByDescending { it.second }
        return HistorySummary(
            firstSeen, lastSeen, all.size, ble.size, wifi.size, unknownTrackers, dedicated, searching,
            trackers, lingering, near, open, wep, kinds,
        )
    }

    /**
     * The ampersand is replaced first; otherwise the & in the &lt; and &gt; produced here would be
     * escaped again into &amp;lt;.
     */
    @JvmStatic
    fun escapeHtml(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /**
     * Joins the rendered rows with no separator; an empty list gives an empty string.
     */
    fun renderRows(list: List<Sighting>, row: (Sighting) -> String): String =
        list.joinToString("") { row(it) }

    /**
     * Writes one object per sighting in list order. Null vendor, tracker and type become JSON
     * null, so every object has the same keys, and places and floors become arrays. Some keys
     * differ from the property names, such as kind for transport and bestRssi for rssi.
     */
    @JvmStatic
    fun toJson(list: List<Sighting>): String {
        val arr = JSONArray()
        for (d in list) {
            val o = JSONObject()
            o.put("id", d.deviceId)
            o.put("kind", d.transport)
            o.put("label", d.label)
            o.put("vendor", d.vendor ?: JSONObject.NULL)
            o.put("tracker", d.trackerName ?: JSONObject.NULL)
            o.put("dtype", d.deviceType ?: JSONObject.NULL)
            o.put("trusted", d.trusted)
            o.put("firstSeen", d.firstSeen)
            o.put("lastSeen", d.lastSeen)
            o.put("count", d.count)
            o.put("bestRssi", d.rssi)
            o.put("places", JSONArray(d.places.toList()))
            o.put("floors", JSONArray(d.floors.toList()))
            arr.put(o)
        }
        return arr.toString()
    }

    /**
     * Always wraps the value in double quotes and doubles inner quotes: a"b becomes "a""b", null
     * becomes "", and =1+1 becomes "'=1+1".
     */
    fun csvCell(value: String?): String {
        var text = value ?: ""
        // Evita que una hoja de cálculo interprete el texto como fórmula.
        if (text.isNotEmpty() && text[0] in "=+-@") text = "'$text"
        return "\"" + text.replace("\"", "\"\"") + "\""
    }

    // Marca el historial como modificado y conserva solo los 2000 aparatos vistos más recientemente.
    @JvmStatic
    fun trimHistory() {
        changed = true
        // Example: with 2005 entries the five with the smallest lastSeen are removed; at 2000 or
        // fewer nothing is removed, but changed is still set.
        if (devices.size <= 2000) return
        devices.entries.sortedBy { it.value.lastSeen }
            .take(devices.size - 2000)
            .forEach { devices.remove(it.key) }
    }

    /**
     * Encrypts the JSON with CryptoKeys.masterKey when one exists and writes it through
     * writeAtomically. Any exception sets changed again, so the next takeChangedSnapshot hands
     * back data and the write is retried.
     */
    @JvmStatic
    fun save(json: String) {
        val ctx = appContext ?: return
        synchronized(lock) {
            val result = runCatching {
                val file = File(ctx.filesDir, "history.json")
                var data = json
                val key = CryptoKeys.masterKey
                if (key != null) {
                    runCatching { CipherUtil.encrypt(key, data) }.getOrNull()?.let { data = it }
                }
                writeAtomically(file, data)
                // Checks the first three characters of the .bak file beside the history. A file
                // shorter than that leaves zero chars in the buffer, so it never matches and is
                // deleted too.
                val backup = File(file.path + ".bak")
                if (CryptoKeys.isCryptoReady && backup.exists()) {
                    val head = backup.bufferedReader().use { reader ->
                        val buf = CharArray(3)
                        reader.read(buf)
                        String(buf)
                    }
                    // Una copia sin cifrar no debe quedar junto al historial cifrado.
                    if (head != "E1:") backup.delete()
                }
            }
            if (result.exceptionOrNull() != null) changed = true
        }
    }

    /**
     * Newest first by lastSeen.
     */
    @Synchronized
    fun listDevices(): List<Sighting> = devices.values.sortedByDescending { it.lastSeen }

    /**
     * Unlike buildSummary, this includes trusted devices and both transports, as long as a tracker
     * name is set.
     */
    @Synchronized
    fun getDevicesSeenAtLeast(minPlaces: Int): List<Sighting> =
        devices.values.filter { it.trackerName != null && it.placeCount() >= minPlaces }
            .sortedByDescending { it.lastSeen }

    @Synchronized
    fun takeChangedSnapshot(): ArrayList<Sighting>? {
        // Returns null when nothing changed since the last snapshot. Otherwise it clears the flag
        // and returns each entry's copy(), so the caller can serialize after the lock is
        // released.
        if (!changed) return null
        changed = false
        return devices.values.mapTo(ArrayList(devices.values.size)) { it.copy() }
    }

    /**
     * Writes one row per device, newest first, with ten columns matching the header. Text and
     * dates go through csvCell, while count, rssi and place count are written bare.
     */
    @Synchronized
    fun exportCsv(): String {
        val csv = StringBuilder("tipo,nombre,fabricante,rastreador,primera_vez,ultima_vez,veces,mejor_senal_dBm,lugares,id\n")
        // Dates use the default locale and time zone, to the minute.
        val dateFmt: Format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        for (d in devices.values.sortedByDescending { it.lastSeen }) {
            csv.append(csvCell(d.transport))
            csv.append(',')
            csv.append(csvCell(d.label))
            csv.append(',')
            csv.append(csvCell(d.vendor))
            csv.append(',')
            csv.append(csvCell(d.trackerName))
            csv.append(',')
            csv.append(csvCell(dateFmt.format(d.firstSeen)))
            csv.append(',')
            csv.append(csvCell(dateFmt.format(d.lastSeen)))
            csv.append(',')
            csv.append(d.count)
            csv.append(',')
            csv.append(d.rssi)
            csv.append(',')
            csv.append(d.placeCount())
            csv.append(',')
            csv.append(csvCell(d.deviceId))
            csv.append('\n')
        }
        return csv.toString()
    }

    /**
     * Builds a self-contained HTML page from buildSummary: count tiles, a verdict, then sections
     * that appear only when their list is non-empty. Every device-supplied string passes through
     * escapeHtml before it is inserted.
     */
    @Synchronized
    fun buildReport(): String {
        val s = buildSummary()
        val dateFmt = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        // Only the first matching case is used, so a history with both multi-place trackers and
        // lingering signals shows only the multi-place warning.
        val verdict = when {
            s.trackers.isNotEmpty() -> "<div class='bad'>⚠ ${s.trackers.size} rastreador(es) aparecieron contigo en varios lugares distintos.</div>"
            s.lingering.isNotEmpty() -> "<div class='warn'>⚠ ${s.lingering.size} señal(es) de rastreador estuvieron cerca más de 15 minutos. Puede ser normal (vecinos, oficina, tu propio iPhone), pero conviene revisarlo.</div>"
            s.unknownTrackers.isNotEmpty() -> "<div class='ok'>Solo señales de rastreadores de paso, sin indicios de seguimiento.</div>"
            else -> "<div class='ok'>No se detectaron rastreadores desconocidos.</div>"
        }
        val html = StringBuilder()
        html.append("<!doctype html><html lang='es'><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>")
        html.append("<title>Informe OptiRadar</title><style>")
        html.append("body{font-family:system-ui,sans-serif;margin:20px;color:#14202a;max-width:900px}h1{margin:0}h2{margin-top:28px;border-bottom:2px solid #28E0C4;padding-bottom:4px}")
        html.append(".sub{color:#5a6b78}.grid{display:flex;gap:12px;flex-wrap:wrap}.kpi{background:#eef7f5;border-radius:10px;padding:12px 16px}.kpi b{font-size:1.6em;display:block}")
        html.append(".bad,.warn,.ok{padding:12px;border-radius:10px;margin:12px 0;font-weight:600}.bad{background:#ffe3e3}.warn{background:#fff3d6}.ok{background:#e3f8ee}")
        html.append("table{border-collapse:collapse;width:100%;font-size:.9em}td,th{border-bottom:1px solid #dde;padding:6px;text-align:left}th{background:#f3f6f8}")
        html.append(".note{color:#5a6b78;font-size:.85em;margin-top:30px}</style></head><body>")
        html.append("<h1>Informe OptiRadar</h1><div class='sub'>Generado: ${dateFmt.format(System.currentTimeMillis())}")
        // The period is shown only when there is at least one device, since firstSeen and lastSeen
        // are 0 otherwise.
        if (s.count > 0) html.append(" · Periodo: ${dateFmt.format(s.firstSeen)} → ${dateFmt.format(s.lastSeen)}")
        html.append("</div>")
        html.append("<div class='grid' style='margin-top:14px'><div class='kpi'><b>${s.ble}</b>Bluetooth</div><div class='kpi'><b>${s.wifi}</b>Redes Wi-Fi</div>")
        html.append("<div class='kpi'><b>${s.dedicated.size}</b>Rastreadores dedicados</div><div class='kpi'><b>${s.searching}</b>Señales de búsqueda Apple/Samsung</div>")
        html.append("<div class='kpi'><b>${s.trackers.size}</b>En varios lugares</div></div>")
        html.append("<p class='sub'>«Rastreadores dedicados» = Tile, Chipolo y tus firmas propias. ")
        html.append("Las señales de búsqueda de Apple (red Buscar) y Samsung las emiten AirTag y SmartTag, pero también iPhone, Galaxy y auriculares normales, que cambian de identificador: un mismo aparato puede contarse varias veces.</p>")
        html.append(verdict)
        if (s.trackers.isNotEmpty()) {
            html.append("<h2>Posible seguimiento</h2><table><tr><th>Tipo</th><th>Identificador</th><th>Lugares</th><th>Minutos</th><th>Desde</th></tr>")
            // Minutes use integer division, so 16 min 59 s shows as 16.
            renderRows(s.trackers) {
                "<tr><td>${escapeHtml(it.trackerName ?: "")}</td><td>${escapeHtml(it.deviceId)}</td><td>${it.placeCount()}</td><td>${(it.lastSeen - it.firstSeen) / 60_000}</td><td>${dateFmt.format(it.firstSeen)}</td></tr>"
            }.let { html.append(it) }
            html.append("</table>")
        }
        if (s.unknownTrackers.isNotEmpty()) {
            html.append("<h2>Rastreadores desconocidos</h2><table><tr><th>Tipo</th><th>Identificador</th><th>Primera vez</th><th>Última vez</th><th>Veces</th><th>Mejor señal</th></tr>")
            // Only the first 50 unknown trackers, newest first, are listed; the count tiles still
            // cover all of them.
            renderRows(s.unknownTrackers.take(50)) {
                "<tr><td>${escapeHtml(it.trackerName ?: "")}</td><td>${escapeHtml(it.deviceId)}</td><td>${dateFmt.format(it.firstSeen)}</td><td>${dateFmt.format(it.lastSeen)}</td><td>${it.count}</td><td>${it.rssi} dBm</td></tr>"
            }.let { html.append(it) }
            html.append("</table>")
        }
        if (s.kinds.isNotEmpty()) {
            html.append("<h2>Tipos de aparatos</h2><table><tr><th>Tipo</th><th>Cantidad</th></tr>")
            for ((kind, count) in s.kinds) html.append("<tr><td>${escapeHtml(kind)}</td><td>$count</td></tr>")
            html.append("</table>")
        }
        if (s.near.isNotEmpty()) {
            html.append("<h2>Los más cercanos</h2><table><tr><th>Nombre</th><th>Fabricante</th><th>Tipo</th><th>Mejor señal</th><th>Distancia aprox.</th></tr>")
            // Example: rssi -79 gives 10^((-59+79)/20) = 10^1 = 10.0 m, and -59 gives 1.0 m;
            // Locale.US keeps the decimal separator a dot.
            renderRows(s.near) {
                // Estimación por pérdida de trayecto a partir del RSSI.
                val meters = Math.pow(10.0, (-59 - it.rssi) / 20.0)
                "<tr><td>${escapeHtml(it.label)}</td><td>${escapeHtml(it.vendor ?: "")}</td><td>${escapeHtml(it.deviceType ?: "")}</td><td>${it.rssi} dBm</td><td>~${"%.1f".format(Locale.US, meters)} m</td></tr>"
            }.let { html.append(it) }
            html.append("</table>")
        }
        // Open networks are listed before WEP ones, each group in summary order.
        if (s.open.isNotEmpty() || s.wep.isNotEmpty()) {
            html.append("<h2>Redes Wi-Fi inseguras</h2><table><tr><th>Red</th><th>Problema</th></tr>")
            for (d in s.open) html.append("<tr><td>${escapeHtml(d.label)}</td><td>Abierta (sin contraseña)</td></tr>")
            for (d in s.wep) html.append("<tr><td>${escapeHtml(d.label)}</td><td>WEP (cifrado obsoleto)</td></tr>")
            html.append("</table>")
        }
        html.append("<p class='note'>Distancias y tipos son estimaciones a partir de lo que emiten los aparatos. Informe generado en el propio móvil con OptiRadar, sin internet.</p>")
        html.append("</body></html>")
        return html.toString()
    }
}
