package com.vk.auth

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import authstate.AuthState
import codestate.CodeState
import com.vk.auth.screendata.AuthData
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.existingprofile.ExistingProfileNeedPasswordFragment
import com.vk.auth.existingprofile.ExistingProfileNoPasswordFragment
import androidx.core.os.bundleOf
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.auth.entername.EnterProfileFragment
import com.vk.auth.createvkemail.CreateVkEmailFragment
import com.vk.auth.enterpassword.EnterPasswordFragment
import com.vk.auth.enterphone.EnterPhoneFragment
import com.vk.auth.init.exchange.ExchangeLoginFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.init.login.EnterLoginFragment
import com.vk.auth.init.loginpass.EnterLoginPasswordFragment
import com.vk.auth.init.welcome.ChooseAuthMethodFragment
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.SignUpRouter

/**
 * The host activity's router: each screen it opens takes the activity's content. The landing is
 * the welcome screen (sign-in methods), whose login button opens the login-password screen; skipping
 * the landing opens the login entry; the sign-up (also a relaunched one) runs through its strategy's
 * data screens (name and birthday, password, the phone, the mailbox). The push validation and the
 * phone confirmation after an OAuth sign-in have no screen, so those calls open nothing.
 */
internal class DefaultSignUpRouter(private val activity: FragmentActivity) : SignUpRouter {

    private fun open(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }

    override fun openLanding(showCloseButton: Boolean, fromMultiAccount: Boolean, clearBackStack: Boolean) {
        if (clearBackStack) {
            activity.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        open(ChooseAuthMethodFragment())
    }

    override fun openExchangeUsers() = open(ExchangeLoginFragment())

    /** Over the landing, so back returns to it; the screen starts with no login typed (the one caller types none). */
    override fun openLoginPassword(login: String, showCloseButton: Boolean) {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, EnterLoginPasswordFragment())
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
    }

    /** Straight to the login entry, in the landing's place. */
    override fun skipLanding(showCloseButton: Boolean) = open(EnterLoginFragment())

    /** The sign-up's steps: the data screens the flow's strategy leads through. */
    override fun startSignUp() {
        AuthLibBridge.signUpStrategy?.startSignUp()
    }

    /** A new sign-up whose account signs in with [userInfoOverride]. */
    override fun launch(userInfoOverride: AuthMetaInfo) {
        AuthLibBridge.signUpStrategy?.dataHolder?.userInfoOverride = userInfoOverride
        startSignUp()
    }

    /** Over the screen before, so back returns to it; the agreement screen waits in pending. */
    override fun openDataScreen(screen: SignUpRouter.DataScreen) {
        val fragment = when (screen) {
            SignUpRouter.DataScreen.PHONE -> EnterPhoneFragment()
            SignUpRouter.DataScreen.EMAIL -> CreateVkEmailFragment()
            SignUpRouter.DataScreen.NAME -> EnterProfileFragment()
            SignUpRouter.DataScreen.PASSWORD -> EnterPasswordFragment()
            else -> return
        }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
    }

    /** Over the phone step, so back returns to it: the password screen for an account with one, else the sign-in by the phone. */
    override fun openExistingProfile(data: VkExistingProfileScreenData) {
        val fragment = if (data.profile.hasPassword) ExistingProfileNeedPasswordFragment() else ExistingProfileNoPasswordFragment()
        fragment.arguments = bundleOf("screen_data" to data)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
    }

    override fun openPushValidation(authState: AuthState, sid: String) = Unit

    override fun showErrorMessage(authState: AuthState, message: String?) {
        message?.let { Toast.makeText(activity, it, Toast.LENGTH_LONG).show() }
    }

    override fun openPhoneOauthConfirm(phone: String, sid: String) = Unit

    /** The sign-in's code check, by the way the code state waits for the code (an SMS when it names none). */
    override fun openCodeState(authState: AuthState, phone: String, sid: String, validationSid: String, isSignUp: Boolean, codeState: CodeState) {
        val method = when (codeState) {
            is CodeState.TaggedKindState -> VerificationMethodTypes.EMAIL
            is CodeState.CountedState -> VerificationMethodTypes.PUSH
            is CodeState.ResendState -> VerificationMethodTypes.CODEGEN
            is CodeState.TimedKindState, is CodeState.CodeInputState -> VerificationMethodTypes.CALLRESET
            else -> VerificationMethodTypes.SMS
        }
        AuthLibBridge.authRouter?.openPhoneVerification(AuthData.PhoneAuth(phone, phone, sid, isSignUp = isSignUp), method)
    }

    override fun openLibverify(data: LibverifyScreenData) {
        AuthLibBridge.authRouter?.openLibverify(data)
    }
}
