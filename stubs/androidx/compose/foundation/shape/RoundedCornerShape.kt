// Stand-in for Compose foundation's RoundedCornerShape: keeps its corner size.
@file:JvmName("RoundedCornerShapeKt")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape

class RoundedCornerShape internal constructor(val size: Float, unused: Unit) : Shape {
    override fun toString() = "RoundedCornerShape($size)"
}

fun RoundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size, Unit)
