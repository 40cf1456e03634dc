// Stand-in for Compose UI's semantics modifiers: the block runs on the node it lands on and its
// content description becomes the node's description on the screen.
@file:JvmName("SemanticsModifierKt")

package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.with

private fun Modifier.described(name: String, properties: (SemanticsPropertyReceiver) -> Any?): Modifier = with(name) {
    val config = SemanticsConfiguration().also { properties(it) }
    @Suppress("UNCHECKED_CAST")
    (config.values[SemanticsProperties.ContentDescription] as List<String>?)?.let { description = it.joinToString(" ") }
}

fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Any?): Modifier =
    modifier.described("semantics", properties)

fun clearAndSetSemantics(modifier: Modifier, properties: (SemanticsPropertyReceiver) -> Any?): Modifier =
    modifier.described("clearAndSetSemantics", properties)
