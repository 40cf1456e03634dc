// Stand-in for Compose UI's Brush: a radial gradient over colours (ARGB Longs) that a draw block
// fills a circle with. It keeps its colours, centre and radius; nothing is painted.
package androidx.compose.ui.graphics

abstract class Brush {
    companion object {
        fun radialGradient(colors: List<Long>, center: Long, radius: Float, tileMode: Int): Brush =
            RadialGradient(colors, center, radius, tileMode)
    }
}

class RadialGradient internal constructor(val colors: List<Long>, val center: Long, val radius: Float, val tileMode: Int) : Brush()
