package com.vk.superapp.core.api.models

/** The ways a sign-in's validation answer asks the user to confirm it. */
enum class ValidationType {
    SMS,
    CALL_RESET,
    PUSH,
    EMAIL
}
