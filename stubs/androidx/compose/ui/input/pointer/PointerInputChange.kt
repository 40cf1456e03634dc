// Stand-in for Compose UI's PointerInputChange: one pointer's position (an Offset packed in a
// Long), whether it is down and its type, now and at the event before, and whether it was consumed.
package androidx.compose.ui.input.pointer

class PointerInputChange(
    val position: Long,
    val pressed: Boolean,
    val previousPressed: Boolean,
    val type: Int,
    val isConsumed: Boolean,
)
