package com.vk.superapp.browser.internal.bridges.js

import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.cache.BrowserState
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONObject

/**
 * The bridge between a mini app's page and the client: replies to the page's method calls
 * ("<method>Result" with the data, "<method>Failed" with the error) and the client's own events,
 * each dispatched in the page as a VKWebAppEvent whose detail is { type, data }. What is sent
 * before the page is ready waits and goes out, in order, once [notifyReady] is called.
 */
open class JsVkBrowserCoreBridge : JsVkBrowserBridge() {

    var webView: WebView? = null

    val state = BrowserState()

    private val pending = ArrayList<String>()

    private var isReady = false

    /** A new page is loading: what is sent from now on waits for it. */
    fun prepareForPage() {
        isReady = false
    }

    fun notifyReady() {
        isReady = true
        val scripts = ArrayList(pending)
        pending.clear()
        scripts.forEach(::evaluateJs)
    }

    fun sendSuccess(method: JsApiMethodType, requestId: String?, result: JSONObject) {
        if (requestId != null) result.put("request_id", requestId)
        dispatch(method.resultEventName, result)
    }

    fun sendResult(method: JsApiMethodType, result: JSONObject) = sendSuccess(method, null, result)

    fun sendError(method: JsApiMethodType, error: VkAppsErrors.Client, description: String? = null) {
        dispatch(method.failedEventName, error.toJson(description))
    }

    fun sendError(method: JsApiMethodType, error: JSONObject) {
        dispatch(method.failedEventName, error)
    }

    fun sendError(method: JsApiMethodType, error: Throwable, requestId: String?) {
        dispatch(method.failedEventName, VkAppsErrors.fromThrowable(error, requestId, null))
    }

    fun sendClientError(method: JsApiMethodType, error: VkAppsErrors.Client, description: String?) =
        sendError(method, error, description)

    fun sendFailure(method: JsApiMethodType, error: VkAppsErrors.Client, description: String?) =
        sendError(method, error, description)

    fun sendGenericError(method: JsApiMethodType, description: String?) =
        sendError(method, VkAppsErrors.Client.UNKNOWN_ERROR, description)

    fun reportError(method: JsApiMethodType, error: JSONObject) = sendError(method, error)

    fun sendEvent(event: JsApiEvent, data: JSONObject) {
        dispatch(event.eventName, data)
    }

    fun runJavascript(script: String) = evaluateJs(script)

    fun evaluateJs(script: String) {
        ThreadUtils.runOnMainThread {
            webView?.evaluateJavascript(script, null)
        }
    }

    override fun destroy() {
        pending.clear()
        webView = null
    }

    private fun dispatch(type: String, data: JSONObject) {
        val detail = JSONObject().put("type", type).put("data", data)
        val script = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', {\"detail\": $detail}));"
        if (isReady) evaluateJs(script) else pending.add(script)
    }
}
