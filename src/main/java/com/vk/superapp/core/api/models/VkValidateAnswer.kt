package com.vk.superapp.core.api.models

/**
 * A sign-in's answer that asks for validation: how long to wait before a resend, how long the
 * code is, and the email a code went to.
 */
class VkValidateAnswer(
    @JvmField val delay: Long,
    @JvmField val codeLength: Int,
    @JvmField val email: String?
)
