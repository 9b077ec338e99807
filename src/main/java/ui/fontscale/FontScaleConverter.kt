/*
 * Converts between sp and dp by piecewise linear interpolation over two paired tables. spToDp and
 * dpToSp both call Interpolator2.interpolate, with the tables in opposite roles, so each table is
 * the search axis in one direction. Equality and hashing compare the tables' contents.
 */
package ui.fontscale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

internal class FontScaleConverter(fromSpValues: FloatArray, toDpValues: FloatArray) : FontConverter {
    private val fromSpValues: FloatArray
    private val toDpValues: FloatArray

    init {
        // Rejects empty or unequal tables, because interpolate reads y at the positions it finds
        // in x.
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero".toString())
        }
        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }

    override fun dpToSp(dpValue: Float): Float {
        return Interpolator2.interpolate(dpValue, toDpValues, fromSpValues)
    }

    override fun spToDp(spValue: Float): Float {
        return Interpolator2.interpolate(spValue, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
                "toDpValues=${toDpValues.contentToString()}}"
    }

    object Interpolator2 {
        /**
         * Maps |value| through the x-to-y table and then restores the sign, so the tables cover
         * only non-negative input. binarySearch needs x sorted ascending, and because dpToSp
         * searches toDpValues, both tables need that order. Example with x [8, 10, 12] and y [8,
         * 10, 14]: 11 falls between 10 and 12, so alpha is 0.5 and the result is 12, and -11 gives
         * -12.
         */
        @JvmStatic
        fun interpolate(value: Float, x: FloatArray, y: FloatArray): Float {
            val xAbs = abs(value)
            val sign = sign(value)

            val xIndex = Arrays.binarySearch(x, xAbs)

            if (xIndex >= 0) {
                return sign * y[xIndex]
            }

            // A miss returns -(insertionPoint) - 1, so this recovers the index of the first larger
            // entry.
            val insertionPoint = -xIndex - 1
            // Value greater than all values in x
            if (insertionPoint - 1 >= x.size - 1) {
                // Extrapolates by the last point's y/x ratio, multiplying by the signed value.
                // With the example tables, 20 gives 14 / 12 * 20, about 23.3.
                return if (x[x.size - 1] != 0f) y[x.size - 1] / x[x.size - 1] * value else 0f
            }

            // Below the first point, interpolate from (0, 0)
            val lowerY: Float
            val upperY: Float
            val lowerX: Float
            val upperX: Float
            if (insertionPoint == 0) {
                lowerY = 0f
                lowerX = 0f
                upperY = y[0]
                upperX = x[0]
            } else {
                lowerY = y[insertionPoint - 1]
                upperY = y[insertionPoint]
                lowerX = x[insertionPoint - 1]
                upperX = x[insertionPoint]
            }

            val alpha: Float = if (upperX == lowerX) {
                0f
            } else {
                (xAbs - lowerX) / (upperX - lowerX)
            }

            val normalized = max(0f, min(1f, alpha))

            val interpolatedValue = lowerY + normalized * (upperY - lowerY)
            return sign * interpolatedValue
        }
    }
}
