/*
 * Handles a general auth error by logging it with its cause under the fast-login tag, then asking
 * the handler to run ShowAuthErrorAction for that error.
 */
package com.vk.auth.ui.fastlogin

import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler

internal class LogCommonErrorAction(private val presenter: VkFastLoginPresenter) : (ApiErrorHandler) -> Unit {

    override fun invoke(commonError: ApiErrorHandler) {
        presenter.apply {
            commonError.error.let { error ->
                VKCLogger.logErrorWithCause("[FastLoginPresenter]", error)
                commonError.handleError(ShowAuthErrorAction(presenter, error))
            }
        }
    }
}
