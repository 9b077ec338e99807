package com.vk.auth.oauth

import java.util.Locale

/**
 * The outside OAuth providers a user may sign in or link with. serviceName is how a provider is
 * named in the API's answers and in silent-token providers' data.
 */
enum class VkOAuthService {
    OK,
    MAILRU,
    GOOGLE,
    YANDEX,
    ESIA,
    SBER,
    TINKOFF,
    ALFA,
    PASSKEY;

    val serviceName: String
        get() = name.lowercase(Locale.US)

    companion object {
        /** The provider of that name (any case), or null for a name none has. */
        fun fromName(name: String?): VkOAuthService? =
            entries.firstOrNull { it.serviceName == name?.lowercase(Locale.US) }
    }
}
