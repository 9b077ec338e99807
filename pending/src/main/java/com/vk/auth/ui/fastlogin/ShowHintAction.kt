package com.vk.auth.ui.fastlogin

import com.vk.core.extensions.t

class ShowHintAction(
    private val presenter: VkFastLoginPresenter
) : () -> Unit {

    override fun invoke() {
        val view = presenter.b as VkFastLoginView
        view.A.t()
        // getText keeps any styling of the resource, unlike getString.
        val text = view.context.getText(2132083946)
        view.B.apply {
            this.text = text
            t()
        }
    }
}
