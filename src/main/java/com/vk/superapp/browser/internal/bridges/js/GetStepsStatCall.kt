/*
 * Passes the possibly null payload to the GET_STEPS_STAT command as is; a missing holder, provider
 * or command ends the call silently.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.commands.controller.VkUiCommand

private class GetStepsStatCall(
    private val payload: String?,
    private val bridge: JsVkBrowserBridge
) : () -> Unit {
    override fun invoke() {
        bridge.bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.GET_STEPS_STAT)?.handleRequest(payload)
    }
}
