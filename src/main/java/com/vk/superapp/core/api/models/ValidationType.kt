package com.vk.superapp.core.api.models

import java.util.Locale

/** The ways a sign-in's validation answer asks the user to confirm it. */
enum class ValidationType {
    SMS,
    CALL_RESET,
    PUSH,
    EMAIL,
    APP,
    LIBVERIFY,
    PHONE,
    URL,
    PHONE_OAUTH,
    PHONE_OAUTH_CONFIRMATION;

    companion object {
        /** The type named [value] (its name in lower case), null for none or one not listed. */
        @JvmStatic
        fun fromValue(value: String?): ValidationType? = entries.firstOrNull { it.name.lowercase(Locale.US) == value }
    }
}
