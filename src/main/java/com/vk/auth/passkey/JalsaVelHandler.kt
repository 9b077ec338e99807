/*
 * Success callback for the silent phone validation started from the passkey phone alternative. It
 * marks the user info override as sourced by phone, then hands the validation result to the
 * presenter's login helper.
 */
package com.vk.auth.passkey

import com.vk.auth.main.JalsaVelSource
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class JalsaVelHandler(private val presenter: PasskeyCheckPresenter, private val info: PasskeyCheckInfo) : (VkAuthValidatePhoneResult) -> Unit {

    override fun invoke(result: VkAuthValidatePhoneResult) {
        // copy keeps every other override field and replaces only the source.
        presenter.signUpDataHolder.userInfoOverride = presenter.signUpDataHolder.userInfoOverride.copy(jalsaVelSource = JalsaVelSource.BY_PHONE)

        presenter.loginHelper.onValidatePhoneResult(info.login, result, false)
    }
}
