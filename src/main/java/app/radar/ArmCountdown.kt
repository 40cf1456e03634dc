/*
 * Runs a ten-second arming countdown. It then clears the shared MotionState's baseline, sums, hit
 * count and trigger, so detection starts afresh, and moves the status from "arming" to "armed".
 */
package app.radar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ArmCountdown(
    private val radioState: MotionState,
    private val statusText: MutableState<String>,
    private val countdown: MutableIntState,
    private val armedFlag: MutableState<Boolean>
) {
    suspend fun run() {
        // Returns at once unless the status is exactly "arming".
        if (statusText.value != "arming") return
        countdown.intValue = 10
        while (countdown.intValue > 0) {
            delay(1_000); countdown.intValue--
        }
        radioState.baseline = null; radioState.sampleCount = 0; radioState.sums.fill(0f); radioState.hitCount = 0
        radioState.triggered = false; radioState.alertMessage = null
        armedFlag.value = false
        statusText.value = "armed"
    }
}
