package com.vk.superapp.browser.internal.bridges.js

import auth.model.VkAuthCredentials

/**
 * Identity function that returns the same AuthCredentials instance.
 */
internal object AuthCredentialsIdentityFunction : (VkAuthCredentials?) -> VkAuthCredentials? {
    /**
     * Default authCredentialsProvider of JsVkOverridenAuthBridge; null passes through as null.
     */
    override operator fun invoke(credentials: VkAuthCredentials?): VkAuthCredentials? = credentials
}
