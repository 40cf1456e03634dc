// Stand-in for Compose foundation's clickable modifier: the node it lands on takes the click
// handler and enabled state, so a run can click it.
@file:JvmName("ClickableKt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.with

fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Any?): Modifier =
    modifier.with("clickable") {
        this.onClick = onClick
        this.enabled = enabled
    }
