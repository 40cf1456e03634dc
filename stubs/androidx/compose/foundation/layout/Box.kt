// Stand-in for Compose foundation-layout's Box measure policy, which names the layout "Box" for
// the screen (nothing is measured or aligned), and the content-less Box: an empty "Box" node that
// keeps its modifier.
@file:JvmName("BoxKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.emit

private val BoxPolicy = MeasurePolicy.Named("Box")

fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int): MeasurePolicy = BoxPolicy

fun Box(modifier: Modifier, composer: Composer, changed: Int) = emit(composer, modifier, { role = "Box" })
