// Stand-in for Compose foundation's toggleable modifier: the node it lands on shows on/off and
// takes the value-change handler, so a run can click it like a switch (a click gives the handler
// the opposite value).
@file:JvmName("ToggleableKt")

package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.with
import androidx.compose.ui.semantics.Role

fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: Role?, onValueChange: (Boolean) -> Any?): Modifier =
    modifier.with("toggleable") {
        state = if (value) "on" else "off"
        this.onValueChange = { onValueChange(it as Boolean) }
        this.enabled = enabled
    }
