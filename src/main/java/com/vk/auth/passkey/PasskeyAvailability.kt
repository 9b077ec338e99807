/*
 * Decides whether passkey sign-in can be offered. Google services must be available and the OS
 * must be Android 9 or later, and on Android 14 or later the credential system service must also
 * exist.
 */
package com.vk.auth.passkey

import android.content.Context
import android.os.Build
import googleservices.isGoogleServicesAvailable

object PasskeyAvailability {

    @JvmStatic
    fun isPasskeyAvailable(context: Context): Boolean {
        val play = context.isGoogleServicesAvailable()
        // Example: on API 33 with Play services the result is true without a service lookup, while
        // on API 34 the lookup decides.
        val sdk = Build.VERSION.SDK_INT

        // From Android 14 the credential manager service must be present
        return play && sdk >= Build.VERSION_CODES.P
                && (sdk < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                || context.getSystemService(Context.CREDENTIAL_SERVICE) != null)
    }
}
