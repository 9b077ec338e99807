package com.vk.superapp

import com.vk.auth.main.VkClientAuthLib

/**
 * The OAuth component's dependencies: the auth lib's multi-account storage, read at each call.
 */
internal object OAuthDependencies : () -> Any? by {
    VkClientAuthLib.multiAccountStorageProvider()
}
