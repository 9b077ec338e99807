package com.vk.auth.verification.method_selection.impl

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * Tracks the primary factor choice screen. (It also flagged the welcome screen opened; the built
 * funnel's screen tracking has no such flag.)
 */
class PrimaryFactorChoiceAction : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackScreen(RegistrationFunnel, SchemeStatSak.EventScreen.PRIMARY_FACTOR_CHOICE)
    }
}
