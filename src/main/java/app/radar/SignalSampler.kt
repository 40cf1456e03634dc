/*
 * Samples the target's signal every 250 ms and keeps the last 90 readings. Each valid reading is
 * also filed under the 45° compass sector the phone faces. BLE targets use the beacon's averaged
 * RSSI. Wi-Fi targets use the live RSSI, then the scanned access point's smoothed RSSI, then -100.
 */
package app.radar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lanlenix.optiradar.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** LaunchedEffect body (Java builds it with a trailing continuation, as a suspend lambda). */
class SignalSampler @JvmOverloads constructor(
    private val enabled: Boolean,
    private val activity: MainActivity,
    private val connection: FinderTarget,
    private val signalHistory: SnapshotStateList<Int>,
    private val bins: BearingTracker,
    private val orientation: OrientationSensor,
    private val statusCounter: MutableIntState,
    continuation: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) return
        var rescanCounter = 0
        delay(250L)
        while (true) {
            statusCounter.intValue++
            val devices = BleWifiScanner.devices
            val rssi = when {
                !connection.wifi -> (devices[connection.targetId] as BeaconDevice?)?.avgRssi ?: -100
                else -> BleWifiScanner.currentWifiRssi(connection.targetId)
                    ?: (BleWifiScanner.accessPoints[connection.targetId] as WifiNetworkInfo?)?.smoothedRssi ?: -100
            }
            signalHistory.add(rssi)
            if (signalHistory.size > 90) signalHistory.removeAt(0)
            val heading = orientation.azimuth.floatValue
            // -100 is the no-signal fallback and 0 or above is not a real reading, so neither is
            // binned.
            if (rssi in -99..-1) {
                // Sector de 45° en el que cae el rumbo actual; cada sector guarda como mucho 12 lecturas.
                val sector = bins.sectors[((heading % 360f + 360f + 22.5f) % 360f / 45f).toInt().coerceIn(0, 7)]
                sector.add(rssi)
                if (sector.size > 12) sector.removeFirst()
            }
            // rescanCounter starts at 0, so the first pass scans at once and then every 12th pass
            // does, about every three seconds.
            if (connection.wifi && --rescanCounter <= 0) {
                rescanCounter = 12
                BleWifiScanner.startWifiScan(false)
            }
            delay(250L)
        }
    }
}
