package com.vk.auth.ui.fastlogin

import android.content.Context
import com.vk.auth.enterphone.choosecountry.Country

/**
 * The fast-login screen's presenter, written from its callers: it holds the screen's view, the
 * context its strings and errors are read from, and the country the user picked for phone input.
 */
class VkFastLoginPresenter(
    val context: Context,
    val view: FastLoginView,
) {
    /** Picked in the country list; phone input uses it in place of the default country. */
    var selectedCountry: Country? = null
}
