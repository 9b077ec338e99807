package numbers

import kotlin.math.roundToInt

/**
 * Turns an amount read from JSON, where every number is a Double, into a whole number.
 */
object NumberConverter {
    fun convert(value: Double): Int = value.roundToInt()
}
