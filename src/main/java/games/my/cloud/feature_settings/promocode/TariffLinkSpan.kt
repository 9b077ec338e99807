/*
 * A link span with an empty URL whose click sends GoToCurrentTariff through the view model's
 * one-time events instead of opening anything.
 */
package games.my.cloud.feature_settings.promocode

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

/**
 * Ссылка на тариф в строке-результате ввода промокода.
 */
class TariffLinkSpan(
    private val viewModel: PromocodeViewModel
) : URLSpan("") {
    override fun onClick(widget: View) {
        viewModel._oneTimeEvents.value = PromocodeEvent.GoToCurrentTariff
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the colour set by super but drops the underline.
        ds.isUnderlineText = false
    }
}
