package hashmap

/**
 * A persistent map: put and remove give a new map and leave this one as it was. The root node
 * holds the entries in insertion order.
 */
class PersistentHashMap<K, out V>(val root: MapNode<K, V>, override val size: Int) : AbstractMap<K, V>() {

    override val entries: Set<Map.Entry<K, V>> get() = root.entries.entries

    override fun containsKey(key: K): Boolean = root.entries.containsKey(key)

    override fun get(key: K): V? = root.entries[key]

    fun put(key: K, value: @UnsafeVariance V): PersistentHashMap<K, V> {
        val node = root.put(key.hashCode(), 0, key, value)
        return PersistentHashMap(node, node.entries.size)
    }

    companion object {
        val EMPTY = PersistentHashMap<Nothing, Nothing>(MapNode(emptyMap()), 0)
    }
}

class MapNode<K, out V>(val entries: Map<K, V>) {

    fun put(keyHash: Int, shift: Int, key: K, value: @UnsafeVariance V): MapNode<K, V> =
        MapNode(LinkedHashMap(entries).apply { put(key, value) })

    /** This same node when key is absent, null when the last entry goes. */
    fun remove(keyHash: Int, shift: Int, key: K): MapNode<K, V>? = when {
        !entries.containsKey(key) -> this
        entries.size == 1 -> null
        else -> MapNode(LinkedHashMap(entries).apply { remove(key) })
    }
}
