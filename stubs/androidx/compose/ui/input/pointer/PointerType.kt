// Stand-in for Compose UI's PointerType: an Int (0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser)
// compared by value.
package androidx.compose.ui.input.pointer

object PointerType {
    @JvmStatic
    fun equals(a: Int, b: Int): Boolean = a == b
}
