/*
 * Handles one View click by choosing one of three screen-specific actions from the integer given
 * at construction, and casts the held AuthView to the screen type that action expects. Value 0
 * forwards to the password screen's presenter, 1 starts sign-up from the auth-method chooser, and
 * any other value launches OAuth with the fast-login presenter's secondary auth.
 */
package com.vk.auth.fullscreenpassword

import android.view.View
import com.vk.auth.base.AuthView
import com.vk.auth.init.welcome.ChooseAuthMethodFragment
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.core.utils.VKCLogger

// One listener shared by several screens; action selects which click is handled.
class FullscreenPasswordClickListener(
    private val fragment: AuthView,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The fragment passed in must match the action, or the cast in that branch throws
        // ClassCastException.
        when (action) {
            0 -> with(fragment as FullscreenPasswordFragment) { presenter.onPhoneAuthSelected() }
            // The funnel event, flow type and isAuth = false are all set before startSignUp runs,
            // and the click stat is sent after it.
            1 -> with(fragment as ChooseAuthMethodFragment) {
                RegistrationFunnel.onSignUpButtonClick()
                RegistrationStatParamsFactory.flowType = RegistrationStatFlowType.AUTH_OLD
                presenter.signUpDataHolder.isAuth = false
                presenter.signUpRouter.startSignUp()
                presenter.statSender.sendElementClick(
                    AuthStatSender.Screen.CHOOSE_METHOD,
                    AuthStatSender.Status.DEFAULT,
                    AuthStatSender.Element.SIGN_UP_BUTTON
                )
            }
            else -> {
                // Any action other than 0 or 1 ends up here, so the fragment must be a
                // VkFastLoginView.
                val secondaryAuth = (fragment as VkFastLoginView).presenter.secondaryAuth
                // A null secondaryAuth is only logged as an error and no OAuth flow is started.
                if (secondaryAuth != null) {
                    VKCLogger.logDebug("[FastLoginPresenter] onSecondaryAuth " + secondaryAuth.name)
                    VkClientAuthLib.startOAuth(secondaryAuth, null)
                } else {
                    VKCLogger.logError("[FastLoginPresenter] secondaryAuth=null")
                }
            }
        }
    }
}
