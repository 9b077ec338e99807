package com.vk.auth.main

import com.vk.auth.fullscreenpassword.FullscreenPasswordParams
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.screendata.AuthData
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import restore.RestoreEvent

/** The router of the sign-in screens the host activity gives the library (AuthLibBridge.authRouter). */
interface AuthScreenOpener {

    /** Opens the account restore the event asks for. */
    fun navigateTo(event: RestoreEvent)

    /** Opens the sign-in by login; [clearBackStack] drops the screens before it. A router without it opens nothing. */
    fun openAuth(clearBackStack: Boolean) = Unit

    /** Opens the passkey check of [info]'s account. A router without it opens nothing. */
    fun openPasskeyAuth(info: PasskeyCheckInfo) = Unit

    /** Opens the password step of [params]; [clearStack] drops the screens before it. A router without it opens nothing. */
    fun openFullscreenPassword(params: FullscreenPasswordParams, clearStack: Boolean) = Unit

    /** Opens the code check of [screen]'s phone by [method]. A router without it opens nothing. */
    fun openPhoneVerification(screen: AuthData, method: VerificationMethodTypes) = Unit

    /** Opens the password check as a verification method. A router without it opens nothing. */
    fun openPasswordVerification(params: FullscreenPasswordParams) = Unit

    /** Opens the code check of [screenData]'s login by [authType]. A router without it opens nothing. */
    fun openVerification(screenData: VerificationScreenData, authType: VerificationMethodTypes) = Unit

    /** Opens the phone-verification library's check. A router without it opens nothing. */
    fun openLibverify(data: LibverifyScreenData) = Unit
}
