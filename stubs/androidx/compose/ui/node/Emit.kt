// Part of the Compose UI stand-in: how the stand-in composables (Text, buttons, switches, ...)
// put a node into the tree the composer is building, with its content composed inside it.
package androidx.compose.ui.node

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal fun emit(composer: Composer, modifier: Modifier?, setup: LayoutNode.() -> Unit, content: (Composer) -> Unit = {}) {
    composer.startReusableNode()
    composer.createNode(ComposeUiNode.Constructor)
    composer.apply<Unit, LayoutNode>(Unit) {
        setup()
        if (modifier != null) this.modifier = modifier
    }
    content(composer)
    composer.endNode()
}

/** A modifier element kept only for its name (sizes, paddings, colours: nothing is measured). */
internal fun Modifier?.with(name: String): Modifier =
    (this ?: Modifier) then NodeElement(name) {}

/** A modifier element that sets what its node shows or does. */
internal fun Modifier?.with(name: String, apply: LayoutNode.() -> Unit): Modifier =
    (this ?: Modifier) then NodeElement(name, apply)
