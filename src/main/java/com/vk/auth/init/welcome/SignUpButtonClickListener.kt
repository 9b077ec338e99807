/*
 * On a tap, the welcome screen's sign-up button records the funnel step, sets the statistics flow
 * type to the old auth flow, and marks the sign-up data as not a sign-in. It then starts the
 * sign-up through the presenter's router and reports the click for the choose-method screen.
 */
package com.vk.auth.init.welcome

import android.view.View
import com.vk.auth.main.AuthStatSender
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory

/**
 * The welcome screen's sign-up button: the welcome half (action 1) of the merged
 * FullscreenPasswordClickListener, whose other screens wait in pending.
 */
internal class SignUpButtonClickListener(private val fragment: ChooseAuthMethodFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            RegistrationFunnel.onSignUpButtonClick()
            RegistrationStatParamsFactory.flowType = RegistrationStatFlowType.AUTH_OLD
            // This flag is set before startSignUp so it already holds when the sign-up starts.
            presenter.signUpDataHolder.isAuth = false
            presenter.signUpRouter.startSignUp()
            presenter.statSender.sendElementClick(
                AuthStatSender.Screen.CHOOSE_METHOD,
                AuthStatSender.Status.DEFAULT,
                AuthStatSender.Element.SIGN_UP_BUTTON
            )
        }
    }
}
