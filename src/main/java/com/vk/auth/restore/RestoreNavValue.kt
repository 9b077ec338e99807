package com.vk.auth.restore

/** The screen an account restore was opened from. */
enum class RestoreNavValue {
    LOGIN_PASSWORD_SCREEN,
    AUTH_SCREEN,
    REG_SCREEN
}
