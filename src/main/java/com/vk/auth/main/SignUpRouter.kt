package com.vk.auth.main

import app.auth.factors.MultiAccountData
import authstate.AuthState
import codestate.CodeState
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VkExistingProfileScreenData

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

    /** The account a sign-up's confirmed phone already has ([data]): sign in to it or go on; a host without the screen opens nothing. */
    fun openExistingProfile(data: VkExistingProfileScreenData) = Unit

    fun skipLanding(showCloseButton: Boolean)

    fun openPushValidation(authState: AuthState, sid: String)

    fun showErrorMessage(authState: AuthState, message: String?)

    fun openPhoneOauthConfirm(phone: String, sid: String)

    /**
     * The code check of a sign-in's [phone] asked to validate it: the sign-in's [sid], the
     * validation's [validationSid] and the [codeState] the code is waited for in.
     */
    fun openCodeState(authState: AuthState, phone: String, sid: String, validationSid: String, isSignUp: Boolean, codeState: CodeState) = Unit

    /** The phone-verification library's check of a sign-in's phone. */
    fun openLibverify(data: LibverifyScreenData) = Unit

    /** Starts a new sign-up for the given meta info (the sign-up data holder's override). */
    fun launch(userInfoOverride: AuthMetaInfo = AuthMetaInfo.DEFAULT) = startSignUp()

    fun navigate(action: SignUpScreenAction) {
        if (action is SignUpScreenAction.Navigate && action.relaunch) openLanding(showCloseButton = false, clearBackStack = true)
    }
}
