/*
 * Runs a web page's auth-by-exchange-token request and reports its outcome through the JS bridge.
 * runAuth subscribes to an account stream and sets the bridge access token from the current
 * account while the request runs. Success is handled by JsAuthByExchangeHandler, built on this
 * delegate. Errors are first offered to AuthErrorHandler on the hosting FragmentActivity, with
 * metadata from buildAuthMeta. Only unhandled errors, or errors with no activity, clear the token
 * and send an error to the page.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Application
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.handlers.AuthErrorHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthMetaInfo
import com.vk.superapp.analytics.js.bridge.impl.delegate.AnalyticsResetTask
import com.vk.superapp.analytics.js.bridge.impl.delegate.AuthByExchangeErrorHandler
import com.vk.superapp.analytics.js.bridge.impl.delegate.JsAuthByExchangeHandler
import com.vk.superapp.analytics.js.bridge.impl.delegate.ObservableForwarder
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.bridges.BridgeProvider
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.DisposableLifecycleObserver
import com.vk.superapp.core.utils.VKCLogger
import auth.model.VkAuthCredentials
import autherrors.AuthErrors.AuthCanceledException
import bridges.SuperappBridges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONObject
import account.AuthAccount

internal class JsAuthByExchangeDelegate(
    context: Application,
    private val credentials: VkAuthCredentials?,
    val bridge: JsVkBrowserCoreBridge,
    private val successCallback: (AuthAccount) -> Unit
) {

    private val appContext = context.applicationContext

    /** The request_id the page gave its exchange call. */
    val requestId: String? get() = bridge.getRequestId(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN)

    /**
     * Computed once on first use; false when no screen holds the page or it has no referrer (its launch source).
     */
    private val isRestoreOrBlocked by lazy {
        // A referrer of "restore_x" or "blocked_x" gives true and "login" gives false; being lazy,
        // a later change of referrer is not seen.
        bridge.holder?.getReferrer()?.let {
            it.startsWith("restore") || it.startsWith("blocked")
        } ?: false
    }

    fun buildAuthMeta(): AuthMetaInfo {
        // Any Throwable from getConfig only drops to the default metadata, so building metadata
        // during error handling cannot throw here.
        val config = try {
            AuthLib.getConfig()
        } catch (t: Throwable) {
            null
        }
        // Falls back to AuthMetaInfo.DEFAULT when the config, its settings or its authMetaInfo is
        // null.
        val meta = config?.settings?.authMetaInfo ?: AuthMetaInfo.DEFAULT
        val defaultHitMeta = meta.authParams
        // Only isRestoreLogin is replaced; copy keeps every other auth parameter.
        val hitMeta = defaultHitMeta.copy(isRestoreLogin = isRestoreOrBlocked)
        return meta.copy(authParams = hitMeta)
    }

    /**
     * Subscribes to the auth flow and reports its result to the bridge.
     */
    fun runAuth(observable: Observable<AuthAccount>) {
        // The account snapshot is taken when runAuth is called, not when the stream is subscribed,
        // so the token set on subscribe is this one.
        val authData = BridgeProvider.AccountsHolder.from(SuperappBridges.getAccountBridge())
        // doOnDispose runs AnalyticsResetTask whenever this subscription is disposed.
        val disposable = observable
            .doOnSubscribe(
                Consumer {
                    // Use the current access token while the auth request runs.
                    SuperappBridges.getAuthBridge()
                    AccountBridge.setAccessToken(authData.accessToken)
                }
            ).doOnDispose(AnalyticsResetTask()).subscribe(Consumer(JsAuthByExchangeHandler(this)), Consumer { e ->
                // Unwrap context wrappers down to the hosting activity
                val activity = bridge.context?.let { context ->
                    var current = context
                    // Walks the baseContext chain, so a ContextThemeWrapper around the activity
                    // yields the activity; a chain ending at a non-wrapper context gives null.
                    while (current !is FragmentActivity && current is ContextWrapper) {
                        current = (current as ContextWrapper).baseContext
                    }
                    current as? FragmentActivity
                }
                // AuthErrorHandler needs an activity, so without one the raw error goes straight
                // to the page.
                if (activity == null) {
                    VKCLogger.logError("Activity is null, wtf?")
                    SuperappBridges.getAuthBridge()
                    AccountBridge.setAccessToken(null)
                    bridge.sendError(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, e, null)
                    return@Consumer
                }
                // The same forwarder is passed both to the handler and as the rerun runner.
                val runner = ObservableForwarder(this)
                val authErrorHandler = AuthErrorHandler(activity, runner)
                // A cancel is rebuilt with this delegate's credentials, which may be null, and
                // keeps its reason; other errors pass through unchanged.
                val msg = if (e is AuthCanceledException) {
                    AuthCanceledException(e.reason, credentials)
                } else {
                    e
                }
                val isHandled = authErrorHandler.handleAuthError(
                    msg,
                    buildAuthMeta(),
                    JsAuthByExchangeHandler(this),
                    AuthByExchangeErrorHandler(this),
                    runner
                )
                // Handled errors end through onSuccess, the access-denied answer or a rerun of runAuth; only
                // unhandled ones reach the web side.
                if (!isHandled) {
                    SuperappBridges.getAuthBridge()
                    AccountBridge.setAccessToken(null)
                    // Sends msg, so the page sees the rebuilt cancel exception rather than the
                    // original.
                    bridge.sendError(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, msg, null)
                }
            })
        AppLifecycleDispatcher.addListener(DisposableLifecycleObserver(disposable))
    }

    /**
     * Clears the token without answering the page.
     */
    private fun onUserDenied() {
        SuperappBridges.getAuthBridge()
        AccountBridge.setAccessToken(null)
    }

    /**
     * The token is cleared and the page answered before successCallback sees the account.
     */
    fun onSuccess(account: AuthAccount) {
        SuperappBridges.getAuthBridge()
        AccountBridge.setAccessToken(null)
        bridge.sendSuccess(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, JSONObject().put("result", true))
        successCallback(account)
    }
}
