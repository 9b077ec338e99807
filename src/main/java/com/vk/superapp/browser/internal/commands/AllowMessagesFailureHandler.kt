/*
 * Reports a failure in the allow-messages-from-group flow to the page as a failed
 * AllowMessagesFromGroup event, carrying an error built from the throwable.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.BridgeHelper
import com.vk.superapp.js.bridge.events.EventNames
import app.bridge.messages.AllowMessagesFailedError

/**
 * Обработчик ошибки запроса разрешения сообщений от группы.
 *
 * @see VkUiAllowMessagesFromGroupCommand
 */
internal class AllowMessagesFailureHandler(private val command: VkUiAllowMessagesFromGroupCommand) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // The bridge is read when the failure arrives, so if the command has no bridge by then,
        // the error is dropped without any reply.
        command.bridge?.let { webBridge ->
            webBridge.sendEventFailed(
                EventNames.AllowMessagesFromGroup,
                AllowMessagesFailedError(
                    BridgeHelper.createErrorFromThrowable(
                        EventNames.AllowMessagesFromGroup,
                        webBridge,
                        e
                    )
                )
            )
        }
    }
}
