package com.vk.api.sdk

/**
 * The signed-in user's credentials the config hands to a call: [c] is the access token.
 */
class VKApiCredentials(private val accessToken: String) {
    fun c(): String = accessToken
}
