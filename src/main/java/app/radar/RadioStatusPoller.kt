/*
 * Asks for Wi-Fi RTT ranging to the target once a second while running is true, and writes each
 * result into the shared distance state.
 */
package app.radar

import android.content.Context
import androidx.compose.runtime.MutableState
import app.util.WifiUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** LaunchedEffect body (Java builds it with a trailing continuation, as a suspend lambda). */
class RadioStatusPoller @JvmOverloads constructor(
    private val running: Boolean,
    private val context: Context,
    private val target: FinderTarget,
    private val distanceOutput: MutableState<DistanceResult?>,
    continuation: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (running) {
            // The id is read again on each pass, so a changed target is used from the next request
            // on.
            val id = target.targetId
            WifiUtils.startWifiRttRanging(context, id) { distanceOutput.value = it }
            // Does not wait for the ranging callback before starting the next request.
            delay(1000L)
        }
    }
}
