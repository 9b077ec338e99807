/*
 * Compares two values in a way set by kind. Kind 0 tries each selector in turn. Any other kind
 * calls a two-argument function and truncates its number, so 0.7 counts as equal.
 */
package app.util2

import java.util.Comparator

class CompositeComparator<T>(
    private val kind: Int,
    private val target: Any,
) : Comparator<T> {
    
    @Suppress("UNCHECKED_CAST")
    override fun compare(left: T, right: T): Int = when (kind) {
        // Compares by each selector in turn until one of them differs
        0 -> (target as Array<out (T) -> Comparable<*>?>).fold(0) { acc, it ->
            if (acc != 0) {
                acc
            } else {
                compareValues(it.invoke(left), it.invoke(right))
            }
        }
        
        else -> (target as (T, T) -> Number).invoke(left, right).toInt()
    }
}
