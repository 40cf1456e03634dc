// Stand-in for Compose UI's graphicsLayer modifier: kept by name; its block (a rotation here) is
// not run, since nothing is drawn.
@file:JvmName("GraphicsLayerModifierKt")

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.with

fun graphicsLayer(modifier: Modifier, block: (GraphicsLayerScope) -> Any?): Modifier = modifier.with("graphicsLayer")
