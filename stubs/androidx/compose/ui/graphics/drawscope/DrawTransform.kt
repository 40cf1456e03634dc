// Stand-in for Compose UI's DrawTransform: turns what a block draws next about a pivot. Nothing is
// painted here, so the rotation is not kept.
package androidx.compose.ui.graphics.drawscope

interface DrawTransform {
    fun rotate(degrees: Float, pivot: Long) {}
}
