/*
 * Passes the possibly null payload to the SET_VK_RUN_TARGET_NOTIFICATION command as is; a missing
 * holder, provider or command ends the call silently.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.commands.controller.VkUiCommand

private class SetRunTargetNotificationCall(
    private val payload: String?,
    private val bridge: JsVkBrowserBridge
) : () -> Unit {
    override fun invoke() {
        bridge.bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.SET_VK_RUN_TARGET_NOTIFICATION)?.handleRequest(payload)
    }
}
