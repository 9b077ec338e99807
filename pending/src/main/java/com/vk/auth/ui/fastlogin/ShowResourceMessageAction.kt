package com.vk.auth.ui.fastlogin

class ShowResourceMessageAction(
    private val presenter: VkFastLoginPresenter
) : () -> Unit {

    override fun invoke() {
        showMessage()
    }

    fun showMessage() {
        val view = presenter.b as VkFastLoginView
        // The string comes from presenter.a, not from the view's context.
        view.f(presenter.a.getString(2132083933))
    }
}
