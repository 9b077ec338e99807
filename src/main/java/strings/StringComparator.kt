/*
 * Orders strings lexicographically by UTF-16 char value, so uppercase letters sort before
 * lowercase.
 */
package strings

import java.util.Comparator

class StringComparator : Comparator<String> {

    override fun compare(left: String, right: String): Int = left.compareTo(right)
}
