// Stand-in for Compose foundation-layout's size and padding modifiers (kept by name) and the
// PaddingValues a button's content padding takes.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.with

object SizeKt {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.with("fillMaxWidth")
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.with("fillMaxSize")
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.with("height")
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.with("heightIn")
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.with("width")
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.with("size")
}

object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.with("padding")
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.with("padding")
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.with("padding")
    @JvmStatic fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues.Sides(start, top, end, bottom)
}
