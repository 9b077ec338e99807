/*
 * Decides whether passkeys can be offered from a config flag, a probe for optional passkey
 * classes, and a device check. The class probes run once when the object initialises. The context
 * is read only on first use and cast to Context.
 */
package com.vk.auth.passkey

import android.content.Context
import com.vk.auth.internal.AuthLibBridge
import com.vk.passkey.PasskeyNativeAvailabilityResolver

object PasskeyAvailabilityResolver {

    private val lazyContext = lazy(AuthLibConfigGetter)

    // The passkey module is optional, so its classes are probed at runtime.
    private val delegatesAvailable = try {
        Class.forName("com.vk.passkey.PasskeySignInDelegateImpl")
        Class.forName("com.vk.passkey.PasskeySignUpDelegateImpl")
        true
    } catch (_: Throwable) {
        false
    }

    private val nativeResolverAvailable = try {
        Class.forName("com.vk.passkey.PasskeyNativeAvailabilityResolver")
        true
    } catch (_: Throwable) {
        false
    }

    /**
     * Uses the native hardware check when its class was found, and the general availability check
     * otherwise.
     */
    fun isPasskeySupported(): Boolean = if (nativeResolverAvailable) {
        PasskeyNativeAvailabilityResolver.isPasskeySupportedByHardware(lazyContext.value as Context)
    } else {
        PasskeyAvailability.isPasskeyAvailable(lazyContext.value as Context)
    }

    /**
     * The device check runs only when the flag is on and both delegate classes were found.
     */
    fun isPasskeyAvailable(): Boolean = AuthLibBridge.config.isPasskeyEnabled && delegatesAvailable && isPasskeySupported()
}
