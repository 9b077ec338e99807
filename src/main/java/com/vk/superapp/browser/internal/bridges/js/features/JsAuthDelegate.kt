package com.vk.superapp.browser.internal.bridges.js.features

import bridges.SuperappBridges
import com.vk.superapp.analytics.js.bridge.impl.RequestAuthToken
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.CoreBridgeAuthDataAdapter
import com.vk.superapp.browser.internal.bridges.js.CurrentUrlGetter
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.UiDisposables
import org.json.JSONObject
import web.bridge.WebAppBridge

/**
 * The page's token calls: an access token of a mini app for the scopes the page names, made from
 * the session the page runs with; where the user has not granted the scopes yet, the user is asked.
 */
class JsAuthDelegate(private val bridge: JsVkBrowserCoreBridge) {

    /** "app_id" (the page's app when not given) and "scope", a comma-separated list. */
    fun getAuthToken(data: String?) {
        val method = JsApiMethodType.GET_AUTH_TOKEN
        if (!bridge.validateBasic(method, data)) return
        val json = JSONObject(data.orEmpty().ifEmpty { "{}" })
        val appId = json.optLong("app_id").takeIf { it != 0L } ?: bridge.holder?.getAppId() ?: return
        requestToken(appId, method, json.optString("scope"), false)
    }

    /**
     * Asks for the app's token for [scope]; where the user has not granted the scopes yet (and
     * [skipConsent] is off), the user is asked first ([AuthScopesCallback]).
     */
    fun requestToken(appId: Long, method: JsApiMethodType, scope: String, skipConsent: Boolean) {
        val requestId = bridge.getRequestId(method)
        val params = RequestAuthToken.Params(
            appId, scope, null, WebAppBridge.Callbacks(CurrentUrlGetter(bridge), CoreBridgeAuthDataAdapter(bridge)), skipConsent
        )
        val onSuccess = { token: String ->
            bridge.sendSuccess(method, requestId, JSONObject().put("access_token", token).put("scope", scope))
        }
        val onError = { error: Throwable -> bridge.sendError(method, error, requestId) }
        RequestAuthToken.requestToken(params, onSuccess, onError) {
            val scopes = scope.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            SuperappBridges.getUiRouterBridge().requestScopes(scopes, AuthScopesCallback(this, appId, method, null, bridge))
        }
    }

    /**
     * A silent token of the signed-in user for the page's app ("app_id" when given): the API's
     * token and uuid, which the app's server signs the user in with (grant "silent_token").
     */
    fun requestSilentToken(method: JsApiMethodType, data: String?) {
        val appId = JSONObject(data.orEmpty().ifEmpty { "{}" }).optLong("app_id").takeIf { it != 0L } ?: bridge.holder?.getAppId() ?: return
        val requestId = bridge.getCallbackId(data)
        val disposable = SuperappBridges.getApiBridge().auth.getSilentToken(appId)
            .subscribe({ bridge.sendSuccess(method, requestId, it) }, { bridge.sendError(method, it, requestId) })
        UiDisposables.bindToHost(disposable, bridge.holder?.getView())
    }
}
