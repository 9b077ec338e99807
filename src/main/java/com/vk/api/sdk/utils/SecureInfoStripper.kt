package com.vk.api.sdk.utils

/**
 * Masks the values of secret keys in a log message, written as `key=value` (query strings) or
 * `"key":"value"` (JSON).
 */
class SecureInfoStripper(keys: Collection<String>) {

    private val patterns = keys.map { Regex("(\"?${Regex.escape(it)}\"?\\s*[=:]\\s*\"?)[^\"&,}\\s]+") }

    fun a(message: String?): String? =
        message?.let { patterns.fold(it) { text, pattern -> pattern.replace(text, "$1***") } }

    companion object {
        /** The stripper for the SDK's own secrets: tokens, passwords and the client secret. */
        @JvmField
        val c = SecureInfoStripper(listOf("access_token", "refresh_token", "token", "password", "client_secret"))

        @JvmStatic
        fun a(keys: Collection<String>) = SecureInfoStripper(keys)
    }
}
