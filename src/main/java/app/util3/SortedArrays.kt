/*
 * Runs binary search over the first size elements of a sorted int or long array. The array must be
 * in ascending order up to size. A hit returns its index; a miss returns the bitwise complement of
 * the insertion point.
 */
package app.util3

object SortedArrays {
    @JvmField val EMPTY_INTS = IntArray(0)
    @JvmField val EMPTY_LONGS = LongArray(0)
    @JvmField val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmStatic
    fun binarySearchInts(size: Int, key: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // Using ushr on the sum keeps the midpoint non-negative even when lo + hi overflows
            // Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < key) lo = mid + 1
            else if (midVal > key) hi = mid - 1
            else return mid
        }
        // For example, searching for 5 in [1, 3, 7] with size 3 ends with lo = 2, so the result is
        // -3.
        return lo.inv()
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, key: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < key) lo = mid + 1
            else if (midVal > key) hi = mid - 1
            else return mid
        }
        return lo.inv()
    }
}
