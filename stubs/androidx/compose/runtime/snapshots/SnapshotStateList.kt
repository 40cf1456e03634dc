// Stand-in for Jetpack Compose's SnapshotStateList: a list safe to read while another thread
// writes it; every change is reported as a state write.
package androidx.compose.runtime.snapshots

import java.util.concurrent.CopyOnWriteArrayList

class SnapshotStateList<T> private constructor(private val items: CopyOnWriteArrayList<T>) :
    MutableList<T> by items, RandomAccess {
    constructor() : this(CopyOnWriteArrayList())

    private fun <R> write(result: R): R {
        Snapshot.notifyWrite(this)
        return result
    }

    override fun add(element: T) = write(items.add(element))
    override fun add(index: Int, element: T) = write(items.add(index, element))
    override fun addAll(elements: Collection<T>) = write(items.addAll(elements))
    override fun addAll(index: Int, elements: Collection<T>) = write(items.addAll(index, elements))
    override fun clear() = write(items.clear())
    override fun remove(element: T) = write(items.remove(element))
    override fun removeAll(elements: Collection<T>) = write(items.removeAll(elements.toSet()))
    override fun removeAt(index: Int) = write(items.removeAt(index))
    override fun retainAll(elements: Collection<T>) = write(items.retainAll(elements.toSet()))
    override fun set(index: Int, element: T) = write(items.set(index, element))
    override fun equals(other: Any?) = items == other
    override fun hashCode() = items.hashCode()
    override fun toString() = items.toString()
}
