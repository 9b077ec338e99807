/*
 * Gathers precondition checks that throw IllegalArgumentException, IllegalStateException,
 * IndexOutOfBoundsException or NullPointerException with formatted messages, plus helpers for a
 * domain list, font density and font construction, appending values to an Appendable,
 * list-to-JSONArray conversion and the JVM erasure of reflected types. The only shared state is
 * the volatile defaultDomain, which getTrustedDomains reads on each call. computeErasure and
 * computeErasureOfType call each other, recursing through upper bounds until a class is reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.client.connection

import android.content.Context
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import com.google.common.base.Strings
import com.vk.core.util.JsonConvertible
import common.LinearFontConverter
import common.ScaledDensity
import helpers.ComposeNodeHelper
import org.json.JSONArray
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

object Checks : DomainProvider {

    /**
     * Volatile so that a write on one thread is seen by later getTrustedDomains calls on other
     * threads.
     */
    @Volatile
    var defaultDomain = "vk.com"

    fun getTrustedDomains(): ArrayList<String> = arrayListOf(
        "vk.com", "vk.ru"
    ).also { list ->
        val current = defaultDomain
        // The current value is read once into a local, so the check and the append use the same
        // value. It is appended only when it matches neither fixed entry: "vk.ru" leaves two
        // entries, while any other value makes three.
        if (list.all { it != current }) list += current
    }

    fun createDensity(context: Context): ScaledDensity {
        val fontScale = context.resources.configuration.fontScale
        // When the factory has no converter for this scale, a linear converter with the same scale
        // is used instead.
        return ScaledDensity(
            density = context.resources.displayMetrics.density,
            fontScale = fontScale,
            fontScaleConverter = FontScaleConverterFactory.forScale(fontScale)
                ?: LinearFontConverter(fontScale)
        )
    }

    /**
     * Builds a font from resource id highInt with the given weight and FontStyle(lowInt), loaded
     * blocking and with empty variation settings.
     */
    @OptIn(ExperimentalTextApi::class)
    fun createFontStyle(
        highInt: Int,
        weight: FontWeight,
        lowInt: Int,
    ): Font = Font(
        highInt, weight, FontStyle(lowInt), FontLoadingStrategy.Blocking, FontVariation.Settings()
    )

    fun appendTo(appendable: Appendable, o: Any?, function: ((Any?) -> CharSequence?)?) {
        // A non-null function takes priority, and its result, possibly null, is appended.
        // Otherwise null and CharSequence values are appended as they are, a Char as a single
        // character, and anything else through toString.
        function?.let { appendable.append(it.invoke(o)) } ?: when (o) {
            null, is CharSequence -> appendable.append(o as CharSequence?)
            is Char -> appendable.append(o)
            else -> appendable.append(o.toString())
        }
    }

    fun checkArgument(z: Boolean) {
        if (!z) {
            throw IllegalArgumentException()
        }
    }

    fun checkArgumentMessage(z: Boolean, str: String?) {
        if (!z) {
            // A null message becomes the text "null" through toString.
            throw IllegalArgumentException(str.toString())
        }
    }

    fun checkElementIndex(index: Int, size: Int) {
        // Valid indexes run from 0 to size - 1: size 3 accepts 0..2 and rejects 3.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException()
        }
    }

    fun checkNotNull(o: Any?) {
        // The !! throws NullPointerException when o is null; reading javaClass has no other
        // effect.
        o!!.javaClass
    }

    fun checkNotNullMessage(obj: Any?, str: String?) {
        if (obj == null) {
            throw NullPointerException(str)
        }
    }

    fun checkParallelism(i: Int) {
        if (i < 1) {
            // Zero and negative levels fail, and the message comes from ComposeNodeHelper.describe
            // given the value and a prefix.
            throw IllegalArgumentException(ComposeNodeHelper.describe(i, "Expected positive parallelism level, but got "))
        }
    }

    fun checkState(str: String?, z: Boolean) {
        if (!z) {
            throw IllegalStateException(str.toString())
        }
    }

    fun checkState(z: Boolean) {
        if (!z) {
            throw IllegalStateException()
        }
    }

    fun checkStateNotNull(obj: Any?) {
        if (obj == null) {
            throw IllegalStateException()
        }
    }

    fun toJsonArray(list: List<*>): JSONArray {
        val array = JSONArray()
        for (item in list) {
            if (item is JsonConvertible) {
                array.put(item.toJSONObject())
            } else {
                array.put(item)
            }
        }
        return array
    }

    fun checkElementBounds(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            // The message is chosen in order: a negative index is reported first; otherwise a
            // negative size throws IllegalArgumentException instead; otherwise index >= size.
            // Index 5 with size 3 gives "index (5) must be less than size (3)".
            throw IndexOutOfBoundsException(if (index < 0) Strings.lenientFormat("%s (%s) must not be negative", "index", index) else if (size < 0) throw IllegalArgumentException(ComposeNodeHelper.describe(size, "negative size: ")) else Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size))
        }
    }

    /**
     * Only builds a message; the caller decides the index is bad. A negative index is reported
     * before size is checked, so a negative size throws only when the index is not negative.
     */
    fun badPositionIndex(index: Int, size: Int, desc: String): String? {
        return if (index < 0) {
            Strings.lenientFormat("%s (%s) must not be negative", desc, index)
        } else if (size < 0) {
            throw IllegalArgumentException(ComposeNodeHelper.describe(size, "negative size: "))
        } else {
            Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // The first bound outside 0..size is reported, start before end. If both lie inside,
            // the failure must be end < start: start 4, end 2, size 5 gives "end index (2) must
            // not be less than start index (4)".
            throw IndexOutOfBoundsException(if (start < 0 || start > size) badPositionIndex(start, size, "start index") else if (end < 0 || end > size) badPositionIndex(end, size, "end index") else Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start))
        }
    }

    fun KType.computeErasure(): KClass<*> {
        // A type with no classifier has no erasure and throws.
        return classifier?.computeErasureOfType()
            ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

    fun KClassifier.computeErasureOfType(): KClass<*> = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // A type parameter erases to the erasure of one of its upper bounds, recursing when
            // that bound is itself a type parameter.
            val bounds = upperBounds
            // Prefer a bound that is a class rather than an interface or annotation
            (bounds.firstOrNull {
                // Each bound is cast to KTypeImpl to reach its descriptor. A bound whose
                // declaration is not a ClassDescriptor, such as a type parameter, is not preferred
                // here.
                val descriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: bounds.firstOrNull())
                ?.computeErasure()
                ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
}
