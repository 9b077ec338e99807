/*
 * Success callback for email verification. Whatever Boolean arrives, it logs the success event,
 * copies the presenter's sid and the argument email into the sign-up data holder, adds EMAIL to
 * its extra fields and opens the email data screen with the presenter's delegate.
 */
package com.vk.auth.enteremail.binding

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.api.models.SignUpField
import com.vk.auth.main.SignUpRouter
import kotlin.jvm.functions.Function1

internal class EmailVerificationSuccess(private val presenter: BindEnteredEmailPresenter) : Function1<Boolean, Unit> {
    override fun invoke(response: Boolean) {
        RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.EMAIL_SUCCESS_VERIFICATION)
        val strategy = presenter.signUpStrategy
        val dataHolder = strategy.dataHolder
        dataHolder.sid = presenter.sid
        dataHolder.email = presenter.screenArgs.email
        dataHolder.extraFields.add(SignUpField.EMAIL)
        strategy.openDataScreen(SignUpRouter.DataScreen.EMAIL, presenter.authDelegate)
    }
}
