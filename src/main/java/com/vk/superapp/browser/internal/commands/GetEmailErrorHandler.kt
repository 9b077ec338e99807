/*
 * Forwards any failure of the email request to the web side as a GET_EMAIL error.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class GetEmailErrorHandler(
    private val request: VkUiGetEmailCommand
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Nothing is sent when bridge is null.
        request.bridge?.sendThrowableError(JsApiMethodType.GET_EMAIL, throwable, null)
    }
}
