// Stand-in for Jetpack Compose's Composer interface and the small runtime types the generated
// code calls through it (Composer.Empty, ScopeUpdateScope, Applier, RememberObserver,
// SkippableUpdater, Updater). ComposerImpl is the one implementation.
package androidx.compose.runtime

interface Composer {
    val applier: Applier<*>
    val inserting: Boolean
    val skipping: Boolean
    val compoundKeyHash: Int
    val currentCompositionLocalMap: CompositionLocalMap

    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun skipToGroupEnd()
    /** The group around a composable's default argument values; never invalid here. */
    fun startDefaults() = startReplaceableGroup(-127)
    fun endDefaults() = endReplaceableGroup()
    val defaultsInvalid: Boolean get() = false
    fun startReusableNode()
    fun startNode()
    fun <T> createNode(factory: () -> T)
    fun useNode()
    fun endNode()
    fun <V, T> apply(value: V, block: T.(V) -> Any?)
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changedInstance(value: Any?): Boolean
    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun <T> consume(key: CompositionLocal<T>): T
    fun recordSideEffect(effect: () -> Any?)

    companion object {
        /** What rememberedValue gives for a slot that holds nothing yet. */
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }
}

/** The scope endRestartGroup hands back; the block it is given re-runs that group alone. */
interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Any?)
}

interface RecomposeScope {
    fun invalidate()
}

/** Applies node changes to a tree: here, the node tree that is the screen. */
interface Applier<N> {
    val current: N
    fun down(node: N)
    fun up()
    fun insertBottomUp(index: Int, instance: N)
    fun clear()
}

/** A remembered value told when it enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned()
}

/** Sets a node property once, when the node is made or the value changes. */
class Updater<T> private constructor() {
    companion object {
        @JvmStatic
        fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Any?) {
            if (composer.inserting || composer.rememberedValue() != value) {
                composer.updateRememberedValue(value)
                composer.apply(value, block)
            }
        }
    }
}

/** Wraps the composer for a layout's modifier materializer. */
class SkippableUpdater<T>(val composer: Composer)
