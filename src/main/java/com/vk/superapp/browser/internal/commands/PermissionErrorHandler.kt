/*
 * Reports a failed email permission check as a GET_EMAIL error over the request's bridge, taking
 * the same path as a failed email request.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class PermissionErrorHandler(
    private val request: VkUiGetEmailCommand
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        request.bridge?.sendThrowableError(JsApiMethodType.GET_EMAIL, throwable, null)
    }
}
