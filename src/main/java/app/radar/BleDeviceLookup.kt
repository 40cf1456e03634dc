/*
 * Loads vendor tables from JSON assets and turns scan data into a short emoji label.
 * loadVendorTables fills companyNames and ouiVendors once, guarded by the loaded flag, and
 * vendorFromMac reads ouiVendors. describeDevice tries a set order of sources: the vendor, name
 * patterns, service ids, the system BluetoothClass, then the bits of deviceClass. The first match
 * is returned; if none matches the result is null.
 */
package app.radar

import android.bluetooth.BluetoothClass
import android.content.Context
import java.util.Locale
import org.json.JSONObject

internal object BleDeviceLookup {
    @JvmField
    var companyNames: Map<Int, String> = emptyMap()
    @JvmField
    var ouiVendors: Map<String, String> = emptyMap()
    var loaded = false

    @JvmStatic
    fun loadVendorTables(ctx: Context) {
        // Later calls do nothing while loaded is true.
        if (loaded) return
        val companies = readJsonAsset(ctx, "ble_companies.json")
        // Every non-numeric key maps to -1, so only the last such entry survives.
        companyNames = companies.entries.associate { (k, v) -> (k.toIntOrNull() ?: -1) to v }
        val oui = readJsonAsset(ctx, "wifi_oui.json")
        // Keys are uppercased so they match the uppercased prefix built in vendorFromMac.
        ouiVendors = oui.entries.associate { (k, v) -> k.uppercase(Locale.ROOT) to v }
        loaded = true
    }

    /**
     * A missing asset or invalid JSON yields an empty map, and loaded still becomes true.
     */
    fun readJsonAsset(context: Context, name: String): Map<String, String> =
        runCatching {
            val text = context.assets.open(name).bufferedReader().use { it.readText() }
            val obj = JSONObject(text)
            obj.keys().asSequence().associateWith { obj.getString(it) }
        }.getOrDefault(emptyMap())

    @JvmStatic
    fun describeDevice(
        deviceClass: Int, services: List<String>,
        name: String, vendor: String?, isAirTag: Boolean,
        btClass: BluetoothClass?
    ): String? {
        // A known vendor overrides every other check; isAirTag only changes the label.
        if (vendor != null) return if (isAirTag) "🏷️ Etiqueta/rastreador" else "📡 $vendor"

        val lowered = name.lowercase(Locale.ROOT)
        // Order matters: the first matching pattern wins, so a name that matches both the TV and
        // audio patterns is labelled TV.
        val byName = when {
            DeviceMatchers.tvPattern.containsMatchIn(lowered) -> "📺 TV"
            DeviceMatchers.wearablePattern.containsMatchIn(lowered) -> "⌚ Reloj/pulsera"
            DeviceMatchers.audioPattern.containsMatchIn(lowered) -> "🎧 Audio"
            DeviceMatchers.carPattern.containsMatchIn(lowered) -> "🚗 Coche/OBD"
            DeviceMatchers.keyboardPattern.containsMatchIn(lowered) -> "⌨️ Teclado"
            DeviceMatchers.mousePattern.containsMatchIn(lowered) -> "🖱️ Ratón"
            DeviceMatchers.printerPattern.containsMatchIn(lowered) -> "🖨️ Impresora"
            else -> null
        }
        byName?.let { return it }
        // Services are compared as lowercase four-character ids, the form shortUuid returns.
        if ("feb8" in services) return "🥽 Meta (gafas/visor)"
        // Clase mayor del BluetoothClass del sistema.
        btClass?.let { btc ->
            return when (btc.majorDeviceClass) {
                // With a non-null btClass this block always returns, so an unlisted major class
                // gives null and the deviceClass checks are skipped.
                BluetoothClass.Device.Major.PHONE -> "📱 Teléfono"
                BluetoothClass.Device.Major.COMPUTER -> "🖥️ Ordenador"
                BluetoothClass.Device.Major.WEARABLE -> "⌚ Wearable"
                BluetoothClass.Device.Major.IMAGING -> "🖨️ Imagen/impresora"
                BluetoothClass.Device.Major.AUDIO_VIDEO -> "🎧 Audio/vídeo"
                BluetoothClass.Device.Major.PERIPHERAL -> "⌨️ Periférico"
                BluetoothClass.Device.Major.HEALTH -> "💓 Salud"
                BluetoothClass.Device.Major.TOY -> "🧸 Juguete"
                else -> null
            }
        }
        // Categoría: bits del valor a partir del 6.
        val major = deviceClass shr 6
        // Example: deviceClass 0x0241 shr 6 is 0x09, giving "Llavero". A negative deviceClass
        // stays negative after shr and so maps to null.
        val byMajor = when (major) {
            0x01 -> "📱 Teléfono"
            0x02 -> "🖥️ Ordenador"
            0x03 -> "⌚ Reloj"
            0x04 -> "🕐 Reloj"
            0x05 -> "🖥️ Pantalla"
            0x08 -> "🏷️ Etiqueta"
            0x09 -> "🔑 Llavero"
            0x0A -> "🎵 Reproductor"
            0x0D -> "💓 Sensor ritmo"
            0x0F -> "⌨️ Periférico (HID)"
            else -> null
        }
        if (byMajor != null) return byMajor
        // This is the last fallback by service id; both the "1801" branch and else return null.
        return when {
            "180d" in services -> "💓 Sensor ritmo"
            "1812" in services -> "⌨️ Periférico (HID)"
            "110b" in services || "110a" in services -> "🎧 Audio"
            "1801" in services && services.size > 1 -> null
            else -> null
        }
    }

    @JvmStatic
    fun shortUuid(uuid: String): String {
        val lowered = uuid.lowercase(Locale.ROOT)
        // Example: "0000180D-0000-1000-8000-00805F9B34FB" gives "180d". Input shorter than eight
        // characters is returned whole, lowercased.
        return if (lowered.length >= 8) lowered.substring(4, 8) else lowered
    }

    @JvmStatic
    fun vendorFromMac(mac: String?): String? {
        if (mac.isNullOrBlank()) return null
        // Example: "aa:bb:cc:11:22:33" becomes "AABBCC112233", so the lookup uses "AABBCC". The
        // result is null if the tables are not loaded.
        val normalized = mac.replace(":", "").replace("-", "").uppercase(Locale.ROOT)
        return ouiVendors[normalized.take(6)]
    }

}
