// Stand-in for Jetpack Compose's SnapshotStateMap: a map safe to read while another thread
// writes it, keeping insertion order; every change is reported as a state write.
package androidx.compose.runtime.snapshots

class SnapshotStateMap<K, V> : MutableMap<K, V> {
    @Volatile
    private var map: Map<K, V> = LinkedHashMap()

    private inline fun <R> write(change: (LinkedHashMap<K, V>) -> R): R {
        val result: R
        synchronized(this) {
            val copy = LinkedHashMap(map)
            result = change(copy)
            map = copy
        }
        Snapshot.notifyWrite(this)
        return result
    }

    override val size get() = map.size
    override fun isEmpty() = map.isEmpty()
    override fun containsKey(key: K) = map.containsKey(key)
    override fun containsValue(value: V) = map.containsValue(value)
    override fun get(key: K): V? = map[key]
    override val keys: MutableSet<K> get() = map.keys.toMutableSet()
    override val values: MutableCollection<V> get() = map.values.toMutableList()
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = LinkedHashMap(map).entries
    override fun put(key: K, value: V): V? = write { it.put(key, value) }
    override fun putAll(from: Map<out K, V>) = write { it.putAll(from) }
    override fun remove(key: K): V? = write { it.remove(key) }
    override fun clear() = write { it.clear() }
    override fun equals(other: Any?) = map == other
    override fun hashCode() = map.hashCode()
    override fun toString() = map.toString()
}
