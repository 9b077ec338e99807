package com.vk.api.generated.auth.dto

/** The sign-in ways auth.validateAccount's supported_ways names, by their wire values. */
enum class AuthValidateAccountSupportedWaysDto(val value: String) {
    PUSH("push"),
    EMAIL("email"),
    SMS("sms"),
    CALLRESET("callreset"),
    PASSWORD("password"),
    RESERVE_CODE("reserve_code"),
    CODEGEN("codegen"),
    LIBVERIFY("libverify"),
    PASSKEY("passkey")
}
