package com.vk.passkey.api.signin

/**
 * Stand-in of the kit's optional passkey module (not part of this app): hears how a passkey
 * sign-in ended; both default to nothing.
 */
interface PasskeySignInCallback {
    /** The platform answered the passkey request with [responseJson]. */
    fun onSignInResult(responseJson: String) = Unit

    /** The sign-in failed or was cancelled. */
    fun onSignInError(error: Throwable) = Unit
}
