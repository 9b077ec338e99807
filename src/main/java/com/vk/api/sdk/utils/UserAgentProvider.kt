package com.vk.api.sdk.utils

/**
 * The User-Agent the API client sends.
 */
interface UserAgentProvider {
    val userAgent: String
}
