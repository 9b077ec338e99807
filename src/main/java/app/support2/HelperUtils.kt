package app.support2

/**
 * Small shared helpers: class checks, identity text, a 4x4 matrix product term, throws, JSON
 * reads and the main-thread check. (Its other roles were library code that reads those
 * libraries' private parts: coil's empty weak memory cache, Play services' measurement flags,
 * Sentry's integration registry, the Kotlin sequence builder and Compose's float state; those
 * libraries hold them.)
 */
class HelperUtils(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun isSameClass(other: Any, other1: Any) = (other.javaClass == other1.javaClass)

        @JvmStatic
        fun appendIdentity(other: Any?, other1: StringBuilder) {
            if (other == null) {
                other1.append("null")
            } else {
                // Anonymous classes have an empty simpleName. The fallback takes the binary name
                // after the last dot, so "a.b.Outer$1" gives "Outer$1".
                val simpleName = other.javaClass.simpleName
                other1.append(
                    if (simpleName.isNotEmpty()) {
                        simpleName
                    } else {
                        val name = other.javaClass.name
                        val indexOf = name.lastIndexOf('.')
                        if (indexOf > 0) {
                            name.substring(indexOf + 1)
                        } else {
                            name
                        }
                    }
                ).append('{').append(Integer.toHexString(System.identityHashCode(other)))
            }
        }

        @JvmStatic
        fun dotProductAt(i: Int, j: Int, array1: FloatArray, array2: FloatArray): Float {
            val array1_0 = i * 4
            val array2_0 = j
            return array1[array1_0] * array2[array2_0] + array1[array1_0 + 1] * array2[array2_0 + 4] + array1[array1_0 + 2] * array2[array2_0 + 8] + array1[array1_0 + 3] * array2[array2_0 + 12]
        }

        @JvmStatic
        fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

        @JvmStatic
        fun throwIllegalStateMessage(message: String): Nothing = throw IllegalStateException(message)

        @JvmStatic
        fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

        @JvmStatic
        fun fromJson2(json: String, classOfT: Class<*>): Any = com.google.gson.Gson().fromJson(json, classOfT)

        @JvmStatic
        fun isMainThread() = (android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
    }
}
