/*
 * Immutable set whose operations return new instances and leave the receiver untouched. The map
 * gives hash lookup, and each element's SetNode holds prev and next links. first and last mark the
 * ends, and Sentinel stands for a missing neighbour or an empty set's ends. The iterator follows
 * these links from first.
 */
package persistent

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import hashmap.PersistentHashMap
import sentinel.Sentinel

// Insertion order is kept as a doubly linked list threaded through the map's SetNode values.
internal class PersistentHashSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap<E, SetNode>,
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int get() = map.size

    override fun add(element: E): PersistentSet<E> {
        // A duplicate returns the same instance and keeps the element's original position.
        if (map.containsKey(element)) return this
        if (isEmpty()) {
            val updateMap = map.put(element, SetNode())
            return PersistentHashSet(element, element, updateMap)
        } else {
            // Appending rewrites the old tail's node so its next link points to the new element.
            // For example, adding c to [a, b] makes b's node (a, c), creates c's node as (b,
            // Sentinel) and sets last to c.
            val lastElement = last as E
            val lastSlot = map[lastElement] as SetNode
            val updateLastSlot = map.put(lastElement, SetNode(lastSlot.prev, element))
            val updateMap = updateLastSlot
                .put(element, SetNode(last, Sentinel))
            return PersistentHashSet(first, element, updateMap)
        }
    }

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentHashSetIterator(first, map)

    override fun remove(element: E): PersistentSet<E> {
        // Removing an absent element returns this set unchanged.
        val slot = map[element] ?: return this
        var updateMap = map
        // The removal runs on the trie root directly. An identical root means nothing changed, a
        // null root means the map is now empty, and otherwise a new map is built with size minus
        // one.
        val removeImpl = map.root.remove(element.hashCode(), 0, element)
        if (map.root !== removeImpl) {
            updateMap = if (removeImpl == null) {
                PersistentHashMap.EMPTY as PersistentHashMap<E, SetNode>
            } else {
                PersistentHashMap(removeImpl, map.size - 1)
            }
        }
        val prev = slot.prev
        val next = slot.next
        // Neighbours are relinked on the already-shrunk map. For example, removing b from [a, b,
        // c] makes a's node (Sentinel, c) and c's node (a, Sentinel). Removing the only element
        // leaves both ends as Sentinel, the same as EMPTY.
        if (prev !== Sentinel) {
            val prevSlot = updateMap[prev as E] as SetNode
            updateMap = updateMap.put(prev, SetNode(prevSlot.prev, next))
        }
        if (next !== Sentinel) {
            val nextSlot = updateMap[next as E] as SetNode
            updateMap = updateMap.put(next, SetNode(prev, nextSlot.next))
        }
        // Removing the head or tail moves the boundary to the neighbouring element.
        val newFirst = if (prev !== Sentinel) first else next
        val newLast = if (next !== Sentinel) last else prev
        return PersistentHashSet(newFirst, newLast, updateMap)
    }

    /**
     * Each element is added one at a time, building an intermediate set per element, and new
     * elements are appended in the collection's order.
     */
    override fun addAll(elements: Collection<E>): PersistentSet<E> = elements.fold(this as PersistentSet<E>) { set, e -> set.add(e) }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> = elements.fold(this as PersistentSet<E>) { set, e -> set.remove(e) }

    /**
     * The predicate is evaluated once per element, in insertion order, before any removal.
     */
    override fun removeAll(predicate: (E) -> Boolean): PersistentSet<E> = removeAll(filter(predicate))

    override fun retainAll(elements: Collection<E>): PersistentSet<E> = removeAll { it !in elements }

    /**
     * Every clear shares the single EMPTY instance.
     */
    override fun clear(): PersistentSet<E> = EMPTY

    /**
     * The copy goes into the library's own set builder, fed in this set's insertion order.
     */
    override fun builder(): PersistentSet.Builder<E> = persistentSetOf<E>().builder().apply { addAll(this@PersistentHashSet) }

    companion object {
        val EMPTY = PersistentHashSet(Sentinel, Sentinel, PersistentHashMap.EMPTY)
    }
}
