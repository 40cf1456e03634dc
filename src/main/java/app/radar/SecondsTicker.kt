package app.radar

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun tickSeconds(counter: MutableIntState) {
    // Increments once per second, starting after one second, until the coroutine is cancelled.
    delay(1000)
    while (true) {
        counter.intValue++
        delay(1000)
    }
}
