/*
 * Passes the stored request string to the STOP_STEPS_SYNC command, found through the bridge's
 * component holder and its command provider. If the holder, provider or command is null, the call
 * returns without doing anything or replying.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.commands.controller.VkUiCommand

internal class StepsStopSyncCommand(
    private val request: String,
    private val bridge: JsVkBrowserBridge,
) : () -> Unit {
    override fun invoke(): Unit {
        val holder = bridge.componentHolder
        if (holder == null) {
            return
        }
        val commandProvider = holder.getCommandProvider()
        if (commandProvider == null) {
            return
        }
        val command = commandProvider.getCommand(VkUiCommand.STOP_STEPS_SYNC)
        if (command == null) {
            return
        }
        // The request is handed over unparsed, so the command itself must handle malformed input.
        command.handleRequest(request)
    }
}
