// Stand-in for Compose UI's Fill draw style: a shape drawn filled (nothing is painted).
package androidx.compose.ui.graphics.drawscope

object Fill
