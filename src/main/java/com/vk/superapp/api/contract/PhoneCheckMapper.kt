package com.vk.superapp.api.contract

import auth.AuthValidatePhoneCheckResponseDto as ValidatePhoneCheckResponseDto
import app.auth.dto.ValidatePhoneCheckResponse

object PhoneCheckMapper :
    (ValidatePhoneCheckResponseDto) -> ValidatePhoneCheckResponse {
    override fun invoke(
        phoneCheck: ValidatePhoneCheckResponseDto
    ) = phoneCheck.run {
        // status passes through unchanged. A missing phone or sid becomes an empty string.
        ValidatePhoneCheckResponse(
            status = status,
            phone = phone ?: "",
            sid = sid ?: ""
        )
    }
}
