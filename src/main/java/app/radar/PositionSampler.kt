package app.radar

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.util.WifiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class PositionSampler(
    private val samples: SnapshotStateList<Sample>,
    private val isWifi: Boolean,
    private val tracker: StepHeadingTracker,
    private val ranges: SnapshotStateList<RangeSample>,
    private val targetId: String,
    private val resultState: MutableState<Estimate?>,
    private val context: Context
) {
    suspend fun run(scope: CoroutineScope) {
        var lastTimestamp: Long? = null
        var counter = 0
        while (scope.isActive) {
            delay(250L)
            val key = targetId

            val timestamp = if (isWifi) {
                val wifiRssi = BleWifiScanner.currentWifiRssi(key)
                when {
                    // Dividing by 250 buckets the clock, so a live Wi-Fi reading yields at most
                    // one new timestamp per 250 ms (e.g. 1000–1249 ms all give 4).
                    wifiRssi != null -> System.currentTimeMillis() / 250
                    else -> (BleWifiScanner.accessPoints[key] as WifiNetworkInfo?)?.scanTimestampMicros
                }
            } else {
                (BleWifiScanner.devices[key] as BeaconDevice?)?.lastSeen
            }

            // A sample is added only when the timestamp changes; a null timestamp adds nothing.
            if (timestamp != null && timestamp != lastTimestamp) {
                val rssiValue: Int? = if (isWifi) {
                    BleWifiScanner.currentWifiRssi(key)
                        ?: (BleWifiScanner.accessPoints[key] as WifiNetworkInfo?)?.smoothedRssi
                } else {
                    val device = BleWifiScanner.devices[key] as BeaconDevice?
                    val recentDevice = device?.takeIf {
                        // Devices not seen in the last 2500 ms give no RSSI, but their timestamp
                        // is still recorded below.
                        System.currentTimeMillis() - it.lastSeen < 2500
                    }
                    recentDevice?.avgRssi
                }

                // Readings at or below -100 are dropped.
                if (rssiValue != null && rssiValue > -100) {
                    samples.add(Sample(tracker.posX.value, tracker.posY.value, rssiValue))
                }
                lastTimestamp = timestamp
            }

            // At most one sample is added per pass, so removing the oldest keeps the list at 4000
            // or fewer.
            if (samples.size > 4000) {
                samples.removeAt(0)
            }

            // Wi-Fi scans start on every twelfth pass, including the first.
            if (isWifi && counter % 12 == 0) {
                BleWifiScanner.startWifiScan(false)
            }

            // Recompute the estimate on every fourth tick, starting with the first one; a Wi-Fi
            // target is ranged (RTT) then too, each range kept with the spot it was taken from.
            if (counter++ % 4 == 0) {
                if (isWifi) {
                    @Suppress("UNCHECKED_CAST")
                    WifiUtils.startWifiRttRanging(context, key, TrailAppender(ranges, tracker.posX.value, tracker.posY.value) as (DistanceResult?) -> Unit)
                }
                // Copies are taken before switching to Dispatchers.Default, so the solver sees
                // fixed lists.
                val sampleSnapshot = samples.toList()
                val distance = tracker.stepCount.value * tracker.stepLength
                val rangesSnapshot = ranges.toList()
                resultState.value = withContext(Dispatchers.Default) {
                    PositionSolver(rangesSnapshot, sampleSnapshot, distance, null).invokeSuspend(Unit) as Estimate?
                }
            }
        }
    }
}
