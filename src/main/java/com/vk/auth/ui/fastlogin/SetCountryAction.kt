/*
 * Stores the chosen country on the presenter, and PhoneInputHandler then prefers it over
 * defaultCountry.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.enterphone.choosecountry.Country

internal class SetCountryAction(private val presenter: VkFastLoginPresenter) : (Country) -> Unit {

    override fun invoke(country: Country) {
        presenter.selectedCountry = country
    }

}
