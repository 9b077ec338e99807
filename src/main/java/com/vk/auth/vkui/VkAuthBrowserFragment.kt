/*
 * A browser fragment for auth web pages that swaps in an auth-specific JS bridge and routes close
 * events coming from the page. Its arguments bundle carries the page URL, the application id and
 * an optional access token, secret, credentials and keepAlive flag. UrlFactory builds these
 * bundles and createJsBridge reads them back. On close, createCloseDataHandler picks a follow-up
 * intent by event type, then posts a BrowserCloseAction to the main thread. setCloseCallback
 * replaces closeHandler, which by default presses back on the activity.
 */
package com.vk.auth.vkui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import bridges.SuperappBridges
import app.model.AuthData
import auth.model.VkAuthCredentials
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.restore.RestoreNavValue
import com.vk.auth.utils.AccountUrlBuilder
import com.vk.auth.utils.SystemBarsController
import com.vk.auth.verification.otp.method_selector.base.ActivityCallbackFunction
import com.vk.core.util.KeyboardUtils
import com.vk.dto.common.id.UserId
import com.vk.superapp.base.js.bridge.data.BridgeEvent
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.bridges.js.JsVkOverridenAuthBridge
import com.vk.superapp.browser.internal.utils.VkUiAppIds
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.extensions.withTrailingSlash
import com.vk.superapp.core.utils.ThreadUtils
import kotlin.jvm.internal.Ref

open class VkAuthBrowserFragment : VkBrowserFragment() {

    object UrlFactory {

        /**
         * Builds arguments for the blocked-account page: an https URL on the passport host under
         * the blocked app's path with a trailing slash, and a first_name parameter that is empty
         * when the ban info has none. The bundle also carries the ban's token and secret, which
         * createJsBridge turns into AuthData.
         */
        fun buildBanUrl(banInfo: BanInfo): Bundle {
            val uri = Uri.Builder()
                .scheme("https")
                .authority(VkClientAuthLib.getPassportBaseUrl())
                .appendPath(VkUiAppIds.APP_ID_BLOCKED.path)
                .withTrailingSlash()
                .appendQueryParameter("first_name", banInfo.firstName ?: "")
                .build()
            val url = uri.toString()
            // Bundle(2) is only a capacity hint, so the four entries still fit.
            return Bundle(2).apply {
                putString("key_url", url)
                // The application id is looked up from the finished URL by VkUiAppIds rather than
                // passed in.
                putLong("key_application_id", VkUiAppIds.fromUrl(url).id)
                putString("accessToken", banInfo.accessToken)
                putString("secret", banInfo.secret)
            }
        }

        /**
         * Builds arguments for the restore page on the passport host. Every query parameter of
         * passportUrl is copied first, then login is added when it is non-empty, then restore_nav.
         * For example, passportUrl with sid=1 and login a gives
         * restore/?sid=1&login=a&restore_nav=….
         */
        fun buildRestoreUrl(
            accessToken: String?,
            passportUrl: String?,
            login: String?,
            restoreNav: RestoreNavValue?
        ): Bundle {
            val uri = Uri.Builder()
                .scheme("https")
                .authority(VkClientAuthLib.getPassportBaseUrl())
                .appendPath("restore")
                .withTrailingSlash()
            if (!passportUrl.isNullOrEmpty()) {
                val sourceUrlParsed = Uri.parse(passportUrl)
                // Each source parameter is copied with its first value only, because
                // getQueryParameter returns just the first value of a repeated key.
                sourceUrlParsed.queryParameterNames.forEach {
                    uri.appendQueryParameter(it, sourceUrlParsed.getQueryParameter(it))
                }
            }
            if (!login.isNullOrEmpty()) {
                uri.appendQueryParameter("login", login)
            }
            uri.appendQueryParameter("restore_nav", restoreNav?.value)
            val url = uri.build().toString()
            return Bundle(2).apply {
                putString("key_url", url)
                putLong("key_application_id", VkUiAppIds.fromUrl(url).id)
                putString("accessToken", accessToken)
            }
        }
    }

    /**
     * Sets the status bar style from the superapp theme, using a light status bar whenever the UI
     * design bridge reports a light theme, and leaves navigation bar styling alone.
     */
    class AuthBridgeHelper(fragment: Fragment) : SystemBarsController(fragment) {

        override fun applyStatusBarStyle(value: Boolean) {
            super.applyStatusBarStyle(value)
            // This runs after super, so the final light-status-bar flag follows the theme and not
            // value.
            setLightStatusBar(!(SuperappBridges.getUiDesignBridge() as SuperappUiDesignBridge).isDarkTheme)
        }

        /**
         * This empty override means the helper never restyles the navigation bar.
         */
        override fun applyNavigationBarStyle(value: Boolean) {}
    }

    /**
     * The default close behaviour presses back on the host activity. BrowserCloseAction calls
     * whichever handler is current when it runs.
     */
    var closeHandler: (BridgeEvent) -> Unit = {
        activity?.onBackPressed()
    }
    private val authBridge by lazy { AuthBridgeHelper(this) }

    /**
     * The three lambdas let the arguments override what the bridge would otherwise use. An
     * accessToken argument replaces the auth data with that token, the secret argument, the
     * default user id and zero numeric fields. An authCredentials argument replaces the
     * credentials. The boolean passes through when keepAlive is false or there are no arguments.
     */
    override fun createJsBridge(): JsVkBrowserBridge {
        return JsVkOverridenAuthBridge(
            getBridgeHost(),
            { original: AuthData ->
                val accessToken = arguments?.getString("accessToken")
                // Without an accessToken argument, the bridge's own auth data is returned
                // unchanged.
                if (accessToken != null) {
                    AuthData(accessToken, UserId.DEFAULT, arguments?.getString("secret"), 0, 0L)
                } else {
                    original
                }
            },
            { original: VkAuthCredentials? ->
                arguments?.getParcelable<VkAuthCredentials>("authCredentials") ?: original
            },
            // A kept-alive page always yields false
            { value: Boolean -> (arguments?.let { !it.getBoolean("keepAlive", false) } ?: true) && value }
        )
    }

    /**
     * Later close actions call the activity callback instead of pressing back.
     */
    override fun setCloseCallback(callback: ActivityCallbackFunction) {
        closeHandler = { callback(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        authBridge.refreshBarsIfVisible(hidden)
    }

    override fun onResume() {
        super.onResume()
        authBridge.refreshBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edge-to-edge insets and keyboard handling are attached after super has built the view.
        authBridge.setupEdgeToEdge(view)
        KeyboardUtils.setupKeyboard(view)
    }

    /**
     * Each call to the returned lambda makes a fresh result holder and fills it only for some
     * OptionState events. It then always posts a BrowserCloseAction, so closeHandler runs for
     * every event type, including AuthResult and StatusMessage.
     */
    override fun createCloseDataHandler(): (BridgeEvent) -> Unit {
        return { closeData: BridgeEvent ->
            val resultHolder = Ref.ObjectRef<Pair<Context, Intent>>()
            when (closeData) {
                is BridgeEvent.OptionState -> {
                    // enabled wins over dismissible. An enabled option reopens the auth activity
                    // with openLoginPass, either clearing the activities above it or reusing it if
                    // it is already on top. When neither flag is set, the holder stays empty and
                    // only closeHandler runs.
                    if (closeData.enabled) {
                        requireContext().let {
                            val intent = Intent(it, VkClientAuthActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .putExtra("openLoginPass", true)
                            resultHolder.element = it to intent
                        }
                    } else if (closeData.dismissible) {
                        // A dismissible option that is not enabled opens a new browser page on an
                        // account URL. It passes the event title as accessToken, no credentials
                        // and keepAlive off.
                        requireContext().let {
                            val url = AccountUrlBuilder.buildUrl(6, VkClientAuthLib.getPassportBaseUrl(), null)
                            val args = Bundle(2).apply {
                                putString("key_url", url)
                                putLong("key_application_id", VkUiAppIds.fromUrl(url).id)
                                putString("accessToken", closeData.title)
                                putParcelable("authCredentials", null)
                                putBoolean("keepAlive", false)
                            }
                            // SINGLE_TOP reuses the browser activity when it is already on top
                            // instead of stacking another one.
                            val intent = VkBrowserActivity.createIntent(it, VkAuthBrowserFragment::class.java, args)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            resultHolder.element = it to intent
                        }
                    }
                }
                is BridgeEvent.AuthResult -> {
                    // Auth results go to the registered callbacks, and no intent follows.
                    AuthCallbackRegistry.notifyAuthResult(closeData.authResult)
                }
                is BridgeEvent.StatusMessage -> {
                    // onBeforeClose runs first. Then the parent back stack is popped if it has
                    // more than one entry. With exactly one entry, the activity's back press is
                    // dispatched instead.
                    onBeforeClose()
                    if (parentFragmentManager.backStackEntryCount > 1) {
                        parentFragmentManager.popBackStack()
                    } else {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
            // The close handler and any activity start run on the main thread whichever thread
            // invoked this lambda. The holder is filled before posting, so the action sees it.
            ThreadUtils.runOnMainThread(BrowserCloseAction(this@VkAuthBrowserFragment, closeData, resultHolder))
        }
    }
}
