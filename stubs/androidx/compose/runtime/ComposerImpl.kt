// Stand-in for Jetpack Compose's ComposerImpl: runs composable code as the Compose compiler emits
// it. Remembered values and changed() slots are kept per group, found again on each pass by the
// path of group keys (and the count of same-key siblings), so they live across recompositions.
// getSkipping() is false: every pass runs the whole content again and builds the node tree anew
// (so getInserting() is true). Groups left out of a pass are forgotten: their RememberObservers
// (effects) are told, after the pass, with the side effects recorded during it.
package androidx.compose.runtime

internal class Group(val key: Int) {
    val slots = ArrayList<Any?>()
    var children = HashMap<Any, Group>()
}

private data class ChildId(val key: Int, val data: Any?)

class ComposerImpl internal constructor(
    override val applier: Applier<Any?>,
    private val composition: CompositionImpl?,
) : Composer {
    private class Frame(val group: Group, val node: Boolean) {
        var cursor = 0
        var read = false
        var skipped = false
        val counts = HashMap<Int, Int>()
        val kept = HashMap<Any, Group>()
    }

    private val root = Group(0)
    private val frames = ArrayList<Frame>()
    private val locals = ArrayList<CompositionLocalMap>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    private val sideEffects = ArrayList<() -> Any?>()

    internal fun composeRoot(parentLocals: CompositionLocalMap, content: (Composer, Int) -> Any?) {
        applier.clear()
        frames.clear()
        locals.clear()
        locals.add(parentLocals)
        frames.add(Frame(root, false))
        try {
            content(this, 1)
            endFrame()
        } finally {
            frames.clear()
            dispatchEffects()
        }
    }

    internal fun forgetAll() {
        forget(root)
        root.children.clear()
        root.slots.clear()
        dispatchEffects()
    }

    private fun dispatchEffects() {
        val gone = ArrayList(forgotten)
        forgotten.clear()
        gone.asReversed().forEach { it.onForgotten() }
        val added = ArrayList(remembered)
        remembered.clear()
        added.forEach { it.onRemembered() }
        val effects = ArrayList(sideEffects)
        sideEffects.clear()
        effects.forEach { it() }
    }

    private fun forget(group: Group) {
        group.slots.forEach { if (it is RememberObserver) forgotten.add(it) }
        group.children.values.forEach { forget(it) }
    }

    private fun startGroup(key: Int, dataKey: Any?, node: Boolean) {
        val parent = frames.last()
        val id: Any = if (dataKey != null) ChildId(key, dataKey) else {
            val n = parent.counts[key] ?: 0
            parent.counts[key] = n + 1
            ChildId(key, n)
        }
        val group = parent.kept[id] ?: parent.group.children[id] ?: Group(key)
        parent.kept[id] = group
        frames.add(Frame(group, node))
    }

    private fun endFrame(): Frame {
        val frame = frames.removeAt(frames.size - 1)
        val group = frame.group
        if (!frame.skipped) {
            for ((id, child) in group.children) if (frame.kept[id] !== child) forget(child)
            group.children = frame.kept
            while (group.slots.size > frame.cursor) {
                val gone = group.slots.removeAt(group.slots.size - 1)
                if (gone is RememberObserver) forgotten.add(gone)
            }
        }
        return frame
    }

    override val inserting: Boolean get() = true
    override val skipping: Boolean get() = false
    override val compoundKeyHash: Int
        get() = frames.fold(0) { hash, frame -> hash * 31 + frame.group.key }
    override val currentCompositionLocalMap: CompositionLocalMap get() = locals.last()

    override fun startReplaceableGroup(key: Int) = startGroup(key, null, false)
    override fun endReplaceableGroup() {
        endFrame()
    }

    override fun startRestartGroup(key: Int): Composer {
        startGroup(key, null, false)
        return this
    }

    override fun endRestartGroup(): ScopeUpdateScope? {
        endFrame()
        return RecomposeScopeImpl(composition)
    }

    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey, false)
    override fun endMovableGroup() {
        endFrame()
    }

    override fun skipToGroupEnd() {
        frames.last().skipped = true
    }

    override fun startReusableNode() = startGroup(125, null, true)
    override fun startNode() = startGroup(125, null, true)

    override fun <T> createNode(factory: () -> T) {
        val node = factory()
        applier.insertBottomUp(-1, node)
        applier.down(node)
    }

    override fun useNode() = throw IllegalStateException("every pass makes its nodes anew")

    override fun endNode() {
        applier.up()
        endFrame()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <V, T> apply(value: V, block: T.(V) -> Any?) {
        (applier.current as T).block(value)
    }

    override fun rememberedValue(): Any? {
        val frame = frames.last()
        val slots = frame.group.slots
        val value = if (frame.cursor < slots.size) slots[frame.cursor] else Composer.Empty
        frame.cursor++
        frame.read = true
        return value
    }

    override fun updateRememberedValue(value: Any?) {
        val frame = frames.last()
        val slots = frame.group.slots
        // Right after rememberedValue the slot just read is written; otherwise (a write made
        // while inserting) the next one.
        if (!frame.read) frame.cursor++
        frame.read = false
        val index = frame.cursor - 1
        while (slots.size <= index) slots.add(Composer.Empty)
        val old = slots[index]
        slots[index] = value
        if (old !== value) {
            if (old is RememberObserver) forgotten.add(old)
            if (value is RememberObserver) remembered.add(value)
        }
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old == Composer.Empty || old != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    override fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === Composer.Empty || old !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T = locals.last()[key]

    fun startProviders(values: Array<out ProvidedValue<*>>) {
        startReplaceableGroup(201)
        locals.add(locals.last().plus(values))
    }

    fun endProviders() {
        locals.removeAt(locals.size - 1)
        endReplaceableGroup()
    }

    override fun recordSideEffect(effect: () -> Any?) {
        sideEffects.add(effect)
    }
}
