package com.vk.superapp.core.api.models

import com.vk.api.sdk.exceptions.ApiException

/**
 * A sign-in's answer that asks for validation: how long to wait before a resend, how long the
 * code is, and the email a code went to; how the user is to confirm it ([type], then
 * [fallbackType]), the phone (as typed and masked), the sids of the sign-in and of the validation,
 * whether it is a sign-up, the retries left and the server's message.
 */
class VkValidateAnswer(
    @JvmField val delay: Long,
    @JvmField val codeLength: Int,
    @JvmField val email: String?,
    val type: ValidationType? = null,
    val fallbackType: ValidationType? = null,
    val phone: String = "",
    val maskedPhone: String? = null,
    val sid: String = "",
    val validationSid: String = "",
    val isSignUp: Boolean = false,
    val retryCount: Int = 0,
    val message: String? = null
) {
    companion object {
        /** The error name the token endpoint answers a sign-in with when it asks for validation. */
        const val NEED_VALIDATION = "need_validation"

        /**
         * The validation [error] asks for (its reply's fields are the error's extras), null for any
         * other error.
         */
        @JvmStatic
        fun from(error: Throwable): VkValidateAnswer? {
            if (error !is ApiException || error.method != NEED_VALIDATION) return null
            val fields = error.extras
            fun string(name: String) = fields?.getString(name)
            val validationSid = string("validation_sid").orEmpty()
            return VkValidateAnswer(
                delay = string("delay")?.toLongOrNull() ?: 0L,
                codeLength = string("code_length")?.toIntOrNull() ?: 0,
                email = string("email"),
                type = ValidationType.fromValue(string("validation_type")),
                fallbackType = ValidationType.fromValue(string("validation_resend")),
                phone = string("phone") ?: string("phone_mask").orEmpty(),
                maskedPhone = string("phone_mask"),
                sid = string("sid") ?: validationSid,
                validationSid = validationSid,
                isSignUp = string("is_sign_up") == "1",
                retryCount = string("retry_count")?.toIntOrNull() ?: 0,
                message = error.errorMsg.ifEmpty { null }
            )
        }
    }
}
