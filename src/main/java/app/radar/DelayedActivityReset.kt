package app.radar

import com.lanlenix.optiradar.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** LaunchedEffect body (Java builds it with a trailing continuation, as a suspend lambda). */
class DelayedActivityReset @JvmOverloads constructor(
    private val activity: MainActivity,
    continuation: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3500L)
        // Runs once; null is set only after delay(3500L) returns.
        activity.setMessage(null)
    }
}
