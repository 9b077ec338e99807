package com.vk.superapp.api.dto.auth

/** The steps a silent-token sign-in records in its AuthState as it passes them. */
object VkCheckSilentTokenStep {
    const val PHONE_VALIDATION = "phone_validation"
}
