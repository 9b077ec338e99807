/*
 * Maps the held error to a VK error through VkErrorMapper with the presenter's app context, then
 * shows its message on the presenter's view; without a view it does nothing.
 */
package com.vk.auth.verification.otp.method_selector.base

import com.vk.auth.utils.VkErrorMapper

internal class ShowCheckErrorAction(
    private val presenter: BaseCheckMethodSelectorPresenter<MethodSelectorRouter>,
    private val error: Throwable
) : Function0<Unit> {
    override fun invoke() {
        val router = presenter.view ?: return
        router.showError(
            VkErrorMapper.toVkError(presenter.appContext, error, false).message,
            true,
            false
        )
    }
}
