// Stand-in for Material 3's Switch: a switch node showing on/off; a click gives the handler the
// opposite value.
@file:JvmName("SwitchKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

fun Switch(
    checked: Boolean, onCheckedChange: ((Boolean) -> Any?)?, modifier: Modifier?, thumbContent: ((Composer, Int) -> Any?)?,
    enabled: Boolean, colors: Any?, interactionSource: Any?, composer: Composer, changed: Int, default: Int,
) = emit(composer, modifier, {
    role = "Switch"
    state = if (checked) "on" else "off"
    onValueChange = onCheckedChange?.let { handler -> { value: Any? -> handler(value as Boolean) } }
    this.enabled = (enabled || default and 16 != 0) && onCheckedChange != null
})
