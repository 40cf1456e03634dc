// Stand-in for Compose UI's RoundRect: the radii of its four corners (CornerRadius values).
package androidx.compose.ui.geometry

class RoundRect(
    val topLeftCornerRadius: Long,
    val topRightCornerRadius: Long,
    val bottomRightCornerRadius: Long,
    val bottomLeftCornerRadius: Long,
)
