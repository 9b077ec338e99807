/*
 * Applies a password-check result to the presenter: it clears the checking flag, shows the level's
 * message on the view, and enables continue unless the level is ERROR or INVALID.
 */
package com.vk.auth.enterpassword

import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse.SecurityLevel

internal class PasswordCheckResponseHandler(
    private val presenter: EnterPasswordPresenter,
) : Function1<AccountCheckPasswordResponse, Unit> {

    override fun invoke(result: AccountCheckPasswordResponse) {
        with(presenter) {
            // Resetting the flag lets the next failed check show its error again through
            // ShowErrorAction.
            checking = false
            // ERROR and INVALID leave the continue action disabled
            when (result.securityLevel) {
                SecurityLevel.ERROR -> {
                    // A missing message is shown as an empty string.
                    view?.showSecurityError(result.message ?: "")
                    return
                }
                SecurityLevel.INVALID -> {
                    view?.showPasswordInvalid(result.message ?: "")
                    return
                }
                SecurityLevel.NORMAL -> view?.showPasswordNormal(result.message ?: "")
                SecurityLevel.OK -> view?.showPasswordOk()
                else -> {}
            }
            view?.setContinueEnabled(true)
        }
    }
}
