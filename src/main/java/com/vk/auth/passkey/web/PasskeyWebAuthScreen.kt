package com.vk.auth.passkey.web

/**
 * Which passkey page the web sign-in opens: with the one-time-code way out, or with restore as the
 * only other way. Travels by name (PasskeyCheckInfo).
 */
enum class PasskeyWebAuthScreen {
    PASSKEY_OTP,
    PASSKEY_RESTORE;

    companion object {
        @JvmStatic
        fun create(restoreOnly: Boolean): PasskeyWebAuthScreen = if (restoreOnly) PASSKEY_RESTORE else PASSKEY_OTP

        @JvmStatic
        fun fromRestoreFlag(restoreEnabled: Boolean): PasskeyWebAuthScreen = create(restoreEnabled)
    }
}
