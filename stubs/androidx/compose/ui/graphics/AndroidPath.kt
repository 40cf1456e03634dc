// Stand-in for Compose UI's AndroidPath: a Path kept in an android.graphics.Path (its internal
// path, which draw blocks also write to).
package androidx.compose.ui.graphics

class AndroidPath(val internalPath: android.graphics.Path = android.graphics.Path()) : Path {
    override fun moveTo(x: Float, y: Float) = internalPath.moveTo(x, y)

    override fun lineTo(x: Float, y: Float) = internalPath.lineTo(x, y)

    override fun close() = internalPath.close()
}
