package com.vk.passkey

import android.content.Context
import android.os.Build

/**
 * Stand-in of the kit's optional passkey module (not part of this app): passkeys are supported
 * where the platform credential manager service is present (Android 14 and up).
 */
object PasskeyNativeAvailabilityResolver {

    @JvmStatic
    fun isPasskeySupportedByHardware(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            context.getSystemService(Context.CREDENTIAL_SERVICE) != null
}
