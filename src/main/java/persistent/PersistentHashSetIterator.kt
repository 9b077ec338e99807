/*
 * Walks a set's insertion-order links. It starts at the first element and, on each step, looks up
 * that element's SetNode to find the next one. It stops after as many steps as the map has
 * entries, so the Sentinel that follows the last element is never looked up.
 */
package persistent

import java.util.ConcurrentModificationException

internal class PersistentHashSetIterator<E>(
    private var firstElement: Any?,
    private val entries: Map<E, SetNode>,
) : Iterator<E> {

    private var index = 0

    /**
     * Termination is decided by counting against the map size, not by spotting the Sentinel.
     */
    override fun hasNext(): Boolean = index < entries.size

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val value = firstElement
        index++
        val slot = entries[value] ?: throw ConcurrentModificationException(
            "Hash code of an element ($value) has changed after it was added to the persistent set."
        )
        // After the last element, this becomes Sentinel, but hasNext is already false by then.
        firstElement = slot.next
        return value as E
    }
}
