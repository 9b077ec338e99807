package com.vk.auth.ui.fastlogin

import games.my.cloud.R

class ShowResourceMessageAction(
    private val presenter: VkFastLoginPresenter
) : () -> Unit {

    override fun invoke() {
        showMessage()
    }

    fun showMessage() {
        val view = presenter.view as VkFastLoginView
        // The string comes from presenter.context, not from the view's context.
        view.showToast(presenter.context.getString(R.string.vk_auth_login_error_message))
    }
}
