/*
 * Registers a JavaScript bridge handler that sets the auth model's email ads acceptance from a
 * boolean in the request.
 */
package com.vk.auth.utils

import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthModel
import com.vk.superapp.browser.internal.bridges.js.features.JsHandlerRegistry
import org.json.JSONObject

object VkMailUtils {

    fun registerEmailAdsBridge() {
        JsHandlerRegistry.registerHandler("changeEmailAdsAcceptance") {
            // A null payload gets a null reply and changes nothing; a missing or non-boolean
            // "accepted" makes getBoolean throw JSONException before the model is touched; success
            // replies with result 1.
            if (it == null) {
                null
            } else {
                val accepted: Boolean = it.getBoolean("accepted")
                val authModel = AuthLibBridge.authModel
                authModel.setEmailAdsAcceptance(
                    if (accepted) {
                        AuthModel.EmailAdsAcceptance.ACCEPTED
                    } else {
                        AuthModel.EmailAdsAcceptance.NOT_ACCEPTED
                    }
                )
                JSONObject().put("result", 1)
            }
        }
    }
}
