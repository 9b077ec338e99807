/*
 * Behaves exactly like LeaveGroupBridgeErrorHandler: the throwable goes to the bridge under
 * LEAVE_GROUP, and a null bridge means no report.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class LeaveGroupBridgeErrorHandlerAlt(
    private val command: LeaveGroupCommand
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        command.bridge?.sendThrowable(JsApiMethodType.LEAVE_GROUP, throwable, null)
    }
}
