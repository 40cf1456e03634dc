// Stand-in for Compose UI's PointerInputScope: the receiver of a pointerInput block, with the size
// of its node (IntSize: width in the high 32 bits, height in the low ones).
package androidx.compose.ui.input.pointer

interface PointerInputScope {
    val size: Long
}
