package com.vk.auth.verification.base.stats

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

/** The flow a verification runs in, as the sign-in funnel reports it. */
enum class VerificationStatFlow {
    AUTH,
    SIGN_UP,
    VALIDATION;

    /** The funnel's verification-flow field with this flow's name. */
    fun toRegistrationField(): RegistrationFieldItem =
        RegistrationFunnel.createField(RegistrationFieldItem.Name.VERIFICATION_FLOW, name.lowercase())
}
