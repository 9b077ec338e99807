/*
 * Puts the fast-login hint text, read from the view's context, into the view's error view and
 * makes it visible.
 */
package com.vk.auth.ui.fastlogin

import com.vk.core.extensions.show

class ShowHintAction(
    private val presenter: VkFastLoginPresenter
) : () -> Unit {

    override fun invoke() {
        val view = presenter.view as VkFastLoginView
        view.errorView.show()
        val text = view.context.getText(R.string.vk_fast_login_hint)
        view.errorView.apply {
            this.text = text
            show()
        }
    }
}
