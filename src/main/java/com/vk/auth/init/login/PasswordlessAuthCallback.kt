/*
 * Success handler for phone-only validation. It marks the flow as passwordless in stats and in the
 * sign-up data, then starts auth with the validation result and the trimmed login.
 */
package com.vk.auth.init.login

import com.vk.auth.PhoneValidationHelper
import com.vk.auth.verification.base.stats.JalsaVelStatValue
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import kotlin.jvm.internal.Lambda

/**
 * Lambda with Function1 lets an instance be passed directly as the success function to
 * subscribeWithErrors.
 */
internal class PasswordlessAuthCallback(
    private val presenter: EnterLoginPresenter,
    private val login: String,
) : Lambda<Unit>(1), Function1<VkAuthValidatePhoneResult, Unit> {

    override fun invoke(result: VkAuthValidatePhoneResult) {
        // Both writes happen before startAuth, matching what switchToPasswordless sets.
        RegistrationStatParamsFactory.flowType = RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD
        presenter.signUpDataHolder.withoutPassword = true
        // Started with JalsaVelStatValue(false) and a null first scenario argument.
        PhoneValidationHelper.startAuth(
            presenter.signUpStrategy,
            PhoneValidationHelper.Scenario(null, login, result),
            JalsaVelStatValue(false)
        )
    }
}
