package com.vk.superapp.browser.internal.bridges.js

import android.content.Context
import app.bridge.BridgeComponentHolder
import app.model.AuthData
import bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

/**
 * The JS bridge a mini app's page talks to; the cache destroys it when it drops the page.
 */
abstract class JsVkBrowserBridge {

    /** The screen the bridge is attached to; null while no screen shows the page. */
    var bridgeHolder: BridgeComponentHolder? = null

    val componentHolder: BridgeComponentHolder? get() = bridgeHolder

    abstract val context: Context?

    abstract fun sendResult(method: JsApiMethodType, result: JSONObject)

    abstract fun sendError(method: JsApiMethodType, error: VkAppsErrors.Client, description: String? = null)

    /** Whether [method] may run with [args]; when not, the page has been told why. */
    abstract fun onJsMethodCall(method: JsApiMethodType, args: String?): Boolean

    abstract fun sendError(method: JsApiMethodType, error: Throwable, requestId: String?)

    abstract fun sendErrorJson(method: JsApiMethodType, error: JSONObject)

    fun reportError(method: JsApiMethodType, error: VkAppsErrors.Client) = sendError(method, error, null)

    abstract fun sendCallbackError(method: JsApiMethodType, error: Throwable, requestId: String?)

    abstract fun destroy()

    /** The request_id the page gave each typed event's last call. */
    val eventRequestIds = HashMap<com.vk.superapp.js.bridge.events.EventNames, String?>()

    fun getRequestId(event: com.vk.superapp.js.bridge.events.EventNames): String? = eventRequestIds[event]

    /** Sends the page the typed message [response] (its own type and data). */
    abstract fun sendEvent(event: com.vk.superapp.js.bridge.events.EventNames, response: com.vk.superapp.base.js.bridge.JsResponse)

    /** The session the page's auth calls run with: the signed-in user's token, with no secret. */
    open fun authData(): AuthData {
        val account = SuperappBridges.getAuthBridge().getAuthData()
        return AuthData(account.accessToken, account.userId, null, 0, 0L)
    }
}
