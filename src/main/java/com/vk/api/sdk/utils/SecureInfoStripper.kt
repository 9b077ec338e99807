package com.vk.api.sdk.utils

/**
 * Masks the values of the given keys in a log message, whether they stand as `key=value`
 * (query strings) or `"key":"value"` (JSON).
 */
class SecureInfoStripper(private val keys: Collection<String>) {

    private val patterns = keys.map {
        Regex("(\"?${Regex.escape(it)}\"?\\s*[=:]\\s*\"?)[^&\"\\s,}]+")
    }

    fun strip(message: String?): String? {
        if (message == null) return null
        var result: String = message
        for (pattern in patterns) {
            result = pattern.replace(result) { it.groupValues[1] + "<hide>" }
        }
        return result
    }

    companion object {
        /** Masks the SDK's own secrets. */
        @JvmField
        val DEFAULT = SecureInfoStripper(listOf("access_token", "client_secret", "password", "sign", "key", "token"))
    }
}
