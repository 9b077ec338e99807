/*
 * Connects libverify state to the web page: constructing the delegate initializes AuthLibBridge,
 * and it keeps a state value plus a loader flag. sendResult turns an optional exception into a
 * success, error or false response. clearLoaderState emits a change-state event once when the
 * loader flag drops, and resetState returns state to HourTariff.Initial.
 */
package com.vk.superapp.browser.internal.bridges.js.features.libverify

import com.vk.auth.internal.AuthLibBridge
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import org.json.JSONException
import org.json.JSONObject

class JsLibverifyDelegate(private val bridge: JsVkBrowserCoreBridge) {

    init {
        AuthLibBridge.initialize()
    }

    private var state: HourTariff = HourTariff.Initial

    var loaderActive = false

    private object BoolResultMapper : Function1<Boolean, JSONObject> {
        override fun invoke(param: Boolean): JSONObject {
            return JSONObject().apply {
                put("result", param)
            }
        }
    }

    fun sendResult(type: JsApiMethodType, reason: Exception?) {
        // The exception type picks the reply: null means success with result true,
        // IllegalStateException maps to ACCESS_DENIED, and JSONException maps to MISSING_PARAMS.
        // Anything else is a plain response with result false.
        when (reason) {
            null -> bridge.sendSuccess(type, BoolResultMapper.invoke(true))
            is IllegalStateException -> bridge.sendError(type, VkAppsErrors.Client.ACCESS_DENIED)
            is JSONException -> bridge.sendError(type, VkAppsErrors.Client.MISSING_PARAMS)
            else -> bridge.sendResponse(type, BoolResultMapper.invoke(false))
        }
    }

    fun clearLoaderState() {
        if (loaderActive) {
            WebLogger.logVerbose("[JsLibverifyDelegate][State] loader state updated, currentLoaderState - false")
            loaderActive = false

            // The event is sent only when state is a ScriptBuilder, carrying its JSON built with
            // false. Other states just clear the flag.
            when(val currentState = state) {
                is ScriptBuilder -> {
                    val json = currentState.toJson(false)
                    bridge.sendEvent(JsApiEvent.LIBVERIFY_CHANGE_STATE, json)
                }
            }
        }
    }

    fun resetState() {
        // Reassigning and logging happen only on an actual change, so repeated resets are silent.
        if (state != HourTariff.Initial) {
            WebLogger.logVerbose("[JsLibverifyDelegate][State] state updated, currentState - ${HourTariff.Initial}")
            state = HourTariff.Initial
        }
    }
}
