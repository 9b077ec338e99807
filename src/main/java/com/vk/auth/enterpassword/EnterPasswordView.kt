package com.vk.auth.enterpassword

import com.vk.auth.base.AuthView
import io.reactivex.rxjava3.core.Observable
import textchanges.TextChangeEvent

/** The sign-up's password screen, as EnterPasswordPresenter reports to it. */
interface EnterPasswordView : AuthView {

    /** Fills the password field and its repeat. */
    fun setPasswords(password: String, repeat: String)

    /** The password field's text as it changes. */
    fun passwordChanges(): Observable<TextChangeEvent>

    fun onPasswordCleared()

    fun setContinueEnabled(enabled: Boolean)

    /** The server could not rate the password. */
    fun showSecurityError(message: String)

    /** The password can't be used; [message] says why. */
    fun showPasswordInvalid(message: String)

    /** A usable but weak password. */
    fun showPasswordNormal(message: String)

    fun showPasswordOk()

    fun showPasswordCheckError(message: String)
}
