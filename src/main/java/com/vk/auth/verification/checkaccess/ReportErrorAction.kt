/*
 * Shows the error, mapped through VkErrorMapper, on the presenter's view; if no view is attached,
 * nothing is shown.
 */
package com.vk.auth.verification.checkaccess

import com.vk.auth.utils.VkErrorMapper

internal class ReportErrorAction(
    val presenter: SmsCheckAccessPresenter,
    val error: Throwable
) : () -> Unit {
    override fun invoke() = presenter.view?.showAuthError(VkErrorMapper.toVkError(presenter.context, error, true)) ?: Unit
}
