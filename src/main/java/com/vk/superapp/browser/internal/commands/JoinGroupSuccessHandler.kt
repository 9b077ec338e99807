/*
 * Reports a finished join-group operation to the web bridge as a JOIN_GROUP success carrying
 * {"result": true} and the request's callback id.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import org.json.JSONObject

internal class JoinGroupSuccessHandler(
    private val command: VkUiJoinGroupCommand,
    private val request: String?
) : Function1<Boolean, Unit> {
    override fun invoke(joined: Boolean) {
        JSONObject().apply {
            // The payload is true whatever value joined holds.
            put("result", true)
        }.let {
            command.bridge?.sendSuccess(
                JsApiMethodType.JOIN_GROUP,
                command.bridge?.getCallbackId(request),
                it
            )
        }
    }
}
