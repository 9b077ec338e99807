/*
 * Success handler for phone-first validation. It records BY_PHONE as the jalsaVelSource, then
 * passes the validated result to the presenter's phoneAuthHelper with withPhoneLogin true.
 */
package com.vk.auth.init.login

import com.vk.auth.main.JalsaVelSource
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import kotlin.jvm.internal.Lambda

internal class PhoneLoginSuccessCallback(
    private val presenter: EnterLoginPresenter,
    private val login: String,
) : Lambda<Unit>(1), Function1<VkAuthValidatePhoneResult, Unit> {

    override fun invoke(result: VkAuthValidatePhoneResult) {
        // copy replaces the override with only jalsaVelSource changed, and the write happens
        // before the helper is called.
        presenter.signUpDataHolder.userInfoOverride =
            presenter.signUpDataHolder.userInfoOverride.copy(jalsaVelSource = JalsaVelSource.BY_PHONE)
        presenter.phoneAuthHelper.onPhoneValidated(login, result, withPhoneLogin = true)
    }
}
