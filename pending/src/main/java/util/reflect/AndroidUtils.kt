/*
 * Collects stateless helpers for theme color lookup, alpha arithmetic, Kotlin and Java class
 * conversion, Parcel and Bundle access, the last element of an integer progression, and coroutine
 * exception reporting. All of these live in the companion object and share no state.
 * getProgressionLastElement relies on the private differenceModulo and mod. The instance carries
 * only variant, which zza reads to choose between two calls.
 */
package util.reflect

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.compose.foundation.gestures.Orientation

import K4.b_2

import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.measurement.internal.I_2

import h5.o_2

import kotlin.coroutines.e_2
import kotlin.reflect.KClass

import kotlinx.coroutines.internal.g
import kotlinx.coroutines.internal.h_2

/**
 * variant is read only by zza: 5 selects U(), and any other value selects B().
 */
class AndroidUtils(@JvmField val variant: Int) : I_2, o_2 {

    companion object {
        @JvmStatic
        fun <T : Any> requireNonNull(obj: T?, message: String) {
            // Nothing is returned; the call either passes or throws with the given message.
            if (obj == null) throw NullPointerException(message)
        }

        @JvmStatic
        fun resolveThemeColor(attr: Int, view: View): Int {
            val context = view.context
            val resolveAttribute = b_2.c(view.context, attr, view.javaClass.canonicalName)
            val resourceId = resolveAttribute.resourceId
            // A nonzero resourceId is looked up again through i0.a_2.b_2.a with the view's
            // context; a zero one means the attribute's own data is returned as the color.
            return if (resourceId != 0) i0.a_2.b_2.a(context, resourceId) else resolveAttribute.data
        }

        @JvmStatic
        fun resolveThemeColorOrDefault(context: Context, attr: Int, @ColorInt defaultColor: Int): Int {
            // When b_2.a returns null, color stays null and defaultColor is returned.
            val color: Int? = b_2.a(context, attr)?.let { resolvedAttr ->
                val colorResourceId = resolvedAttr.resourceId
                if (colorResourceId != 0) i0.a_2.b_2.a(context, colorResourceId) else resolvedAttr.data
            }
            return color ?: defaultColor
        }

        @JvmStatic
        fun isDark(@ColorInt color: Int): Boolean =
            if (color == Color.TRANSPARENT) {
                false
            } else l0.a_2.d(color) < 0.5

        /** Applies [alpha] (0–255) to [color]'s own alpha. */
        @JvmStatic
        @ColorInt
        fun applyAlpha(@ColorInt color: Int, alpha: Int): Int =
            l0.a_2.h(color, Color.alpha(color) * alpha / 255)

        /** Multiplies [color]'s alpha channel by [opacity] (0–1), then composites onto [background]. */
        @JvmStatic
        @ColorInt
        fun withAlphaScale(@FloatRange(from = 0.0, to = 1.0) opacity: Float, @ColorInt background: Int, @ColorInt color: Int): Int {
            // The new alpha is rounded, not truncated: a source alpha of 200 at opacity 0.5 gives
            // round(100.0) = 100.
            val effectiveAlpha = l0.a_2.h(color, Math.round(Color.alpha(color) * opacity))
            return l0.a_2.f(effectiveAlpha, background)
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            // Identity comes first, so two nulls are equal; otherwise a non-null a decides through
            // its equals.
            return a === b || a != null && a == b
        }

        /**
         * Reads the annotation's Java annotationType and converts it to a KClass; the cast back to
         * KClass<out T> is unchecked.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        val <T : Annotation> T.kotlinAnnotationClass: KClass<out T>
            get() = toKClass((this as java.lang.annotation.Annotation).annotationType()) as KClass<out T>

        /**
         * For a primitive-backed class such as Int::class, this gives the primitive int class,
         * unlike toJavaObjectType.
         */
        @JvmStatic
        fun <T : Any> toJavaClass(kClass: KClass<T>): Class<T> = kClass.java

        /** Returns the boxed class for a primitive [kClass], otherwise its own class. */
        @JvmStatic
        fun <T : Any> toJavaObjectType(kClass: KClass<T>): Class<T> = kClass.javaObjectType

        /** Returns the primitive class for a boxed [kClass], or null if there is none. */
        @JvmStatic
        fun <T : Any> toJavaPrimitiveType(kClass: KClass<T>): Class<T>? = kClass.javaPrimitiveType

        @JvmStatic
        fun toKClass(type: Class<*>): KClass<*> = type.kotlin

        /** Returns the boxed class for a primitive [type], otherwise [type] itself. */
        @JvmStatic
        fun wrapPrimitive(type: Class<*>): Class<*> =
            when (type) {
                // Each primitive class maps to its wrapper, so int becomes java.lang.Integer, and
                // a class that is already a wrapper falls through unchanged.
                Int::class.javaPrimitiveType -> Int::class.javaObjectType
                Float::class.javaPrimitiveType -> Float::class.javaObjectType
                Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
                Double::class.javaPrimitiveType -> Double::class.javaObjectType
                Long::class.javaPrimitiveType -> Long::class.javaObjectType
                Char::class.javaPrimitiveType -> Char::class.javaObjectType
                Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
                Short::class.javaPrimitiveType -> Short::class.javaObjectType
                // The primitive void type maps to java.lang.Void.
                Void.TYPE -> Void::class.java
                else -> type
            }

        @JvmStatic
        fun readBoolean(parcel: Parcel): Boolean {
            // The call consumes one byte at the parcel's position, and any nonzero byte reads as
            // true.
            return parcel.readByte().toInt() != 0
        }

        @JvmStatic
        fun unpackOrientationSize(
            key: androidx.compose.foundation.lazy.grid.g,
            orientation: Orientation,
        ): Int {
            // Vertical keeps the low 32 bits of key.c(); horizontal shifts it right by 32 and
            // keeps what remains.
            return if (orientation == Orientation.Vertical) {
                (key.c().toLong() and 0xFFFFFFFFL).toInt()
            } else {
                (key.c() shr 32).toInt()
            }
        }

        @JvmStatic
        fun getBundleValue(
            bundle: Bundle,
            key: String,
            requiredClass: Class<*>,
            defaultValue: Any?
        ): Any? {
            // A missing key and a stored null both return defaultValue without any type check.
            val value = bundle[key] ?: return defaultValue
            // Subclasses and implementations of requiredClass are accepted; any other type throws
            // IllegalStateException naming the key and both classes.
            if (!requiredClass.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(
                    "Invalid conditional user property field type. '$key' " +
                            "expected [${requiredClass.canonicalName}] but was " +
                            "[${value.javaClass.canonicalName}]"
                )
            }
            return value
        }

        /**
         * Find and return the first Activity found by unwrapping the provided context.
         */
        @JvmStatic
        fun Context.findActivity(): Activity? {
            var context = this
            // The loop follows baseContext links and stops at the first Activity. If the chain
            // reaches a null or a non-wrapper context, the result is null.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return context as? Activity
        }

        @JvmStatic
        fun putBundleValue(bundle: Bundle, value: Any) {
            // Double and Long keep their types; anything else is stored as its toString, so Int 5
            // becomes the string "5". Every branch writes the same key, "value", replacing any
            // earlier entry.
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }

        /**
         * Writes the size of [value] to [dest] and returns an iterator over [value].
         */
        @JvmStatic
        fun <T> writeSizeAndIterate(dest: Parcel, value: List<T>): Iterator<T> {
            // Only the count is written here; no element is written to dest.
            dest.writeInt(value.size)
            return value.iterator()
        }

        /**
         * Returns the last element of the progression from [start] towards [end] with the given [step].
         */
        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int =
            when {
                // A start at or past end returns end. Otherwise end moves back to the last
                // reachable value: start 0, end 10, step 3 gives differenceModulo(10, 0, 3) = 1,
                // so the result is 9.
                step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
                // This mirrors the positive case with the step negated: start 10, end 0, step -3
                // gives differenceModulo(10, 0, 3) = 1, so the result is 1, matching 10, 7, 4, 1.
                step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
                else -> throw IllegalArgumentException("Step is zero.")
            }

        /**
         * Returns (a - b) mod c in [0, c). Each operand is reduced first, so ac - bc stays within
         * (-c, c) and cannot overflow even for extreme a and b.
         */
        private fun differenceModulo(a: Int, b: Int, c: Int): Int {
            val ac = mod(a, c)
            val bc = mod(b, c)
            return mod(ac - bc, c)
        }

        private fun mod(a: Int, b: Int): Int {
            val mod = a % b
            // Kotlin's % keeps the dividend's sign, so a negative remainder is shifted up by b:
            // mod(-1, 3) gives -1, then 2.
            return if (mod >= 0) mod else mod + b
        }

        @JvmStatic
        fun requireNonNullArgument(value: Any?, message: String) {
            // Unlike requireNonNull, a null here raises IllegalArgumentException.
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun handleCoroutineException(
            exception: Throwable,
            context: e_2,
        ) {
            // Every handler in g.a is tried, even after an earlier one fails. A handler that
            // throws is reported at once to the current thread's uncaught handler. If it rethrew
            // the same exception, that exception is reported as is; otherwise it is wrapped in a
            // RuntimeException with the original attached as suppressed.
            for (handler in g.a) {
                try {
                    handler.H0(exception, context)
                } catch (t: Throwable) {
                    val reported = if (exception === t) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                            addSuppressed(exception)
                        }
                    }
                    Thread.currentThread().apply {
                        uncaughtExceptionHandler.uncaughtException(this, reported)
                    }
                }
            }

            try {
                // Any failure while attaching h_2(context) is swallowed, so the final report below
                // still runs.
                exception.addSuppressed(h_2(context))
            } catch (_: Throwable) {
            }

            // After all handlers have run, the exception always reaches the current thread's
            // uncaught handler.
            Thread.currentThread().apply {
                uncaughtExceptionHandler.uncaughtException(this, exception)
            }
        }
    }

    override fun zza(): Any? =
        when (variant) {
            // If m4_2.b holds something other than a p4_2, the cast throws ClassCastException.
            5 -> (m4_2.b.get() as p4_2).U()
            else -> (m4_2.b.get() as p4_2).B()
        }
}
