package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class LeaveGroupBridgeErrorHandlerAlt(
    private val command: VkUiLeaveGroupCommand
) : (Throwable) -> Unit {
    /**
     * Same reporting as LeaveGroupBridgeErrorHandler; with no bridge the error is dropped.
     */
    override fun invoke(throwable: Throwable) {
        command.bridge?.reportError(JsApiMethodType.LEAVE_GROUP, throwable, null)
    }
}
