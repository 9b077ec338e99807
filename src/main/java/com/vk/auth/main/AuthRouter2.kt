package com.vk.auth.main

/**
 * Manages the super-app token the sign-in kit works with; the host app may hand in its own.
 */
interface AuthRouter2 {
    companion object {
        /** The kit's own management, used when the host app sets none. */
        @JvmField
        val DEFAULT: AuthRouter2 = object : AuthRouter2 {}
    }
}
