package com.vk.auth.main

import app.auth.factors.MultiAccountData
import authstate.AuthState

/**
 * Opens the screens of the sign-in and sign-up flows. The host activity's router implements it.
 */
interface SignUpRouter {

    /** The data screens of sign-up, in the order VkSignUpStrategyInfo gives them. */
    enum class DataScreen {
        AGREEMENT,
        PHONE,
        EMAIL,
        NAME,
        PASSWORD
    }

    fun openLanding(showCloseButton: Boolean, fromMultiAccount: Boolean = false, clearBackStack: Boolean = false)

    fun openExchangeUsers()

    /** The saved accounts to add to the multi-account switcher's [data]: the exchange users' carousel. */
    fun openExchangeFromMultiAccount(data: MultiAccountData) = openExchangeUsers()

    /** The sign-in by login and password, the [login] typed in. */
    fun openLoginPassword(login: String, showCloseButton: Boolean)

    fun startSignUp()

    /** Opens the sign-up's data [screen]; a host without that screen opens nothing. */
    fun openDataScreen(screen: DataScreen) = Unit

    fun skipLanding(showCloseButton: Boolean)

    fun openPushValidation(authState: AuthState, sid: String)

    fun showErrorMessage(authState: AuthState, message: String?)

    fun openPhoneOauthConfirm(phone: String, sid: String)

    /** Starts a new sign-up for the given meta info (the sign-up data holder's override). */
    fun launch(userInfoOverride: AuthMetaInfo = AuthMetaInfo.DEFAULT) = startSignUp()

    fun navigate(action: SignUpScreenAction) {
        if (action is SignUpScreenAction.Navigate && action.relaunch) openLanding(showCloseButton = false, clearBackStack = true)
    }
}
