package auth

/**
 * The anonymous token's store that the API config holds ([com.vk.api.sdk.VKApiConfig.anonymousTokenStorage]); its token
 * is the one the signer has signed.
 */
typealias TokenStorage = storage.TokenStorage?
