/*
 * Drives a password entry screen that shows a login and also lets the user switch to another way
 * of verifying. The presenter keeps the typed password in its own field and updates the view's
 * error and empty state on every edit. A password login goes through the inherited submitAuth.
 * Choosing another method routes through the router to phone verification or passkey auth. Login
 * and sid come from the optional initData first and otherwise from presenterInfo.
 */
package com.vk.auth.fullscreenpassword.method_selector

import restore.RestoreEvent.RestoreLoginEvent
import authstate.AuthState
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.fullscreenpassword.FullscreenPasswordParams
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.passkey.PasskeyAlternative
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.restore.RestoreNavValue
import com.vk.auth.screendata.AuthData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.verification.base.stats.VerificationStatFlow
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

/**
 * initData is nullable, so every value read from it has a presenterInfo fallback, and for most
 * calls a further empty-string fallback.
 */
class PasswordMethodSelectorPresenter(
    private val initData: FullscreenPasswordParams?,
) : BasePasswordAuthPresenter<PasswordSelectorView>(), PasswordSelectorPresenter {

    /**
     * Holds only what setPassword received; isBlank treats a whitespace-only value such as "  " as
     * no password.
     */
    private var enteredPassword = ""

    /**
     * Shows either the login from initData or the default login, and requests focus only when
     * autofocus is exactly true, so a null initData gives no focus.
     */
    override fun attachView(view: PasswordSelectorView) {
        super.attachView(view)
        if (initData != null) {
            view.showLogin(initData.login, initData.useLogin)
        } else {
            view.showDefaultLogin()
        }
        if (initData?.autofocus == true) {
            view.requestFocus()
        }
        // A saved password is put back into the view, but enteredPassword is not updated, so the
        // empty flag set below still reflects only setPassword calls.
        presenterInfo.savedPassword?.let { view.showPassword(it) }
        this.view?.clearPasswordError()
        this.view?.setPasswordEmpty(enteredPassword.isBlank())
    }

    override fun getScreen(): AuthStatSender.Screen {
        return AuthStatSender.Screen.UNKNOWN
    }

    /**
     * Each keystroke clears any shown error and recomputes the empty flag, e.g. "a" sets it to
     * false and "" sets it back to true.
     */
    override fun setPassword(value: String) {
        enteredPassword = value
        this.view?.clearPasswordError()
        this.view?.setPasswordEmpty(enteredPassword.isBlank())
    }

    override fun loginWithPassword() {
        // Without initData the login falls back to presenterInfo, then to an empty username.
        val login = initData?.login ?: presenterInfo.login ?: ""
        // The request is marked as user input and tagged with the BY_LOGIN source; if the password
        // is reset during the attempt, the field in the view is cleared.
        submitAuth(
            authParams = AuthState.buildAuthRequest(
                login = login,
                password = enteredPassword,
                phone = initData?.phone,
                byUserInput = true
            ),
            observer = BasePasswordPresenterAuthObserver(),
            authMetaInfo = presenterInfo.metaInfo.withSource(
                source = JalsaVelSource.BY_LOGIN
            ),
            onPasswordReset = { view?.clearPassword() }
        )
    }

    /**
     * The login here may stay null, unlike loginWithPassword, which falls back to an empty string.
     */
    override fun openRestore() {
        router.navigateTo(
            RestoreLoginEvent(
                login = initData?.login ?: presenterInfo.login,
                sid = presenterInfo.sid,
                restoreNavValue = RestoreNavValue.AUTH_SCREEN,
            )
        )
    }

    override fun isPasswordEntered(): Boolean {
        return enteredPassword.isNotBlank()
    }

    /**
     * Only records the tap and shows an error; no request is sent.
     */
    override fun onContinue() {
        RegistrationFunnel.trackVerifyByAnotherWayTap()
        view?.showContinueError()
    }

    /**
     * The six code-based types share one route to phone verification, PASSKEY opens passkey auth,
     * and PASSWORD or any other type does nothing.
     */
    override fun onMethodChosen(type: VerificationMethodTypes) {
        when (type) {
            VerificationMethodTypes.CALLRESET,
            VerificationMethodTypes.CODEGEN,
            VerificationMethodTypes.EMAIL,
            VerificationMethodTypes.PUSH,
            VerificationMethodTypes.RESERVE_CODE,
            VerificationMethodTypes.SMS -> {
                RegistrationFunnel.trackScreen(RegistrationFunnel, screen = EventScreen.AUTH_PASSWORD)
                // The same login string is passed both raw and formatted in the Russian-specific
                // mask, and the sid prefers initData.phone over presenterInfo.sid.
                router.openPhoneVerification(
                    AuthData.PhoneAuth(
                        phone = initData?.login ?: presenterInfo.login ?: "",
                        maskedPhone = VkPhoneFormatUtils.formatPhoneNumber(
                            context = context,
                            phone = initData?.login ?: presenterInfo.login ?: "",
                            mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC,
                        ),
                        sid = initData?.phone ?: presenterInfo.sid ?: "",
                    ),
                    method = type,
                )
            }
            VerificationMethodTypes.PASSKEY -> {
                RegistrationFunnel.trackScreen(RegistrationFunnel, screen = EventScreen.AUTH_PASSWORD)
                // isLoginPhone defaults to true when there is no initData.
                router.openPasskeyAuth(
                    PasskeyCheckInfo(
                        login = initData?.login ?: presenterInfo.login ?: "",
                        sid = initData?.phone ?: presenterInfo.sid ?: "",
                        alternative = PasskeyAlternative.METHOD_SELECTOR,
                        passkeyWebScreen = PasskeyWebAuthScreen.PASSKEY_OTP,
                        isLoginPhone = initData?.useLogin ?: true,
                    )
                )
            }
            // Nothing happens for PASSWORD, since this screen already takes a password.
            VerificationMethodTypes.PASSWORD -> Unit
            else -> Unit
        }
    }

    override fun onForgotPassword() {
        router.navigateTo(
            RestoreLoginEvent(
                login = initData?.login ?: presenterInfo.login,
                sid = presenterInfo.sid,
                restoreNavValue = RestoreNavValue.AUTH_SCREEN,
            )
        )
    }

    /**
     * Called when the password is reset, and only clears the field in the view.
     */
    override fun onPasswordReset() {
        view?.clearPassword()
    }
}
