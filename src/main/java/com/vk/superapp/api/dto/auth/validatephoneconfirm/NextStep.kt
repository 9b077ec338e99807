package com.vk.superapp.api.dto.auth.validatephoneconfirm

/** The step the sign-in takes after the phone is confirmed. */
enum class NextStep {
    AUTH,
    REGISTRATION,
    SHOW_WITH_PASSWORD,
    SHOW_WITHOUT_PASSWORD,
    PASSWORD
}
