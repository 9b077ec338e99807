/*
 * Loads the country list from the repository using the owner model's application context.
 */
package com.vk.auth

import com.vk.auth.enterphone.choosecountry.Country
import auth.countries.CountryRepository
import java.util.concurrent.Callable

class CountriesCallable(val owner: BaseAuthModel) : Callable<List<Country>> {

    override fun call(): List<Country> {
        return CountryRepository.getCountries(owner.context)
    }
}
