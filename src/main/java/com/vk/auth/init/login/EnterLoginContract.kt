package com.vk.auth.init.login

import com.vk.auth.base.AuthPresenter

/**
 * What the login-entry screen asks of its presenter: the typed login, the account check, the
 * switch to sign-in without a password, and the release of the host's callback.
 */
interface EnterLoginContract : AuthPresenter<EnterLoginView> {

    fun setLogin(value: String)

    /** Checks the typed login with the server and opens the step it answers. */
    fun checkAccount()

    fun trackLoginInput()

    fun switchToPasswordless()

    fun isAnonymousToggleEnabled(): Boolean

    fun releaseCallback()
}
