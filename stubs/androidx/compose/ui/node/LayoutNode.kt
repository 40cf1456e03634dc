// Stand-in for Compose UI's LayoutNode and ComposeUiNode: the node every layout, text, button,
// switch, tab, text field and dialog emits. No measuring and no pixels: a node keeps what a
// person sees and touches (role, text or description, enabled state, click / toggle /
// value-change handler, draw and pointer-input blocks). The tree prints as indented lines, and a
// run can click a node by its text or type into a text field by its label.
package androidx.compose.ui.node

import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode {
    var measurePolicy: MeasurePolicy
    var modifier: Modifier
    var compositionLocalMap: CompositionLocalMap
    var compositeKeyHash: Int

    companion object {
        val Constructor: () -> ComposeUiNode = { LayoutNode() }
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = { measurePolicy = it }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { modifier = it }
        val SetCompositionLocalMap: ComposeUiNode.(CompositionLocalMap) -> Unit = { compositionLocalMap = it }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = { compositeKeyHash = it }
    }
}

/** A modifier element that tells its node what the screen shows. */
internal class NodeElement(val name: String, val applyTo: LayoutNode.() -> Unit) : Modifier.Element {
    override fun toString() = name
}

class LayoutNode : ComposeUiNode {
    override var measurePolicy: MeasurePolicy = MeasurePolicy.Named("Layout")
    override var modifier: Modifier = Modifier
        set(value) {
            field = value
            value.foldIn(Unit) { _, e -> if (e is NodeElement) e.applyTo(this) }
        }
    override var compositionLocalMap: CompositionLocalMap = CompositionLocalMap.Empty
    override var compositeKeyHash: Int = 0

    val children = ArrayList<LayoutNode>()
    var role: String? = null
    var text: String? = null
    var description: String? = null
    var enabled = true
    var state: String? = null
    var onClick: (() -> Any?)? = null
    var onValueChange: ((Any?) -> Any?)? = null
    val drawBlocks = ArrayList<Any>()
    val pointerBlocks = ArrayList<Any>()

    val roleName: String get() = role ?: measurePolicy.toString()

    /** Every text inside this node, joined: what a person reads on it. */
    val allText: String
        get() = listOfNotNull(text).plus(children.map { it.allText }).filter { it.isNotEmpty() }.joinToString(" ")

    fun print(): String = StringBuilder().also { print(it, 0) }.toString()

    private fun print(out: StringBuilder, depth: Int) {
        out.append("  ".repeat(depth)).append(roleName)
        text?.let { out.append(" \"").append(it).append('"') }
        description?.let { out.append(" (").append(it).append(')') }
        state?.let { out.append(" [").append(it).append(']') }
        if (onClick != null) out.append(" [click]")
        if (!enabled) out.append(" [disabled]")
        out.append('\n')
        children.forEach { it.print(out, depth + 1) }
    }

    private fun find(test: (LayoutNode) -> Boolean): List<LayoutNode>? {
        if (test(this)) return listOf(this)
        for (child in children) child.find(test)?.let { return listOf(this) + it }
        return null
    }

    /** Clicks the nearest clickable node holding [text] (its own or a child's text). */
    fun click(text: String) {
        val path = find { it.text == text || it.description == text } ?: find { it.text?.contains(text) == true }
            ?: throw IllegalArgumentException("no node shows \"$text\"")
        val target = path.lastOrNull { it.onClick != null || it.onValueChange != null && it.state != null }
            ?: throw IllegalArgumentException("\"$text\" is not clickable")
        check(target.enabled) { "\"$text\" is disabled" }
        target.onClick?.invoke() ?: target.onValueChange!!(target.state != "on")
    }

    /** Types [value] into the text field labelled [label] (its label or placeholder text). */
    fun type(label: String, value: String) {
        val field = find { it.role == "TextField" && it.children.any { c -> c.allText == label } }?.last()
            ?: throw IllegalArgumentException("no text field \"$label\"")
        check(field.enabled) { "\"$label\" is disabled" }
        field.onValueChange!!(value)
    }
}

/** Puts emitted nodes into the tree under [root]; every pass builds the tree anew. */
class UiApplier(val root: LayoutNode) : Applier<Any?> {
    private val stack = ArrayList<LayoutNode>().apply { add(root) }
    override val current: Any? get() = stack.last()
    override fun down(node: Any?) {
        stack.add(node as LayoutNode)
    }
    override fun up() {
        stack.removeAt(stack.size - 1)
    }
    override fun insertBottomUp(index: Int, instance: Any?) {
        stack.last().children.add(instance as LayoutNode)
    }
    override fun clear() {
        root.children.clear()
        stack.clear()
        stack.add(root)
    }
}
