// Stand-in for Compose foundation-layout's Arrangement, Row/Column measure policies and scopes.
// Nothing is measured: a policy names its layout for the screen, and a weight or a Box alignment
// is kept by name.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.with

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")

    fun spacedBy(space: Float): HorizontalOrVertical = Named("spacedBy($space)")
}

interface RowScope {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.with("weight($weight)")
}

object RowScopeInstance : RowScope

interface ColumnScope {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.with("weight($weight)")
}

object ColumnScopeInstance : ColumnScope

interface BoxScope {
    fun align(modifier: Modifier, alignment: Alignment): Modifier = modifier.with("align($alignment)")
}

object BoxScopeInstance : BoxScope

private val RowPolicy = MeasurePolicy.Named("Row")
private val ColumnPolicy = MeasurePolicy.Named("Column")

object RowKt {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = RowPolicy
}

object ColumnKt {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = ColumnPolicy
}
