// Stand-in for Compose foundation's RoundedCornerShape and CircleShape: keeps its corner size
// (a circle's is half its side, kept as 50).
@file:JvmName("RoundedCornerShapeKt")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape

class RoundedCornerShape internal constructor(val size: Float, unused: Unit) : Shape {
    override fun toString() = "RoundedCornerShape($size)"
}

fun RoundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size, Unit)

val CircleShape: RoundedCornerShape = RoundedCornerShape(50f, Unit)
