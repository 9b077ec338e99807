package pricing

import android.content.Context
import com.vk.core.extensions.getQuantityString
import com.vk.superapp.browser.R

/** A mini app's price as the kit writes it: a count of votes ("5 votes"). */
object PriceFormatter {

    fun formatPrice(context: Context, price: Int): String = context.getQuantityString(R.plurals.vk_votes_form, price)
}
