package com.vk.auth.main

/** What the sign-in by login allows: a phone typed as the login. */
class LoginSettings(private val phoneLoginAllowed: Boolean = true) {
    fun isPhoneLoginAllowed(): Boolean = phoneLoginAllowed
}

/** The host's model names no login settings of its own, so a phone may be typed as the login. */
fun AuthModel.getLoginSettings(): LoginSettings = LoginSettings()
