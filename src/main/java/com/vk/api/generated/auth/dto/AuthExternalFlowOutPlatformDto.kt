package com.vk.api.generated.auth.dto

/** The platform auth.externalFlowOut is asked for. */
enum class AuthExternalFlowOutPlatformDto(
    val value: String,
) {
    MOBILE("mobile"),
}
