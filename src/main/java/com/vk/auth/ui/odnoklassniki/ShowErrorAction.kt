/*
 * When invoked, maps the stored throwable through VkErrorMapper using the presenter's context and
 * shows the resulting message on the presenter's view.
 */
package com.vk.auth.ui.odnoklassniki

import com.vk.auth.utils.VkErrorMapper

internal class ShowErrorAction(
    private val presenter: OdnoklassnikiToVkcPresenter,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        val view = presenter.view
        val vkError = VkErrorMapper.toVkError(
            presenter.context,
            error,
            false
        )
        view.showErrorMessage(vkError.message)
    }
}
