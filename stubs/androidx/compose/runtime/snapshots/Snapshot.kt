// Stand-in for Jetpack Compose's snapshot system (androidx.compose.runtime.snapshots). Here it
// only tells the observers registered through registerGlobalWriteObserver that a state object
// was written, so that the composition stand-in can schedule a recomposition.
package androidx.compose.runtime.snapshots

import java.util.concurrent.CopyOnWriteArrayList

interface ObserverHandle {
    fun dispose()
}

abstract class Snapshot private constructor() {
    companion object {
        private val writeObservers = CopyOnWriteArrayList<(Any) -> Unit>()

        fun registerGlobalWriteObserver(observer: (Any) -> Unit): ObserverHandle {
            writeObservers.add(observer)
            return object : ObserverHandle {
                override fun dispose() {
                    writeObservers.remove(observer)
                }
            }
        }

        internal fun notifyWrite(state: Any) {
            for (observer in writeObservers) observer(state)
        }
    }
}
