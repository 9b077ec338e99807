package app.util

import org.json.JSONArray
import org.json.JSONObject

/**
 * The JSON field reads and small number helpers shared by the kit. (The rest of this merged
 * class was library code that reads those libraries' private parts: CardView's elevation
 * padding, kotlin-reflect's upper-bound eraser, Compose's layout and text-field internals,
 * WorkManager's default executor, appcompat's IME hint lookup and measurement flags of Play
 * services; those libraries hold it.)
 */
open class CompatHelpers(val kind: Int) {

    companion object {

        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Fraction is not clamped: 0 gives start, 1 gives stop, and values outside 0..1
            // extrapolate. For example, lerp(10, 20, 0.25) = 12.5.
            return (1 - fraction) * start + fraction * stop
        }

        /**
         * Math.round returns a Long, so the result is narrowed back to Int. For example, fraction
         * 0.5 from 0 to 3 gives 0 + round(1.5) = 2.
         */
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
            start + Math.round((stop - start).toDouble() * fraction).toInt()

        /**
         * Sets the elements from [start] (inclusive) to [end] (exclusive) to null.
         */
        fun clearArray(start: Int, end: Int, array: Array<Any?>): Unit {
            // Does nothing when start >= end. Indices outside the array throw.
            for (i in start until end) {
                array[i] = null
            }
        }

        /**
         * Reads every element of the JSON array as a string.
         */
        fun toStringList(array: JSONArray): ArrayList<String> {
            val len: Int = array.length()
            val list = ArrayList<String>(len)
            for (i in 0 until len) {
                list.add(array.getString(i))
            }
            return list
        }

        /**
         * Fast cube root approximation: bit-hack initial guess refined by two Newton iterations.
         */
        fun cubeRoot(f: Float): Float {
            // The masked raw bits divided by 3 plus a fixed offset give a rough first guess, which
            // the two Newton steps below then refine.
            val guess = Float.fromBits(((f.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Newton step for g³ = f: g − (g³ − f)/(3g²) simplifies to g − (g − f/g²)/3. For
            // example, f = 8 with a guess of 2 stays at 2.
            val refined = guess - (guess - f / (guess * guess)) * 0.33333334f
            return refined - (refined - f / (refined * refined)) * 0.33333334f
        }

        /**
         * A missing key defaults to true.
         */
        fun optUseWaterfall(json:JSONObject):Boolean {
            if (json.has("use_waterfall")) return json.getBoolean("use_waterfall")
            return true
        }
         /**
          * These helpers return null only for an absent key. A present key is read with the strict
          * getter.
          */
         fun optStringIfPresent(key:String,json:JSONObject ):String ?= if (json.has(key))json.getString(key)else null
        fun optInteger(key:String,json:JSONObject ): Int?= if (json.has(key))json.getInt(key)else null
        fun optBoolean(key:String,json:JSONObject):Boolean ?= if (json.has(key))json.getBoolean(key)else null
        fun optLong(key:String,json:JSONObject):Long ?= if (json.has(key))json.getLong(key)else null
        /**
         * Both a missing key and an explicit JSON null give null.
         */
        fun optNullableString(key:String,json:JSONObject):String ?= if (json.isNull(key))null else json.optString ( key )

    }
}
