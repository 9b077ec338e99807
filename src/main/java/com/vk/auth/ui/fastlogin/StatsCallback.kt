/*
 * Reports failed auth attempts made during login entry to the registration funnel as incorrect
 * phone number events. The state is fixed when the callback is built, so later state changes are
 * not seen. Successful results are not tracked.
 */
package com.vk.auth.ui.fastlogin

import account.AuthAccount
import stats.AuthStatsCallback
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.utils.VkAuthPhone
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.TrackingElement
import com.vk.registration.funnels.RegistrationItemsHelper
import com.vk.stat.sak.scheme.SchemeStatSak

import java.io.IOException

class StatsCallback(private val state: VkFastLoginState) : AuthStatsCallback {
    override fun onAuthResult(authResult: AuthAccount) {
    }

    override fun onError(e: Throwable?) {
        // Returns early unless the captured state is EnterLoginState with a non-null phone.
        val enterState = (state as? VkFastLoginState.EnterLoginState) ?: return
        val phone = enterState.phone ?: return
        // Network failures are not counted as an incorrect phone number
        if (e !is IOException && (e !is ApiException || e.code != -1)) {
            RegistrationFunnelsTracker.trackEvent(
                SchemeStatSak.TypeRegistrationItem.EventType.INCORRECT_PHONE_NUMBER,
                RegistrationItemsHelper.toItems(
                    listOf(
                        TrackingElement.Registration.PHONE_NUMBER to PhoneNumberProvider(phone),
                        TrackingElement.Registration.SELECT_COUNTRY_NAME to CountryCodeProvider(phone)
                    )
                )
            )
        }
    }

    /**
     * Supplies the number without its country code as a tracked value.
     */
    private class PhoneNumberProvider(private val phone: VkAuthPhone) : () -> String {
        override fun invoke(): String = phone.phoneWithoutCode
    }

    /**
     * Supplies the country id as a string for the tracked country item.
     */
    private class CountryCodeProvider(private val phone: VkAuthPhone) : () -> String {
        override fun invoke(): String = phone.country.id.toString()
    }
}
