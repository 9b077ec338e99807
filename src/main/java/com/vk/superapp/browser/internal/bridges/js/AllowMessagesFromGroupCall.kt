/*
 * Parses the group-subscribe payload with Gson and, only when that yields parameters, hands them
 * to the ALLOW_MESSAGES_FROM_GROUP command's onBind. A null payload, or any exception thrown while
 * parsing, sends an AllowMessagesFailedError event to the page and ends the call.
 */
package com.vk.superapp.browser.internal.bridges.js

import app.bridge.messages.AllowMessagesFailedError
import app.bridge.messages.GroupSubscribeParams
import com.vk.superapp.browser.internal.bridges.BridgeHelper
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.js.bridge.events.EventNames

internal class AllowMessagesFromGroupCall(
    private val payload: String?,
    private val bridge: JsVkBrowserBridge,
    private val createError: AllowMessagesFromGroupEvent
) : () -> Unit {
    override fun invoke() {
        val eventType = EventNames.AllowMessagesFromGroup
        val params = try {
            if (payload == null) {
                BridgeHelper.createClientError(eventType, bridge).also { error ->
                    bridge.sendEvent(eventType, AllowMessagesFailedError(error))
                }
                // Null here means the error was already sent, so the final step does nothing.
                null
            } else {
                BridgeHelper.gson.fromJson(payload, GroupSubscribeParams::class.java)
            }
        } catch (ex: Exception) {
            // Same reply as the null case, so malformed JSON and a missing payload look alike to
            // the page.
            BridgeHelper.createClientError(eventType, bridge).also { error ->
                bridge.sendEvent(eventType, AllowMessagesFailedError(error))
            }
            null
        }
        // If the holder, provider or command is missing, the parsed parameters are dropped with no
        // reply.
        params?.let {
            bridge.bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.ALLOW_MESSAGES_FROM_GROUP)?.onBind(it)
        }
    }
}
