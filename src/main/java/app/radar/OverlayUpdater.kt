package app.radar

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.util.updateOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Once a second, pushes the model's two current levels along with the readings.
private suspend fun CoroutineScope.refreshOverlay(
    model: LevelModel,
    context: Context,
    title: String,
    readings: SnapshotStateList<Any?>,
) {
    while (isActive) {
        // Levels are read fresh on each tick. Updating before the delay shows the overlay
        // immediately, and cancellation ends the loop at delay.
        val primary = model.primaryLevel.floatValue
        val secondary = model.secondaryLevel.floatValue
        updateOverlay(context, title) { overlayContent(readings, primary, secondary) }
        delay(1000)
    }
}
