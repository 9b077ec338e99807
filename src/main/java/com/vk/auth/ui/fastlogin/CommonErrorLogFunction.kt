/*
 * Error handler that logs the error under the presenter tag, re-enables country choice in the
 * view, and then shows the error.
 */
package com.vk.auth.ui.fastlogin

import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler

internal class CommonErrorLogFunction(
    private val presenter: VkFastLoginPresenter
) : (ApiErrorHandler) -> Unit {

    override fun invoke(commonError: ApiErrorHandler) {
        VKCLogger.logErrorWithCause("[FastLoginPresenter]", commonError.error)
        presenter.view.setChooseCountryEnable(true)
        commonError.showError()
    }
}
