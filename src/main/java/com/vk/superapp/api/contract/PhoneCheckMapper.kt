/*
 * Converts a phone-check response DTO into ValidatePhoneCheckResponse, copying status unchanged
 * and replacing a null phone or sid with an empty string.
 */
package com.vk.superapp.api.contract

import auth.AuthValidatePhoneCheckResponseDto
import app.auth.dto.ValidatePhoneCheckResponse

object PhoneCheckMapper :
    (AuthValidatePhoneCheckResponseDto) -> ValidatePhoneCheckResponse {
    override fun invoke(
        phoneCheck: AuthValidatePhoneCheckResponseDto
    ) = phoneCheck.run {
        ValidatePhoneCheckResponse(
            status = status,
            phone = phone ?: "",
            sid = sid ?: ""
        )
    }
}
