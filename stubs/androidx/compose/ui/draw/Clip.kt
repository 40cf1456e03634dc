// Stand-in for Compose UI's clip modifier: kept by name.
@file:JvmName("ClipKt")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.with

fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.with("clip")
