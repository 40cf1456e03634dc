// Stand-in for Jetpack Compose's RecomposeScopeImpl: the scope a restart group hands back. A
// state write recomposes the whole content here, so the stored block is kept and never needed.
@file:JvmName("RecomposeScopeImplKt")

package androidx.compose.runtime

class RecomposeScopeImpl internal constructor(private val composition: CompositionImpl?) :
    ScopeUpdateScope, RecomposeScope {
    var block: ((Composer, Int) -> Any?)? = null
        private set

    override fun updateScope(block: (Composer, Int) -> Any?) {
        this.block = block
    }

    override fun invalidate() {
        composition?.invalidate()
    }
}

/** The change flags a restarted group passes down. Nothing is skipped here, so they pass as given. */
fun updateChangedFlags(flags: Int): Int = flags
