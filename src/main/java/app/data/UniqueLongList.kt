/*
 * Keeps a list of distinct long values that grows on demand, plus a bounded object array for push.
 * Both views share one buffer and one size counter, so an instance is meant to be used through
 * only one of them.
 */
package app.data

// The buffer holds a LongArray for addUnique/contains/removeAt and an object array for push.
class UniqueLongList {
    private var size: Int = 0
    private var buffer: Any?

    constructor() {
        buffer = arrayOfNulls<Any>(256)
    }

    // Leaves the buffer unset.
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) {
        buffer = null
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if ((buffer as LongArray)[i] == value) return true
        }
        return false
    }

    /**
     * When the array is full the value is silently dropped and size stays the same.
     */
    @Suppress("UNCHECKED_CAST")
    fun push(value: Any?) {
        val array = buffer as Array<Any?>
        if (size < array.size) {
            array[size] = value
            size++
        }
    }

    fun addUnique(value: Long) {
        if (!contains(value)) {
            val newIndex = size
            val array = buffer as? LongArray ?: LongArray(0)
            // Growth doubles the capacity or adds one slot, whichever is larger: capacity 4 with
            // newIndex 4 becomes 8, and an empty array becomes 1.
            if (newIndex >= array.size) {
                buffer = array.copyOf(maxOf(newIndex + 1, array.size * 2))
            }
            (buffer as LongArray)[newIndex] = value
            if (newIndex >= size) {
                size = newIndex + 1
            }
        }
    }

    /**
     * Shifts later entries left by one and shrinks size; an index at or past size changes nothing.
     */
    fun removeAt(index: Int) {
        if (index < size) {
            for (i in index until size - 1) {
                val array = buffer as LongArray
                array[i] = array[i + 1]
            }
            size--
        }
    }
}
