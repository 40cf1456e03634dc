// Stand-in for Material 3's FilterChip: a chip node holding its selected state and click handler,
// with its label composed inside it.
@file:JvmName("ChipKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

fun FilterChip(
    selected: Boolean, onClick: () -> Any?, label: (Composer, Int) -> Any?, modifier: Modifier?, enabled: Boolean,
    leadingIcon: ((Composer, Int) -> Any?)?, trailingIcon: ((Composer, Int) -> Any?)?, shape: Any?, colors: Any?,
    elevation: Any?, border: Any?, interactionSource: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = emit(composer, modifier, {
    role = "FilterChip"
    state = if (selected) "selected" else null
    this.onClick = onClick
    this.enabled = enabled || default and 16 != 0
}) { label(it, 0) }
