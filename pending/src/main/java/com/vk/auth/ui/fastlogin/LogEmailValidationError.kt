/*
 * Handles a failed email validation by logging the error under the fast-login tag, then handing
 * ShowValidationErrorAction for that same error to the handler's handleError.
 */
package com.vk.auth.ui.fastlogin

import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler

internal class LogEmailValidationError(private val presenter: VkFastLoginPresenter) : (ApiErrorHandler) -> Unit {

    override fun invoke(commonError: ApiErrorHandler) {
        presenter.apply {
            commonError.error.let { error ->
                VKCLogger.error("[FastLoginPresenter] email validation failed", error)
                commonError.handleError(ShowValidationErrorAction(presenter, error))
            }
        }
    }
}
