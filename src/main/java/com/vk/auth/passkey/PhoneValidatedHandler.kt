/*
 * Phone validation result hook that stores the returned session id in the funnel tracker's
 * validatePhoneSid.
 */
package com.vk.auth.passkey

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal object PhoneValidatedHandler : (VkAuthValidatePhoneResult) -> Unit {

    override fun invoke(result: VkAuthValidatePhoneResult) {
        RegistrationFunnelsTracker.validatePhoneSid = result.sid
    }
}
