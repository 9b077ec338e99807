/*
 * Puts the error's message into the presenter's view as the login text.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.auth.utils.VkErrorMapper.VkError

internal class ForwardResultAction(val presenter: VkAskPasswordPresenter) : Function1<VkError, Unit> {
    override fun invoke(vkError: VkError) {
        presenter.view.setLogin(vkError.message)
    }
}
