/*
 * Forwards the non-null text payload to the COPY_TEXT command; if the holder, provider or command
 * is absent, nothing happens.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.commands.controller.VkUiCommand

internal class CopyTextCall(
    private val payload: String,
    private val bridge: JsVkBrowserBridge
) : () -> Unit {
    override fun invoke() {
        bridge.bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.COPY_TEXT)?.handleRequest(payload)
    }
}
