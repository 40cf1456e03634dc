// Stand-in for Compose UI's DrawContext: what a draw block saves, rotates and restores around a
// drawing (its size, canvas and transform). Nothing is painted, so saving and rotating do nothing.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Canvas

interface DrawContext {
    var size: Long
    val canvas: Canvas
    val transform: DrawTransform
}

internal class SizedDrawContext(override var size: Long) : DrawContext {
    override val canvas: Canvas = object : Canvas {}
    override val transform: DrawTransform = object : DrawTransform {}
}
