/*
 * Gives lists a subList that returns a view backed by the original list rather than a copy. A view
 * keeps its source and an offset, so a view of a view still reads straight from the same source
 * list.
 */
package app.collections

public interface SlicedList<out E> : List<E> {
    override fun subList(fromIndex: Int, toIndex: Int): List<E> = SubList(this, fromIndex, toIndex)

    /**
     * View of [source] between `fromIndex` (inclusive) and `toIndex` (exclusive).
     */
    private class SubList<out E>(
        private val source: SlicedList<E>,
        fromIndex: Int,
        toIndex: Int,
    ) : AbstractList<E>(), SlicedList<E> {
        init {
            checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        // Size is fixed when the view is made: subList(2, 8) on a 10-element list gives size 6
        // with offset 2.
        override val size: Int = toIndex - fromIndex
        private val offset = fromIndex

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            // Indexes are shifted by this view's offset, so subList(1, 3) of the view above
            // becomes source positions 3 until 5, and get(0) on it reads source[3].
            return SubList(source, offset + fromIndex, offset + toIndex)
        }
    }
}

private fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
}

private fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Bounds outside the list throw IndexOutOfBoundsException, while a reversed range inside the
    // bounds throws IllegalArgumentException. Equal bounds pass both checks and give an empty
    // view.
    if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
}
