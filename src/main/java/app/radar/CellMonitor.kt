package app.radar

import android.content.Context
import android.os.Build
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs

/**
 * VIGILANCIA DE ANTENAS MÓVILES (IMSI-catchers / "Stingrays" y similares).
 *
 * Un IMSI-catcher se hace pasar por una antena real de tu operador para
 * interceptar tus comunicaciones. No podemos demostrarlo desde un móvil, pero
 * SÍ podemos detectar ANOMALÍAS que pueden delatar a una antena falsa:
 *
 *  1. Conexión a 2G, sobre todo justo después de estar en 4G/5G.
 *  2. Bajada brusca de 4G/5G a 2G/3G.
 *  3. La misma antena vista con dos códigos de zona distintos.
 *  4. Una antena nueva con gran potencia (la falsa suele emitir MUY fuerte).
 *  5. Muchas antenas distintas en poco tiempo.
 *  6. Una antena sin vecinas durante varias lecturas seguidas.
 *  7. Zona distinta a la de todas las vecinas del mismo operador, cambio
 *     brusco de operador y Timing Advance incoherente con el lugar.
 *
 * NO accedemos al identificador IMSI. Solo usamos los datos de celda que
 * Android expone (MCC/MNC = país/operador, identificador de la antena, zona,
 * tipo de red y potencia).
 */
object CellMonitor {

    /**
     * Observable Compose state. It holds the last registered cell that checkCells could convert,
     * and is null until then.
     */
    private val _current = mutableStateOf<ServingCell?>(null)
    val current = _current

    /**
     * Newest alert first, capped at 50 entries by addAlert.
     */
    private val _alerts = mutableStateListOf<Alert>()
    val alerts = _alerts

    private val recentCells = mutableStateListOf<ServingCell>()

    /** Antenas que hemos visto antes, con contador de veces. */
    private val seenCounts = HashMap<String, Int>()
    private var knownLoaded = false
    private var saveCounter = 0

    /** Última zona (LAC/TAC) vista por antena, para detectar que cambie de golpe
     * (las antenas reales NO cambian de zona). */
    private val zoneByCell = HashMap<String, Int>()

    /** Última vez que se lanzó una alerta por cada clave: evita repetirla sin parar. */
    private val lastAlertTime = HashMap<String, Long>()
    /** Cuántas veces se ha visto el indicio: exige CONFIRMACIÓN antes
     * de alertar (una lectura aislada puede ser un fallo). */
    private val alertCounts = HashMap<String, Int>()
    /** Muestras de Timing Advance por antena y lugar. */
    private val taSamples = HashMap<String, ArrayDeque<Int>>()

    /** Suma un avistamiento; devuelve true si ya es anomalía CONFIRMADA (≥2ª vez). */
    private fun countAlert(key: String): Boolean {
        // The first sighting of a key returns false and the second and later ones return true.
        // Only keys starting with "area:" and "strong:" are cleared in this object, so "zone:" and
        // "ta:" keys stay confirmed once reached and are then limited only by the cooldown.
        val count = (alertCounts[key] ?: 0) + 1
        alertCounts[key] = count
        return count >= 2
    }

    /** Android marca los valores desconocidos con Int.MAX_VALUE: no son datos
     * reales y no deben usarse. */
    fun isDefinedValue(v: Int): Boolean = v != Int.MAX_VALUE

    /** Mismo criterio que isDefinedValue, usado al leer todas las celdas visibles. */
    fun isDefinedField(v: Int): Boolean = v != Int.MAX_VALUE

    /**
     * Called only for alerts of level 2 or higher, after the alert is already in the list.
     */
    @JvmField
    var listener: ((Alert) -> Unit)? = null

    /**
     * Clave del lugar actual para el Timing Advance: LocationTracker.locationKey, que pone quien
     * arranca la vigilancia. Sin clave no se guardan muestras de TA.
     */
    @JvmField
    var locationKey: () -> String? = { null }

    private fun addAlert(key: String, level: Int, title: String, detail: String, at: Long) {
        // Cooldown: no repetir la misma alerta en menos de 30min
        val last = lastAlertTime[key]
        // The cooldown is keyed by the alert key such as "area" or "ta", not by the countAlert
        // key. One alert of a type therefore silences every other alert of that type for 30
        // minutes, for example at 10:00 and at 10:29 but not at 10:30.
        if (last != null && at - last < 30 * 60_000L) return
        lastAlertTime[key] = at
        val alert = Alert(level, title, "$detail Es un indicio a revisar, no una prueba.", at)
        _alerts.add(0, alert)
        if (_alerts.size > 50) _alerts.removeAt(_alerts.size - 1)
        if (level >= 2) listener?.invoke(alert)
    }

    /** Lee las celdas visibles (servidora + vecinas). */
    fun scanCells(ctx: Context): Pair<Reading?, List<Reading>> {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return null to emptyList()
        // Any exception from allCellInfo, such as a missing permission, gives the same empty
        // result as a null list.
        val raw = runCatching { tm.allCellInfo }.getOrNull() ?: return null to emptyList()
        val parsed = raw.mapNotNull { parseCell(it) }
        val main = parsed.firstOrNull { it.registered }
        val neighbors = parsed.filter { !it.registered }
        return main to neighbors
    }

    /** Normaliza una celda de Android; null si su tecnología no se reconoce. */
    fun parseCell(info: CellInfo): Reading? {
        val registered = info.isRegistered
        return when {
            info is CellInfoLte -> {
                val id = info.cellIdentity
                // mccString and mncString exist only from API 28. Older devices format the integer
                // mcc and mnc instead, and an unknown part becomes "?".
                val op = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) (id.mccString ?: "?") + "-" + (id.mncString ?: "?")
                         else "${id.mcc}-${id.mnc}"
                // An undefined or failing timing advance is mapped to Int.MAX_VALUE and then to
                // -1. From here on, -1 means "unknown" for id, area, pci and ta.
                val ta = runCatching { info.cellSignalStrength.timingAdvance }.getOrDefault(Int.MAX_VALUE)
                Reading("4G", op,
                    if (isDefinedField(id.ci)) id.ci.toLong() else -1L, if (isDefinedField(id.tac)) id.tac else -1,
                    if (isDefinedField(id.pci)) id.pci else -1, info.cellSignalStrength.dbm, if (isDefinedField(ta)) ta else -1, registered
                )
            }
            // The NR classes exist only from API 29. nci is a Long, so its undefined marker is
            // Long.MAX_VALUE. 5G readings never carry a timing advance.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr -> {
                val id = info.cellIdentity as CellIdentityNr
                val signal = info.cellSignalStrength as CellSignalStrengthNr
                val op = (id.mccString ?: "?") + "-" + (id.mncString ?: "?")
                Reading("5G", op,
                    if (id.nci != Long.MAX_VALUE) id.nci else -1L, if (isDefinedField(id.tac)) id.tac else -1,
                    if (isDefinedField(id.pci)) id.pci else -1, signal.dbm, -1, registered
                )
            }
            info is CellInfoWcdma -> {
                val id = info.cellIdentity as CellIdentityWcdma
                val op = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) (id.mccString ?: "?") + "-" + (id.mncString ?: "?")
                         else "${id.mcc}-${id.mnc}"
                Reading("3G", op,
                    if (isDefinedField(id.cid)) id.cid.toLong() else -1L, if (isDefinedField(id.lac)) id.lac else -1,
                    if (isDefinedField(id.psc)) id.psc else -1, info.cellSignalStrength.dbm, -1, registered
                )
            }
            info is CellInfoGsm -> {
                val id = info.cellIdentity as CellIdentityGsm
                val op = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) (id.mccString ?: "?") + "-" + (id.mncString ?: "?")
                         else "${id.mcc}-${id.mnc}"
                val ta = runCatching { info.cellSignalStrength.timingAdvance }.getOrDefault(Int.MAX_VALUE)
                Reading("2G", op,
                    if (isDefinedField(id.cid)) id.cid.toLong() else -1L, if (isDefinedField(id.lac)) id.lac else -1,
                    -1, info.cellSignalStrength.dbm, if (isDefinedField(ta)) ta else -1, registered
                )
            }
            else -> null
        }
    }

    /**
     * Analiza la celda registrada y sus vecinas y lanza alertas. Para
     * minimizar falsos positivos:
     *  - No repite la misma alerta: cooldown de 30 min por clave de alerta.
     *  - Varios indicios exigen verse al menos dos veces antes de alertar.
     */
    fun checkCells(ctx: Context) {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        val prefs = ctx.applicationContext.getSharedPreferences("optiradar_cells", Context.MODE_PRIVATE)
        // Saved cells are loaded once per process. Giving them a count of 100 makes them never
        // count as new in the strong-signal check.
        if (!knownLoaded) {
            knownLoaded = true
            prefs.getStringSet("known", emptySet())?.forEach { k -> if (!seenCounts.containsKey(k)) seenCounts[k] = 100 }
        }
        val raw = runCatching { tm.allCellInfo }.getOrNull() ?: return
        val main = raw.firstOrNull { it.isRegistered } ?: return
        // This counts every non-registered entry, including technologies that parseCell does not
        // recognise.
        val nNeighbors = raw.count { !it.isRegistered }
        val ts = System.currentTimeMillis()

        val cur: ServingCell? = when {
            main is CellInfoLte -> { val id = main.cellIdentity
                val op = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) (id.mccString ?: "?") + "-" + (id.mncString ?: "?") else "${id.mcc}-${id.mnc}"
                ServingCell("4G", op, if (isDefinedValue(id.ci)) id.ci.toLong() else -1L, if (isDefinedValue(id.tac)) id.tac else -1,
                    if (isDefinedValue(id.pci)) id.pci else -1, main.cellSignalStrength.dbm, nNeighbors, ts) }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && main is CellInfoNr -> {
                val id = main.cellIdentity as CellIdentityNr; val signal = main.cellSignalStrength as CellSignalStrengthNr
                val op = (id.mccString ?: "?") + "-" + (id.mncString ?: "?")
                ServingCell("5G", op, if (id.nci != Long.MAX_VALUE) id.nci else -1L, if (id.tac != Int.MAX_VALUE) id.tac else -1,
                    if (id.pci != Int.MAX_VALUE) id.pci else -1, signal.dbm, nNeighbors, ts) }
            main is CellInfoWcdma -> { val id = main.cellIdentity as CellIdentityWcdma
                val op = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) (id.mccString ?: "?") + "-" + (id.mncString ?: "?") else "${id.mcc}-${id.mnc}"
                ServingCell("3G", op, if (isDefinedValue(id.cid)) id.cid.toLong() else -1L, if (isDefinedValue(id.lac)) id.lac else -1,
                    if (isDefinedValue(id.psc)) id.psc else -1, main.cellSignalStrength.dbm, nNeighbors, ts) }
            main is CellInfoGsm -> { val id = main.cellIdentity as CellIdentityGsm
                val op = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) (id.mccString ?: "?") + "-" + (id.mncString ?: "?") else "${id.mcc}-${id.mnc}"
                ServingCell("2G", op, if (isDefinedValue(id.cid)) id.cid.toLong() else -1L, if (isDefinedValue(id.lac)) id.lac else -1,
                    -1, main.cellSignalStrength.dbm, nNeighbors, ts) }
            else -> null
        }
        cur ?: return

        val prev = _current.value
        _current.value = cur
        // A cell is added to the history only when the key changes from the previous reading, so
        // staying on one cell adds one entry. The oldest entry is dropped past 200.
        if (prev?.key() != cur.key()) { recentCells.add(cur); if (recentCells.size > 200) recentCells.removeAt(0) }
        // The count is read before it is incremented. seen <= 1 therefore means this is the first
        // or second reading of the cell.
        val seen = seenCounts[cur.key()] ?: 0
        seenCounts[cur.key()] = seen + 1

        // La lectura anterior era 4G/5G y de hace menos de un minuto
        val fastDrop = prev != null && (prev.tech == "4G" || prev.tech == "5G") && (ts - prev.at) < 60_000L

        if (cur.tech == "2G") {
            // Level 2 reaches the listener, so only a 2G connection within a minute of 4G/5G
            // notifies.
            addAlert("2g", if (fastDrop) 2 else 1, "Conectado a 2G",
                "El móvil está en 2G, que no comprueba que la antena sea legítima. Las antenas falsas fuerzan 2G, pero en zonas rurales también es normal. Si estás donde siempre hay 4G, desactiva el 2G en los ajustes de red.", ts)
        }
        if (fastDrop && (cur.tech == "2G" || cur.tech == "3G")) {
            addAlert("down", 1, "Bajada de ${prev!!.tech} a ${cur.tech}",
                "La red bajó de golpe de ${prev.tech} a ${cur.tech}. Puede ser cobertura, o una antena forzando una red más débil.", ts)
        }

        // CAMBIO BRUSCO DE ZONA (las antenas reales no cambian de LAC/TAC;
        // las falsas suelen inventárselo). Solo alerta si vemos la MISMA
        // antena con DOS zonas distintas (no si simplemente entras a otra zona).
        if (cur.id >= 0 && cur.area >= 0) {
            val cellKey = "${cur.tech}:${cur.op}:${cur.id}"
            val previousZone = zoneByCell[cellKey]
            if (previousZone != null && previousZone != cur.area) {
                // The counter key includes the new zone, so the same changed zone must appear
                // twice. On a mismatch zoneByCell keeps the first zone, so later readings are
                // still compared against it.
                if (countAlert("area:${cellKey}:${cur.area}")) addAlert("area", 2, "Antena con zona cambiada",
                    "La antena ${cur.id} apareció con otro código de zona (${previousZone} → ${cur.area}) en varias lecturas. Las antenas reales no cambian de zona: puede ser una copia.", ts)
            } else { alertCounts.keys.removeAll { it.startsWith("area:$cellKey:") }; zoneByCell[cellKey] = cur.area }
        }

        // ANTENA NUEVA con gran potencia (las falsas suelen emitir MUY fuerte).
        // Solo si la antena es nueva y ya hay algo de historial de antenas.
        var strongNew = false
        // This requires at least four distinct keys in history, including the current one.
        if (seen <= 1 && seenCounts.size > 3) {
            val threshold = when (cur.tech) { "5G", "4G" -> -70; "3G" -> -65; else -> -60 }
            // dbm < 0 drops 0 and positive values. Example: a new 4G cell at -65 dBm passes the
            // -70 threshold, and one at -75 does not.
            strongNew = cur.dbm > threshold && cur.dbm < 0
        }
        if (strongNew && countAlert("strong:${cur.key()}")) addAlert("strong", 1, "Antena nueva muy cercana",
            "Te conectaste a una antena que no habías visto, con señal muy fuerte (${cur.dbm} dBm). Si estás quieto en un sitio de siempre, es raro.", ts)
        // Without a strong new reading the confirmation restarts, so the two sightings must come
        // from readings of the same cell.
        if (!strongNew) alertCounts.remove("strong:${cur.key()}")

        val recent = recentCells.filter { ts - it.at < 5 * 60_000L }
        // These are distinct cell keys seen within the last 5 minutes, not distinct technologies.
        val uniqueCells = recent.map { it.key() }.toSet().size
        if (uniqueCells >= 5) addAlert("hop", 1, "Muchas antenas distintas",
            "$uniqueCells antenas distintas en 5 minutos. Normal si vas en coche; si estás quieto, es sospechoso.", ts)

        // VECINAS DESAPARECIDAS (la antena del espía no emite vecinas reales).
        val noNeighborsKey = "alone"
        // aloneCount counts consecutive readings with no neighbours. Any neighbour resets it to 0.
        // Once past 6 it is not reset, so the cooldown alone paces the repeats.
        if (cur.neighbors == 0) {
            aloneCount++
            if (aloneCount >= 6) addAlert(noNeighborsKey, 1, "Antena sin vecinas",
                "La antena actual no anuncia otras antenas cercanas desde hace un rato. Las reales casi siempre lo hacen.", ts)
        } else aloneCount = 0

        // The raw list is parsed again because Reading also carries the timing advance and the
        // registered flag for every cell.
        val readings = raw.mapNotNull { parseCell(it) }
        val served = readings.firstOrNull { it.registered }
        if (served != null) {
            val neighbors = readings.filter { !it.registered }
            val registeredCount = readings.count { it.registered }
            val locKey = locationKey()
            val sameOpAreas = neighbors.filter { it.tech == served.tech && it.op == served.op && it.area >= 0 }.map { it.area }

            // ZONA DISTINTA: todas las vecinas del mismo operador comparten una
            // zona y la antena registrada dice estar en otra.
            if (served.area >= 0 && sameOpAreas.size >= 2 && !sameOpAreas.contains(served.area)
                && sameOpAreas.toSet().size == 1 && countAlert("zone:${served.cellId}")
            ) {
                addAlert("zone", 1, "Zona distinta a la de las antenas vecinas",
                    "Tu antena dice estar en la zona ${served.area} y todas las vecinas de tu operador están en la ${sameOpAreas.first()}. Puede ser el límite entre zonas o una antena que se la inventa.", ts)
            }

            // CAMBIO BRUSCO DE OPERADOR: otro operador del mismo país (MCC) en
            // menos de un minuto.
            val mcc = served.op.substringBefore('-')
            val last = lastOperator
            // With more than one registered cell, served is just the first of them. In that case
            // the operator comparison and the update below are skipped.
            if (last != null && registeredCount == 1) {
                if (last.first != served.op && last.first.substringBefore('-') == mcc && ts - last.second < 60_000L) {
                    addAlert("op", 1, "Cambio brusco de operador",
                        "La red pasó de ${last.first} a ${served.op} en menos de un minuto sin cambiar de país.", ts)
                }
            }
            if (registeredCount == 1) lastOperator = Pair(served.op, ts)

            // =========================================================================
            // COHERENCIA DE Timing Advance. Compara el TA actual con la mediana
            // de la misma antena en el mismo lugar.
            // =========================================================================
            val ta = served.ta
            // ta must fall in 0..1282. A null location key or an unknown cell id means no sample
            // is kept.
            if (ta >= 0 && ta < 1283 && locKey != null && served.cellId >= 0) {
                val sampleKey = "${served.tech}:${served.op}:${served.cellId}@$locKey"
                val samples = taSamples.getOrPut(sampleKey) { ArrayDeque() }
                // The current value is compared before it is added, so it does not shift its own
                // median. With an even count the upper middle is used. Example: [3,3,4,4,5,9]
                // gives 4, so ta 10 deviates by 6 and counts.
                if (samples.size >= 6) {
                    val median = samples.sorted()[samples.size / 2]
                    // Umbral: 6 unidades de TA o más de desviación. Una unidad son unos 550 m en 2G y 78 m en 4G.
                    val metresPerUnit = if (served.tech == "2G") 550 else 78
                    if (abs(ta - median) >= 6 && countAlert("ta:${sampleKey}")) addAlert("ta", 1, "Distancia a la antena incoherente",
                        "En este mismo lugar la antena ${served.cellId} suele estar a unos ${median * metresPerUnit} m y ahora marca " +
                        "unos ${ta * metresPerUnit} m. Una antena falsa con la misma identidad estaría en otro sitio.", ts)
                }
                // Only the last 30 samples per cell and place are kept.
                samples.addLast(ta); if (samples.size > 30) samples.removeFirst()
            }
        }

        saveCounter++
        if (saveCounter % 30 == 0) prefs.edit().putStringSet("known", seenCounts.keys.take(500).toHashSet()).apply()

        // Pide una lectura nueva de celdas para la próxima comprobación.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This refreshes the cached cell info for the next allCellInfo read. The callback's
            // result is ignored, and any failure is swallowed.
            runCatching {
                // La lectura llega por allCellInfo.
                tm.requestCellInfoUpdate(ctx.mainExecutor, CellInfoListener())
            }
        }
    }

    private var aloneCount = 0
    private var lastOperator: Pair<String, Long>? = null  // (operador "MCC-MNC", momento) de la última lectura con una sola celda registrada
}
