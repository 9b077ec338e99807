/*
 * Records the CAPTCHA screen through RegistrationFunnel.trackScreen with all other arguments at
 * defaults.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

internal object CaptchaAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(RegistrationFunnel, EventScreen.CAPTCHA)
    }
}
