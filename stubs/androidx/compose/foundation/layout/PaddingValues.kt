// Stand-in for Compose foundation-layout's PaddingValues: the four paddings a button or list puts
// around its content, kept as given (nothing is measured).
package androidx.compose.foundation.layout

interface PaddingValues {
    data class Sides(val start: Float, val top: Float, val end: Float, val bottom: Float) : PaddingValues
}
