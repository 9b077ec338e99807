/*
 * Runs when the user refuses messages from a group. If the command still has a bridge, it sends
 * the AllowMessagesFromGroup event carrying a no-permission error.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.BridgeHelper
import com.vk.superapp.js.bridge.events.EventNames

/**
 * Отправляет клиенту ошибку отсутствия разрешения на сообщения от группы и логирует отказ
 */
internal class AllowMessagesDenyCallback(
    private val command: VkUiAllowMessagesFromGroupCommand
) : () -> Unit {
    override fun invoke() {
        command.bridge?.also {
            val eventName = EventNames.AllowMessagesFromGroup
            val error = BridgeHelper.callbackNoPermission(eventName, it, null)
            it.callEvent(eventName) { error }
        }
        // This sits outside the also block, so the refusal is logged even when the bridge is null.
        command.analytics?.trackEvent("allow_messages_from_group", "deny")
    }
}
