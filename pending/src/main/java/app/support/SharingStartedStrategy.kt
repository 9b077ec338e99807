package app.support

import android.os.Parcel
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.E5_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.play_billing.s0_2
import com.google.android.gms.measurement.internal.I_2
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.ErrorGlobalTypes
import games.my.cloud.base.GlobalScreenActions
import games.my.cloud.base.exception.NoRegException
import java.io.InputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.ceil
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import okio.buffer
import okio.source
import pooling.PoolingContainerListenerHolder
import retrofit2.HttpException
import timber.log.Timber

/**
 * Start strategy that starts a shared coroutine immediately and never stops it;
 * also supplies measurement flag values selected by [kind].
 */
class SharingStartedStrategy(@JvmField val kind: Int) : I_2, SharingStarted {
    /**
     * Emits START once and never STOP, so the subscription count is ignored.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flowOf(SharingCommand.START)

    /**
     * Only kind 13 has its own name; other kinds use the default object string.
     */
    override fun toString(): String = when (kind) {
        13 -> "SharingStarted.Eagerly"
        else -> super.toString()
    }

    override fun zza(): Any? = when (kind) {
        6 -> (m4_2.b.get() as p4_2).a0().toInt()
        7 -> (m4_2.b.get() as p4_2).o()
        else -> (B5_2.b.get() as E5_2).n()
    }
}

/**
 * Builds a synthetic stack frame marking a coroutine boundary.
 */
fun artificialFrame(name: String, exception: Exception): StackTraceElement {
    // Takes file and line from the exception's top frame, so an exception with an empty stack
    // trace throws here.
    val element = exception.stackTrace[0]
    return StackTraceElement("_COROUTINE.$name", "_", element.fileName, element.lineNumber)
}

fun View.playAnimation(animRes: Int) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    startAnimation(animation)
    animation.fillAfter = true
}

/**
 * Notifies the pooling listeners of this view and all its descendants, newest listener first.
 */
fun View.releasePoolingContainer() {
    // allViews includes this view itself as well as every descendant.
    for (child in allViews) {
        val listeners = child.poolingContainerListenerHolder().listeners
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }
}

fun checkElementsNotNull(length: Int, array: Array<Any?>) {
    // Only the first length elements are checked; the thrown message names the first null index.
    for (i in 0 until length) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

fun composeAnnotations(first: Annotations, second: Annotations): Annotations {
    // Returns the non-empty side directly instead of wrapping it in a composite.
    if (first.isEmpty()) return second
    if (second.isEmpty()) return first
    return CompositeAnnotations(first, second)
}

/**
 * Formats an amount in rubles with a comma decimal separator and thin-space grouping.
 */
fun formatRubles(decimal: BigDecimal?): String {
    // A null amount yields an empty string, without the currency sign.
    if (decimal == null) return ""
    val symbols = DecimalFormatSymbols.getInstance()
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '\u2009'
    // At most two fraction digits are kept, and none when the value is whole: 1234.5 gives "1
    // 234,50 ₽", 1234 gives "1 234 ₽".
    var formatted = DecimalFormat("###,###.##", symbols).format(decimal)
    if (formatted.contains(',')) {
        val whole = formatted.substringBefore(',')
        val fraction = formatted.substringAfter(',')
        // A single fraction digit is padded to two
        formatted = whole + "," + (if (fraction.length == 1) fraction + "0" else fraction)
    }
    return "$formatted \u20bd"
}

private fun View.poolingContainerListenerHolder(): PoolingContainerListenerHolder {
    // The holder is created on first use and kept in the view's tag, so listeners added earlier
    // stay attached to the view.
    var holder = getTag(2131428632) as PoolingContainerListenerHolder?
    if (holder == null) {
        holder = PoolingContainerListenerHolder()
        setTag(2131428632, holder)
    }
    return holder
}

fun Fragment.handleError(e: Throwable, eventRepeat: BaseViewModel) {
    Timber.c(e)
    // The registration check comes first and returns, so a missing registration never reaches the
    // error UI below.
    if (e is NoRegException) {
        (activity as? GlobalScreenActions)?.registerUser()
        return
    }
    // HTTP 410 forces an update instead of showing any error.
    if (e is HttpException && e.code() == 410) {
        eventRepeat.forceUpdate()
    } else if (eventRepeat.hasRepeatableEvent()) {
        (activity as? GlobalScreenActions)?.showGlobalError(ErrorGlobalTypes.NETWORK, onRetry = eventRepeat::repeatLast)
    } else {
        // The toast shows the exception message as is, even when it is null.
        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
}

fun hasLinks(string: AnnotatedString): Boolean = string.hasLinkAnnotations(0, string.text.length)

/**
 * Closing the buffered source and the stream both happen, even when reading fails.
 */
fun readText(stream: InputStream): String =
    stream.use { it.source().buffer().use { source -> source.readString(Charsets.UTF_8) } }

/**
 * Rounds up the first number found in the text, keeping the text around it.
 */
fun String.roundUpPrice(): String {
    // Only the first run of number characters is rounded; later numbers are kept as they are.
    var start = -1
    var end = -1
    for (i in 0 until length) {
        val c = this[i]
        // A space or no-break space counts as part of the number only between two digits, so "1
        // 234,5" is read as one number.
        val betweenDigits = i > 0 && i < length - 1 && this[i - 1].isDigit() && this[i + 1].isDigit()
        val isNumberPart = c.isDigit() || c == '.' || c == ',' ||
            (c == ' ' && betweenDigits) || (c == '\u00a0' && betweenDigits)
        if (!isNumberPart) {
            if (start >= 0 && end == -1) {
                end = i
            }
        } else if (start == -1) {
            start = i
        }
    }
    if (start >= 0 && end == -1) {
        end = length
    }
    if (start >= 0 && end >= 0) {
        val number = substring(start, end)
        // The comma is read as the decimal point, so "от 99,50 ₽" becomes "от 100 ₽" and "1 234,5"
        // becomes "1235".
        val rounded = ceil(
            number.replace(',', '.').replace(" ", "").replace("\u00a0", "").toDouble()
        ).toInt().toString()
        return if (start == 0) {
            rounded + substring(end)
        } else {
            substring(0, start) + rounded + substring(end)
        }
    }
    return this
}

fun writeSizeAndIterate(parcel: Parcel, list: List<*>): Iterator<*> {
    // The size is written before any element, so the reader knows how many to expect.
    parcel.writeInt(list.size)
    return list.iterator()
}

/**
 * Decodes a four-byte UTF-8 sequence into a surrogate pair.
 */
@Throws(s0_2::class)
fun handleFourBytes(first: Byte, second: Byte, third: Byte, fourth: Byte, output: CharArray, position: Int) {
    // Rejects a non-trailing second, third or fourth byte, and uses the lead byte's low bits with
    // the second byte to reject overlong forms and code points above U+10FFFF.
    if (isNotTrailingByte(second) || (second + 112 + (first.toInt() shl 28)) shr 30 != 0 ||
        isNotTrailingByte(third) || isNotTrailingByte(fourth)
    ) {
        throw s0_2.a()
    }
    val codePoint = ((first.toInt() and 7) shl 18) or ((second.toInt() and 0x3f) shl 12) or
        ((third.toInt() and 0x3f) shl 6) or (fourth.toInt() and 0x3f)
    // 55232 is 0xD800 minus 0x10000 shifted right by 10, so U+1F600 gives high surrogate 0xD83D;
    // the low surrogate below adds 0xDC00 (56320) to the low 10 bits.
    output[position] = ((codePoint ushr 10) + 55232).toChar()
    output[position + 1] = ((codePoint and 0x3ff) + 56320).toChar()
}

/**
 * Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates.
 */
@Throws(s0_2::class)
fun handleThreeBytes(first: Byte, second: Byte, third: Byte, output: CharArray, position: Int) {
    if (!isNotTrailingByte(second)) {
        // Lead byte 0xE0 (-32) needs a second byte of at least 0xA0 (-96), otherwise the form is
        // overlong.
        if (first.toInt() == -32 && second < -96) {
            throw s0_2.a()
        }
        // Lead byte 0xED (-19) with a second byte of 0xA0 or more would encode a UTF-16 surrogate,
        // which UTF-8 forbids.
        if (first.toInt() == -19 && second >= -96) {
            throw s0_2.a()
        }
        if (!isNotTrailingByte(third)) {
            output[position] = (((first.toInt() and 0xf) shl 12) or ((second.toInt() and 0x3f) shl 6) or
                (third.toInt() and 0x3f)).toChar()
            return
        }
    }
    throw s0_2.a()
}

/**
 * Decodes a two-byte UTF-8 sequence, rejecting overlong forms.
 */
@Throws(s0_2::class)
fun handleTwoBytes(first: Byte, second: Byte, output: CharArray, position: Int) {
    // Lead bytes 0xC0 and 0xC1 (below -62) can only produce overlong encodings.
    if (first < -62 || isNotTrailingByte(second)) {
        throw s0_2.a()
    }
    output[position] = (((first.toInt() and 0x1f) shl 6) or (second.toInt() and 0x3f)).toChar()
}

fun isOneByte(b: Byte): Boolean = b >= 0

/**
 * Trailing bytes are 0x80..0xBF, which are -128..-65 as signed bytes.
 */
fun isNotTrailingByte(b: Byte): Boolean = b > -65
