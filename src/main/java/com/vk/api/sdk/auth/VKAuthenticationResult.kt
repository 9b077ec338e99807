package com.vk.api.sdk.auth

/**
 * Outcome of the social sign-in screen.
 */
sealed class VKAuthenticationResult {
    data object Success : VKAuthenticationResult()

    data class Failed(val exception: Exception) : VKAuthenticationResult()
}
