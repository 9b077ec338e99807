/*
 * Turns the boolean outcome of a leave-group request into a bridge reply: true sends the command's
 * result, and false reports an unknown client error.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class LeaveGroupResultHandler(
    private val command: LeaveGroupCommand
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            command.sendLeaveGroupResult()
        } else {
            // With a null bridge the failure goes unreported.
            command.bridge?.report(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.UNKNOWN_ERROR)
        }
    }
}
