package auth

import com.vk.api.sdk.VKApiCredentials

/**
 * The signed-in user's session that the API config holds ([com.vk.api.sdk.VKApiConfig.v]); null
 * while no one is signed in.
 */
typealias TokenStorage = VKApiCredentials?
