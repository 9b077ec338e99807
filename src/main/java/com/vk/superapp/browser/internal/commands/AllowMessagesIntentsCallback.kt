/*
 * Takes the intents the user allowed and sends them to the groups API, together with the command's
 * groupId, the group's timestamp and the pending params key. Success is reported through
 * sendAllowedResult, and failures go to AllowMessagesFailureHandler.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import web.group.WebGroupInfo

internal class AllowMessagesIntentsCallback(
    private val command: VkUiAllowMessagesFromGroupCommand,
    private val group: WebGroupInfo
) : (List<String>) -> Unit {
    override fun invoke(allowedIntents: List<String>) {
        // A safe call skips evaluating its argument. With no router, the API call is never made or
        // subscribed, and the web app gets no answer.
        command.getRouter()?.add(
            SuperappBridges.getApiBridge().groups
                .allowMessagesFromGroup(
                    command.groupId,
                    group.timestamp,
                    allowedIntents,
                    command.pendingParams?.key,
                )
                .subscribe(
                    { command.sendAllowedResult() },
                    { AllowMessagesFailureHandler(command).invoke(it) }
                )
        )
    }
}
