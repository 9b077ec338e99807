package com.vk.auth.ui.fastlogin

import fd.c_2

internal class ContinueOnSuccessAction(
    private val enabled: Boolean,
    private val presenter: VkFastLoginPresenter
) : (c_2) -> Unit {

    override fun invoke(it: c_2) {
        presenter.apply {
            // When disabled, subscribing leaves the state unchanged. Otherwise LOADING is set
            // before the reset.
            if (enabled) {
                updateState(VkFastLoginState.LoadingState.LOADING)
                presenter.resetState()
            }
        }
    }
}
