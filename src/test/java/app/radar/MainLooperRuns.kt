package app.radar

import android.os.Looper
import kotlinx.coroutines.Job
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, where the app writes its state, until done() or the timeout; then cancels the job and lets it end. */
internal fun Job.idleMainUntil(timeoutMs: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && !isCompleted && System.currentTimeMillis() < end) idleMain()
    cancel()
    while (!isCompleted) idleMain()
}

private fun idleMain() {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(5)
}
