// Stand-in for Material 3's buttons: each emits a button node holding its click handler and
// enabled state, with its content (the label) composed inside it.
@file:JvmName("ButtonKt")

package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.emit

private fun button(
    role: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean,
    content: (RowScope, Composer, Int) -> Any?, composer: Composer,
) = emit(composer, modifier, {
    this.role = role
    this.onClick = onClick
    this.enabled = enabled
}) { content(RowScopeInstance, it, 0) }

fun Button(
    onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
    border: Any?, contentPadding: Any?, interactionSource: Any?, content: (RowScope, Composer, Int) -> Any?,
    composer: Composer, changed: Int, default: Int,
) = button("Button", onClick, modifier, enabled || default and 4 != 0, content, composer)

fun TextButton(
    onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
    border: Any?, contentPadding: Any?, interactionSource: Any?, content: (RowScope, Composer, Int) -> Any?,
    composer: Composer, changed: Int, default: Int,
) = button("TextButton", onClick, modifier, enabled || default and 4 != 0, content, composer)

fun OutlinedButton(
    onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
    border: Any?, contentPadding: Any?, interactionSource: Any?, content: (RowScope, Composer, Int) -> Any?,
    composer: Composer, changed: Int, default: Int,
) = button("OutlinedButton", onClick, modifier, enabled || default and 4 != 0, content, composer)
