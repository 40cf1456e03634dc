// Stand-in for Compose foundation-layout's Box measure policy: names the layout "Box" for the
// screen (nothing is measured or aligned).
@file:JvmName("BoxKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

private val BoxPolicy = MeasurePolicy.Named("Box")

fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int): MeasurePolicy = BoxPolicy
