package com.vk.auth.main

import com.vk.core.util.OptionalValue

/**
 * Manages the super-app token the sign-in kit works with; the host app may hand in its own.
 */
interface SuperappTokenManager {
    /** The super-app token to sign in with, read off the main thread; empty when there is none. */
    fun getSuperAppToken(): OptionalValue<String> = OptionalValue(null)

    /** The API rejected [token]: it is not to be handed out again. */
    fun invalidateSuperAppToken(token: String) = Unit

    companion object {
        /** The kit's own management, used when the host app sets none. */
        @JvmField
        val DEFAULT: SuperappTokenManager = object : SuperappTokenManager {}
    }
}
