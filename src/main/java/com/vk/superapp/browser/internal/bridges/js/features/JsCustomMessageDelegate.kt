/*
 * Routes a custom-message bridge call to a handler registered in JsHandlerRegistry under the
 * message's "action". The params are parsed on the calling thread, then lookup and invocation are
 * posted to the UI thread. An asynchronous handler's result is subscribed to and tied to the
 * view's disposables. Otherwise a synchronous handler's return value is sent back directly.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONObject

internal class JsCustomMessageDelegate(
    private val bridge: JsVkBrowserCoreBridge
) {
    fun handleCustomMessage(params: String) {
        val apiMethodType = JsApiMethodType.CUSTOM_MESSAGE
        if (!bridge.validateBasic(apiMethodType, params)) return

        try {
            val json = JSONObject(params)

            // A missing "action" throws here and reaches the catch below.
            val action = json.getString("action")
            // The payload is null when absent or not an object, and handlers receive that null.
            val payload = json.optJSONObject("payload")

            ThreadUtils.runOnUiThread {
                // Asynchronous handlers take precedence over synchronous ones
                val asyncResult = JsHandlerRegistry.asyncHandlers[action]?.invoke(payload)
                // When the async lookup yields null, the synchronous registry is consulted.
                if (asyncResult != null) {
                    asyncResult.subscribe(
                        { result ->
                            bridge.sendSuccess(JsApiMethodType.CUSTOM_MESSAGE, result)
                        },
                        { error ->
                            bridge.sendThrowable(JsApiMethodType.CUSTOM_MESSAGE, error, null)
                        }
                    )?.also { disposable ->
                        bridge.ref?.getView()?.getDisposables()?.add(disposable)
                    }
                } else {
                    val result = JsHandlerRegistry.handlers[action]?.invoke(payload)
                    // A missing handler and a handler returning null both produce
                    // UNSUPPORTED_PLATFORM.
                    if (result == null) {
                        bridge.sendClientError(
                            JsApiMethodType.CUSTOM_MESSAGE,
                            VkAppsErrors.Client.UNSUPPORTED_PLATFORM
                        )
                    } else {
                        bridge.sendSuccess(JsApiMethodType.CUSTOM_MESSAGE, result)
                    }
                }
            }
        } catch (e: Exception) {
            // Reports failures raised before the block is posted, such as malformed JSON or a
            // missing action.
            bridge.sendThrowable(JsApiMethodType.CUSTOM_MESSAGE, e, null)
        }

    }
}
