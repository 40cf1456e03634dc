// Stand-in for Compose foundation-layout's Spacer: an empty node that keeps its modifier (its size
// is not measured).
@file:JvmName("SpacerKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = emit(composer, modifier, { role = "Spacer" })
