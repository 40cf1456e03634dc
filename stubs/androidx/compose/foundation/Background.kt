// Stand-in for Compose foundation's background modifier: kept by name.
@file:JvmName("BackgroundKt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.with

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.with("background")
