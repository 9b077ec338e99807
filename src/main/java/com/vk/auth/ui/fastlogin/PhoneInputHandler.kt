/*
 * Reacts to edits of the phone field. It clears the shown error, restores the phone view's focus
 * handling and, during login entry, stores the new number with its country and toggles continue.
 */
package com.vk.auth.ui.fastlogin

import textchanges.TextChangeEvent
import com.vk.auth.utils.VkAuthPhone
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setTopMargin
import com.vk.core.util.Screen

internal class PhoneInputHandler(private val presenter: VkFastLoginPresenter) : (TextChangeEvent) -> Unit {

    override fun invoke(event: TextChangeEvent) {
        presenter.apply {
            val view = presenter.view as VkFastLoginView
            // Hiding the error and resetting its margin to zero happens before the state check, so
            // it runs in every state.
            view.errorView.setGone()
            view.errorView.setTopMargin(Screen.dp(0))
            view.phoneView.ignoreFocus = false
            view.phoneView.updateFocusState(view.phoneView.phoneEditText.hasFocus())
            state.let { state ->
                if (state is VkFastLoginState.EnterLoginState) {
                    // Any pending auth is cleared on every edit made during login entry.
                    pendingAuth = null
                    val text = event.text.toString()
                    // Uses the country from SetCountryAction if one was chosen, otherwise
                    // defaultCountry.
                    val phoneWithCode = VkAuthPhone(selectedCountry ?: defaultCountry, text)
                    updateState(state.copy(phone = phoneWithCode))
                    // For example, "1234" enables continue and "123" does not.
                    presenter.view.setContinueButtonEnabled(text.length >= 4)
                }
            }
        }
    }

}
