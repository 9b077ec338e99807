package app.support

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.ErrorGlobalTypes
import games.my.cloud.base.GlobalScreenActions
import games.my.cloud.base.exception.NoRegException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.ceil
import retrofit2.HttpException
import timber.log.Timber

/*
 * The app's view, price and load-error helpers. (The rest of this file was library code: the
 * SharingStartedStrategy class is kotlinx-coroutines' SharingStarted.Eagerly merged with Play
 * services' measurement flags, and the coroutine stack frame, pooling-container release, array
 * null check, kotlin-reflect annotations, Compose link check, stream read, parcel list write and
 * protobuf's UTF-8 decoding are those libraries' own; they hold them.)
 */

fun View.playAnimation(animRes: Int) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    startAnimation(animation)
    animation.fillAfter = true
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

fun Fragment.handleError(e: Throwable, eventRepeat: BaseViewModel<*>) {
    Timber.e(e)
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
        (activity as? GlobalScreenActions)?.showGlobalError(ErrorGlobalTypes.NETWORK, func = eventRepeat::repeatLast)
    } else {
        // The toast shows the exception message as is, even when it is null.
        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
}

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
        } else if (start == -1 && c.isDigit()) {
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
