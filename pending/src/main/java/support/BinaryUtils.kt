package support

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.compose.animation.core.Transition
import app.ui.theme.resolveThemeColor
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.j4
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.measurement.internal.I_2
import com.google.common.collect.H0_2
import com.google.common.collect.h0_2
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.SortedSet
import kotlin.reflect.jvm.internal.impl.builtins.k_2
import kotlin.reflect.jvm.internal.impl.descriptors.Q_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.f_2
import kotlin.reflect.jvm.internal.impl.resolve.h_2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.v_2
import ru.evlatix.common.binderhelper.BinderHelperImpl
import ru.evlatix.common.binderhelper.CachedBinderHelperImpl

public class BinaryUtils(val kind: Int) : I_2 {

    /** Returns the value selected by [kind]. */
    override fun zza(): Any {
        // Kinds 4 and 5 have their own sources. Every other kind reads D().
        return when (kind) {
            4 -> (g4_2.b.get() as j4).zza()
            5 -> (m4_2.b.get() as p4_2).C().toInt()
            else -> (m4_2.b.get() as p4_2).D().toInt()
        }
    }

    companion object {
        /**
         * @param array one or more byte arrays.
         * @return a new byte array containing the concatenated contents of all the input {@code byte} arrays.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concat(vararg array: ByteArray): ByteArray {
            var totalLength = 0
            for (a in array) {
                // Written as a subtraction so the check cannot overflow. With sizes 3 and 5 the
                // result is 8 bytes. No arrays gives an empty result.
                if (totalLength > Int.MAX_VALUE - a.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalLength += a.size
            }
            val res = ByteArray(totalLength)
            var pos = 0
            for (a in array) {
                System.arraycopy(a, 0, res, pos, a.size)
                pos += a.size
            }
            return res
        }
    }
}

public fun <T : Enum<T>> enumEntriesOf(entries: Array<out T>): EnumEntries<T> {
    return EnumEntriesList(entries)
}

/** Compares two arrays in time independent of where they differ; null never matches. */
fun equal(x: ByteArray?, y: ByteArray?): Boolean {
    if (x == null || y == null) {
        return false
    }
    if (x.size != y.size) {
        return false
    }
    // Differences are OR-ed together and checked once after the loop, so every byte is read
    // wherever the first mismatch is. Only a length mismatch returns early.
    var result = 0
    for (i in x.indices) {
        result = result or (x[i].toInt() xor y[i].toInt())
    }
    return result == 0
}

fun hasSameComparator(elements: Iterable<*>, comparator: Comparator<*>): Boolean {
    val elementsComparator: Comparator<*>?
    if (elements is SortedSet<*>) {
        // A SortedSet with no comparator is treated as using h0_2.a.
        elementsComparator = elements.comparator() ?: h0_2.a
    } else {
        // Any other Iterable that is not an H0_2 never counts as matching.
        if (elements !is H0_2<*>) {
            return false
        }
        elementsComparator = elements.comparator()
    }
    // Compared with equals, so two equal comparators that are different objects still match.
    return comparator == elementsComparator
}

/** Colors the first occurrence of [textInSpan] inside [text]. */
fun highlightText(context: Context, text: String, textInSpan: String): SpannableString {
    val string = SpannableString(text)
    val start = text.indexOf(textInSpan)
    val end = textInSpan.length + start
    // An empty textInSpan is found at 0 and gets a zero-length span. The end computed above is
    // only used when a match exists.
    if (start == -1) {
        return string
    }
    string.setSpan(ForegroundColorSpan(resolveThemeColor(context, 2130970612)), start, end, 33)
    return string
}

fun Transition<*>.transitionInfo() = androidx.compose.ui.tooling.animation.c_2(this)

fun isBuiltinSubtype(type: v_2): Boolean {
    val classifier: f_2? = type.u0().a()
    if (classifier == null || (!h_2.b(classifier) || !h_2.e(classifier)
                || kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.c_2.g(classifier as d_2) == k_2.h) && !h_2.g(type)) {
        val declarationDescriptor = type.u0().a() as? Q_2
        // Falls back to the type that TypeUtilsKt.h gives for a Q_2 classifier, recursing until a
        // check passes or no Q_2 is left.
        if (declarationDescriptor == null || !isBuiltinSubtype(TypeUtilsKt.h(declarationDescriptor))) {
            return false
        }
    }
    return true
}

fun Parcel.writeBoolean(value: Boolean) {
    // Writes flag 1 and then 1 or 0, the same layout a present nullable Boolean uses in the
    // parcels below.
    writeInt(1)
    writeInt(if (value) 1 else 0)
}

fun xor(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
    // Reads advance x and y, and writes advance output, each by length. A length of 0 changes
    // nothing.
    if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }
    for (i in 0 until length) {
        output.put((x.get().toInt() xor y.get().toInt()).toByte())
    }
}

fun xor(x: ByteArray, xOffset: Int, yOffset: Int, y: ByteArray, length: Int): ByteArray {
    // The offsets are compared against size minus length, so adding an offset to length can never
    // overflow.
    if (length < 0 || x.size - length < xOffset || y.size - length < yOffset) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }
    val result = ByteArray(length)
    for (i in 0 until length) {
        result[i] = (x[i + xOffset].toInt() xor y[i + yOffset].toInt()).toByte()
    }
    return result
}

fun xor(x: ByteArray, y: ByteArray): ByteArray {
    // The result has the same length as x and y.
    if (x.size != y.size) {
        throw IllegalArgumentException("The lengths of x and y should match.")
    }
    return xor(x, 0, 0, y, x.size)
}

/** True unless the byte is a UTF-8 continuation byte. */
fun isNotTrailingByte(b: Byte): Boolean {
    // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything above -65 is
    // not one.
    return b > -65
}

/**
 * The same tag is used for both the inner helper's logger and the caching wrapper's logger.
 */
fun <T> binderHelper(context: Context, intent: Intent?, tag: String?, getBinding: (IBinder) -> T) = CachedBinderHelperImpl(
    BinderHelperImpl(context, intent, ru.evlatix.common.logger.b_2.a_2.a(tag), getBinding),
    ru.evlatix.common.logger.b_2.a_2.a(tag)
)
