package app.util

import app.radar.ApObs
import app.radar.Twin

/**
 * Gives at most one warning per SSID. Checks run from most to least serious, and the first
 * match ends that SSID. Severity 2 is used only for the open/closed mix.
 */
fun buildWifiWarnings(redes: ArrayList<ApObs>): List<Twin> {
    val out = mutableListOf<Twin>()

    // Blank SSIDs are dropped, so hidden networks are never grouped together by their
    // empty name.
    val conSsid = redes.filter { !it.ssid.isBlank() }

    // A name seen in only one entry cannot conflict with itself, so groups under two
    // entries are skipped.
    conSsid.groupBy { it.ssid }.forEach { (ssid, lista) ->
        if (lista.size < 2) return@forEach

        val cifrados = lista.map { it.security }.toSet()
        // "Abierta" and "WEP" both count as unprotected. For example, {WPA2, Abierta}
        // triggers this check, while {WEP, Abierta} falls through to the next one.
        val mezclaAbiertaCerrada = cifrados.size > 1 &&
                lista.any { it.security == "Abierta" || it.security == "WEP" } &&
                lista.any { it.security != "Abierta" && it.security != "WEP" }
        if (mezclaAbiertaCerrada) {
            out += Twin(ssid,
                "La misma red aparece con contraseña y también SIN contraseña. " +
                "Una red trampa suele copiar el nombre y dejarla abierta para que te conectes. " +
                "No te conectes a la abierta.", 2, lista)
            return@forEach
        }

        if (cifrados.size > 1) {
            out += Twin(ssid,
                "La misma red aparece con cifrados distintos (${cifrados.joinToString(" / ")}). " +
                "Puede ser un router antiguo junto a uno nuevo, o una copia. " +
                "Compruébalo con quien la administra.", 1, lista)
            return@forEach
        }

        // This is reached only when every entry shares one security label.
        val rotantes = lista.filter { esBssidAleatorio(it.bssid) }
        val fijos = lista.filter { !esBssidAleatorio(it.bssid) }
        if (rotantes.isNotEmpty() && fijos.isNotEmpty()) {
            out += Twin(ssid,
                "Uno de los emisores usa una dirección aleatoria (como un móvil compartiendo " +
                "datos) con el mismo nombre que un router normal. " +
                "Puede ser un repetidor o una copia: revisa cuál es el tuyo.", 1, lista)
            return@forEach
        }

        // Only fixed BSSIDs are compared, and null vendors are ignored. One known vendor
        // plus unknown ones raises nothing.
        val fabricantes = fijos.mapNotNull { it.vendor }.toSet()
        if (fabricantes.size > 1) {
            out += Twin(ssid,
                "La misma red la emiten aparatos de marcas distintas (${fabricantes.joinToString(", ")}). " +
                "Es normal con repetidores o redes de empresa; si es tu casa y solo tienes un router, revísalo.",
                1, lista)
        }
    }

    return out.sortedByDescending { it.level }
}

// Locally administered bit of the first octet
fun esBssidAleatorio(bssid: String): Boolean {
    // The first two characters are read as hex, and an unparseable prefix counts as not
    // random. "DA:…" is 1101_1010, which has 0x02 set, so it is true. "3C:…" is 0011_1100,
    // so it is false.
    val primerByte = bssid.take(2).toIntOrNull(16) ?: return false
    return (primerByte and 0x02) != 0
}
