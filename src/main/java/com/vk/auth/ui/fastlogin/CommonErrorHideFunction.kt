/*
 * Error handler that logs the throwable, hides the fast-login progress indicator, and then lets
 * the handler display its own message.
 */
package com.vk.auth.ui.fastlogin

import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler

internal class CommonErrorHideFunction(
    private val presenter: VkFastLoginPresenter
) : (ApiErrorHandler) -> Unit {

    override fun invoke(commonError: ApiErrorHandler) {
        VKCLogger.logThrowable(commonError.error)
        (presenter.view as VkFastLoginView).setProgressVisible(false)
        commonError.showError()
    }
}
