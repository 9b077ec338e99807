package com.vk.superapp

import com.vk.auth.main.AuthCallbackRegistry

/**
 * Delegates to AuthCallbackRegistry.getInstance() each time it is invoked.
 */
internal object AuthCallbackProvider : () -> AuthCallbackRegistry by {
    AuthCallbackRegistry.getInstance()
}
