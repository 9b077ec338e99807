package com.vk.auth.verification.otp.method_selector.data

/** Verification methods the method selector offers beside [VerificationMethodTypes]. */
enum class AdditionalVerificationMethods {
    LIBVERIFY
}
