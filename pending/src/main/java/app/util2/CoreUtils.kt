package app.util2

import app.annotation.InvariantError
import app.annotation.TypeMarker
import app.bridge.BridgeProvider
import app.bytes.ByteSequence
import app.hashing.IntHashing
import app.util.HourTariff
import app.widget.IframeSettings

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.E5_2
import com.google.android.gms.internal.measurement.U4_2
import com.google.android.gms.internal.measurement.V4_2
import com.google.android.gms.internal.measurement.n5_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.internal.play_billing.o0_2
import com.google.android.gms.measurement.internal.I_2

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Collections
import java.util.LinkedHashMap

import okhttp3.Dns

class CoreUtils(private val kind: Int) : BridgeProvider, o0_2, I_2, Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            // Reported as UnknownHostException because callers of this lookup expect that type for
            // a failed resolution, not a NullPointerException.
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(e) }
        }
    }

    override fun newMap(): Any {
        // Insertion order is kept.
        return LinkedHashMap<Any, Any>()
    }

    override fun zza(): Any? {
        // Any kind other than 9 or 10 falls to the last branch.
        return when (kind) {
            9 -> (V4_2.b.get() as U4_2).zza()
            10 -> (o5_2.b.get() as n5_2).zza()
            else -> (B5_2.b.get() as E5_2).m()
        }
    }

    companion object {

        @JvmStatic
        fun extractBits(i: Int, length: Int): Int {
            // Parsed as (i shr length) and 0x1f, giving five bits: i = 992, length = 5 gives 31.
            return i shr length and 0x1f
        }

        /**
         * Escapes the bytes C-style; other non-printable bytes become a backslash and three octal digits.
         */
        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            // Sized for the unescaped case; escapes grow it.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.byteAt(i)
                when (b) {
                    0x5C.toByte() -> builder.append("\\\\")
                    0x27.toByte() -> builder.append("\\'")
                    0x22.toByte() -> builder.append("\\\"")
                    0x0A.toByte() -> builder.append("\\n")
                    0x07.toByte() -> builder.append("\\a")
                    0x08.toByte() -> builder.append("\\b")
                    0x0C.toByte() -> builder.append("\\f")
                    0x0D.toByte() -> builder.append("\\r")
                    0x09.toByte() -> builder.append("\\t")
                    0x0B.toByte() -> builder.append("\\v")
                    else -> if (b >= 0x20.toByte() && b <= 0x7E.toByte()) {
                        builder.append(b.toInt().toChar())
                    } else {
                        builder.append('\\')
					// Three octal digits of the low eight bits, e.g. byte 0x80 becomes \200 and
					// 0x7F becomes \177.
					builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
					builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
					builder.append(((b.toInt() and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun hashCombine(hash: Int, addend: Int): Int {
            val hash2 = IntHashing.combine(hash, addend, 31)
            return hash2
        }

        @JvmStatic
        fun removeAt(index: Int, arr: Array<Any?>): Array<Any?> {
            // index must lie in 0 until arr.size; an empty array fails here.
            val newArr = arrayOfNulls<Any?>(arr.size - 1)
            arr.copyInto(newArr, 0, 0, index)
            arr.copyInto(newArr, index, index + 1, arr.size)
            return newArr
        }

        @JvmStatic
        fun insertPair(arr: Array<Any?>, idx: Int, key: Any?, value: Any?): Array<Any?> {
            // idx may range from 0 to arr.size inclusive; key and value land at idx and idx + 1.
            val newArr = arrayOfNulls<Any?>(arr.size + 2)
            arr.copyInto(newArr, 0, 0, idx)
            arr.copyInto(newArr, idx + 2, idx, arr.size)
            newArr[idx] = key
            newArr[idx + 1] = value
            return newArr
        }

        @JvmStatic
        fun removePair(idx: Int, arr: Array<Any?>): Array<Any?> {
            // Removes the key and value at idx and idx + 1; idx + 2 must not exceed arr.size.
            val newArr = arrayOfNulls<Any?>(arr.size - 2)
            arr.copyInto(newArr, 0, 0, idx)
            arr.copyInto(newArr, idx, idx + 2, arr.size)
            return newArr
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            return try {
                // false keeps the class's static initializer from running; only a missing class
                // maps to null, and other errors propagate.
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        @JvmStatic
        fun unwrapPrimitiveField(value: Any?): Any? {
            if (value == null) return value
            val isPrimitiveWrapper = value.javaClass.annotations.any { annotation ->
                annotation is TypeMarker
            }
            return if (isPrimitiveWrapper) {
                // Takes the first declared primitive field; a marked class without one throws
                // NoSuchElementException.
                val primitiveField = value.javaClass.declaredFields.first { field ->
                    field.type.isPrimitive
                }
                val field = value.javaClass.getDeclaredField(primitiveField.name)
                field.isAccessible = true
                field.get(value)
            } else {
                value
            }
        }

        @JvmStatic
        fun getPreviewParameterValues(
            parameterIndex: Int,
            previewParameterProviderClass: Class<*>?
        ): Array<Any?> {
            if (previewParameterProviderClass == null) return emptyArray()

            try {
                // Requires a no-argument constructor; it is made accessible so a private one works
                // too.
                val provider = (previewParameterProviderClass.constructors.singleOrNull {
                    it.parameterTypes.isEmpty()
                } ?: throw IllegalArgumentException("PreviewParameterProvider constructor can not have parameters"))
                    .apply {
                        isAccessible = true
                    }.newInstance() as PreviewParameterProvider<*>

                // A negative index returns every value; if count exceeds the sequence length,
                // next() throws.
                return if (parameterIndex < 0) {
                    val values = provider.values
                    val count = provider.count
                    val iterator = values.iterator()
                    Array(count) {
                        iterator.next()
                    }
                } else {
                    // A single value comes back as a one-element array after primitive unwrapping.
                    provider.values.elementAt(parameterIndex)
                        .wrapAsList()
                        .map { unwrapPrimitiveField(it) }
                        .toTypedArray()
                }
            } catch (e: InvariantError) {
                throw IllegalStateException(
                    "Deploying Compose Previews with PreviewParameterProvider arguments " +
                            "requires adding a dependency to the kotlin-reflect library.\n" +
                            "Consider adding 'debugImplementation \"org.jetbrains.kotlin:kotlin-reflect:" +
                            "\$kotlin_version\"' to the module's build.gradle."
                )
            }
        }

        @JvmStatic
        fun Any?.wrapAsList(): List<Any?> = Collections.singletonList(this)

        @JvmStatic
        fun throwNotNullArgument(i: Int) {
            // Always throws. Example: i = 5 names parameter 'subtype' of assertSubtype; i = 0
            // names 'a' of assertEqualTypes.
            val stringId = when (i) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            val format = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                stringId,
                "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl",
                when (i) {
                    3, 4 -> "assertEqualTypeConstructors"
                    5, 6, 7 -> "assertSubtype"
                    8, 9 -> "capture"
                    10, 11 -> "noCorrespondingSupertype"
                    else -> "assertEqualTypes"
                }
            )
            throw IllegalArgumentException(format)
        }

        /**
         * Sets [what] over the range, first removing spans of the same class with the same range and flags.
         */
        @JvmStatic
        fun SpannableStringBuilder.setUniqueSpan(
            what: Any,
            start: Int,
            end: Int
        ) {
            // getSpans also returns merely overlapping spans; only those with the exact range and
            // flags are removed, so repeated calls do not stack duplicates.
            for (span in this.getSpans(start, end, what.javaClass)) {
                if (this.getSpanStart(span) == start &&
                    this.getSpanEnd(span) == end &&
                    this.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    this.removeSpan(span)
                }
            }
            this.setSpan(
                what,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        @JvmStatic
        fun LifecycleOwner.asLifecycleFlow(): LifecycleCoroutineScope =
            this.lifecycle.coroutineScope

        @JvmStatic
        infix fun TextView.setTextOrHide(value: CharSequence?) {
            // Null or empty hides with GONE and leaves the previous text in place.
            if (value.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = value
            }
        }

        @JvmStatic
        fun TextView.asIframeSettings(): IframeSettings = IframeSettings(this)

        /**
         * Compares two nullable values; null sorts before any non-null value.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        infix fun Comparable<*>?.compareNullable(comparable: Comparable<*>?): Int = when {
            // Identity first, so two nulls compare as 0; null against 3 gives -1. Mismatched types
            // throw ClassCastException at the cast.
            this === comparable -> 0
            this == null -> -1
            comparable == null -> 1
            else -> (this as Comparable<Any>).compareTo(comparable)
        }

        /**
         * Marks the builder read-only and returns it, or the shared empty instance when it holds no elements.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <E> toImmutableList(builder: List<E>): HourTariff<E> {
            // Any other list type throws ClassCastException here.
            val list = builder as HourTariff<E>
            if (list.root != null) {
                throw IllegalStateException()
            }
            // Runs before the read-only flag is set, so it sees the list's prior state.
            list.checkIsMutable()
            list.isReadOnly = true
            // An empty builder is not returned; callers get the shared empty instance instead.
            return if (list.length > 0) list else HourTariff.EMPTY as HourTariff<E>
        }
    }
}
