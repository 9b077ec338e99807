package com.vk.superapp.api.dto.auth

/** A way of confirming a sign-in that this client can handle; [value] is its API name. */
enum class AuthSupportedWay(val value: String) {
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
