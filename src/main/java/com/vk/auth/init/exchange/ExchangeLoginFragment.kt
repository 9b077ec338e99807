/*
 * Drives the exchange-login screen, which shows a carousel of saved accounts, a main button to
 * proceed as the selected one, and buttons to use another account, sign up, edit the carousel, or
 * pick another auth type. The fragment inflates the layout, looks up its views and wires each
 * click either to the presenter or to the sign-up flow. The settings and done buttons switch the
 * carousel in and out of its configuring mode with a fade. A terms controller is bound to the
 * legal-notes text and unbound when the view is destroyed.
 */
package com.vk.auth.init.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.core.view.ViewCompat
import com.vk.auth.init.carousel.BaseProfileCarouselFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.terms.TermsControllerNew
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setOnClickAction
import com.vk.core.extensions.setVisible
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import kotlin.collections.emptyList
import auth.model.UserEntry
import com.vk.auth.R

open class ExchangeLoginFragment : BaseProfileCarouselFragment<ExchangeLoginPresenter>(), ExchangeLoginView {

    private lateinit var termsController: TermsControllerNew

    override fun createPresenter(savedInstanceState: Bundle?): ExchangeLoginPresenter {
        // The empty list means the presenter hides no saved account from the carousel.
        return ExchangeLoginPresenter(savedInstanceState, emptyList())
    }

    override fun bindPresenter() {
        presenter.attachView(this)
    }

    override fun showSelectedUserName(index: Int, allUsers: List<UserEntry>) {
        // With two or more accounts the button names the one at index; with a single account it
        // shows the generic wording.
        loadingButton?.setText(if (allUsers.size > 1) {
            getString(R.string.alert_auth_this_user, allUsers[index].name)
        } else {
            getString(R.string.alert_auth_this_account)
        })
    }

    override fun setLoading(loading: Boolean) {
        super.setLoading(loading)
        val enabledButton = !loading
        // All three buttons are disabled while loading and re-enabled when it ends, so no second
        // flow can start meanwhile.
        useAnotherAccountButton.isEnabled = enabledButton
        signUpButton?.isEnabled = enabledButton
        settingsButton.isEnabled = enabledButton
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen {
        return SchemeStatSak.EventScreen.START_PROCEED_AS
    }

    private lateinit var useAnotherAccountButton: TextView
    private var signUpButton: TextView? = null
    private lateinit var settingsButton: View
    private lateinit var settingsDoneButton: View
    private lateinit var disabledSettingsButtons: Group
    private lateinit var legalNotesView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.vk_auth_fragment_exchange, container, false)
    }

    override fun onDestroyView() {
        termsController.unbind()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useAnotherAccountButton = ViewCompat.requireViewById(view, R.id.existing_account_vkconnect)
        useAnotherAccountButton.setOnClickAction {
            presenter.onLoginClick()
        }

        // Unlike requireViewById, findViewById yields null when the layout has no such id, so the
        // sign-up button is optional and every use of it is null-safe.
        signUpButton = view.findViewById(R.id.sign_up_button_vkconnect)
        signUpButton?.setOnClickAction {
            val presenter = presenter
            // Logs the click, marks the registration as password-less and flags the sign-up as an
            // exchange one before the router starts it.
            presenter.statSender.sendElement(AuthStatSender.Screen.EXCHANGE_LOGIN, AuthStatSender.Status.EXCHANGE_LOGIN, AuthStatSender.Element.SIGN_UP_BUTTON)
            RegistrationFunnel.onSignUpButtonClick()
            RegistrationStatParamsFactory.flowType = RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD
            presenter.signUpDataHolder.isExchangeSignUp = true
            presenter.signUpRouter.startSignUp()
        }

        settingsButton = ViewCompat.requireViewById(view, R.id.settings)
        // This listener and the done listener use fields assigned further down; that is valid
        // because clicks can only run after onViewCreated has returned.
        settingsButton.setOnClickListener {
            // The fade targets the carousel itself but excludes its children, so only the carousel
            // view as a whole is animated.
            val scene = TransitionSet().addTransition(Fade())
                .addTarget(userCarousel)
            scene.excludeChildren(userCarousel, true)
            TransitionManager.beginDelayedTransition(this@ExchangeLoginFragment.view as ViewGroup, scene)
            userCarousel.setConfiguring(true)
            disabledSettingsButtons.setGone()
            settingsDoneButton.setVisible(true)
        }

        settingsDoneButton = ViewCompat.requireViewById(view, R.id.settings_done)
        // Reverses the settings click: leaves configuring mode, brings the disabled-state buttons
        // back and hides the done button again.
        settingsDoneButton.setOnClickListener {
            val scene = TransitionSet().addTransition(Fade())
                .addTarget(userCarousel)
            scene.excludeChildren(userCarousel, true)
            TransitionManager.beginDelayedTransition(this@ExchangeLoginFragment.view as ViewGroup, scene)
            userCarousel.setConfiguring(false)
            disabledSettingsButtons.setVisible(true)
            settingsDoneButton.setInvisible()
        }

        disabledSettingsButtons = ViewCompat.requireViewById(view, R.id.disabled_buttons)

        legalNotesView = ViewCompat.requireViewById(view, R.id.legal_notes)
        // Receives the main button's text as it stands at this moment, or an empty string if there
        // is no loading button.
        termsController = TermsControllerNew(presenter, legalNotesView, (loadingButton?.getText() ?: "").toString())

        // Optional like the sign-up button; if no auth delegate is configured, the click does
        // nothing.
        view.findViewById<View>(R.id.choose_auth_type)?.setOnClickAction {
            val presenter = presenter
            AuthLibBridge.config.authDelegate?.openAuthUrl(presenter.context)
        }
    }

}
