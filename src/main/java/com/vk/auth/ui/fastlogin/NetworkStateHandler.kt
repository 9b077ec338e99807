/*
 * When the network becomes available during login entry, calls updateButtons(true, true) if the
 * phone digits or the login text are still empty. Other states are left alone.
 */
package com.vk.auth.ui.fastlogin

import com.vk.core.utils.newtork.NetworkStatus

internal class NetworkStateHandler(
    private val presenter: VkFastLoginPresenter
) : (NetworkStatus.Available) -> Unit {

    override fun invoke(status: NetworkStatus.Available) {
        presenter.apply {
            state.let { state ->
                if (state is VkFastLoginState.EnterLoginState) {
                    if (state.phone.phoneWithoutCode.isEmpty() || state.login.isEmpty()) {
                        updateButtons(true, true)
                    }
                }
            }
        }
    }

}
