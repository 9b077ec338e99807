/*
 * Turns a signed account response into the GET_EMAIL success payload and sends it to the web side
 * over the request's bridge.
 */
package com.vk.superapp.browser.internal.commands

import account.AccountSignedResponse
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import org.json.JSONObject

internal class GetEmailResultHandler(
    private val request: VkUiGetEmailCommand
) : (AccountSignedResponse) -> Unit {

    override fun invoke(response: AccountSignedResponse) {
        request.bridge?.sendSuccess(
            type = JsApiMethodType.GET_EMAIL,
            data = JSONObject().apply {
                // The payload keys are sign and email, and email holds the response's data field.
                put("sign", response.sign)
                put("email", response.data)
            }
        )
    }
}
