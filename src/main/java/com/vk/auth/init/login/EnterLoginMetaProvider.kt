package com.vk.auth.init.login

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import kotlin.jvm.internal.Lambda

/**
 * Heard with each phone validation the login-entry screen starts: the validation's sid is the one
 * the registration funnels report from then on.
 */
internal class EnterLoginMetaProvider : Lambda<Unit>(1), Function1<VkAuthValidatePhoneResult, Unit> {

    override fun invoke(result: VkAuthValidatePhoneResult) {
        RegistrationFunnelsTracker.validatePhoneSid = result.sid
    }

    companion object {
        val INSTANCE = EnterLoginMetaProvider()
    }
}
