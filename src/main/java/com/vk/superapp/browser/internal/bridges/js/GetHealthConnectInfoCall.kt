/*
 * Either forwards the payload to the GET_HEALTH_CONNECT_INFO command or, when the enabled flag
 * given at construction is false, answers the method with a custom client error.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.errors.VkAppsErrors

internal class GetHealthConnectInfoCall(
    private val enabled: Boolean,
    private val bridge: JsVkBrowserBridge,
    private val payload: String?
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            bridge.bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.GET_HEALTH_CONNECT_INFO)?.handleRequest(payload)
        } else {
            // The disabled path always replies, while the enabled path stays silent if no command
            // is found.
            bridge.sendErrorJson(
                JsApiMethodType.GET_HEALTH_CONNECT_INFO,
                VkAppsErrors.Client.CUSTOM_ERROR.toJSON(
                    message = "Health Connect feature unavailable due to the toggle"
                )
            )
        }
    }
}
