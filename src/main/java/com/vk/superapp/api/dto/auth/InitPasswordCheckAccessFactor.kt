package com.vk.superapp.api.dto.auth

/** The factor an access check asks the server to send (auth.initPasswordCheck). */
enum class InitPasswordCheckAccessFactor(val value: String) {
    SMS_CODE("sms_code")
}
