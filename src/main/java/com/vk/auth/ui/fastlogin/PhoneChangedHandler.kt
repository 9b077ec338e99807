/*
 * Copies each text change into the login of the EnterLoginState and enables continue at four or
 * more characters. Outside that state the event is ignored.
 */
package com.vk.auth.ui.fastlogin

import textchanges.TextChangeEvent

internal class PhoneChangedHandler(private val presenter: VkFastLoginPresenter) : (TextChangeEvent) -> Unit {

    override fun invoke(event: TextChangeEvent) {
        presenter.apply {
            state.let { state ->
                if (state is VkFastLoginState.EnterLoginState) {
                    val text = event.text.toString()
                    updateState(state.copy(login = text))
                    // For example, "abc" leaves continue disabled and "abcd" enables it.
                    presenter.view.setContinueButtonEnabled(text.length >= 4)
                }
            }
        }
    }

}
