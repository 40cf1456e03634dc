// Stand-in for Compose UI's Shape and RectangleShape: shapes are only named here.
@file:JvmName("RectangleShapeKt")

package androidx.compose.ui.graphics

interface Shape

val RectangleShape: Shape = object : Shape {
    override fun toString() = "RectangleShape"
}
