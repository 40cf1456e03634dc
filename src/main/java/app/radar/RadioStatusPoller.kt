package app.radar

import android.content.Context
import androidx.compose.runtime.MutableState
import app.util.WifiUtils
import kotlinx.coroutines.delay

internal class RadioStatusPoller(
    private val running: Boolean,
    private val context: Context,
    private val connection: FinderTarget,
    private val statusOutput: MutableState<DistanceResult?>
) {
    suspend fun run() {
        // `running` is fixed at construction, so a true value loops until cancelled at `delay`.
        while (running) {
            // The target is read on every pass, so a change takes effect within a second.
            val id = connection.targetId
            WifiUtils.startWifiRttRanging(context, id) { statusOutput.value = it }
            delay(1000L)
        }
    }
}
