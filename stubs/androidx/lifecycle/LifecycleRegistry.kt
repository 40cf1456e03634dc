// Stand-in for androidx.lifecycle's LifecycleRegistry (lifecycle-runtime): the Lifecycle an owner
// drives with handleLifecycleEvent. Each observer is moved through the states one event at a
// time, and an observer added late is first brought up to the current state.
package androidx.lifecycle

class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private class Entry(val observer: LifecycleEventObserver, var state: State)

    private val entries = LinkedHashMap<LifecycleObserver, Entry>()
    private var state = State.INITIALIZED

    override val currentState: State get() = state

    override fun addObserver(observer: LifecycleObserver) {
        if (entries.containsKey(observer)) return
        val entry = Entry(Lifecycling.lifecycleEventObserver(observer), if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED)
        entries[observer] = entry
        move(entry)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        entries.remove(observer)
    }

    fun handleLifecycleEvent(event: Event) {
        state = event.targetState
        ArrayList(entries.values).forEach { if (entries.containsValue(it)) move(it) }
    }

    private fun move(entry: Entry) {
        while (entry.state != state) {
            val event = if (entry.state < state) Event.upFrom(entry.state) else Event.downFrom(entry.state)
            event ?: return
            entry.state = event.targetState
            entry.observer.onStateChanged(owner, event)
        }
    }
}
