/*
 * Presenter for the passkey check screen. It starts a check by asking the API bridge to begin a
 * passkey sign-in for the session id, then passes the returned data to the sign-in delegate, whose
 * answer comes back through the host activity's result callbacks. attachView registers the
 * activity result listener and detachView removes it, so results reach the delegate only between
 * those two calls. When the user leaves the passkey path, either the alternative stored in
 * PasskeyCheckInfo or the chosen verification method picks the next route. Each request runs
 * behind a progress state and is held in disposables.
 */
package com.vk.auth.passkey

import activityresult.ActivityResultHost
import activityresult.OnActivityResultListener
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import bridges.SuperappBridges
import com.vk.auth.PhoneValidator
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.fullscreenpassword.FullscreenPasswordParams
import com.vk.auth.init.login.LoginHelper
import com.vk.auth.main.AuthStatSender
import com.vk.auth.screendata.AuthData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.verification.base.stats.VerificationStatFlow
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.passkey.PasskeySignInDelegateImpl
import com.vk.passkey.api.signin.PasskeySignInCallback
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnel.VerificationFlowTracker
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.RegistrationItemsHelper
import com.vk.registration.funnels.TrackingElement
import com.vk.stat.sak.scheme.SchemeStatSak
import auth.model.PasskeyBeginResult
import com.vk.auth.restore.RestoreNavValue
import restore.RestoreEvent

/**
 * info supplies the login, sid and alternative for every route below, and activity both hosts the
 * sign-in and receives its results.
 */
class PasskeyCheckPresenter(val info: PasskeyCheckInfo, val activity: FragmentActivity) : BaseAuthPresenter<PasskeyCheckView>(), PasskeyCheckPresenterContract {

    /**
     * Given to the sign-in delegate. It overrides no member, so every callback keeps the
     * interface's default behavior.
     */
    inner class SignInCallback : PasskeySignInCallback

    inner class ActivityResultListener : OnActivityResultListener {

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Every activity result is forwarded with no filtering by request code here.
            signInDelegate.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    val signInDelegate = PasskeySignInDelegateImpl(SignInCallback())

    /**
     * Built from base-presenter members and shared with JalsaVelHandler, which continues the login
     * through it after phone validation.
     */
    val loginHelper: LoginHelper = LoginHelper(authModel, signUpRouter, signUpStrategy)
    val activityResultListener = ActivityResultListener()

    /**
     * Runs once per presenter. If toItems returns null, nothing is tracked.
     */
    init {
        val tracker = RegistrationFunnelsTracker

        // Both existent-account screens get the passkey validation factor.
        RegistrationItemsHelper.toItems(
            listOf(Pair(TrackingElement.Registration.VALIDATION_FACTOR_FLOW, PasskeyTagProvider))
        )?.let {
            tracker.trackScreenItems(SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD, it)
            tracker.trackScreenItems(SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT, it)
        }
    }

    override fun onAlternativeClick() {
        // The alternative is fixed in info, so repeated clicks always take the same route.
        when (info.alternative) {
            PasskeyAlternative.PHONE -> {
                RegistrationFunnel.onPhoneAlternativeClick()
                // The phone alternative first validates info.login silently, saving cookies and
                // without token exchange. On success JalsaVelHandler continues the login, and
                // errors are only shown.
                val jalsaVel = PhoneValidator.ValidatePhoneParams(
                    sid = info.sid,
                    phone = info.login,
                    validateSilently = true,
                    saveCookie = true,
                    supportTokenExchange = false
                )
                val sendAuthChainInfo = PhoneValidator.ValidatePhoneHooks(
                    onResult = PhoneValidatedHandler
                )

                // The subscription is kept in disposables. JalsaVelHandler receives the success
                // result.
                disposables.add(
                    withProgress(PhoneValidator.validatePhone(jalsaVel, sendAuthChainInfo), true).subscribeWithCommonErrors(
                        commonErrorHost,
                        JalsaVelHandler(this, info),
                        CommonErrorHandler,
                        null
                    )
                )
            }
            // PASSWORD_ONLY goes to login restore, the same route as onNoAccessClick.
            PasskeyAlternative.PASSWORD_ONLY -> authRouter.navigateTo(
                RestoreEvent.RestoreLoginEvent(info.login, null, RestoreNavValue.AUTH_SCREEN)
            )
            // PASSWORD and RESTORE open the same fullscreen password screen and differ only in the
            // fourth argument, true versus false.
            PasskeyAlternative.PASSWORD -> authRouter.openFullscreenPassword(FullscreenPasswordParams(info.login, info.sid, true, true), true)
            PasskeyAlternative.RESTORE -> authRouter.openFullscreenPassword(FullscreenPasswordParams(info.login, info.sid, true, false), true)
            // This branch does not navigate. It tracks the tap and then leaves the next step to
            // the view's onRetry.
            PasskeyAlternative.METHOD_SELECTOR -> {
                RegistrationFunnel.trackVerifyByAnotherWayTap()
                view?.onRetry()
            }
        }
    }

    override fun onNoAccessClick() {
        authRouter.navigateTo(
            RestoreEvent.RestoreLoginEvent(info.login, null, RestoreNavValue.AUTH_SCREEN)
        )
    }

    override fun onVerificationMethodSelected(type: VerificationMethodTypes) {
    when (type) {
        // Each of these methods opens phone verification with the login as the phone, a
        // Russian-specific formatted copy as the masked phone, and the chosen type.
        VerificationMethodTypes.PHONE_CALL,
        VerificationMethodTypes.PUSH_UNKNOWN,
        VerificationMethodTypes.APP_ID_CONFIRM,
        VerificationMethodTypes.SMS,
        VerificationMethodTypes.EMAIL,
        VerificationMethodTypes.PHONE_WHATSAPP -> authRouter.openPhoneVerification(
            screen = AuthData.PhoneAuth(
                phone = info.login,
                maskedPhone = VkPhoneFormatUtils.formatPhoneNumber(appContext, info.login, mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC),
                sid = info.sid
            ),
            method = type
        )
        // isLoginPhone is passed through here, unlike the alternative routes above. The
        // verification flow is tracked after navigation is requested.
        VerificationMethodTypes.PASSWORD -> {
            FullscreenPasswordParams(info.login, info.sid, info.isLoginPhone, true)
            .apply {
                authRouter.openPasswordVerification(this)
                VerificationFlowTracker.trackVerificationFlow(VerificationStatFlow.AUTH.toRegistrationField())
            }
        }
        // FASTER and any other type cause no action.
        VerificationMethodTypes.FASTER -> Unit
        else -> Unit
        }
    }

    /**
     * Tracks the retry tap, then reruns the full check, including its screen-open event.
     */
    override fun onRetryClick() {
        RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.START_PASSKEY_AGAIN_TAP)
        startPasskeyCheck()
    }

    override fun startPasskeyCheck() {
        RegistrationFunnel.trackScreenOpen(SchemeStatSak.EventScreen.VERIFICATION_PASSKEY)
        // The fallback dialog shows while the begin request runs. On failure it is replaced by an
        // action dialog.
        view?.showCheckInfo(PasskeyDialogConfig.FallbackConfig.DEFAULT)

        // On success the result goes to handleSignInResult. On failure the failure screen is
        // tracked, a retry dialog is chosen and the error is shown.
        disposables.add(
            withProgress(SuperappBridges.getApiBridge().auth.passkeyBegin(info.sid), true).subscribeWithCommonErrors(
                commonErrorHost,
                { handleSignInResult(it) },
                { commonApiError ->
                    RegistrationFunnel.trackScreenOpen(SchemeStatSak.EventScreen.CONFIRM_AUTH_FAILED)

                    // Only the restore alternative gets its own retry dialog
                    val config = when (info.alternative) {
                        // Example: a RESTORE alternative gets the restore description and primary
                        // text, while the other four share the default action dialog.
                        PasskeyAlternative.PHONE,
                        PasskeyAlternative.PASSWORD,
                        PasskeyAlternative.PASSWORD_ONLY,
                        PasskeyAlternative.METHOD_SELECTOR -> PasskeyDialogConfig.ActionConfig.DefaultActionConfig.DEFAULT
                        PasskeyAlternative.RESTORE -> PasskeyDialogConfig.ActionConfig.RestoreActionConfig.DEFAULT
                    }

                    view?.showCheckInfo(config)
                    commonApiError.showError()
                },
                null
            )
        )
    }

    /**
     * Reached only from the passkeyBegin success path. The fallback dialog is shown again before
     * the delegate starts sign-in in the activity with the returned data.
     */
    private fun handleSignInResult(result: PasskeyBeginResult) {
        RegistrationFunnel.trackPasskeyScreenOpen()
        view?.showCheckInfo(PasskeyDialogConfig.FallbackConfig.DEFAULT)
        signInDelegate.signInViaPasskey(activity, result.passkeyData)
    }

    /**
     * Mirrors attachView, so a detached presenter stops receiving activity results.
     */
    override fun detachView() {
        super.detachView()

        (activity as? ActivityResultHost)?.removeActivityResultListener(activityResultListener)
    }

    /**
     * Reports no specific auth screen to stats.
     */
    override fun getAuthScreen() = AuthStatSender.Screen.UNKNOWN

    /**
     * If the activity is not an ActivityResultHost, no listener is added and sign-in results never
     * reach the delegate.
     */
    override fun attachView(view: PasskeyCheckView) {
        super.attachView(view)

        // The sign-in result comes back through the host activity
        (activity as? ActivityResultHost)?.addActivityResultListener(activityResultListener)
    }
}
