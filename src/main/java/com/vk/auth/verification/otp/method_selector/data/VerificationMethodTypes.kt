package com.vk.auth.verification.otp.method_selector.data

import java.util.Locale

/**
 * The ways a sign-in step can be confirmed; methodName is how the API names each one.
 */
enum class VerificationMethodTypes {
    SMS,
    PHONE_CALL,
    PHONE_WHATSAPP,
    CALLRESET,
    CODEGEN,
    PUSH,
    PUSH_UNKNOWN,
    EMAIL,
    PASSWORD,
    PASSKEY,
    RESERVE_CODE,
    FASTER,
    APP_ID_CONFIRM;

    val methodName: String
        get() = name.lowercase(Locale.US)
}
