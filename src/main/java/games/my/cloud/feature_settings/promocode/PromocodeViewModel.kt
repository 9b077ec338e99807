/*
 * Sends a promo code to the repository and turns each kind of result into LiveData for the screen.
 * Success outcomes become a PromocodeSuccessViewItem in succeed, and failure outcomes become a
 * message in humanError. The work runs inside launchCatching, and errorHandler turns any throwable
 * it receives into an Error one-time event. For hour grants, the plural text is parsed as HTML and
 * its first link is replaced by a TariffLinkSpan, whose click sends GoToCurrentTariff through this
 * view model's one-time events.
 */
package games.my.cloud.feature_settings.promocode

import android.content.res.Resources
import android.text.Html
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.URLSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import games.my.cloud.R
import games.my.cloud.base.BaseViewModel
import app.promocode.PromocodeRepository
import app.promocode.PromocodeResult

class PromocodeViewModel(
    private val promoCodeRepository: PromocodeRepository,
    private val resources: Resources,
) : BaseViewModel<PromocodeEvent>() {

    /**
     * Starts as null, meaning no success has been shown yet.
     */
    private val _succeed = MutableLiveData<PromocodeSuccessViewItem?>(null)
    val succeed: LiveData<PromocodeSuccessViewItem?> = _succeed

    private val _humanError = MutableLiveData<String?>()
    val humanError: LiveData<String?> = _humanError

    fun checkPromocode(code: String) {
        launchCatching {
            // Registers a retry event carrying the same code before the request. If usePromocode
            // throws, clearRepeatable below is never reached, so the retry stays registered.
            makeRepeatable(PromocodeEvent.CheckRetry(code))
            when (val result = promoCodeRepository.usePromocode(code)) {
                is PromocodeResult.Discount -> {
                    // Discount and SuccessMonthly both show the default icon and title with an
                    // empty description.
                    _succeed.setValue(
                        PromocodeSuccessViewItem(
                            description = SpannedString.valueOf(""),
                        )
                    )
                }
                is PromocodeResult.Empty -> {
                    // Empty gets the local error string, while Error and Other pass the
                    // repository's own text through unchanged.
                    _humanError.value = resources.getString(R.string.settings_activatePromo_error)
                }
                is PromocodeResult.Error -> {
                    _humanError.value = result.error
                }
                is PromocodeResult.Other -> {
                    _humanError.value = result.text
                }
                is PromocodeResult.SuccessHour -> {
                    // Integer division: a value of 150 gives 2, which both picks the plural form
                    // and fills its placeholder.
                    val hoursText = result.hours / 60
                    val totalText: String = resources.getQuantityString(
                        R.plurals.settings_activatePromo_success_hours,
                        hoursText,
                        hoursText,
                    )
                    // Flags 0 is the legacy HTML mode. Copying into a SpannableString makes the
                    // parsed spans removable.
                    val htmlText = Html.fromHtml(totalText, 0)
                    val spannableText = SpannableString(htmlText)
                    // Replace all formatting with a single non-underlined link to the current tariff
                    spannableText.getSpans(0, spannableText.length, URLSpan::class.java)
                        .getOrNull(0)?.let { urlSpan ->
                            val start = spannableText.getSpanStart(urlSpan)
                            val end = spannableText.getSpanEnd(urlSpan)
                            // Removes every span, the link included, after its range has been
                            // saved. Without any URLSpan, the parsed formatting is kept as is.
                            spannableText.getSpans(0, spannableText.length, Any::class.java)
                                .forEach { span ->
                                    spannableText.removeSpan(span)
                                }
                            spannableText.setSpan(TariffLinkSpan(this@PromocodeViewModel), start, end, 0)
                        }
                    _succeed.setValue(
                        PromocodeSuccessViewItem(description = spannableText)
                    )
                }
                is PromocodeResult.SuccessMonthly -> {
                    _succeed.setValue(
                        PromocodeSuccessViewItem(
                            description = SpannedString.valueOf(""),
                        )
                    )
                }
            }
            // Only reached when no branch above threw.
            clearRepeatable()
        }
    }

    /**
     * Null lets observers hide the error again.
     */
    fun clearError() {
        _humanError.value = null
    }

    /**
     * postValue lets this handler run off the main thread.
     */
    override val errorHandler: (Throwable) -> Unit = { error ->
        _oneTimeEvents.postValue(
            PromocodeEvent.Error(error)
        )
    }
}
