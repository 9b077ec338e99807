/*
 * Enables the country picker only when more than one country is available. A list of zero or one
 * disables it.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.enterphone.choosecountry.Country

internal class CountryListFunction(
    private val presenter: VkFastLoginPresenter
) : (List<Country>) -> Unit {

    override fun invoke(countries: List<Country>) {
        presenter.view.setChooseCountryEnable(countries.size > 1)
    }
}
