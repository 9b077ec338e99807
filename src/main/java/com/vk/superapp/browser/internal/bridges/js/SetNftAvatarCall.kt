/*
 * Forwards the payload to the SET_NFT_AVATAR command and turns a JSONException thrown while it is
 * handled into an INVALID_PARAMS report for that method.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException

private class SetNftAvatarCall(
    private val payload: String?,
    private val bridge: JsVkBrowserBridge
) : () -> Unit {
    override fun invoke() {
        try {
            bridge.bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.SET_NFT_AVATAR)?.handleRequest(payload)
        } catch (e: JSONException) {
            bridge.reportError(
                JsApiMethodType.SET_NFT_AVATAR,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }
}
