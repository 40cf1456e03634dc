// Stand-in for Compose foundation's border modifier: kept by name (nothing is painted).
@file:JvmName("BorderKt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.with

fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.with("border")
