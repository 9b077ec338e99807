/*
 * Runs when the country list arrives for a phone string. It hides progress, resolves the phone's
 * country, puts the presenter into an EnterLoginState with that phone, and refreshes. If the phone
 * matched a country and digits remain after the code, it also starts phone authentication. The
 * returned disposable is kept in the presenter's disposables.
 */
package com.vk.auth.ui.fastlogin

import authflow.AuthFlow
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.screendata.AuthData
import com.vk.auth.utils.VkAuthPhone
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.hasText

internal class CountriesLoadedFunction(
    private val presenter: VkFastLoginPresenter,
    phone: String
) : (List<Country>) -> Unit {

    private val phone: String = phone

    override fun invoke(countries: List<Country>) {
        (presenter.view as VkFastLoginView).setProgressVisible(false)
        // first is the matched country or null, and second is the remaining number without the
        // country code.
        val countryAndPhone = VkPhoneFormatUtils.findCountryByPhone(phone, countries)
        val foundCountry = countryAndPhone.first
        // Falls back to the current state's country, then the selected one, then the default one
        val country = foundCountry
            ?: (presenter.state as? VkFastLoginState.EnterLoginState)?.phone?.country
            ?: presenter.selectedCountry
            ?: presenter.defaultCountry
        val phoneWithoutCode = countryAndPhone.second
        val authPhone = VkAuthPhone(country, phoneWithoutCode)
        presenter.updateState(
            VkFastLoginState.EnterLoginState(authPhone, true, false, presenter.isEmailAvailable(), isCreateAccountBtnAvailable = false)
        )
        presenter.refresh()
        // A fallback country alone does not start login; only a country matched from the phone
        // itself does.
        if (foundCountry != null && phoneWithoutCode.hasText) {
            val formattedPhone = VkAuthPhone.PhoneFormatter.formatPhone(country, authPhone.phoneWithoutCode)
            val formattedInput = VkPhoneFormatUtils.formatPhoneNumber(presenter.context, phone)
            val sid = presenter.sid ?: ""
            val data = AuthData.PhoneAuth(formattedPhone, formattedInput, sid, extras = presenter.extras)
            val metaInfo = presenter.authMetaInfo
                ?: AuthMetaInfo(jalsaVelSource = JalsaVelSource.BY_LOGIN)
            val disposable = presenter.authInteractor.authenticate(
                data,
                metaInfo,
                presenter.authMetaInfo != null,
                AuthFlow.Default
            )
            presenter.disposables.add(disposable)
        }
    }
}
