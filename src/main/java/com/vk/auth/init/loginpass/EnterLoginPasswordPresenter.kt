/*
 * Presents the login-and-password sign-in screen: it holds the typed login and password, mirrors
 * them into the view, and starts password authentication through the base presenter. On the first
 * attach it asks the credentials provider for saved credentials under two request codes, and the
 * answers return through onActivityResult. A declined or empty answer records a Smart Lock cancel
 * in the registration funnel and moves focus to the login field. Button handlers send a statistics
 * event after starting auth or navigating to login restore.
 */
package com.vk.auth.init.loginpass

import android.app.Activity
import android.content.Intent
import authstate.AuthState
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.credentials.Credentials
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.restore.RestoreNavValue
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.utils.VKCLogger
import auth.model.VkAuthCredentials
import restore.RestoreEvent

class EnterLoginPasswordPresenter(
    val credentialsProvider: Credentials.CredentialsProvider?
) : BasePasswordAuthPresenter<EnterLoginPasswordView>() {

    /**
     * Read by updateViewState, onLoginClicked and onForgotPasswordClicked; this class never
     * assigns them beyond these defaults, so they are set from outside.
     */
    var login = ""
    var password = ""
    /**
     * Keeps the credentials request to a single time across repeated attachView calls.
     */
    var credentialsRequested = false

    override fun getScreen() = AuthStatSender.Screen.LOGIN_PASSWORD

    override fun attachView(view: EnterLoginPasswordView) {
        super.attachView(view)
        // Writes the stored fields into the newly attached view and refreshes the login button
        // state.
        updateViewState(true)
        if (!credentialsRequested) {
            credentialsProvider?.requestCredentials(16843, 34816) {throwable ->
                throwable?.let { VKCLogger.logThrowable(it) }
                // Uses the presenter's current view, not the attachView parameter, because the
                // callback may run after that view has been detached or replaced.
                this.view?.focusLogin()
            }
            // Set right after the request call whatever its outcome, so a failed request is not
            // repeated on later attaches.
            credentialsRequested = true
        }
    }

    fun updateViewState(updateCredentials: Boolean) {
        if (updateCredentials) {
            view?.fillCredentials(login, password)
        }
        // True whenever either field is blank; for example login "a" with password "  " passes
        // true.
        view?.setLoginLoading(login.isBlank() || password.isBlank())
    }

    override fun onPasswordReset() {
        // A password reset only clears the loading state here.
        view?.setLoading(false)
    }

    // 16843: found credentials are confirmed by the user first; 34816: they are used right away
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val credentialsProvider = credentialsProvider
        // Both known codes return true even on cancel or failure, marking the result as consumed;
        // any other code returns false for the caller to handle.
        return when (requestCode) {
            16843 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val credentials = credentialsProvider?.parseCredential(data)
                    // A null parse result ends silently, with no cancel tracking and no focus
                    // change.
                    credentials?.let {
                        try {
                            // The first lambda signs in with the parsed credentials; the second
                            // records a Smart Lock cancel and focuses login.
                            view?.showConfirmDialog(
                                { loginWithCredentials(it) },
                                {
                                    RegistrationFunnel.trackSmartLockCanceled()
                                    view?.focusLogin()
                                }
                            )
                        } catch (t: Throwable) {
                            // A throw while showing the dialog is only logged, and the code still
                            // reports the result as handled.
                            VKCLogger.logThrowable(t)
                        }
                    }
                } else {
                    RegistrationFunnel.trackSmartLockCanceled()
                    view?.focusLogin()
                }
                true
            }
            34816 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val credentials = credentialsProvider?.parseCredential(data)
                    // As above, a null parse result does nothing further.
                    credentials?.run { loginWithCredentials(this) }
                } else {
                    RegistrationFunnel.trackSmartLockCanceled()
                    view?.focusLogin()
                }
                true
            }
            else -> false
        }
    }

    fun onLoginClicked() {
        // onFinishState clears loading once the auth flow reports it has finished.
        startAuth(AuthState.buildAuthRequest(login, password, null, true),
            observer = BasePasswordPresenterAuthObserver(),
            onFinishState = { view?.setLoading(false) })
        // Sent after startAuth returns, tagged with the login button element.
        authStatSender.send(AuthStatSender.Screen.LOGIN_PASSWORD, AuthStatSender.Status.LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
    }

    /** The password field's action sends the sign-in again. */
    fun onReAuthClicked() = onLoginClicked()

    fun onForgotPasswordClicked() {
        // Passes the current login, a null second argument and the login-password screen as the
        // restore origin.
        router.navigateTo(RestoreEvent.RestoreLoginEvent(login, null, RestoreNavValue.LOGIN_PASSWORD_SCREEN))
        authStatSender.send(AuthStatSender.Screen.LOGIN_PASSWORD, AuthStatSender.Status.LOGIN, AuthStatSender.Element.FORGOT_PASSWORD_BUTTON)
    }

    private fun loginWithCredentials(credentials: VkAuthCredentials) {
        // Records agreement to use saved credentials, then shows them in the fields before signing
        // in.
        RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.SMART_LOCK_USE_AGREED)
        view?.fillCredentials(credentials.username, credentials.password)
        startAuth(
            AuthState.buildAuthRequest(
                credentials.username,
                credentials.password.orEmpty(),
                null,
                true
            ),
            authMetaInfo = AuthMetaInfo(jalsaVelSource = JalsaVelSource.BY_LOGIN)
        )
    }
}
