package app.support2

import android.graphics.Bitmap
import androidx.compose.runtime.ActualAndroid_androidKt
import androidx.compose.runtime.i0_2
import bitmap.cache.BitmapCache
import coil.memory.MemoryCache
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.measurement.internal.I_2
import io.sentry.s1_2
import java.util.concurrent.ConcurrentSkipListMap
import kotlinx.coroutines.E_2
import numbers.BridgeProvider

/**
 * The cache methods store nothing: get always returns null, and set and trimMemory do nothing.
 */
class HelperUtils(@JvmField val kind: Int) : IframeSettings, BridgeProvider, BitmapCache, I_2 {
    override fun trimMemory(level: Int) {}

    override fun get(key: MemoryCache.Key): MemoryCache.Value? = null

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int) {}

    override fun create(): Any = ConcurrentSkipListMap<Any?, Any?>()

    /**
     * Kind 10 returns i() narrowed to Int. Every other kind returns d0().
     */
    override fun zza(): Any? = if (kind == 10) {
        (m4_2.b.get() as p4_2).i().toInt()
    } else {
        (m4_2.b.get() as p4_2).d0()
    }

    companion object {
        @JvmStatic
        fun registerIntegrationName(clazz: Class<*>) {
            // replace removes each word wherever it occurs. For example, "SentryOkHttpInterceptor"
            // becomes "OkHttp".
            s1_2.c().a(
                clazz.simpleName.replace("Sentry", "").replace("Integration", "")
                    .replace("Interceptor", "").replace("EventProcessor", "")
            )
        }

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
        fun createSequence(block: Function2<*, *, *>): kotlin.sequences.i_2<Any?> {
            val iterator = kotlin.sequences.i_2<Any?>()
            iterator.d = E_2.b(block, iterator, iterator)
            return iterator
        }

        @JvmStatic
        fun dotProductAt(i: Int, j: Int, array1: FloatArray, array2: FloatArray): Float {
            val array1_0 = i * 4
            val array2_0 = j
            return array1[array1_0] * array2[array2_0] + array1[array1_0 + 1] * array2[array2_0 + 4] + array1[array1_0 + 2] * array2[array2_0 + 8] + array1[array1_0 + 3] * array2[array2_0 + 12]
        }

        @JvmStatic
        fun createFloatState(float: Float): i0_2 {
            // Read for its side effect of initialising the class, as before.
            val marker = ActualAndroid_androidKt.b
            return i0_2(float)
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
