package com.vk.superapp.browser.internal.bridges.js

import app.model.AuthData

/**
 * Identity function that returns the same AuthData instance.
 */
internal object AuthDataIdentityFunction : (AuthData) -> AuthData {
    /**
     * A Kotlin object, so every caller shares one stateless instance.
     */
    override operator fun invoke(authData: AuthData): AuthData = authData
}
