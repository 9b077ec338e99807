/*
 * Drives the shortcut screen: if the user is not logged in, it shows the fast-login sheet;
 * otherwise it resolves the app by id and mounts a browser fragment for it. Its authListener,
 * registered by the activity, calls openShortcut again once an account is selected. Subscriptions
 * collect in disposables, which the activity disposes on destroy.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import account.AuthAccount
import androidx.fragment.app.commit
import annotations.ExperimentalApi
import bridges.SuperappBridges
import com.vk.auth.main.AuthResultListener
import com.vk.auth.main.AuthResultListener.AuthResultListenerChecks
import com.vk.auth.main.SignUpData
import com.vk.auth.oauth.OAuthResult
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import com.vk.auth.validation.SidBase
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.utils.WebLogger
import app.client.connection.Checks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import autherror.AuthError
import requests.MaxLengthProvider
import rx.plusAssign

internal class ShortcutPresenter(val view: ShortcutView, val appId: Long) {
    val disposables = CompositeDisposable()

    /**
     * Among the callbacks, only onAccountSelected changes screen state. The others do nothing or
     * only pass their argument to AuthResultListenerChecks.
     */
    val authListener = object : AuthResultListener {

        override fun onSkip() {}

        override fun onDismiss() {}

        override fun onCancel() {}

        override fun onBack() {}

        override fun onRetry() {}

        override fun onRestart() {}

        @ExperimentalApi
        override fun onAuthError(error: AuthError) {}

        override fun onValidationResult(result: SidBase) {
            AuthResultListenerChecks.checkValidationResult(result)
        }

        override fun onSignUp(userId: Long, signUpData: SignUpData) {
            AuthResultListenerChecks.checkSignUpData(signUpData)
        }

        override fun onToken(token: String) {
            AuthResultListenerChecks.checkToken(token)
        }

        override fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {
            AuthResultListenerChecks.checkPhoneValidationReason(reason)
        }

        override fun onOAuthResult(result: OAuthResult) {
            AuthResultListenerChecks.checkOAuthResult(result)
        }

        override fun onAccountSelected(authResult: AuthAccount) {
            openShortcut()
        }
    }

    /**
     * The error panel is hidden on every attempt so that a retry starts from a clean screen.
     */
    fun openShortcut() {
        (view as ShortcutActivity).errorContainer.setGone()
        // When logged out, the login sheet is shown and the error panel with its retry button is
        // revealed behind it.
        if (!(SuperappBridges.getAuthBridge() as AccountBridge).isLoggedIn()) {
            val activity = view as ShortcutActivity
            SuperappBridges.getAuthBridge()
            VkFastLoginBottomSheetFragment.Builder().show(activity.supportFragmentManager, "ShortcutAuth")
            (view as ShortcutActivity).errorContainer.show()
        } else {
            disposables += MaxLengthProvider.resolveApp(SuperappBridges.getApiBridge().apps, "https://${Checks.defaultDomain}/app$appId").subscribe({ result: ResolvingResult ->
                val activity = view as ShortcutActivity
                // The fragment is added only if the container is empty, so repeated retries or a
                // second account selection do not stack browser fragments.
                if (activity.supportFragmentManager.findFragmentById(R.id.vk_browser_container) == null) {
                    // allowStateLoss keeps the commit from throwing if the result arrives after
                    // the activity has saved its state.
                    activity.supportFragmentManager.commit(allowStateLoss = true) {
                        add(R.id.vk_browser_container, VkBrowserFragment.newInstance(result.app, result.embeddedUrl.url, activity.intent?.getStringExtra("ref")), "shortcut_open")
                    }
                }
            }, {
                // Resolution failures are logged and the error panel is shown, so the user can
                // retry through the button.
                WebLogger.e(it)
                (view as ShortcutActivity).errorContainer.show()
            })
        }
    }

}
