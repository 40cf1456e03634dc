// Stand-in for Compose UI's DrawScope: the receiver of draw blocks. Blocks are kept on their
// Canvas node and not painted, so a scope only carries its size; drawing calls do nothing.
package androidx.compose.ui.graphics.drawscope

interface DrawScope {
    val size: Long

    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: Any?, alpha: Float, colorFilter: Any?, blendMode: Int) {}

    fun drawRect(color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int) {}

    fun drawCircle(color: Long, radius: Float, center: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int) {}
}
