package com.vk.superapp

import com.vk.auth.main.AuthCallbackRegistry

/**
 * Gives the AuthCallbackRegistry object each time it is invoked.
 */
internal object AuthCallbackProvider : () -> AuthCallbackRegistry by {
    AuthCallbackRegistry
}
