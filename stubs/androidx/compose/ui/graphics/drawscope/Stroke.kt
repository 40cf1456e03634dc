// Stand-in for Compose UI's Stroke draw style: keeps its width (nothing is painted).
package androidx.compose.ui.graphics.drawscope

class Stroke @JvmOverloads constructor(val width: Float = 0f, val miter: Float = 4f, val cap: Int = 0, val join: Int = 0, val pathEffect: Any? = null)
