package com.vk.superapp.api.dto.auth.validatephoneconfirm

/** The step the sign-in takes after the phone is confirmed. */
enum class NextStep {
    AUTH,
    REGISTRATION,
    SHOW_WITH_PASSWORD,
    SHOW_WITHOUT_PASSWORD,
    PASSWORD;

    companion object {
        /** The step the reply names (its lower-case name); none when it names none. */
        fun fromValue(value: String?): NextStep? = entries.find { it.name.equals(value, true) }
    }
}
