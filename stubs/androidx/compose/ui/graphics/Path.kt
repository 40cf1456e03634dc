// Stand-in for Compose UI's Path: the outline a draw block builds (moveTo, lineTo, close) before
// drawing it. It is kept, not painted.
package androidx.compose.ui.graphics

interface Path {
    fun moveTo(x: Float, y: Float)

    fun lineTo(x: Float, y: Float)

    fun close()
}
