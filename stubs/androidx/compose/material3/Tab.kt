// Stand-in for Material 3's TabRow and Tab: a tab row node with its tabs composed inside; each
// tab node shows whether it is selected and takes a click.
@file:JvmName("TabKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

fun Tab(
    selected: Boolean, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, text: ((Composer, Int) -> Any?)?,
    icon: ((Composer, Int) -> Any?)?, selectedContentColor: Long, unselectedContentColor: Long, interactionSource: Any?,
    composer: Composer, changed: Int, default: Int,
) = emit(composer, modifier, {
    role = "Tab"
    state = if (selected) "selected" else null
    this.onClick = onClick
    this.enabled = enabled || default and 8 != 0
}) { c ->
    icon?.invoke(c, 0)
    text?.invoke(c, 0)
}

object TabRowKt {
    @JvmStatic
    fun TabRow(
        selectedTabIndex: Int, modifier: Modifier?, containerColor: Long, contentColor: Long, indicator: Any?,
        divider: ((Composer, Int) -> Any?)?, tabs: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = emit(composer, modifier, { role = "TabRow" }) { tabs(it, 0) }
}
