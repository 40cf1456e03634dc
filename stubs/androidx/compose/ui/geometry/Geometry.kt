// Stand-in for Compose UI's Offset and Size: two floats packed in a Long (an Offset box keeps one).
package androidx.compose.ui.geometry

private fun pack(a: Float, b: Float): Long = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)

class Size private constructor() {
    companion object {
        @JvmStatic fun getWidth(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun getHeight(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}

class Offset(val packedValue: Long) {
    companion object {
        @JvmStatic fun getX(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun getY(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}

object SizeKt {
    @JvmStatic fun Size(width: Float, height: Float): Long = pack(width, height)
}

object OffsetKt {
    @JvmStatic fun Offset(x: Float, y: Float): Long = pack(x, y)
}
