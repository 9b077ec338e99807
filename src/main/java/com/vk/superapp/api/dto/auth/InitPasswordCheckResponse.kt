package com.vk.superapp.api.dto.auth

/** A started password check: the factor to confirm first and, if the account asks for one, a second. */
data class InitPasswordCheckResponse(
    val accessFactor: AccessFactor,
    val accessFactor2: AccessFactor2?,
) {
    enum class AccessFactor(val value: String) {
        PASSWORD("password"),
        PASSKEY("passkey"),
    }

    enum class AccessFactor2(val value: String) {
        SMS("sms"),
        PUSH("push"),
        EMAIL("email"),
        CALLRESET("callreset"),
        CODEGEN("codegen"),
        RESERVE_CODE("reserve_code"),
        LIBVERIFY("libverify"),
    }
}
