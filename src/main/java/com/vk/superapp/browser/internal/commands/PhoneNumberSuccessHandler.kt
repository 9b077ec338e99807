/*
 * Turns a signed account response into the GET_PHONE_NUMBER success payload, sent through the
 * owner command's bridge.
 */
package com.vk.superapp.browser.internal.commands

import account.AccountSignedResponse
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import org.json.JSONObject

internal class PhoneNumberSuccessHandler(
    private val owner: VkUiGetPhoneNumberCommand
) : Function1<AccountSignedResponse, Unit> {
    override fun invoke(response: AccountSignedResponse) {
        owner.bridge?.sendSuccess(
            JsApiMethodType.GET_PHONE_NUMBER,
            JSONObject().apply {
                // Both fields are copied unchanged: sign from response.sign and phone_number from
                // response.data.
                put("sign", response.sign)
                put("phone_number", response.data)
            }
        )
    }
}
