/*
 * Orders comparables by their natural order; reversed() returns DescendingComparator.
 */
package app.util2

import java.util.Comparator

object AscendingComparator : Comparator<Comparable<Any>> {
    
    override fun compare(left: Comparable<Any>, right: Comparable<Any>): Int = left.compareTo(right)
    
    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
