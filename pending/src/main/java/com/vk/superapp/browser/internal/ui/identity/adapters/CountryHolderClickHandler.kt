/*
 * Serves as a click listener for a country row. It takes the Country at index holder.l() in
 * adapter.countries, copies its id, name, phone code and code into a new AppCategoryModel with
 * isSelected false, and passes that model to adapter.onCountrySelected.
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import model.AppCategoryModel
import android.view.View
import com.vk.auth.enterphone.choosecountry.Country

internal class CountryHolderClickHandler(
    private val adapter: IdentityCountryAdapter,
    private val holder: IdentityCountryAdapter.Holder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val country: Country = adapter.countries[holder.l()]
        adapter.onCountrySelected.invoke(
            AppCategoryModel(0).apply {
                this.id = country.id
                this.name = country.name
                this.phoneCode = country.phoneCode
                this.code = country.code
                this.isSelected = false
            }
        )
    }
}
