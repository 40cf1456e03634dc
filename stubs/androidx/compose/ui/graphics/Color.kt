// Stand-in for Compose UI's Color: a colour is its ARGB value in a Long. Nothing is painted; the
// values are kept where the app reads them.
@file:JvmName("ColorKt")

package androidx.compose.ui.graphics

class Color private constructor() {
    companion object {
        val Black: Long = Color(0xFF000000)
        val White: Long = Color(0xFFFFFFFF)
        val Transparent: Long = Color(0x00000000)
        val Unspecified: Long = 0x10L shl 32

        @JvmStatic
        fun equals(a: Long, b: Long): Boolean = a == b

        /** The colour with the given alpha (0..1) in place of its own. */
        @JvmStatic
        fun copy(value: Long, alpha: Float): Long =
            (value and 0xFFFFFFL) or ((alpha.coerceIn(0f, 1f) * 255f + 0.5f).toLong() shl 24)

        @JvmStatic
        fun toString(value: Long): String = "Color(#%08X)".format(value and 0xFFFFFFFFL)
    }
}

fun Color(color: Long): Long = color and 0xFFFFFFFFL

fun Color(color: Int): Long = color.toLong() and 0xFFFFFFFFL

/** The colour's relative luminance, 0 (black) to 1 (white), from its sRGB channels. */
fun luminance(color: Long): Float {
    fun linear(shift: Int): Double {
        val c = ((color shr shift) and 0xFF) / 255.0
        return if (c <= 0.04045) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
    }
    return (0.2126 * linear(16) + 0.7152 * linear(8) + 0.0722 * linear(0)).toFloat()
}

/** The colour [fraction] of the way from [start] to [stop], channel by channel. */
fun lerp(start: Long, stop: Long, fraction: Float): Long {
    var result = 0L
    for (shift in intArrayOf(24, 16, 8, 0)) {
        val a = (start shr shift) and 0xFF
        val b = (stop shr shift) and 0xFF
        result = result or ((a + ((b - a) * fraction.coerceIn(0f, 1f))).toLong().coerceIn(0, 255) shl shift)
    }
    return result
}
