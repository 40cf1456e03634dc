// Stand-in for Compose UI's CornerRadius: the x and y radii packed in a Long, as Offset packs x and y.
package androidx.compose.ui.geometry

class CornerRadius private constructor() {
    companion object {
        @JvmStatic fun getX(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun getY(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
