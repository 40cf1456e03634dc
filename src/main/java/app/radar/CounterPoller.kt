/*
 * Increments counter every two seconds until devices becomes null; the null check runs only before
 * each wait.
 */
package app.radar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun CounterPoller(devices: MutableState<*>, counter: MutableIntState) {
    while (devices.value != null) {
        delay(2000)
        counter.intValue++
    }
}
