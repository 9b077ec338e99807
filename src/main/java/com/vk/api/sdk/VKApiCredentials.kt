package com.vk.api.sdk

/**
 * The signed-in user's credentials the config hands to a call: [c] is the access token, [secret]
 * the secret a token may come with (none of the kit's sessions keeps one).
 */
class VKApiCredentials(private val accessToken: String, val secret: String? = null) {
    fun c(): String = accessToken
}
