/*
 * Forwards the payload to the SHOW_NFT_PAYMENT_BOX command; a JSONException raised while handling
 * it is sent back as that method's error with the exception attached, and other exceptions
 * propagate.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import org.json.JSONException

private class ShowNftPaymentBoxCall(
    private val payload: String?,
    private val bridge: JsVkBrowserBridge
) : () -> Unit {
    override fun invoke() {
        try {
            bridge.bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.SHOW_NFT_PAYMENT_BOX)?.handleRequest(payload)
        } catch (e: JSONException) {
            bridge.sendError(JsApiMethodType.SHOW_NFT_PAYMENT_BOX, e, null)
        }
    }
}
