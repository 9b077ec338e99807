/*
 * Deferred action that maps an error to a user message and shows it as a toast or in the error
 * view. Errors marked to skip show nothing.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.utils.VkErrorMapper

internal class ShowAuthErrorAction(
    private val presenter: VkFastLoginPresenter,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        val vkError = VkErrorMapper.toVkError(presenter.context, error, false)
        val view = presenter.view as VkFastLoginView
        if (!vkError.shouldSkip) {
            if (vkError.isToast) {
                view.showToast(vkError.text)
            } else {
                view.showError(vkError.text, null)
            }
        }
    }
}
