package com.vk.auth.init.login

import com.vk.auth.base.CommonErrorAuthView

/**
 * The login-entry screen as EnterLoginPresenter drives it: the login screen's view with the common
 * API errors, an empty or changed login, and the saved-credentials prompt.
 */
interface EnterLoginView : LoginView, CommonErrorAuthView {

    fun showEmptyLoginError()

    /** Re-reads the typed login and updates the screen's state from it. */
    fun refreshLoginState()

    fun onCredentialsCancelled()

    fun showSmartLockConfirmation(onAgree: () -> Unit, onCancel: () -> Unit)
}
