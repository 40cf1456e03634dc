// Stand-in for Compose UI's DrawScope: the receiver of draw blocks. Blocks are kept on their
// Canvas node and not painted, so a scope only carries its size (and a draw context over it);
// drawing calls do nothing.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path

interface DrawScope {
    val size: Long

    val drawContext: DrawContext get() = SizedDrawContext(size)

    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: Any?, alpha: Float, colorFilter: Any?, blendMode: Int) {}

    fun drawRect(color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int) {}

    fun drawCircle(color: Long, radius: Float, center: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int) {}

    fun drawCircle(brush: Brush, radius: Float, center: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int) {}

    fun drawPath(path: Path, color: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int) {}
}
