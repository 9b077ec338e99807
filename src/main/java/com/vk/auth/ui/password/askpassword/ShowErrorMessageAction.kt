/*
 * Shows one of two error texts on the presenter's view, chosen by the error's type.
 */
package com.vk.auth.ui.password.askpassword

import errors.ApiException
import autherrors.AuthExceptions
import games.my.cloud.R

internal class ShowErrorMessageAction(val error: Throwable, val presenter: VkAskPasswordPresenter) : Function0<Unit> {
    override final fun invoke() {
        showError()
    }

    fun showError() {
        // The generic login error text goes to any error that is neither an
        // InvalidCredentialsException nor an ApiException with errorCode "invalid_password". Those
        // two cases get the invalid-password text.
        if (!(error is AuthExceptions.InvalidCredentialsException) && (!(error is ApiException) || !java.util.Objects.equals((error as ApiException).errorCode, "invalid_password"))) {
            var string : String = presenter.context.getString(R.string.vk_auth_login_error_message)
            presenter.view.showErrorMessage(string)
            return
        }
        var string2 : String = presenter.context.getString(R.string.vk_auth_invalid_password)
        presenter.view.showErrorMessage(string2)
    }

}
