/*
 * Orders comparables opposite to their natural order; reversed() returns AscendingComparator.
 */
package app.util2

import java.util.Comparator

object DescendingComparator : Comparator<Comparable<Any>> {
    
    override fun compare(left: Comparable<Any>, right: Comparable<Any>): Int = right.compareTo(left)
    
    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
