/*
 * Reports a failed join-group operation to the web bridge as a JOIN_GROUP error, tagged with the
 * callback id read from the original request.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class JoinGroupErrorHandler(
    private val command: VkUiJoinGroupCommand,
    private val request: String?
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        command.bridge?.sendThrowable(JsApiMethodType.JOIN_GROUP, error, command.bridge?.getCallbackId(request))
    }
}
