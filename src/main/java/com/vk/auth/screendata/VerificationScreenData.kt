package com.vk.auth.screendata

/**
 * What a code-check screen opens with: the login ([maskedLogin] as shown), the validation's [sid],
 * and whether the server's newer validation API (the method selector) runs it.
 */
sealed class VerificationScreenData(
    val login: String,
    val maskedLogin: String,
    val sid: String,
    val newApiValidation: Boolean,
) {
    /** A phone's check; [checkedJalsaVel] when a silent sign-in was already tried for it. */
    class Phone(
        phone: String,
        maskedPhone: String,
        sid: String,
        newApiValidation: Boolean = false,
        val checkedJalsaVel: Boolean = false,
    ) : VerificationScreenData(phone, maskedPhone, sid, newApiValidation)

    /** A login's (not a phone's) check; [jalsaVelAvailable] when a silent sign-in may follow it. */
    class Login(
        login: String,
        maskedLogin: String,
        sid: String,
        newApiValidation: Boolean = false,
        val jalsaVelAvailable: Boolean = false,
    ) : VerificationScreenData(login, maskedLogin, sid, newApiValidation)
}
