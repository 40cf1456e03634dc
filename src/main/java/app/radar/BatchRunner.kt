package app.radar

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun <T> PointerInputScope.handleItemGestures(
    items: List<T>,
    onSelect: (T) -> Unit,
) {
    // The block restarts for each gesture once all pointers from the previous one are up.
    awaitEachGesture {
        handleGesture(this@handleItemGestures, items, onSelect)
    }
}
