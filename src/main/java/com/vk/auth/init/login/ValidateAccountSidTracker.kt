/*
 * Side effect of the validateAccount chain, run in doOnNext before the switch to the main thread.
 * It stores each response's sid in the funnels tracker.
 */
package com.vk.auth.init.login

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse
import kotlin.jvm.internal.Lambda

internal class ValidateAccountSidTracker : Lambda<Unit>(1), Function1<VkAuthValidateAccountResponse, Unit> {

    override fun invoke(response: VkAuthValidateAccountResponse) {
        // Remember the sid for the registration funnels
        RegistrationFunnelsTracker.currentSid = response.sid
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every request.
         */
        val INSTANCE = ValidateAccountSidTracker()
    }
}
