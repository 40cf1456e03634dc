// Stand-in for Compose foundation-layout's aspectRatio modifier: kept by name (nothing is measured).
@file:JvmName("AspectRatioKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.with

@JvmOverloads
fun aspectRatio(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier =
    modifier.with("aspectRatio($ratio)")
