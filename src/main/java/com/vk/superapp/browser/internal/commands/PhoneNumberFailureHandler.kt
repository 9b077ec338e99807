/*
 * Forwards a phone-number lookup failure to the web bridge as a GET_PHONE_NUMBER error, passing no
 * callback id.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class PhoneNumberFailureHandler(
    private val command: VkUiGetPhoneNumberCommand
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        command.bridge?.sendThrowable(JsApiMethodType.GET_PHONE_NUMBER, error, null)
    }
}
