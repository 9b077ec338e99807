/*
 * Shows a failed check's mapped message only for the first failure since the last result, then
 * sets checking so that repeated failures stay silent.
 */
package com.vk.auth.enterpassword

import com.vk.auth.utils.VkErrorMapper

internal class ShowErrorAction(
    private val presenter: EnterPasswordPresenter,
    private val error: Throwable,
) : Function0<Unit> {

    override fun invoke() = with(presenter) {
        if (!checking) {
            view?.showPasswordCheckError(VkErrorMapper.toVkError(context, error, false).message)
        }
        checking = true
    }
}
