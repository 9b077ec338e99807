package com.vk.superapp.api.dto.auth.validatephoneconfirm

/** Whether the sign-in after a confirmed phone shows the password screen (the reply's hide_password flag). */
enum class PasswordScreen(val value: Int) {
    SHOW(0),
    HIDE(1);

    companion object {
        fun fromValue(value: Int): PasswordScreen = entries.find { it.value == value } ?: SHOW
    }
}
