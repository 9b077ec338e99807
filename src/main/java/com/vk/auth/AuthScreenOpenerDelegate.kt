package com.vk.auth

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.vk.auth.fullscreenpassword.FullscreenPasswordFragment
import com.vk.auth.fullscreenpassword.FullscreenPasswordParams
import com.vk.auth.fullscreenpassword.method_selector.PasswordMethodSelectorFragment
import com.vk.auth.passkey.PasskeyCheckFragment
import com.vk.auth.passkey.PasskeyCheckInfo
import codestate.CodeState
import com.vk.auth.screendata.AuthData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.auth.verification.base.VerificationState
import com.vk.auth.verification.otp.OTPCheckFragment
import com.vk.auth.validation.fullscreen.helper.PendingEventListener
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import com.vk.auth.validation.fullscreen.success.PhoneValidationSuccessFragment
import com.vk.auth.verification.checkaccess.CheckAccessRequiredData
import com.vk.auth.verification.checkaccess.SmsCheckAccessFragment
import com.vk.auth.verification.otp.method_selector.OtpCheckMethodSelectorFragment
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodState
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import app.auth.factors.MultiAccountData
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.AuthScreenOpener
import com.vk.auth.main.SignUpRouter
import com.vk.registration.funnels.FunnelSession
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.superapp.core.utils.VKCLogger
import restore.RestoreEvent

class AuthScreenOpenerDelegate(val activity: DefaultAuthActivity, val config: AuthConfig) : AuthScreenOpener, PendingEventListener {

    /** The account restore is the passport's restore page, in the sign-in's browser screen over the host. */
    override fun navigateTo(event: RestoreEvent) {
        when (event) {
            is RestoreEvent.RestoreLoginEvent -> {
                val args = VkAuthBrowserFragment.UrlFactory.buildRestoreUrl(null, null, event.login, event.restoreNavValue)
                activity.startActivity(VkBrowserActivity.createIntent(activity, VkAuthBrowserFragment::class.java, args))
            }
        }
    }

    /** The passkey check, over the screen that asked for it. */
    override fun openPasskeyAuth(info: PasskeyCheckInfo) {
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PasskeyCheckFragment().apply { arguments = bundleOf("passkey_check_info" to info) })
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
    }

    /** The password step; [clearStack] drops the screens before it, else it opens over the screen that asked. */
    override fun openFullscreenPassword(params: FullscreenPasswordParams, clearStack: Boolean) {
        val fm = activity.supportFragmentManager
        if (clearStack) fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val open = fm.beginTransaction()
            .replace(android.R.id.content, FullscreenPasswordFragment().apply { arguments = bundleOf("FULLSCREEN_PASSWORD_DATA" to params) })
        if (!clearStack) open.addToBackStack(null)
        open.commit()
        fm.executePendingTransactions()
    }

    /** The password as a verification method: the password step that also offers the other methods, over the screen that asked. */
    override fun openPasswordVerification(params: FullscreenPasswordParams) {
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PasswordMethodSelectorFragment().apply { arguments = bundleOf("PASSWORD_METHOD_SELECTOR_DATA" to params) })
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * The code check of a phone, over the screen that asked for it: an SMS (and what the server
     * sends the phone's way) the phone's code check sends; a code by notification, e-mail, call or
     * a generator the code check with the method selector (its argument keys).
     */
    override fun openPhoneVerification(screen: AuthData, method: VerificationMethodTypes) {
        val check = if (method in METHOD_SELECTOR_CHECKS) OtpCheckMethodSelectorFragment().apply {
            arguments = bundleOf(
                "validationSid" to screen.sid,
                "presenterInfo" to VerificationState.VerificationDataState(screen),
                "login" to screen.login,
                "verificationMethod" to VerificationMethodState(method),
            )
        } else OTPCheckFragment().apply {
            arguments = BaseCheckFragment.createArgs(null, screen.sid, VerificationState.VerificationDataState(screen), CodeState.DelayState(0))
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, check)
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
    }

    /** The outcome of the account's phone validation, in place of the code check that ended it. */
    override fun onEvent(event: PhoneValidationPendingEvent) {
        val fm = activity.supportFragmentManager
        if (fm.findFragmentById(android.R.id.content) is OTPCheckFragment) fm.popBackStackImmediate()
        fm.beginTransaction()
            .replace(android.R.id.content, PhoneValidationSuccessFragment().apply { arguments = bundleOf("meta_info" to event) })
            .addToBackStack(null).commit()
        fm.executePendingTransactions()
    }

    /** The SMS check of the user's access for [data]'s super-app token; the code went to its phone just now. */
    internal fun openCheckAccess(data: CheckAccessRequiredData) {
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, SmsCheckAccessFragment().apply {
                arguments = BaseCheckFragment.createArgs(data.phoneMask, "", VerificationState.FlaggedTextState("", data.satToken, false),
                    CodeState.IntervalState(System.currentTimeMillis(), CodeState.ONE_MINUTE_MILLIS), data.requestAccessFactor)
            })
            .commit()
    }

    /** The code check of a login the login entry's answer asks for: the same screen, for its phone or login. */
    override fun openVerification(screenData: VerificationScreenData, authType: VerificationMethodTypes) =
        openPhoneVerification(
            if (screenData is VerificationScreenData.Phone) AuthData.PhoneAuth(screenData.login, screenData.maskedLogin, screenData.sid)
            else AuthData.LoginAuth(screenData.login, screenData.maskedLogin, screenData.sid),
            authType
        )

    /** The sign-in by login is the host's landing. */
    override fun openAuth(clearBackStack: Boolean) = config.router.openLanding(true, clearBackStack = clearBackStack)

    /** Opened from the multi-account switcher: the saved accounts unless they are the switcher's own, else the landing. */
    fun showMultiAccount(data: MultiAccountData) =
        OpenMultiAccountExchangeAction(data, this, config.router).invoke(AuthLibBridge.authValidator.getItems(activity).blockingFirst())

        /**
         * The tracker and recorded screens are cleared before START is tracked, so the landing
         * begins a fresh funnel. Clearing afterwards would drop START.
         */
        fun openLandingFromMultiAccount(router: SignUpRouter) {
            VKCLogger.logDebug("[AuthScreenOpenerDelegate] open landing from MultiAccount")
            RegistrationFunnelsTracker.reset()
            FunnelSession.screens.clear()
            RegistrationFunnel.trackScreen(RegistrationFunnel, EventScreen.START)
            router.openLanding(true, true, true)
        }
}

/** The methods whose code the method selector's code check sends and checks (ecosystem.sendOtp*). */
private val METHOD_SELECTOR_CHECKS = setOf(
    VerificationMethodTypes.PUSH,
    VerificationMethodTypes.EMAIL,
    VerificationMethodTypes.CALLRESET,
    VerificationMethodTypes.CODEGEN,
    VerificationMethodTypes.RESERVE_CODE,
)
