package com.vk.auth.restore

/** The screen an account restore was opened from. */
enum class RestoreNavValue(val value: String) {
    LOGIN_PASSWORD_SCREEN("login_password_screen"),
    AUTH_SCREEN("auth_screen"),
    REG_SCREEN("reg_screen")
}
