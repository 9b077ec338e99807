package com.vk.auth.fullscreenpassword.method_selector

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.CommonErrorAuthView
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes

/**
 * The password screen that offers the other verification methods, as its presenter drives it; the
 * presenter's own names for the screen's members lead to them.
 */
interface PasswordSelectorView : CommonErrorAuthView {

    fun showPublicLogin(publicLogin: String, useLogin: Boolean)

    fun setPassword(password: String)

    fun setSubmitLoading(isLoading: Boolean)

    fun showPasswordError()

    fun hidePasswordError()

    fun showPasswordRecovery()

    fun launchMethodSelector()

    fun goBack()

    fun showLogin(login: String, useLogin: Boolean) = showPublicLogin(login, useLogin)

    /** No login to show: the screen keeps its own line. */
    fun showDefaultLogin() = Unit

    /** The autofocused screen offers the other methods at once. */
    fun requestFocus() = showPasswordRecovery()

    fun showPassword(password: String) = setPassword(password)

    fun clearPasswordError() = hidePasswordError()

    fun setPasswordEmpty(isEmpty: Boolean) = setSubmitLoading(isEmpty)

    /** A refused password is emptied and marked. */
    fun clearPassword() {
        setPassword("")
        showPasswordError()
    }

    fun showContinueError() = showPasswordError()
}

/** What the screen asks of its presenter: the typed password, the sign-in with it, restore and the other methods. */
interface PasswordSelectorPresenter : AuthPresenter<PasswordSelectorView> {

    val view: PasswordSelectorView?

    fun setPassword(value: String)

    fun loginWithPassword()

    fun openRestore()

    fun isPasswordEntered(): Boolean

    fun onContinue()

    fun onMethodChosen(type: VerificationMethodTypes)

    fun onForgotPassword()

    /** The sign-in button signs in with the typed password. */
    fun onToPassword() = loginWithPassword()

    /** "Verify another way" opens the method selector on the screen. */
    fun launchMethodSelector() {
        view?.launchMethodSelector()
    }
}
