// Stand-in for Jetpack Compose's Composition (and the Recomposer's part of it): holds a content
// and a ComposerImpl; setContent composes on the calling (main) thread. Any state write (reported
// through Snapshot's global write observers) schedules one recomposition of the whole content on
// the main looper; dispose forgets every remembered value.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicBoolean

interface Composition {
    val isDisposed: Boolean
    fun setContent(content: (Composer, Int) -> Any?)
    fun dispose()
}

abstract class CompositionContext internal constructor()

class CompositionImpl(applier: Applier<*>, private val parentLocals: CompositionLocalMap) :
    CompositionContext(), Composition {
    @Suppress("UNCHECKED_CAST")
    private val composer = ComposerImpl(applier as Applier<Any?>, this)
    private val handler = Handler(Looper.getMainLooper())
    private val scheduled = AtomicBoolean(false)
    private var content: ((Composer, Int) -> Any?)? = null
    private val writes = Snapshot.registerGlobalWriteObserver { invalidate() }
    override var isDisposed = false
        private set

    override fun setContent(content: (Composer, Int) -> Any?) {
        this.content = content
        recompose()
    }

    /** Schedules a recomposition on the main looper (once, however many writes come first). */
    fun invalidate() {
        if (!isDisposed && scheduled.compareAndSet(false, true)) {
            handler.post {
                scheduled.set(false)
                recompose()
            }
        }
    }

    private fun recompose() {
        val content = content ?: return
        if (!isDisposed) composer.composeRoot(parentLocals, content)
    }

    override fun dispose() {
        if (isDisposed) return
        isDisposed = true
        writes.dispose()
        composer.forgetAll()
    }
}
