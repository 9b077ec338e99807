/*
 * Presents an enum's entries array as a read-only, serializable List. Lookups rely on each entry
 * sitting at its ordinal's index, so they need no scan.
 */
package support

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        // An entry sits at the index of its ordinal; compare by identity.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): T {
        val length = entries.size
        // Fails with both the index and the size in the message.
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Enum entries are unique, so the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
