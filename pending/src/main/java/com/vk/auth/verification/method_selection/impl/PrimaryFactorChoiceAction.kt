package com.vk.auth.verification.method_selection.impl

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * Tracks the primary factor choice screen and also flags the welcome screen opened.
 */
class PrimaryFactorChoiceAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(SchemeStatSak.EventScreen.PRIMARY_FACTOR_CHOICE, sendWelcomeScreenOpened = true)
    }
}
